package e.g.a.b.a;

/**
 * Stand-in for the photo filters library's BrightnessSubFilter (see e.g.a.a_2): adds the value to
 * each colour channel, within 0..255; alpha is kept. 0 leaves the pixels as they are.
 */
public class a_2 implements SubFilter {

    private final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void apply(int[] pixels) {
        if (brightness == 0) {
            return;
        }
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xFF000000) | (clamp(((c >> 16) & 0xFF) + brightness) << 16)
                    | (clamp(((c >> 8) & 0xFF) + brightness) << 8) | clamp((c & 0xFF) + brightness);
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(255, value);
    }
}
