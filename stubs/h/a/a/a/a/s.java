package h.a.a.a.a;

import android.graphics.Bitmap;

import com.evrabex.photo.widgets.canvas.CanvasDispersion;

/**
 * Stand-in for the GPUImage smoothing filter with a whole-pixel radius that the app's filter groups
 * name their blur (see n), computed with the app's own stack blur (CanvasDispersion.stackBlur).
 * a(int) = the radius (3 until set); a radius below 1 leaves the image as it is.
 */
public class s extends n {

    private int radius = 3;

    public s() {
    }

    public void a(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        return radius < 1 ? result : CanvasDispersion.stackBlur(result, radius, true);
    }
}
