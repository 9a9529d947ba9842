/*
 * Builds and shows a preview of sourceBitmap under the effect chosen by mode. initPreview splits
 * the source once into red-only, green-only and blue-only bitmaps and prepares gpuFilter. On each
 * draw, buildPreview either recombines the channels with horizontal offsets (modes 0 to 3) or
 * passes a new object from the h.a.a.a.a package to gpuFilter and returns its result (modes 4 to
 * 7). translateX, set by setTranslateValues, is the one control value for all modes, and
 * viewMatrix places the result on screen.
 */
package app.filterpreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.View;

import app.photo.util.BitmapRecycler;

import h.a.a.a.a.H;
import h.a.a.a.a.O;
import h.a.a.a.a.b_2;
import h.a.a.a.a.g_2;
import h.a.a.a.a.u;

public class FilterPreviewView extends View {

    public Context context;
    public int mode = 0;
    public Bitmap sourceBitmap;
    public Bitmap redBitmap, greenBitmap, blueBitmap;
    public Canvas redCanvas, greenCanvas, blueCanvas;
    public Matrix scratchMatrix, auxMatrix;
    public LightingColorFilter redFilter, greenFilter, blueFilter;
    public Paint redPaint, bluePaint, greenPaint, blendPaint;
    public Matrix viewMatrix;
    public b_2 gpuFilter;
    /**
     * A pixel offset for the channel modes and a 0-to-100 percent for the gpuFilter modes.
     */
    public float translateX = 0;

    public FilterPreviewView(Context context, Bitmap sourceBitmap) {
        super(context);
        this.context = context;

        this.sourceBitmap = sourceBitmap;

        viewMatrix = new Matrix();

        initPreview();
    }

    /**
     * Linear map of percent into low..high; e.g. percent 25 with -2 and 2 gives -2 + 25 * 4 / 100
     * = -1. Values outside 0..100 are not clamped.
     */
    public float interpolate(int percent, float low, float high) {
        return low + ((percent) * (high - low) / 100f);
    }

    /**
     * LIGHTEN keeps the larger value of each channel, and each input holds only one channel, so
     * stacking them rebuilds full colour with chosen channels shifted. In mode 0 with translateX
     * 10, red lands 10 pixels left of green and blue 10 pixels right.
     */
    public final Bitmap composeChannels(Bitmap redBitmap, Bitmap greenBitmap, Bitmap blueBitmap) {

        Bitmap tempRed = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        // Made from tempRed while it is still blank and mutable, so composed is a separate empty
        // surface.
        Bitmap composed = Bitmap.createBitmap(tempRed);

        //composes channels
        Canvas tempRedCanvas = new Canvas(tempRed);
        Canvas composedCanvas = new Canvas(composed);

        // Modes 1, 2 and 3 shift green, green and blue, or blue alone to the left; any other mode
        // returns sourceBitmap unchanged.
        switch (mode) {
            case 0:
                tempRedCanvas.drawBitmap(redBitmap, -translateX, 0, blendPaint);
                tempRedCanvas.drawBitmap(greenBitmap, 0, 0, blendPaint);
                composedCanvas.drawBitmap(tempRed, 0, 0, blendPaint);
                composedCanvas.drawBitmap(blueBitmap, translateX, 0, blendPaint);
                return composed;
            case 1:
                tempRedCanvas.drawBitmap(redBitmap, 0, 0, blendPaint);
                tempRedCanvas.drawBitmap(greenBitmap, -translateX, 0, blendPaint);
                composedCanvas.drawBitmap(tempRed, 0, 0, blendPaint);
                composedCanvas.drawBitmap(blueBitmap, 0, 0, blendPaint);
                return composed;
            case 2:
                tempRedCanvas.drawBitmap(redBitmap, 0, 0, blendPaint);
                tempRedCanvas.drawBitmap(greenBitmap, -translateX, 0, blendPaint);
                composedCanvas.drawBitmap(tempRed, 0, 0, blendPaint);
                composedCanvas.drawBitmap(blueBitmap, -translateX, 0, blendPaint);
                return composed;
            case 3:
                tempRedCanvas.drawBitmap(redBitmap, 0, 0, blendPaint);
                tempRedCanvas.drawBitmap(greenBitmap, 0, 0, blendPaint);
                composedCanvas.drawBitmap(tempRed, 0, 0, blendPaint);
                composedCanvas.drawBitmap(blueBitmap, -translateX, 0, blendPaint);
                return composed;
            default:
                return sourceBitmap;
        }
    }

