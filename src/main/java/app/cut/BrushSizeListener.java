/*
 * Passes each progress value from the blur-cut fragment, unchanged, to applyEraser on the
 * activity's iv field as the stroke width.
 */
package app.cut;

import com.evrabex.photo.main.cut.CutActivity;

import app.blur.editor.BlurCutFragment;

public class BrushSizeListener implements BlurCutFragment.ProgressListener {

  public final CutActivity activity;

  public BrushSizeListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgress(int progress) {
    activity.iv.applyEraser(progress);
  }
}
