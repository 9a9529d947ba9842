package app.cut;

import com.evrabex.photo.main.cut.CutActivity;

import app.blur.editor.EraserFragment;

public class ToolPanelListener implements EraserFragment.EraserListener {

  public final CutActivity activity;

  public ToolPanelListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onApply() {
    activity.launchSaveActivity(activity.resultImage);
  }

  @Override
  public void onBlurRadiusChanged(int blurRadius) {
    // The first radius change after blurReady is set, or while blurSkipped is set, is swallowed
    // and only clears that flag.
    if (!activity.blurReady) {
      if (!activity.blurSkipped) {
        activity.getEraser().setBlurRadius(blurRadius);
        activity.showBrushPreview(1, blurRadius);
      } else {
        activity.blurSkipped = false;
      }
    } else
      activity.blurReady = false;
  }

  @Override
  public void setUndoStateListener(UndoStateListener undoListener) {
    activity.undoListener = undoListener;
  }

  @Override
  public void onEraserToggled(boolean isEraserOn) {
    activity.toggleEraser(isEraserOn);
  }

  @Override
  public void onSave() {
    activity.launchSaveActivity(activity.resultImage);
  }

  @Override
  public void onStrokeWidthChanged(int strokeWidth) {
    // With blurMode set, one width change is ignored and only clears the flag.
    if (!activity.blurMode) {
      activity.getEraser().setStrokeWidth(strokeWidth);
      activity.showBrushPreview(0, strokeWidth);
    } else {
      activity.blurMode = false;
    }
  }

  @Override
  public void onRestoreSelected() {
    activity.getEraser().setRestore(true);
  }

  @Override
  public void onEraseSelected() {
    activity.getEraser().setRestore(false);
  }
}
