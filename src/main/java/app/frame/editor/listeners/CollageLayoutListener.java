package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.CollageArtActivity;

import frame.editor.adapters.ColorPickerAdapter;

/**
 * Uses the position reported by a color-picker adapter as a layout index and switches the collage
 * layout to it.
 */
public class CollageLayoutListener implements ColorPickerAdapter.OnColorSelectedListener {
    public final CollageArtActivity activity;

    public CollageLayoutListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int position) {
        activity.collageLayout.setLayout(position);
    }
}
