/*
 * Sends position-only selections straight to controller.selectPage, with no callback check.
 * Selections carrying a FrameOption are ignored.
 */
package photo.frame.pattern;

import app.photo.model.FrameOption;

public class EditorSelectionBridge implements PatternAdapter.PatternSelectListener {
    public final FramePatternController controller;

    public EditorSelectionBridge(FramePatternController framePatternController) {
        this.controller = framePatternController;
    }

    @Override
    public void onPositionSelected(int i) {
        this.controller.selectPage(i);
    }

    @Override
    public void onItemSelected(FrameOption frameOption, int i) {
    }
}
