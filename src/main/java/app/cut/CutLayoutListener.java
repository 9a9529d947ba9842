/*
 * Global layout callback that runs once iv exists and drawingEnabled is set. It derives a scale
 * and centring offsets from the display and layout sizes, applies them through applyMatrix, and
 * clears drawingEnabled so later layout passes do nothing.
 */
package app.cut;

import android.view.ViewTreeObserver;

import com.evrabex.photo.main.cut.CutActivity;

public class CutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final CutActivity activity;

  public CutLayoutListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    if (activity.iv != null) {
      // The scale fits the image height into the display height left after the frame layout, e.g.
      // (1920 - 320) / 1600 = 1.0.
      if (activity.drawingEnabled) {
        // Get dimension

        activity.scale =
          (float) (activity.displayHeight
            - activity.frameLayout.getHeight())
            / (float) activity.imageHeight;

        // Centres horizontally, e.g. display width 1080 and image width 1000 at scale 0.9 give
        // (1080 - 900) / 2 = 90.
        activity.offsetX =
          (activity.displayWidth
            - activity.imageWidth * activity.scale)
            / 2f;

        activity.offsetY =
          (float) (activity.displayHeight
            - activity.frameLayout.getHeight()
            - activity.tabLayout.getHeight()
            - (activity.imageHeight))
            / 2f;
        activity.applyMatrix();

        // disable callback
        activity.drawingEnabled = false;
      }
    }
  }
}
