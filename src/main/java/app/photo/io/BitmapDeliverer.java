/*
 * Passes a decoded bitmap to the loader's callback on the UI thread. The width and height it
 * passes are the loader's requested values, not the bitmap's own size.
 */
package app.photo.io;

import android.graphics.Bitmap;

public class BitmapDeliverer implements Runnable {
    public final Bitmap bitmap;
    public final BitmapLoader loader;

    public BitmapDeliverer(BitmapLoader loader, Bitmap bitmap){
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.callback.onBitmapReady(bitmap, loader.requestWidth, loader.requestHeight);
    }
}
