/*
 * Handles the blur fragment's outcome. Cancel removes the fragment without touching the photo.
 * Apply hands the image to the editor view as its edited bitmap, clears the fragment's bitmap and
 * removes the fragment, without calling afterEditApplied.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.blur.editor.BlurFragment;

import com.evrabex.photo.main.activity.FrameEditorActivity;

public class RemoveStickerFragmentListener implements BlurFragment.BlurCallback {

    public final FrameEditorActivity editor;

    public RemoveStickerFragmentListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel() {
        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getBlurFragment(editor))
                .commit();
    }

    @Override
    public void onApply(Bitmap image) {
        editor.editorView.setEditedBitmap(image);

        // The fragment's bitmap is cleared only after the editor view has taken the image.
        FrameEditorActivity.getBlurFragment(editor).setBitmap(null);

        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getBlurFragment(editor))
                .commit();
    }
}
