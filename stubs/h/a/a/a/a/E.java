package h.a.a.a.a;

/**
 * Stand-in for the GPUImage edge filter that the app's glow group uses (see n): the Sobel edges of
 * the image, times the strength, are added as light over it. a(float) = the strength (1 until set).
 */
public class E extends n {

    private float strength = 1f;

    public E() {
    }

    public void a(float strength) {
        this.strength = strength;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        float[] edges = edges(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float light = 255 * edges[i] * strength;
            pixels[i] = argb(c >>> 24, ((c >> 16) & 0xFF) + light, ((c >> 8) & 0xFF) + light, (c & 0xFF) + light);
        }
    }

    /** The Sobel edge strength of each pixel's luminance, from 0 (flat) to 1. */
    static float[] edges(int[] pixels, int width, int height) {
        float[] luminance = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            luminance[i] = (0.2125f * ((c >> 16) & 0xFF) + 0.7154f * ((c >> 8) & 0xFF) + 0.0721f * (c & 0xFF)) / 255f;
        }
        float[] edges = new float[pixels.length];
        for (int y = 0; y < height; y++) {
            int up = Math.max(0, y - 1) * width;
            int row = y * width;
            int down = Math.min(height - 1, y + 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(0, x - 1);
                int right = Math.min(width - 1, x + 1);
                float gx = luminance[up + right] + 2 * luminance[row + right] + luminance[down + right]
                        - luminance[up + left] - 2 * luminance[row + left] - luminance[down + left];
                float gy = luminance[down + left] + 2 * luminance[down + x] + luminance[down + right]
                        - luminance[up + left] - 2 * luminance[up + x] - luminance[up + right];
                edges[row + x] = Math.min(1f, (float) Math.sqrt(gx * gx + gy * gy));
            }
        }
        return edges;
    }
}
