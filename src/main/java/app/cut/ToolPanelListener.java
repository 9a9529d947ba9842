/*
 * Connects the eraser fragment's controls to CutActivity. Size and hardness changes update the
 * activity's eraser and show a brush preview, and releasing either slider removes the preview
 * view. The mode buttons switch the eraser between restore and erase. Apply and save both open the
 * save screen with the current selectedPath.
 */
package app.cut;

import com.evrabex.photo.main.cut.CutActivity;

import app.blur.editor.EraserFragment;

public class ToolPanelListener implements EraserFragment.EraserListener {

  public final CutActivity activity;

  public ToolPanelListener(CutActivity activity) {
    this.activity = activity;
  }

  public void onApply() {
    activity.startSaveActivity(activity.selectedPath);
  }

  @Override
  public void onHardnessChanged(int blurRadius) {
    // The first radius change after blurReady is set, or while blurDone is set, is swallowed
    // and only clears that flag.
    if (!activity.blurReady) {
      if (!activity.blurDone) {
        activity.eraser.setBlurRadius(blurRadius);
        activity.showBrushPreviewFor(1, blurRadius);
      } else {
        activity.blurDone = false;
      }
    } else
      activity.blurReady = false;
  }

  @Override
  public void onHardnessChangeStopped() {
    activity.removeView(activity.copedImage);
  }

  @Override
  public void setUndoStateListener(UndoStateListener undoListener) {
    // The fragment hands over its undo state listener, and the activity keeps it for later
    // updates.
    activity.undoListener = undoListener;
  }

  @Override
  public void setCanvasEnabled(boolean isEraserOn) {
    activity.isEraserOn = isEraserOn;
    activity.applyViewState(isEraserOn);
  }

  public void onSave() {
    activity.startSaveActivity(activity.selectedPath);
  }

  @Override
  public void onSizeChanged(int strokeWidth) {
    // blurMode acts as a one-shot flag here: while it is set, one size change is skipped and the
    // flag is cleared, like blurReady in onHardnessChanged.
    if (!activity.blurMode) {
      activity.eraser.setStrokeWidth(strokeWidth);
      activity.showBrushPreviewFor(0, strokeWidth);
    } else {
      activity.blurMode = false;
    }
  }

  @Override
  public void onSizeChangeStopped() {
    activity.removeView(activity.copedImage);
  }

  @Override
  public void onRedrawSelected() {
    activity.eraser.setRestore(true);
  }

  @Override
  public void onEraserSelected() {
    activity.eraser.setRestore(false);
  }
}
