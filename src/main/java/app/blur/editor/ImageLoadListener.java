/*
 * Once the image picker has a file ready, decodes it into the PIP editor slot given by
 * selectedSlot. Slot 0 becomes the editor photo and the PIP view's source, slot 1 becomes
 * photoCopy and slot 2 photoBitmap. For slots 1 and 2 the PIP view is rebuilt rather than updated,
 * and any other slot is ignored.
 */
package app.blur.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.editor.overlay.feedback.ImagePicker;

public class ImageLoadListener implements ImagePicker.DecodeFileResultCallback {
    public final PipFragment editor;

    public ImageLoadListener(PipFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onFileReady() {

        switch (editor.selectedSlot) {
            case 0:
                Bitmap pipBitmap = BitmapFactory.decodeFile(editor.photoPicker.imagePath);
                editor.setPhoto(pipBitmap);

                editor.pipView.setSourceBitmap(pipBitmap);
                break;
            case 1:
                editor.photoCopy = BitmapFactory.decodeFile(editor.photoPicker.imagePath);
                intentionalRemoveAndAdd();
                break;
            case 2:
                editor.photoBitmap = BitmapFactory.decodeFile(editor.photoPicker.imagePath);
                intentionalRemoveAndAdd();
                break;
        }
    }

    // rebuild the pip view so it picks up the new bitmap
    private void intentionalRemoveAndAdd() {
        // pipView is nulled so addPipView builds a fresh view.
        editor.contentLayout.removeView(editor.pipView);
        editor.pipView = null;
        editor.addPipView();
    }
}
