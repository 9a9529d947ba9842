/*
 * Receives bitmaps from the effect fragment, makes each one the activity's edited bitmap, then
 * queues a redraw of the editor view.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.blur.editor.EffectFragment;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Stores the effect result as the edited bitmap and redraws.
 */
public class BitmapUpdateListener implements EffectFragment.ImageListener {

    public final FrameEditorActivity editor;

    public BitmapUpdateListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onImageReady(Bitmap bitmap) {
        // Ready and updated results are handled identically: the newest bitmap replaces the
        // previous reference.
        editor.editedBitmap = bitmap;
        editor.editorView.postInvalidate();
    }

    @Override
    public void onImageUpdated(Bitmap bitmap) {
        editor.editedBitmap = bitmap;
        editor.editorView.postInvalidate();
    }
}
