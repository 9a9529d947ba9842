/*
 * Click handler that crops the activity's cropBitmap to a path and passes the result to
 * processImage.
 */
package app.cut;

import android.view.View;

import com.evrabex.photo.main.cut.CutActivity;

public class ApplyClickListener implements View.OnClickListener {

  public final CutActivity activity;

  public ApplyClickListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The path on iv is used when both iv and its path exist; otherwise the stored cropPath is
    // used.
    if (activity.iv != null && activity.iv.path != null)
      activity.processImage(
        activity.cropToPath(activity.cropBitmap, activity.iv.path));
    else
      activity.processImage(
        activity.cropToPath(activity.cropBitmap, activity.cropPath));
    activity.atStart = true;
  }
}
