/*
 * Turns intensity bar changes into background effect runs. The bar value divided by ten becomes
 * the effect level passed to a new FrameTask, built from the list item at the adapter's selected
 * position. Programmatic changes are handled in onProgressChanged and finished drags in
 * onStopTrackingTouch. Both replace the activity's current task, cancelling any earlier one first.
 */
package app.frame.editor.listeners;

import android.widget.SeekBar;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import app.task.BackgroundTask;
import frame.editor.adapters.StickerAdapter;

import java.util.ArrayList;

public class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
   public final FrameEditorActivity activity;
   public final ArrayList list;
   public final StickerAdapter adapter;

   public IntensitySeekListener(final FrameEditorActivity activity, final ArrayList list, final StickerAdapter adapter) {
      this.activity = activity;
      this.list = list;
      this.adapter = adapter;
   }

   @Override
   public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
      final int p = seekBar.getProgress();
      // Integer division: progress 26 gives level 2, and values 0 to 9 give level 0.
      final int effectLevel = p / 10;
      // Changes from the user's drag are skipped here and handled once on release, so a drag
      // starts one task rather than one per step.
      if (!fromUser) {
         if (FrameEditorActivity.getCurrentTask(this.activity) == null) {
            // The adapter's selected position must be a valid index into the list here.
            final BackgroundTask task = this.activity.new FrameTask((h.a.a.a.a.n) this.list.get(this.adapter.getSelectedPosition()), null);
            task.execute(effectLevel);
            FrameEditorActivity.setCurrentTask(this.activity, task);
         } else {
            try {
               FrameEditorActivity.getCurrentTask(this.activity).cancel(true);
               final BackgroundTask task = this.activity.new FrameTask((h.a.a.a.a.n) this.list.get(this.adapter.getSelectedPosition()), null);
               task.execute(effectLevel);
               FrameEditorActivity.setCurrentTask(this.activity, task);
            } catch (Exception e) {
               FrameEditorActivity.getCurrentTask(this.activity).cancel(true);
               FrameEditorActivity.getCurrentTask(this.activity).release();
            }
         }
      }
   }

   @Override
   public void onStartTrackingTouch(final SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(final SeekBar seekBar) {
      // Same replacement steps as onProgressChanged, but without the exception guard.
      final int p = seekBar.getProgress();
      final int effectLevel = p / 10;
      if (FrameEditorActivity.getCurrentTask(this.activity) == null) {
         final BackgroundTask task = this.activity.new FrameTask((h.a.a.a.a.n) this.list.get(this.adapter.getSelectedPosition()), null);
         task.execute(effectLevel);
         FrameEditorActivity.setCurrentTask(this.activity, task);
      } else {
         FrameEditorActivity.getCurrentTask(this.activity).cancel(true);
         final BackgroundTask task = this.activity.new FrameTask((h.a.a.a.a.n) this.list.get(this.adapter.getSelectedPosition()), null);
         task.execute(effectLevel);
         FrameEditorActivity.setCurrentTask(this.activity, task);
      }
   }
}
