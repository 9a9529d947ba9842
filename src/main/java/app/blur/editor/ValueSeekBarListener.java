/*
 * Hardness seek bar callback for the eraser panel: every progress change updates the hardness
 * label and reports the value through onHardnessChanged. Releasing the thumb sends a single
 * onHardnessChangeStopped. The panel's listener must be set before the bar can move.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class ValueSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserFragment panel;

    public ValueSeekBarListener(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        panel.hardnessCount.setText(String.valueOf(progress));
        panel.listener.onHardnessChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        panel.listener.onHardnessChangeStopped();
    }

}
