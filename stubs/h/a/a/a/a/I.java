package h.a.a.a.a;

/**
 * Stand-in for the GPUImage sketch filter that the app's sketch group uses (see n): dark lines on
 * white, each pixel grey at 1 minus its Sobel edge strength (see E) times the strength; alpha is
 * kept. a(float) = the strength (1 until set).
 */
public class I extends n {

    private float strength = 1f;

    public I() {
    }

    public void a(float strength) {
        this.strength = strength;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        float[] edges = E.edges(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            float grey = 255 * (1 - edges[i] * strength);
            pixels[i] = argb(pixels[i] >>> 24, grey, grey, grey);
        }
    }
}
