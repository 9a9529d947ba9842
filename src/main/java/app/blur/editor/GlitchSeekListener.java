/*
 * Sends every intensity bar change straight to the glitch view as its translate value. Touch start
 * and stop are ignored.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class GlitchSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final GlitchFragment fragment;

    public GlitchSeekListener(GlitchFragment glitchFragment) {
        this.fragment = glitchFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Also fires for programmatic changes, since the fromUser flag is not checked.
        fragment.glitchView.setTranslateValues(progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
