package app.callback;

import android.graphics.Bitmap;

/**
 * Bitmap result callback
 */
public interface BitmapCallback {
    /**
     * Delivers a finished image to the caller.
     */
    void onBitmapReady(Bitmap image);
}
