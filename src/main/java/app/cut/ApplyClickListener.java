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
    // Prefers the path from the blur view, falling back to the activity's stored crop path.
    if (activity.getBlurView() != null && activity.getBlurView().path != null)
      activity.processImage(
        activity.cropBitmapWithPath(activity.cropBitmap, activity.getBlurView().path));
    else
      activity.processImage(
        activity.cropBitmapWithPath(activity.cropBitmap, activity.getCropPath()));
    activity.atStart = true;
  }
}
