/*
 * Rewrites each packed ARGB pixel in place, channel by channel, using the contrast field.
 */
package app.main.filter;

import h.a.a.a.a.n;

/**
 * Stretches each colour channel about its middle: (c - 0.5) x contrast + 0.5; alpha is kept.
 */
public class ContrastFilter extends n {

    public float contrast = 1.2f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int result = pixel & 0xFF000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                // At 1.2, channel 51 gives (0.2 - 0.5) x 1.2 + 0.5 = 0.14, so 36; channel 255
                // gives 1.1, clamped to 255.
                float value = (((pixel >> shift) & 0xFF) / 255f - 0.5f) * contrast + 0.5f;
                result |= Math.round(Math.max(0f, Math.min(1f, value)) * 255) << shift;
            }
            pixels[i] = result;
        }
    }
}
