/*
 * After the image picker reports a decoded file, opens the frame editor with the selected cut
 * image, the picked background path and a MAX_SIZE from BitmapRecycler.getMaxImageSize. It calls
 * prepareForEditor before starting the editor, then finishes CutActivity so the editor takes its
 * place. The frame extras are fixed at 0 and fromFrame at -2.
 */
package app.cut;

import android.content.Intent;

import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.cut.CutActivity;

import app.photo.util.BitmapRecycler;
import app.editor.overlay.feedback.ImagePicker;

public class FrameLaunchListener implements ImagePicker.DecodeFileResultCallback {

  public final CutActivity activity;

  public FrameLaunchListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFileReady() {
    int MAX_SIZE = BitmapRecycler.getMaxImageSize(activity, 1, 1500.0f);
    Intent intent = new Intent(activity.getApplicationContext(), FrameEditorActivity.class);
    intent.putExtra("selectedImagePath", activity.selectedPath);
    intent.putExtra("background", activity.photoPickerHelper.imagePath);
    intent.putExtra("MAX_SIZE", MAX_SIZE);
    intent.putExtra("selectedFrameRes", 0);
    intent.putExtra("selectedFrameType", 0);
    intent.putExtra("fromFrame", -2);
    BitmapRecycler.prepareForEditor(activity);
    activity.startActivity(intent);

    // Close CutActivity
    activity.finish();
  }
}
