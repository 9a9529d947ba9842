/*
 * Reacts to taps in a sticker list that picks an effect. Position 0 hides the controls layout,
 * cancels the activity's running task and restores the original bitmap. Any other position sizes
 * the intensity bar for that effect, fades the layout in and sets a starting intensity. The
 * handler reads and writes the activity's current task and last progress through static accessors
 * on the activity.
 */
package app.frame.editor.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import frame.editor.adapters.StickerAdapter;
import app.eraser.StickerInfo;

public class GlitchSelectionHandler implements StickerAdapter.OnItemClickListener {
   public final FrameEditorActivity activity;
   public final LinearLayout layout;
   public final StickerAdapter adapter;

   public GlitchSelectionHandler(final FrameEditorActivity activity, final LinearLayout layout, final StickerAdapter adapter) {
      this.activity = activity;
      this.layout = layout;
      this.adapter = adapter;
   }

   /**
    * Sets the bar's maximum from the effect number, which is the tapped list position; numbers
    * outside 1 to 20 leave the current maximum as it is.
    */
   public final void applyMaxForType(final SeekBar bar, final int type) {
      switch (type) {
         case 1:
            bar.setMax(80);
            break;
         case 2:
         case 3:
         case 11:
            bar.setMax(90);
            break;
         case 4:
         case 15:
            bar.setMax(300);
            break;
         case 5:
         case 6:
            bar.setMax(200);
            break;
         case 7:
            bar.setMax(28);
            break;
         case 8:
         case 9:
         case 10:
         case 12:
         case 14:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
            bar.setMax(100);
            break;
         case 13:
            bar.setMax(50);
            break;
      }
   }

   @Override
   public void onItemClick(final StickerInfo item, final int position) {
      // Position 0 acts as the no-effect entry.
      if (position == 0) {
         this.layout.setVisibility(View.GONE);
         this.adapter.setSelectedPosition(position);
         // The task is cancelled and the display reset to the original only when both a task and
         // an original bitmap exist.
         if (FrameEditorActivity.getCurrentTask(this.activity) != null && this.activity.originalBitmap != null) {
            FrameEditorActivity.getCurrentTask(this.activity).cancel(true);
            this.activity.currentBitmap = this.activity.originalBitmap;
            this.activity.editorView.invalidate();
         }
      } else {
         this.applyMaxForType(this.activity.intensitySeekBar, position);
         if (this.activity.originalBitmap != null) {
            // The fade-in starts only from the hidden state; the layout becomes VISIBLE when
            // FadeInEndListener sees the animation end.
            if (this.layout.getVisibility() == View.GONE) {
               this.layout.animate().translationY(0.0F).alpha(1.0F).setDuration(300L).setListener(new FadeInEndListener(this));
            }

            this.adapter.setSelectedPosition(position);
         }

         // The starting intensity is one third of the new maximum, rounded down; for example,
         // position 1 gives a maximum of 80 and a start of 26.
         final int t = this.activity.intensitySeekBar.getMax() / 3;
         this.activity.intensitySeekBar.setProgress(t);
         // SeekBar reports no change when set to a value it already holds, so when the last
         // recorded progress equals t the bar is moved to t plus one, and a change callback still
         // fires for the new pick.
         if (FrameEditorActivity.getLastProgress(this.activity) == t) {
            this.activity.intensitySeekBar.setProgress(t + 1);
         }

         // t is recorded, not t plus one.
         FrameEditorActivity.setLastProgress(this.activity, t);
      }
   }
}
