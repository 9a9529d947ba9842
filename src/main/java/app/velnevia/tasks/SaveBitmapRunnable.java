/*
 * Writes the bitmap to the activity's private file fileName as a PNG and then recycles it. Any
 * failure is only logged under the "My" tag. PNG is lossless, so the quality argument 100 has no
 * effect.
 */
package app.velnevia.tasks;

import android.graphics.Bitmap;
import android.util.Log;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

import java.io.FileOutputStream;

public class SaveBitmapRunnable implements Runnable {
    public final VelneViaActivity activity;
    public final String fileName;
    public final Bitmap bitmap;

    public SaveBitmapRunnable(VelneViaActivity activity, String fileName, Bitmap bitmap) {
        this.activity = activity;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            FileOutputStream fos = activity.openFileOutput(fileName, activity.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            // Runs only after compress and close succeed. After it the bitmap can no longer be
            // drawn or compressed, so callers must not use it again.
            bitmap.recycle();
        } catch (Exception e) {
            Log.d("My", "Error (save Bitmap): " + e.getMessage());
        }
    }
}
