/*
 * Takes the filter fragment's result for the frame editor. On apply it stores the filtered bitmap
 * in the activity, hands the overlay to the editor view, hides the filter fragment and queues
 * redraws; on cancel it leaves filter mode. The fragment is hidden rather than removed, and the
 * hide is committed allowing state loss, so it still goes through after the activity has saved its
 * state.
 */
package app.frame.editor.listeners;

import android.graphics.Bitmap;

import app.blur.editor.FilterFragment;
import app.editor.overlay.OverlayItem;

import com.evrabex.photo.main.activity.FrameEditorActivity;

/**
 * Filter fragment callback.
 */
public class BitmapEditCallback implements FilterFragment.FilterApplyListener {
    public final FrameEditorActivity editor;

    public BitmapEditCallback(FrameEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onApply(Bitmap blurred, OverlayItem overlayItem) {
        editor.editedBitmap = blurred;
        editor.editorView.setOverlayItem(overlayItem);
        editor.editorView.postInvalidate();

        // hide the filter fragment
        editor.getSupportFragmentManager().beginTransaction()
                .hide(FrameEditorActivity.getFilterFragment(editor))
                .commitAllowingStateLoss();

        editor.editorView.postInvalidate();
    }

    @Override
    public void onCancel() {
        // Cancel leaves editedBitmap alone, so the image shown stays the one from before the
        // filter.
        editor.showFilterMode(false);
        editor.editorView.postInvalidate();
    }
}
