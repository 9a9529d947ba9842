/*
 * When a photo slot's box has been measured, loads that slot's photo from the controller's URI
 * list at the measured size and hides the slot's choose-photo button meanwhile. The index is
 * 1-based and picks both the slot's views and the URI at index - 1. The load reports to
 * ThumbnailLoadedCallback, whose action brings back the choose button and a load-error message on
 * the UI thread, and to ApplyBitmapToPanelCallback for the same slot.
 */
package app.editor;

import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.callback.OffsetCallback;
import app.drarotra.BitmapUtils;

public class ThumbnailSizeListener implements OffsetCallback {
    public final PhotoTransformController controller;

    public final int index;

    public ThumbnailSizeListener(PhotoTransformController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void onOffsetChanged(int boxSize, int toHeight) {
        Log.e("camera", "size" + index + " w " + boxSize + " h " + toHeight);
        // Loading happens only if the list exists, holds at least index entries, and the entry is
        // not the Uri.EMPTY instance, compared by reference. Slot 3 needs three entries and reads
        // entry 2. Otherwise nothing changes and the choose button keeps its state.
        if (PhotoTransformController.getImageUris(controller) != null &&
                (PhotoTransformController.getImageUris(controller).size() >= index)
                && PhotoTransformController.getImageUris(controller).get(
                index - 1) != Uri.EMPTY) {
            PhotoTransformController.getChooseImage(controller, index).setVisibility(View.GONE);
            // The call has the same shape as slot one's load in ImageSizeCallback, with this
            // slot's view and URI and the measured width and height.
            BitmapUtils.loadImageWithCallback(PhotoTransformController.getSlotImage(controller, index),
                    PhotoTransformController.getImageUris(controller).get(index - 1),
                    2, boxSize, toHeight,
                    new ThumbnailLoadedCallback(this), new ApplyBitmapToPanelCallback(controller, index));
            // Copies the image matrix the view shows into the slot's stored matrix right after the
            // load starts; indices outside 1 to 4 copy nothing.
            Matrix matrix = null;
            switch (index) {
                case 1:
                    matrix = PhotoTransformController.getMatrix1(controller);
                    break;
                case 2:
                    matrix = PhotoTransformController.getMatrix2(controller);
                    break;
                case 3:
                    matrix = PhotoTransformController.getMatrix3(controller);
                    break;
                case 4:
                    matrix = PhotoTransformController.getMatrix4(controller);
                    break;
            }
            if (matrix != null)
                matrix.set(PhotoTransformController.getSlotImage(controller, index)
                        .getImageMatrix());
        }
    }
}
