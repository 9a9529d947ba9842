/*
 * Applies a slider's value to the activity's slider target only when the user lets go, so
 * positions passed during a drag are ignored.
 */
package app.frame.editor.listeners;

import android.widget.SeekBar;

import com.evrabex.photo.main.activity.FrameEditorActivity;

public class SliderStopListener implements SeekBar.OnSeekBarChangeListener {
   public final FrameEditorActivity activity;

   public SliderStopListener(final FrameEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
   }

   @Override
   public void onStartTrackingTouch(final SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(final SeekBar seekBar) {
      final int p = seekBar.getProgress();
      // The raw progress is passed through unscaled, unlike the intensity bar, which divides by
      // ten.
      FrameEditorActivity.getSliderTarget(this.activity).applyProgress(p);
   }
}
