/*
 * Ends a dispersion session. Cancel removes the fragment and leaves the photo untouched. Apply
 * passes the image to the editor view, then clears the fragment's source bitmap and removes the
 * fragment. Unlike the eraser callbacks, this class never calls afterEditApplied itself.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.dispersion.fragment.DispersionFragment;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Dispersion result becomes the photo through setDispersionBitmap, which runs afterEditApplied
 * itself. The fragment bitmap is cleared before the fragment is removed.
 */
public class RemoveMaskFragmentListener implements DispersionFragment.DispersionCallback {

    public final FrameEditorActivity editor;

    public RemoveMaskFragmentListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel() {
        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getDispersionFragment(editor))
                .commit();
    }

    @Override
    public void onApply(Bitmap image) {
        editor.editorView.setDispersionBitmap(image);

        // Clearing comes after the image has been handed to the editor view, so the view already
        // holds it.
        FrameEditorActivity.getDispersionFragment(editor).setSourceBitmap(null);

        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getDispersionFragment(editor))
                .commit();
    }
}
