/*
 * Closes the crop fragment for the frame editor. Cancel only removes it. Apply crops the editor
 * view to the chosen rectangle, drops the fragment's bitmap, removes the fragment and runs the
 * activity's post-edit step.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.crop.fragment.CropFragment;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Crop editor callback.
 */
public class CropFinishedListener implements CropFragment.CropListener {

    public final FrameEditorActivity editor;

    public CropFinishedListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel() {
        // close crop editor
        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getCropFragment(editor))
                .commit();
    }

    @Override
    public void onApply(int x, int y, int width, int height) {

        // apply cropped result
        editor.editorView.applyCrop(x, y, width, height);

        // clear the fragment's bitmap
        FrameEditorActivity.getCropFragment(editor).setBitmap((Bitmap) null);

        // Removal uses commit, which throws IllegalStateException if the activity has already
        // saved its state, unlike the commitAllowingStateLoss used for the filter fragment.
        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getCropFragment(editor))
                .commit();

        // afterEditApplied runs last, once the crop is in the view and the fragment is gone.
        FrameEditorActivity.afterEditApplied(editor);
    }
}
