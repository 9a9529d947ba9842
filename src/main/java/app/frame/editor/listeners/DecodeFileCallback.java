/*
 * Loads a picked image file as the frame editor's new photo. It replaces both the original and the
 * edited bitmap and marks the photo as changed.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.editor.overlay.feedback.ImagePicker;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Decodes the picked file and uses it as the editor's image.
 */
public class DecodeFileCallback implements ImagePicker.DecodeFileResultCallback {
    public final FrameEditorActivity editor;

    public DecodeFileCallback(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onFileReady() {
        FrameEditorActivity.getTransformState(editor).setState(0);

        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null is
        // then stored in both fields.
        Bitmap photo = BitmapFactory.decodeFile(FrameEditorActivity.getImagePicker(editor).imagePath);
        // Both fields point to the same Bitmap instance, so any in-place change to its pixels also
        // changes the original.
        editor.originalBitmap = photo;
        editor.editedBitmap = photo;
        FrameEditorActivity.refreshImage(editor, -1, null, null);

        FrameEditorActivity.setPhotoChanged(editor, true);
    }
}
