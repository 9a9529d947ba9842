package app.main.filter;

import java.util.Random;

import h.a.a.a.a.n;

/**
 * Film grain: each pixel's channels are moved together by a random amount of up to the strength
 * either way, from a fixed seed, so the same picture gets the same grain; alpha is kept.
 */
public class GrainFilter extends n {

    public int strength = 24;

    @Override
    protected void filter(int[] pixels, int width, int height) {
        // The seed depends only on width and height, so any two pictures of the same size get the
        // same grain.
        Random random = new Random(width * 31L + height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // With strength 24 the noise is -24..24. Strength 0 leaves pixels unchanged, and a
            // negative strength makes nextInt throw.
            int noise = random.nextInt(strength * 2 + 1) - strength;
            int result = pixel & 0xFF000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                // The same noise is added to all three channels, so the hue barely shifts. Each
                // result is clamped to 0..255.
                result |= Math.max(0, Math.min(255, ((pixel >> shift) & 0xFF) + noise)) << shift;
            }
            pixels[i] = result;
        }
    }
}
