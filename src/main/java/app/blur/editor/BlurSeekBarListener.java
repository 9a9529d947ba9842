/*
 * Seek bar callback for BlurCutFragment: on every progress change, whether it comes from the user
 * or from code, it writes the value into the fragment's label and passes it to the fragment's
 * ProgressListener. Touch start and stop are ignored.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final BlurCutFragment blurFragment;

    public BlurSeekBarListener(BlurCutFragment blurCutFragment) {
        this.blurFragment = blurCutFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        blurFragment.valueText.setText(String.valueOf(progress));
        blurFragment.listener.onProgress(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
