/*
 * Handles the brush fragment closing. A plain close removes the fragment and leaves the photo
 * unchanged. When a finished bitmap arrives, it first goes to the editor view; no afterEditApplied
 * call is made here.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.blur.editor.BrushFragment;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Brush output becomes the photo through setBrushBitmap. The fragment bitmap is cleared before the
 * fragment is removed.
 */
public class RemoveTextFragmentListener implements BrushFragment.BrushCallback {

    public final FrameEditorActivity editor;

    public RemoveTextFragmentListener(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClosed() {
        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getBrushFragment(editor))
                .commit();
    }

    @Override
    public void onBitmapReady(Bitmap finalImage) {
        editor.editorView.setBrushBitmap(finalImage);

        // Cleared only after setBrushBitmap has received the image, so the editor keeps its
        // reference.
        FrameEditorActivity.getBrushFragment(editor).setBitmap(null);

        editor.getSupportFragmentManager().beginTransaction()
                .remove(FrameEditorActivity.getBrushFragment(editor))
                .commit();
    }
}
