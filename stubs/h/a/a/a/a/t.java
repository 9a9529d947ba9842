package h.a.a.a.a;

/**
 * Stand-in for GPUImage's monochrome filter (see n): the luminance L of each pixel tints the colour
 * (0.6, 0.45, 0.3) channel by channel (2 L C below 0.5, 1 - 2 (1 - L)(1 - C) above), and the result
 * is mixed with the pixel by the intensity. a(float) = the intensity (1 until set).
 */
public class t extends n {

    private static final float[] COLOR = {0.6f, 0.45f, 0.3f};

    private float intensity = 1f;

    public t() {
    }

    public void a(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float[] rgb = {((c >> 16) & 0xFF) / 255f, ((c >> 8) & 0xFF) / 255f, (c & 0xFF) / 255f};
            float luminance = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
            for (int k = 0; k < 3; k++) {
                float tinted = luminance < 0.5f ? 2 * luminance * COLOR[k] : 1 - 2 * (1 - luminance) * (1 - COLOR[k]);
                rgb[k] = (rgb[k] + (tinted - rgb[k]) * intensity) * 255;
            }
            pixels[i] = argb(c >>> 24, rgb[0], rgb[1], rgb[2]);
        }
    }
}
