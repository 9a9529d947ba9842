/*
 * Writes the activity's originalBitmap to the private file "original.png", encoded as JPEG at
 * quality 100. Unlike SaveBitmapRunnable it does not recycle the bitmap, so the original stays
 * usable. Failures are only logged.
 */
package app.velnevia.tasks;

import android.graphics.Bitmap;
import android.util.Log;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

import java.io.FileOutputStream;

public class SaveOriginalRunnable implements Runnable {
    public final VelneViaActivity.DecodePhotoTask saver;

    public SaveOriginalRunnable(VelneViaActivity.DecodePhotoTask saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        try {
            FileOutputStream fos = saver.activity.openFileOutput("original.png", saver.activity.MODE_PRIVATE);
            saver.activity.originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            Log.d("My", "Error (save Original): " + e.getMessage());
        }
    }
}
