/*
 * Connects a seek bar to the PIP editor's view: every progress change, whether from the user or
 * from code, goes to pipView.setBlur, and touch start and stop are ignored.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PipFragment editor;

    public BlurSeekListener(PipFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.pipView.setBlur(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
