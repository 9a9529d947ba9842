/*
 * Listener for the handler's slide-and-fade animation: when that animation ends, the handler's
 * layout is set to VISIBLE, so the view becomes visible only after the animation completes.
 */
package app.frame.editor.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FadeInEndListener extends AnimatorListenerAdapter {
   public final GlitchSelectionHandler owner;

   public FadeInEndListener(final GlitchSelectionHandler glitchSelectionHandler) {
      this.owner = glitchSelectionHandler;
   }

   @Override
   public void onAnimationEnd(final Animator animation) {
      super.onAnimationEnd(animation);
      this.owner.layout.setVisibility(View.VISIBLE);
   }
}
