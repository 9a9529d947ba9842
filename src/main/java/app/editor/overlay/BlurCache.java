/*
 * Produces a blurred, downscaled copy of a bitmap and reuses it across calls. blur keeps the
 * source it last scaled, a 40% scaled copy and the last blurred result, and redoes only the work
 * that a change of source or radius needs; clear recycles the two cached bitmaps. The static
 * helpers crop and scale by drawing into new ARGB_8888 bitmaps.
 */
package app.editor.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;

import lib.image.blur.engine.BlurEngine;
import lib.image.blur.engine.GestureHelper;

public class BlurCache {
    public Bitmap blurredBitmap;
    public Bitmap scaledBitmap;
    private Bitmap sourceBitmap;
    /**
     * -1 means no blur has run yet, so the first call never matches the cache check.
     */
    public int lastRadius = -1;
    public Matrix matrix = new Matrix();
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Drawing at (-x, -y) moves the requested region to the origin; areas beyond the source stay
     * transparent because a new ARGB_8888 bitmap starts cleared.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height, boolean filter ) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setFilterBitmap(filter);
        canvas.drawBitmap(bitmap, -x, -y, paint);
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h, boolean filter) {
        Matrix m = new Matrix();
        // Separate x and y factors let the aspect ratio change; 800x600 to 320x240 gives 0.4 on
        // both axes.
        m.setScale((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setFilterBitmap(filter);
        canvas.drawBitmap(bitmap, m, paint);
        return result;
    }

    public Bitmap blur(Context context, Bitmap bitmap, int radius) {
        // Object identity, not content, decides whether the image changed: a new Bitmap with the
        // same pixels still rebuilds the cache.
        boolean imageChanged = sourceBitmap != bitmap;
        if (radius <= 2) {
            radius = 2;
        }

        if (lastRadius == radius && blurredBitmap  != null && !imageChanged) {
            return blurredBitmap;
        }

        if (scaledBitmap == null || imageChanged) {
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
            //Size of scaled Bitmap to help with blurring performance
            int scaledWidth = Math.round(bitmap.getWidth() * 0.4f);
            int scaledHeight = Math.round(bitmap.getHeight() * 0.4f);
            // Odd sizes are bumped to even and empty ones forced to 2: a 1003x750 source rounds to
            // 401x300, then becomes 402x300.
            if (scaledWidth % 2 == 1) {
                scaledWidth++;
            }
            if (scaledHeight % 2 == 1) {
                scaledHeight++;
            }
            if (scaledWidth <= 0) {
                scaledWidth = 2;
            }

            if (scaledHeight <= 0) {
                scaledHeight = 2;
            }

            if (Build.VERSION.SDK_INT < 12) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inDither = true;
                opts.inScaled = false;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                opts.inPurgeable = true;

                if (bitmap.isRecycled() == false) {
                    scaledBitmap = BlurCache.scaleBitmap(bitmap,
                            scaledWidth, scaledHeight, false);
                    sourceBitmap = bitmap;
                }
            } else {
                if (bitmap.isRecycled() == false) {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
                            scaledHeight, false);
                    sourceBitmap = bitmap;
                }
            }
        }

        if (scaledBitmap == null) {
            return null;
        }

        // A fresh mutable copy is made when the cache is empty or stale; otherwise the sharp
        // scaled pixels are drawn back over the old result, so a new radius starts from the
        // unblurred image rather than blurring twice.
        if (blurredBitmap  == null || blurredBitmap .isRecycled() || imageChanged == true) {
            blurredBitmap  = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            Canvas canvas = new Canvas(blurredBitmap);
            canvas.drawBitmap(scaledBitmap, 0, 0, paint);
        }

        // Without a context no blur runs, yet lastRadius is still stored, so later calls with the
        // same radius also return the unblurred copy.
        if (context != null) {
            GestureHelper gestureHelper = new GestureHelper();
            gestureHelper.width = blurredBitmap.getWidth();
            gestureHelper.height = blurredBitmap.getHeight();
            gestureHelper.radius = radius;
            blurredBitmap = BlurEngine.applyBlur(context,
                    blurredBitmap, gestureHelper);
        }
        lastRadius = radius;

        return blurredBitmap;
    }
    /**
     * sourceBitmap is kept, so a later blur with the same bitmap rescales it rather than treating
     * it as a new image.
     */
    public void clear() {
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
        }
        blurredBitmap = null;

        if (scaledBitmap != null) {
            scaledBitmap.recycle();
        }
        scaledBitmap = null;
    }

    public int getLastRadius() {
        return lastRadius;
    }
}
