/*
 * Takes each bitmap the eraser view reports as changed and stores it as the activity's cropBitmap,
 * which the apply click handler later crops.
 */
package app.cut;

import android.graphics.Bitmap;

import com.evrabex.photo.main.cut.CutActivity;

public class BitmapResultListener implements EraserView.OnEraserChangeListener {

  public final CutActivity activity;

  public BitmapResultListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBitmapChanged(Bitmap resultBitmap) {
    activity.cropBitmap = resultBitmap;
  }
}
