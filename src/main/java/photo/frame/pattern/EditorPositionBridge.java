/*
 * Passes position-only selections from a PatternAdapter to controller.callback.onPageSelected,
 * skipping them while no callback is set. Item selections carrying a FrameOption are ignored, so
 * this only acts when the adapter is not in item-callback mode.
 */
package photo.frame.pattern;

import app.photo.model.FrameOption;

public class EditorPositionBridge implements PatternAdapter.PatternSelectListener {
    public final FramePatternController controller;

    public EditorPositionBridge(FramePatternController framePatternController) {
        this.controller = framePatternController;
    }

    @Override
    public void onPositionSelected(int i) {
        if (this.controller.callback != null) {
            this.controller.callback.onPageSelected(i);
        }
    }

    @Override
    public void onItemSelected(FrameOption frameOption, int i) {
    }
}
