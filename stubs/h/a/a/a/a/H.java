package h.a.a.a.a;

/**
 * Stand-in for GPUImage's swirl filter (see n): inside the circle of radius 0.5 around the centre
 * (in coordinates from 0 to 1 on each side), each pixel takes the colour of the point turned by
 * ((radius - d) / radius)^2 * angle * 8 radians around the centre, d being its distance from it.
 * a(float) = the angle (1 until set).
 */
public class H extends n {

    private static final float RADIUS = 0.5f;

    private float angle = 1f;

    public H() {
    }

    public void a(float angle) {
        this.angle = angle;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float u = (x + 0.5f) / width - 0.5f;
                float v = (y + 0.5f) / height - 0.5f;
                float distance = (float) Math.sqrt(u * u + v * v);
                if (distance >= RADIUS) {
                    continue;
                }
                float percent = (RADIUS - distance) / RADIUS;
                double theta = percent * percent * angle * 8;
                float sin = (float) Math.sin(theta);
                float cos = (float) Math.cos(theta);
                float su = u * cos - v * sin + 0.5f;
                float sv = u * sin + v * cos + 0.5f;
                // Takes the nearest pixel, where GPUImage reads its texture with linear filtering
                // between pixels.
                int sx = Math.min(width - 1, Math.max(0, (int) (su * width)));
                int sy = Math.min(height - 1, Math.max(0, (int) (sv * height)));
                pixels[y * width + x] = source[sy * width + sx];
            }
        }
    }
}
