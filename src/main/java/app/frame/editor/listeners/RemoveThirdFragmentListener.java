/*
 * Handles the third eraser fragment's outcome. Cancel removes the fragment; apply puts the erased
 * bitmap into the editor view, clears the fragment's mask, removes the fragment and runs the
 * post-edit step.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.blur.editor.EraserFragment2;

import com.evrabex.photo.main.activity.FrameEditorActivity;

public class RemoveThirdFragmentListener implements EraserFragment2.EraserCallback {

    public final FrameEditorActivity editor;

    public RemoveThirdFragmentListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel() {
        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getThirdEraserFragment(editor))
                .commit();
    }

    @Override
    public void onApply(Bitmap erased) {
        editor.editorView.setEditedBitmap(erased);

        // Of the three eraser callbacks, only this one clears a mask bitmap, and it does so before
        // the fragment is removed.
        FrameEditorActivity.getThirdEraserFragment(editor).setMaskBitmap(null);

        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getThirdEraserFragment(editor))
                .commit();

        // afterEditApplied runs only on apply, after the removal commit.
        FrameEditorActivity.afterEditApplied(editor);
    }
}
