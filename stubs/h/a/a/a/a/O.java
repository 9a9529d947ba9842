package h.a.a.a.a;

/**
 * Stand-in for GPUImage's vignette filter (see n): each pixel is darkened towards black by
 * smoothstep(start, end, d), d being its distance from the centre in coordinates from 0 to 1 on
 * each side. a(float) = the start (0.3 until set), b(float) = the end (0.75 until set).
 */
public class O extends n {

    private float start = 0.3f;
    private float end = 0.75f;

    public O() {
    }

    public void a(float start) {
        this.start = start;
    }

    public void b(float end) {
        this.end = end;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float u = (x + 0.5f) / width - 0.5f;
                float v = (y + 0.5f) / height - 0.5f;
                float t = (float) Math.sqrt(u * u + v * v);
                t = end == start ? (t < start ? 0 : 1) : Math.max(0, Math.min(1, (t - start) / (end - start)));
                float keep = 1 - t * t * (3 - 2 * t);
                int c = pixels[y * width + x];
                pixels[y * width + x] = argb(c >>> 24, ((c >> 16) & 0xFF) * keep, ((c >> 8) & 0xFF) * keep, (c & 0xFF) * keep);
            }
        }
    }
}
