/*
 * Applies the eraser seek bar's progress as the brush view's stroke width and saves it on the
 * fragment. It redraws the preview circle unless the fragment's brushMode flag is set, and removes
 * the circle when the drag ends.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class BrushStrokeListener implements SeekBar.OnSeekBarChangeListener {
    private final BrushFragment fragment;

    public BrushStrokeListener(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.eraserText.setText("" + progress);
        fragment.getBrushView().setStrokeWidth(progress);
        fragment.saveSizeSetting(progress);
        // When brushMode is set, this change clears the flag instead of drawing the preview. The
        // preview is skipped once, and later changes draw it again.
        if (!fragment.brushMode) {
            fragment.updateCircle(progress, fragment.getSavedAlpha());
        }else {
            fragment.brushMode = false;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.getBrushContainer().removeView(fragment.circlePreview);
    }
}
