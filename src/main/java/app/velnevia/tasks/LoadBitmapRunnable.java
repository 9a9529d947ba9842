/*
 * Restores the editor's state. It stores the given bitmap as originalBitmap and then loads the
 * working image from the private file "main_<currentId>.png", so currentId 3 reads main_3.png. If
 * the file is missing or cannot be decoded, currentBitmap becomes a mutable copy of the original
 * and currentId and historyIndex reset to 0. Both paths end with initViews.
 */
package app.velnevia.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class LoadBitmapRunnable implements Runnable {
    public final VelneViaActivity.RestoreTask loader;
    public final Bitmap bitmap;

    public LoadBitmapRunnable(VelneViaActivity.RestoreTask loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.activity.originalBitmap = this.bitmap;
        try {
            File f = new File(loader.activity.getFilesDir(), "main_" + loader.activity.currentId + ".png");
            loader.activity.currentBitmap = BitmapFactory.decodeStream(new FileInputStream(f));
            // decodeStream returns null instead of throwing when the file's contents are not an
            // image, so this case needs the same fallback as a missing file.
            if (loader.activity.currentBitmap == null) {
                loader.activity.currentBitmap = loader.activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                loader.activity.currentId = 0;
                loader.activity.historyIndex = 0;
            }
        } catch (FileNotFoundException e) {
            loader.activity.currentBitmap = loader.activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            loader.activity.currentId = 0;
            loader.activity.historyIndex = 0;
            e.printStackTrace();
        }

        loader.activity.initViews();
    }
}
