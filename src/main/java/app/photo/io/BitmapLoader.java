/*
 * Decodes an image from the activity's private files directory on the thread running it, then
 * reports the outcome to the callback on the UI thread. A decoded bitmap is delivered through
 * BitmapDeliverer in mutable form. A missing file or a failed decode delivers null instead. The
 * requested width and height do not affect decoding and are only echoed back to the callback.
 */
package app.photo.io;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapLoader implements Runnable {
    public final ImageFileHelper.BitmapCallback callback;
    public final int requestWidth;
    public final int requestHeight;
    public final Activity activity;
    public final String fileName;

    public BitmapLoader(ImageFileHelper.BitmapCallback callback, int requestWidth, int requestHeight,
                        Activity activity, String fileName) {
        this.callback = callback;
        this.requestWidth = requestWidth;
        this.requestHeight = requestHeight;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            File imageFile = new File(activity.getFilesDir(), fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks the decoder for a mutable bitmap so receivers can draw on it. The isMutable
            // check below handles a decoder that still returns an immutable bitmap.
            options.inMutable = true;
            // The input stream is closed once decoding finishes.
            FileInputStream stream = new FileInputStream(imageFile);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            if(bitmap == null) {
                activity.runOnUiThread(new DecodeFailedCallback());
            }else{
                if(bitmap.isMutable() == false)
                {
                    Bitmap oldBitmap = bitmap;
                    // Copying to ARGB_8888 with mutable set to true gives a bitmap that can be
                    // drawn on. The original is recycled right away because only the copy is
                    // delivered.
                    bitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    oldBitmap.recycle();
                }
                activity.runOnUiThread(new BitmapDeliverer(this, bitmap));
            }
        } catch (FileNotFoundException e) {
            // Only a missing file is caught here. Any other exception from decoding or copying
            // ends the thread, and no callback is made.
            activity.runOnUiThread(new FileMissingCallback());
            e.printStackTrace();
        }
    }

    /**
     * Nested class
     */
    class FileMissingCallback implements Runnable{
        @Override
        public void run() {
            // Null with the requested size marks failure. Callers cannot tell a missing file from
            // a failed decode, because both nested callbacks pass the same values.
            callback.onBitmapReady(null, requestWidth, requestHeight);
        }
    }

    /**
     * Nested class
     */
    class DecodeFailedCallback implements Runnable{
        @Override
        public void run() {
            callback.onBitmapReady(null, requestWidth, requestHeight);
        }
    }
}
