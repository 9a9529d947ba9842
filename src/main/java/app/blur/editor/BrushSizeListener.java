/*
 * Applies the brush-size seek bar to the brush view's bitmap size and saves it on the fragment. It
 * redraws the preview circle with the view's current brush width and the saved alpha, and removes
 * the circle when the drag ends.
 */
package app.blur.editor;

import android.util.Log;
import android.widget.SeekBar;

public class BrushSizeListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    private final BrushFragment fragment;

    public BrushSizeListener(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows the raw progress value.
        fragment.sizeText.setText("" + progress);
        fragment.getBrushView().setSizeBitmap(progress);
        Log.i("ssa", "onProgressChanged: " + fragment.getBrushView().getStrokeWidth());
        fragment.saveBrushWidth(progress);
        // The circle is sized from getWidthBrush as read back from the view, not from progress
        // directly.
        fragment.updateCircle(fragment.getBrushView().getWidthBrush(), fragment.getSavedAlpha());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.getBrushContainer().removeView(fragment.circlePreview);
    }
}
