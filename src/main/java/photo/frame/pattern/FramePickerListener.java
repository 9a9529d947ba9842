/*
 * Runs once the image picker reports its file is ready. It reads the picked path from the
 * controller's picker and decodes it through FramePatternController.decodeBitmap under a size
 * limit. Only a non-null bitmap is passed to callback.onBitmapLoaded, and that callback must
 * already be set.
 */
package photo.frame.pattern;

import android.graphics.Bitmap;

import app.editor.overlay.feedback.ImagePicker;
import app.photo.util.BitmapRecycler;

public class FramePickerListener implements ImagePicker.DecodeFileResultCallback {
    public final FramePatternController controller;

    public FramePickerListener(FramePatternController framePatternController) {
        this.controller = framePatternController;
    }

    @Override
    public void onFileReady() {
        String path = this.controller.imagePicker.imagePath;
        // The size limit comes from the activity when there is one and falls back to 800
        // otherwise.
        int maxSize = this.controller.activity != null ? BitmapRecycler.getMaxImageSize(this.controller.activity, 1, 800.0f) : 800;
        Bitmap bitmap = FramePatternController.decodeBitmap(this.controller, path, maxSize);
        if (bitmap != null) {
            this.controller.callback.onBitmapLoaded(bitmap);
        }
    }
}
