package h.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's GPUImage (see n): b(Bitmap) = setImage, a(n) = setFilter, b() =
 * getBitmapWithFilterApplied, which gives a new bitmap and leaves the image as it was.
 */
public class b_2 {

    private Bitmap image;
    private n filter = new n();

    /**
     * The context is ignored; GPUImage throws here without OpenGL ES 2.0.
     */
    public b_2(Context context) {
    }

    public void b(Bitmap image) {
        this.image = image;
    }

    public void a(n filter) {
        this.filter = filter;
    }

    public Bitmap b() {
        return filter.apply(image);
    }
}
