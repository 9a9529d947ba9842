package h.a.a.a.a;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's GPUImageFilter, the base of every filter (obfuscated names as the app
 * calls them). GPUImage renders through OpenGL ES, which does not run here, so every filter of
 * this stand-in computes on the CPU over getPixels/setPixels. A filter changes the ARGB pixels in
 * filter(); apply() gives a new ARGB_8888 bitmap and leaves the source as it was. This base
 * filter leaves the pixels as they are.
 */
public class n {

    public n() {
    }

    public Bitmap apply(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        filter(pixels, width, height);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Changes the pixels, row after row of width, in place. */
    protected void filter(int[] pixels, int width, int height) {
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    static int argb(int alpha, float red, float green, float blue) {
        return (alpha << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }
}
