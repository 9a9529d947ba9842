package h.a.a.a.a;

/**
 * Stand-in for the GPUImage threshold edge filter that the app's blur outline group uses (see n):
 * white where the Sobel edge strength (see E) reaches the threshold, black elsewhere; alpha is
 * kept. a(float) = the threshold (0.5 until set).
 */
public class F extends n {

    private float threshold = 0.5f;

    public F() {
    }

    public void a(float threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        float[] edges = E.edges(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xFF000000) | (edges[i] >= threshold ? 0xFFFFFF : 0);
        }
    }
}
