/*
 * Writes a bitmap as a PNG into app-private storage, off the calling thread as a Runnable, then
 * recycles it. The file is deleted again if the controller's save mode is -1.
 */
package app.velnevia.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;

public class BitmapSaver implements Runnable {
    public final HeightEditor controller;
    public final String fileName;
    public final Bitmap bitmap;

    public BitmapSaver(HeightEditor controller, String fileName, Bitmap bitmap) {
        this.controller = controller;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            FileOutputStream fOut = controller.getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            // The quality argument has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            // After this call the bitmap can no longer be drawn, so the caller must not reuse it.
            bitmap.recycle();
            fOut.close();
            if (controller.getSaveMode() == -1)
                controller.getContext().deleteFile(fileName);
        } catch (Exception e) {
            Log.d("My", "Error (save Bitmap): " + e.getMessage());
        }
    }
}
