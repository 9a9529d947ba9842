/*
 * When a text sticker asks to be edited, hands it to the controller's callback and then hides the
 * sticker's on-screen controls. The callback receives the sticker before its controls are hidden;
 * with no callback set, nothing happens at all.
 */
package app.editor;

import com.evrabex.photo.widgets.sticker.StickerTextView;
import com.evrabex.photo.widgets.sticker.StickerView;

public class StickerSelectListener implements StickerView.OnEditListener {
    public final PhotoTransformController controller;

    public final StickerTextView textView;

    public StickerSelectListener(PhotoTransformController controller,
            StickerTextView textView) {
        this.controller = controller;
        this.textView = textView;
    }

    @Override
    public void onEdit() {
        if (PhotoTransformController.getCallback(controller) != null) {
            PhotoTransformController.getCallback(controller).onStickerEdit(textView);
            textView.hideControl();
        }
    }
}
