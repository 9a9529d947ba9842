/*
 * Background task that writes a bitmap as a PNG behind a progress dialog, then uses the activity's
 * fragmentVision to decide where the saved image goes next. doInBackground chooses the file and
 * returns its path, or null on any failure. onPostExecute runs on the UI thread, dismisses the
 * dialog, and then either shows an error toast or routes the path. Only the first bitmap passed to
 * execute is saved.
 */
package app.cut;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.evrabex.photo.main.activity.FrameEditorActivity;
import com.evrabex.photo.main.cut.CutActivity;

import app.photo.util.BitmapRecycler;

import java.io.File;
import java.io.FileOutputStream;

import photoinphoto.pipcamera.blurphoto.R;

public class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

  public final CutActivity activity;

  /**
   * Created in onPreExecute and dismissed in onPostExecute, both of which run on the UI thread.
   */
  public ProgressDialog progressDialog;

  public SaveImageTask(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPreExecute() {

    super.onPreExecute();
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage("Saving image ...");
    progressDialog.show();
  }

  @Override
  public String doInBackground(Bitmap... bitmaps) {
    String path = "";
    FileOutputStream fos;
    try {
      // Only mode -5 writes to external storage with a timestamped name; other modes write private
      // temp.png and return its path.
      if (activity.fragmentVision != -5) {
        fos = activity.openFileOutput("temp" + ".png", Context.MODE_PRIVATE);
        path = activity.getFileStreamPath("temp.png").getPath();
      } else {
        path = Environment.getExternalStorageDirectory().toString() + activity.getString(R.string.directory) + String
          .valueOf(System.currentTimeMillis()) + ".png";
        // Creates any missing parent folders; if that fails, opening the stream throws and the
        // task returns null.
        new File(path).getParentFile().mkdirs();
        fos = new FileOutputStream(new File(path));
      }

      // Any failure returns null instead of a path.
      boolean saved = bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, fos);
      // Flush and close run before the result check, so a compress that returns false still closes
      // the stream.
      fos.flush();
      fos.close();
      if (!saved) {
        return null;
      }
    } catch (Exception e) {
      return null;
    }

    return path;
  }

  @Override
  public void onPostExecute(String path) {
    super.onPostExecute(path);

    progressDialog.dismiss();
    if (path == null) {
      Toast.makeText(activity, R.string.save_image_error_message, Toast.LENGTH_SHORT).show();
      return;
    }
    // The saved path is recorded on the activity before any routing.
    activity.selectedPath = path;
    // Routing by fragmentVision: -2 returns RESULT_OK with no data, -3 opens the frame editor on
    // the saved file, -4 opens the gallery and leaves the activity open, and 999 returns the path
    // in the "bitmap" extra. Any other value, e.g. -5, goes to startSaveActivity.
    if (activity.fragmentVision == -2) {
      Intent returnIntent = new Intent();
      activity.setResult(Activity.RESULT_OK, returnIntent);
    } else if (activity.fragmentVision == -3) {
      int MAX_SIZE = BitmapRecycler.getMaxImageSize(activity, 1, 1500.0f);
      Intent intent = new Intent(activity.getApplicationContext(), FrameEditorActivity.class);
      intent.putExtra("selectedImagePath", path);
      intent.putExtra("MAX_SIZE", MAX_SIZE);
      intent.putExtra("selectedFrameRes", 0);
      intent.putExtra("selectedFrameType", 0);
      intent.putExtra("fromFrame", -3);
      BitmapRecycler.prepareForEditor(activity);
      activity.startActivity(intent);
    } else if (activity.fragmentVision == -4) {
      activity.openGallery();
      return;
    } else if (activity.fragmentVision == 999) {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("bitmap", path);
      activity.setResult(Activity.RESULT_OK, returnIntent);
    } else
      activity.startSaveActivity(path);

    // Every branch except -4 ends up here and finishes the activity.
    activity.finish();

  }
}
