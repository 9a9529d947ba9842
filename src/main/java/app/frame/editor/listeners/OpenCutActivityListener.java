/*
 * Once the image picker has a file, starts the cut activity on it and waits for its result under
 * request code 10.
 */
package app.frame.editor.listeners;

import android.content.Intent;

import app.editor.overlay.feedback.ImagePicker;

import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.cut.CutActivity;

public class OpenCutActivityListener implements ImagePicker.DecodeFileResultCallback {
    public final FrameEditorActivity editor;
    public final ImagePicker callback;

    public OpenCutActivityListener(FrameEditorActivity editor, ImagePicker callback) {
        this.editor = editor;
        this.callback = callback;
    }

    @Override
    public void onFileReady() {
        // The result is delivered to the frame editor's onActivityResult with request code 10, so
        // that code identifies this flow there.
        Intent intent = new Intent(editor.getApplicationContext(), CutActivity.class);
        // The path is read from the picker when onFileReady fires, so it is whatever imagePath
        // holds at that moment.
        intent.putExtra("path", callback.imagePath);
        intent.putExtra("from", -2);
        editor.startActivityForResult(intent, 10);
    }
}
