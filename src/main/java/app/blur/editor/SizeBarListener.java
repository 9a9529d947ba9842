/*
 * Waits until the user lifts the thumb, then passes the final progress to the fragment's
 * setOpacity. Changes during the drag are ignored.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class SizeBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EffectFragment fragment;

    public SizeBarListener(EffectFragment squareEffectFragment) {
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
        int newSize = seekBar.getProgress();
        this.fragment.setOpacity(newSize);
    }
}
