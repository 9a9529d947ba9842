package h.a.a.a.a;

import android.graphics.Bitmap;

import com.evrabex.photo.widgets.canvas.CanvasDispersion;

/**
 * Stand-in for GPUImage's box blur with a blur size (see n), computed with the app's own stack blur
 * (CanvasDispersion.stackBlur) at a radius of 4 x the size, rounded. a(float) = the size (1 until
 * set); a radius below 1 leaves the image as it is.
 */
public class e_2 extends n {

    private float size = 1f;

    public e_2() {
    }

    public e_2(float size) {
        this.size = size;
    }

    public void a(float size) {
        this.size = size;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int radius = Math.round(4 * size);
        return radius < 1 ? result : CanvasDispersion.stackBlur(result, radius, true);
    }
}
