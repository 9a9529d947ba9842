/*
 * Reports a thumbnail tap to the adapter's ItemSelectCallback unless that position is already the
 * shared selection.
 */
package photo.frame.pattern;

import android.view.View;

import app.model2.BitmapHolder;

public class ThumbnailClickListener implements View.OnClickListener {
    public final int position;
    public final BitmapHolder item;
    public final ThumbnailAdapter adapter;

    public ThumbnailClickListener(ThumbnailAdapter adapter, int position, BitmapHolder item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int selectedPosition = ThumbnailAdapter.getSelectedPosition();
        // The selection is saved only after the callback, so during onItemSelected
        // getSelectedPosition still returns the previous choice; repeat taps on the same item do
        // nothing.
        if (selectedPosition != position) {
            ThumbnailAdapter.getListener(adapter).onItemSelected(item.imageLoader, position);
            ThumbnailAdapter.setSelectedPosition(position);
        }
    }
}
