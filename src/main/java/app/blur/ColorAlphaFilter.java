package app.blur;

import h.a.a.a.a.n;

/**
 * Tints the picture with one colour through its luminance L, channel by channel (2 L C below 0.5,
 * 1 - 2 (1 - L)(1 - C) above), and mixes the tint into each pixel by the intensity; alpha is kept.
 */
public class ColorAlphaFilter extends n {

    public float intensity;
    public final float[] color;

    public ColorAlphaFilter(float intensity, float[] color) {
        this.intensity = intensity;
        this.color = color;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Channels are scaled to 0..1 so the blend works on unit values; 128 becomes about
            // 0.502.
            float[] rgb = {((pixel >> 16) & 0xFF) / 255f, ((pixel >> 8) & 0xFF) / 255f, (pixel & 0xFF) / 255f};
            float luminance = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
            int[] out = new int[3];
            for (int k = 0; k < 3; k++) {
                // At a luminance of exactly 0.5 both branches give C, so the switch leaves no
                // jump.
                float tint = luminance < 0.5f ? 2 * luminance * color[k] : 1 - 2 * (1 - luminance) * (1 - color[k]);
                // Intensity 0 keeps the channel and 1 gives the full tint; values past either end
                // are clamped on the next line.
                float value = rgb[k] + (tint - rgb[k]) * intensity;
                out[k] = Math.round(Math.max(0f, Math.min(1f, value)) * 255);
            }
            pixels[i] = (pixel & 0xFF000000) | (out[0] << 16) | (out[1] << 8) | out[2];
        }
    }
}
