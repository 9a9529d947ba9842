/*
 * Feeds GlitchAdapter from GlitchFragment. It supplies item names and counts from FILTER_NAMES,
 * renders a thumbnail for each name, and applies a tapped item to the fragment's full-size glitch
 * view. In both directions a name's position in FILTER_NAMES is its mode number.
 */
package app.blur.editor;

import android.graphics.Bitmap;
import android.view.View;

import frame.editor.adapters.GlitchAdapter;
import app.filterpreview.FilterPreviewView;

public class GlitchFilterProvider implements GlitchAdapter.GlitchSource {

    public final GlitchFragment fragment;

    public GlitchFilterProvider(GlitchFragment glitchFragment) {
        this.fragment = glitchFragment;
    }

    @Override
    public Bitmap getPreview(String name) {
        // Each call builds a new preview view on the 400x400 scaled bitmap. A thumbnail therefore
        // never touches the full-size glitch view.
        FilterPreviewView filterView = new FilterPreviewView(fragment.getContext(), GlitchFragment.getScaledBitmap(fragment));

        // Thumbnails use a fixed translate value of 10, independent of the intensity bar.
        filterView.setTranslateValues(10);
        int mode;

        // Maps a name to its index, for example "GB" gives mode 2 and "Pixel" gives 6. A name
        // outside FILTER_NAMES returns null without rendering.
        if (name.equals(GlitchFragment.FILTER_NAMES[0])) {
            mode = 0;
        } else if (name.equals(GlitchFragment.FILTER_NAMES[1])) {
            mode = 1;
        } else if (name.equals(GlitchFragment.FILTER_NAMES[2])) {
            mode = 2;
        } else if (name.equals(GlitchFragment.FILTER_NAMES[3])) {
            mode = 3;
        } else if (name.equals(GlitchFragment.FILTER_NAMES[4])) {
            mode = 4;
        } else if (name.equals(GlitchFragment.FILTER_NAMES[5])) {
            mode = 5;
        } else if (name.equals(GlitchFragment.FILTER_NAMES[6])) {
            mode = 6;
        } else {
            return null;
        }

        filterView.setMode(mode);

        return filterView.getPreview();
    }

    @Override
    public String getName(int i) {
        // Only indexes 0 to 6 are valid; anything else throws ArrayIndexOutOfBoundsException.
        return GlitchFragment.FILTER_NAMES[i];
    }

    /**
     * Marks the position in the adapter and then sets the glitch view to the same numbered mode.
     */
    @Override
    public void select(int position) {
        fragment.filterAdapter.setSelectedPosition(position);
        String name = GlitchFragment.FILTER_NAMES[position];
        if (name.equals(GlitchFragment.FILTER_NAMES[0])) {
            fragment.glitchView.setMode(0);
        } else if (name.equals(GlitchFragment.FILTER_NAMES[1])) {
            fragment.glitchView.setMode(1);
        } else if (name.equals(GlitchFragment.FILTER_NAMES[2])) {
            fragment.glitchView.setMode(2);
        } else if (name.equals(GlitchFragment.FILTER_NAMES[3])) {
            fragment.glitchView.setMode(3);
        } else if (name.equals(GlitchFragment.FILTER_NAMES[4])) {
            fragment.glitchView.setMode(4);
        } else if (name.equals(GlitchFragment.FILTER_NAMES[5])) {
            fragment.glitchView.setMode(5);
        } else if (name.equals(GlitchFragment.FILTER_NAMES[6])) {
            fragment.glitchView.setMode(6);
        }

        // The "Negative" entry (index 4) hides the intensity bar. Every other entry shows it
        // again.
        if (name.equals(GlitchFragment.FILTER_NAMES[4])) {
            fragment.intensitySeekBar.setVisibility(View.GONE);
        } else {
            fragment.intensitySeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        return GlitchFragment.FILTER_NAMES.length;
    }
}
