/*
 * Handles a tap on a thumbnail. It resets the hardness bar to 255, makes renderedBitmap a fresh
 * mutable ARGB_8888 copy of the fragment's source bitmap, and applies the tapped item to that
 * copy. The result goes to the fragment's result listener as an updated image.
 */
package app.blur.editor;

import android.graphics.Bitmap;

import app.callback.ItemSelectCallback;
import e.g.a.b.a_2;

public class FilterResultCallback implements ItemSelectCallback {

    public final FilterListLoader filterListLoader;

    public FilterResultCallback(FilterListLoader filterListLoader) {
        this.filterListLoader = filterListLoader;
    }

    @Override
    public void onItemSelected(a_2 filter, int pos) {
        filterListLoader.fragment.hardnessBar.setProgress(255);
        // copy with true returns a new mutable bitmap, so renderedBitmap never shares pixels with
        // the source bitmap.
        filterListLoader.fragment.renderedBitmap = EffectFragment.getSourceBitmap(filterListLoader.fragment).copy(Bitmap.Config.ARGB_8888, true);
        filterListLoader.fragment.resultListener.onImageUpdated(filter.a(filterListLoader.fragment.renderedBitmap));
    }
}
