/*
 * Acts only when the user lifts the thumb. The final progress is applied as alpha to
 * renderedBitmap through withAlpha, and the result is reported through onImageUpdated.
 * Intermediate values are ignored, so each drag triggers one re-render.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class HardnessBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EffectFragment fragment;

    public HardnessBarListener(EffectFragment squareEffectFragment) {
        this.fragment = squareEffectFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int newOpacity = seekBar.getProgress();
        fragment.resultListener.onImageUpdated(fragment.withAlpha(fragment.renderedBitmap, newOpacity));
    }
}
