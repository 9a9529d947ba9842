package h.a.a.a.a;

/**
 * Stand-in for GPUImage's toon filter (see n): colours are cut to a number of levels per channel
 * and the edges (Sobel strength above 0.2, see E) are drawn black; alpha is kept. c(float) = the
 * number of levels (10 until set; at least 1).
 */
public class J extends n {

    private static final float EDGE = 0.2f;

    private float levels = 10f;

    public J() {
    }

    public void c(float levels) {
        this.levels = levels;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        float[] edges = E.edges(pixels, width, height);
        // GPUImage uses the level count as a float; here it is rounded and kept at least 1.
        float steps = Math.max(1, Math.round(levels));
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            if (edges[i] > EDGE) {
                pixels[i] = c & 0xFF000000;
                continue;
            }
            pixels[i] = argb(c >>> 24, level(((c >> 16) & 0xFF), steps), level(((c >> 8) & 0xFF), steps), level((c & 0xFF), steps));
        }
    }

    private static float level(int channel, float steps) {
        return Math.round(channel / 255f * steps) / steps * 255;
    }
}
