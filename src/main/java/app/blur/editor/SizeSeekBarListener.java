/*
 * Size seek bar callback for the eraser panel: each progress change updates the size label and
 * reports the value through onSizeChanged. Lifting the finger sends one onSizeChangeStopped, so
 * the listener gets many live updates followed by a final signal. The panel's listener must be set
 * before the bar can move.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserFragment panel;

    public SizeSeekBarListener(EraserFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        panel.sizeCount.setText(String.valueOf(progress));
        panel.listener.onSizeChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        panel.listener.onSizeChangeStopped();
    }

}
