/*
 * Applies a picked color from the activity's color list to both the color swatch and the preview's
 * color filter, then asks the collage to lay out again.
 */
package app.frame.editor.listeners;

import android.graphics.Color;

import com.evrabex.photo.main.activity.CollageArtActivity;

import app.callback.IntCallback;

public class CollageColorListener implements IntCallback {
    public final CollageArtActivity activity;

    public CollageColorListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        // Negative indices are ignored, so a "nothing selected" value changes no state.
        if (index >= 0) {
            activity.selectedColorIndex = index;
            // Color.parseColor throws IllegalArgumentException if an entry's name is not a
            // parsable color string.
            activity.colorPreview.setColor(Color.parseColor(activity.colorList.get(index).getName()));
            activity.previewView.setColorFilter(Color.parseColor(activity.colorList.get(index).getName()));
            activity.collageView.requestLayout();
        }
    }
}
