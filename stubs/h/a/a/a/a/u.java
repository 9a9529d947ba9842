package h.a.a.a.a;

/**
 * Stand-in for GPUImage's pixelation filter (see n): the image is cut into square blocks of the
 * pixel size, each taking the colour of its top-left pixel. a(float) = the pixel size (1 until
 * set: the image stays as it is).
 */
public class u extends n {

    private float pixel = 1f;

    public u() {
    }

    public void a(float pixel) {
        this.pixel = pixel;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        // GPUImage keeps fractional sizes; this cuts them to whole pixels.
        int size = Math.max(1, (int) pixel);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = pixels[(y / size * size) * width + x / size * size];
            }
        }
    }
}
