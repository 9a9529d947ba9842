/*
 * Holds the callback type used by asynchronous bitmap loading. It has a helper that starts a
 * BitmapLoader on a new thread, and another that writes a bitmap as a PNG under external storage
 * and returns the path, or null.
 */
package app.photo.io;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileHelper {

    public interface BitmapCallback{
        public void onBitmapReady(Bitmap bitmap, int width, int height);
    }

    public static String saveBitmapToFolder(ContentResolver contentResolver, Bitmap bitmap, String name, String path) {
        String stringUrl = null;
        FileOutputStream fileOutputStream = null;
        try {

            // The path is appended as given, so it must carry its own separators. For example,
            // "/Pictures/" gives the storage root, then "/Pictures/", then the current millisecond
            // count, then ".png".
            String stringUrl2 = Environment.getExternalStorageDirectory().toString() + path
                    + String.valueOf(System.currentTimeMillis()) + ".png";
            // Creates any missing parent directories. If that fails, the stream below throws an
            // IOException.
            new File(stringUrl2).getParentFile().mkdirs();
            fileOutputStream = new FileOutputStream(stringUrl2);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // The finally block still runs after this return, so the stream is flushed and closed
            // before the caller gets the path.
            return stringUrl2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // the stream stays null when the file could not be opened
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This is reached only after a caught IOException, so null here means nothing was saved.
        return stringUrl;
    }

    public static void loadBitmapAsync(int requestWidth, int requestHeight, String imageId, BitmapCallback callback, Activity activity){
        // Returns at once. The callback runs later on the activity's UI thread with the bitmap, or
        // with null.
        Thread bitmapLoaderThread = new Thread(new BitmapLoader(callback, requestWidth, requestHeight, activity, imageId));
        bitmapLoaderThread.start();
    }
}
