/*
 * Selects a frame in the sticker adapter and loads that sticker's weight into the weight panel.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.eraser.StickerInfo;
import frame.editor.adapters.StickerAdapter;

public class FrameChoiceListener implements StickerAdapter.OnItemClickListener {
    public final FrameEditorActivity activity;

    public FrameChoiceListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(StickerInfo sticker, int position) {
        // Tapping the position that is already selected does nothing, so the weight panel is not
        // reset.
        if (activity.getStickerAdapter().getSelectedPosition() != position) {
            // The panel is activated with the sticker's weight and refreshed before the adapter
            // records the new selection.
            activity.getWeightPanel().setActive(true, sticker.weight);
            activity.getWeightPanel().refresh();
            activity.getStickerAdapter().setSelectedPosition(position);
        }
    }

}