    /**
     * buildPreview's channel modes read these three bitmaps, so this belongs after the last draw.
     */
    public void recycleBitmaps() {
        BitmapRecycler.recycle(redBitmap);
        BitmapRecycler.recycle(blueBitmap);
        BitmapRecycler.recycle(greenBitmap);
    }

    /**
     * Modes 4 to 7 each make a fresh object, pass it to gpuFilter.a and return gpuFilter.b().
     * translateX 50 gives -2 + 50 * 4 / 100 = 0 for mode 5, 50.5 for mode 6 and 0.5 for mode 7.
     * Mode 8 returns null.
     */
    public final Bitmap buildPreview() {
        switch (mode) {
            case 0:
                return composeChannels(redBitmap, greenBitmap, blueBitmap);
            case 1:
                return composeChannels(redBitmap, greenBitmap, blueBitmap);
            case 2:
                return composeChannels(redBitmap, greenBitmap, blueBitmap);
            case 3:
                return composeChannels(redBitmap, greenBitmap, blueBitmap);
            case 4:
                g_2 grayFilter = new g_2();
                gpuFilter.a(grayFilter);
                return gpuFilter.b();
            case 5:
                H levelsFilter = new H();
                levelsFilter.a(interpolate((int) translateX, -2f, 2f));
                gpuFilter.a(levelsFilter);
                return gpuFilter.b();
            case 6:
                u noiseFilter = new u();
                noiseFilter.a(interpolate((int) translateX, 1, 100));
                gpuFilter.a(noiseFilter);
                return gpuFilter.b();
            case 7:
                O vigFilter = new O();
                vigFilter.b(interpolate((int) translateX, 0, 1));
                gpuFilter.a(vigFilter);
                return gpuFilter.b();
            case 8:
                return null;
            default:
                return sourceBitmap;
        }

    }

    /**
     * Runs while translateX still holds its initial 0, so the channel bitmaps are unshifted and
     * every offset is applied later in composeChannels.
     */
    public final void initPreview() {
        redBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        greenBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        blueBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());

        redCanvas = new Canvas(redBitmap);
        blueCanvas = new Canvas(blueBitmap);
        greenCanvas = new Canvas(greenBitmap);

        scratchMatrix = new Matrix();
        auxMatrix = new Matrix();

        // Each LightingColorFilter multiplies colour by its mask, keeping one channel and zeroing
        // the other two; alpha is left as it is.
        redFilter = new LightingColorFilter(0xFFFF0000, 0);
        greenFilter = new LightingColorFilter(0xFF00FF00, 0);
        blueFilter = new LightingColorFilter(0xFF0000FF, 0);

        bluePaint = new Paint();
        greenPaint = new Paint();
        redPaint = new Paint();

        redPaint.setColorFilter(redFilter);
        greenPaint.setColorFilter(greenFilter);
        bluePaint.setColorFilter(blueFilter);

        blendPaint = new Paint();
        // LIGHTEN lets the single-channel layers add back up into colour in composeChannels.
        blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

        redCanvas.drawBitmap(sourceBitmap, -translateX, 0, redPaint);
        blueCanvas.drawBitmap(sourceBitmap, translateX, 0, bluePaint);
        greenCanvas.drawBitmap(sourceBitmap, 0, 0, greenPaint);


        // One gpuFilter instance, given sourceBitmap once here, serves every filter mode in
        // buildPreview.
        gpuFilter = new b_2(context);
        gpuFilter.b(sourceBitmap);

    }

    public Bitmap getPreview() {
        return buildPreview();
    }

    /**
     * A new preview bitmap is built on every draw. canvas.setMatrix replaces the canvas's current
     * matrix with viewMatrix rather than combining with it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setMatrix(viewMatrix);
        canvas.drawBitmap(buildPreview(), 0, 0, null);
    }

    public void setMode(int mode) {
        this.mode = mode;
        this.invalidate();
    }

    /**
     * Copies mat, so later changes to mat do not move the preview until this is called again.
     */
    public void setSetUpMatrix(Matrix mat) {
        viewMatrix.reset();
        viewMatrix.set(mat);
        this.invalidate();
    }

    /**
     * Stored for the next draw; the same number drives both the channel offsets and the percent of
     * the filter modes.
     */
    public void setTranslateValues(int value) {
        this.translateX = value;
        Log.i("aas", "setTranslateValues: "+value);
        this.invalidate();
    }
}
