/*
 * Applies a color picked from the color adapter to the current sticker by storing its index and
 * rebuilding the sticker's color bitmap.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.velnevia.adapters.HairColorAdapter;

public class ColorStickerListener implements HairColorAdapter.OnHairColorSelectedListener {
    public final FrameEditorActivity activity;

    public ColorStickerListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int position) {
        activity.getStickerInfo().setColorStickerIndex(position);
        // The index is stored first; then the bitmap is regenerated from the sticker's colorSource
        // at the same position.
        activity.getStickerInfo().setColorBitmap(activity.getColorBitmap(activity.getStickerInfo().colorSource, position));
    }
}
