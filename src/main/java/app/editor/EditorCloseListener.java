/*
 * When a close event arrives, hides sticker controls and all selections, then saves the frame
 * image. The save runs only after those overlays are hidden.
 */
package app.editor;

import app.ads.CloseListener;

public class EditorCloseListener implements CloseListener {
    public final PhotoTransformController controller;

    public EditorCloseListener(PhotoTransformController controller) {
        this.controller = controller;
    }

    @Override
    public void onClose() {
        PhotoTransformController.hideStickerControlsStatic(controller);
        PhotoTransformController.hideAllSelectionsStatic(controller);
        PhotoTransformController.saveFrameImageStatic(controller);
    }
}
