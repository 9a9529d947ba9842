package app.cut;

import android.view.ViewTreeObserver;

import com.evrabex.photo.main.cut.CutActivity;

/**
 * Fits the image to the area below the header after layout; it runs once because it clears the
 * drawing flag.
 */
public class CutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final CutActivity activity;

  public CutLayoutListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    if (activity.getBlurView() != null) {
      if (activity.isDrawingEnabled()) {
        // Get dimension

        activity.setScale(
          (float) (activity.getDisplayHeight()
            - activity.headerLayout.getHeight())
            / (float) activity.getImageHeight()
        );

        // Centres the scaled image horizontally.
        activity.setOffsetX(
          (activity.getDisplayWidth()
            - activity.getImageWidth() * activity.getScale())
            / 2f
        );

        // The vertical offset subtracts the header and tab heights but uses the unscaled image
        // height.
        activity.setOffsetY(
          (float) (activity.getDisplayHeight()
            - activity.headerLayout.getHeight()
            - activity.tabLayout.getHeight()
            - (activity.getImageHeight()))
            / 2f
        );
        activity.applyMatrixFor();

        // disable callback
        activity.setDrawingEnabled(false);
      }
    }
  }
}
