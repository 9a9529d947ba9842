/*
 * Applies brush events from the eraser controller to BlurFragment. A size or hardness change
 * updates the paint view, stores the value and shows a preview image, and stopping a change
 * removes that preview. Each change handler first checks a one-shot skip flag that
 * TabBrushListener sets when the second tab opens; one call is then consumed with no effect.
 * Choosing redraw or eraser toggles the view's restore flag.
 */
package app.blur.editor;

import app.cut.UndoStateListener;

public class BrushSettingsListener implements EraserFragment.EraserListener {
    public final BlurFragment blurFragment;

    public BrushSettingsListener(BlurFragment fragment) {
        this.blurFragment = fragment;
    }

    @Override
    public void onSizeChangeStopped() {
        BlurFragment.removeChildViewFrom(blurFragment, BlurFragment.getImageView(blurFragment));
    }

    @Override
    public void onHardnessChanged(int radius) {
        // the first change after a tab switch is only consumed
        if (!blurFragment.skipBlur) {
            BlurFragment.getBlurView(blurFragment).setBlurRadius(radius);
            BlurFragment.storeSetting(blurFragment, 1, radius);
            BlurFragment.refreshBrush(blurFragment, 1, radius);
        } else
            blurFragment.skipBlur = false;
    }

    @Override
    public void setUndoStateListener(UndoStateListener undoStateListener) {

    }

    @Override
    public void setCanvasEnabled(boolean enabled) {
        // The view's zoom state is the inverse of the enabled flag, so a disabled canvas is in
        // zoom mode.
        BlurFragment.getBlurView(blurFragment).setStateZoom(!enabled);
    }

    @Override
    public void onHardnessChangeStopped() {
        BlurFragment.removeChildViewFrom(blurFragment, BlurFragment.getImageView(blurFragment));
    }

    @Override
    public void onSizeChanged(int width) {
        if (!blurFragment.skipStroke) {
            BlurFragment.getBlurView(blurFragment).setStrokeWidth(width);
            BlurFragment.storeSetting(blurFragment, 0, width);
            BlurFragment.refreshBrush(blurFragment, 0, width);
        } else
            blurFragment.skipStroke = false;
    }

    @Override
    public void onRedrawSelected() {
        BlurFragment.getBlurView(blurFragment).setRestore(true);
    }


    @Override
    public void onEraserSelected() {
        BlurFragment.getBlurView(blurFragment).setRestore(false);
    }
}
