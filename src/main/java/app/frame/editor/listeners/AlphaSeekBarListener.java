/*
 * Mirrors a seek bar onto the collage preview's transparency and a text label. Progress is divided
 * by 100 to give the alpha, so a progress of 50 gives 0.5f, while the label shows the raw integer.
 */
package app.frame.editor.listeners;

import android.widget.SeekBar;

import com.evrabex.photo.main.activity.CollageArtActivity;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageArtActivity activity;

    public AlphaSeekBarListener(CollageArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float cast keeps the division fractional; integer division would give 0 for every
        // progress below 100.
        activity.previewView.setAlpha(((float) progress) / 100);
        activity.alphaValueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Applies the final position again when the drag ends, so the preview and label match
        // where the thumb stopped.
        activity.previewView.setAlpha(((float) seekBar.getProgress()) / 100);
        activity.alphaValueText.setText(String.valueOf(seekBar.getProgress()));
    }

}
