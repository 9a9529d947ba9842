/*
 * Updates the brush opacity from a seek bar, shows the raw value, stores the scaled value on the
 * fragment and redraws the preview circle while the user drags. The preview circle is removed from
 * the brush container when the drag ends.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final BrushFragment fragment;

    public AlphaSeekListener(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Multiplying by 2.55 turns a 0–100 progress into a 0–255 alpha. For example, a progress
        // of 50 gives 127.5f for the paint.
        fragment.getBrushView().setAlphaPaint(progress * 2.55f);
        fragment.alphaText.setText("" + progress );
        // The int cast drops the fraction, so a progress of 50 is saved as 127.
        int savedAlpha = (int) (progress * 2.55f);
        fragment.saveAlphaSetting(savedAlpha);
        // The preview reads the alpha back through getSavedAlpha, so the save on the line above
        // has to run first.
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
