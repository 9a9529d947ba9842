/*
 * Handles the first eraser fragment's outcome. Cancel removes the fragment; apply puts the erased
 * bitmap into the editor view, removes the fragment and then runs the activity's post-edit step.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.blur.editor.EraserFragment2;

import com.evrabex.photo.main.activity.FrameEditorActivity;

public class RemoveFirstFragmentListener implements EraserFragment2.EraserCallback {

    public final FrameEditorActivity editor;

    public RemoveFirstFragmentListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel() {
        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getFirstEraserFragment(editor))
                .commit();
    }

    @Override
    public void onApply(Bitmap erased) {
        editor.editorView.setEditedBitmap(erased);

        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getFirstEraserFragment(editor))
                .commit();

        // Only the apply path calls afterEditApplied; a cancel leaves the editor as it was.
        FrameEditorActivity.afterEditApplied(editor);
    }
}
