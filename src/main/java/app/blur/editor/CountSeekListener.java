/*
 * Keeps the count label and the crop view's image count in step with the seek bar, raising any
 * progress below 2 to a count of 1.
 */
package app.blur.editor;

import android.widget.SeekBar;

public class CountSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserFragment2 eraserFragment;

    public CountSeekListener(EraserFragment2 eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 0 or 1 both show and set a count of 1, while progress 7 gives 7.
        if (progress <= 1) {
            EraserFragment2.getCountText(eraserFragment).setText(String.valueOf(1));
            EraserFragment2.getDrawView(eraserFragment).setImageCount(1);
        } else {
            EraserFragment2.getCountText(eraserFragment).setText(String.valueOf(progress));
            EraserFragment2.getDrawView(eraserFragment).setImageCount(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
