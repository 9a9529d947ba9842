package frame.editor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import app.main.ColorPalette;

/**
 * Keeps the width of a preview thumbnail list once it is laid out, so the previews opened later
 * size their thumbnails from it instead of from the screen.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ThumbnailPreviewAdapter adapter;
    public final RecyclerView recyclerView;

    public GlobalLayoutListener(ThumbnailPreviewAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        // A width of 0 means the list is not laid out yet, so the listener stays registered until
        // a real width arrives.
        if (recyclerView.getWidth() > 0) {
            ColorPalette.width = recyclerView.getWidth();
            // Removed after the first real width, so later layouts never overwrite
            // ColorPalette.width.
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
