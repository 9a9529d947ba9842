package e.g.a.b.a;

/**
 * A step of the photo filters stand-in's presets (see e.g.a.a_2), in place of the library's
 * contrast, saturation and colour overlay steps: contrast around mid grey, then saturation around
 * each pixel's luminance (0 = grey), then a factor for each of red, green and blue; alpha is kept.
 */
public class ToneSubFilter implements SubFilter {

    private final float contrast;
    private final float saturation;
    private final float[] channelFactors;

    public ToneSubFilter(float contrast, float saturation, float red, float green, float blue) {
        this.contrast = contrast;
        this.saturation = saturation;
        this.channelFactors = new float[]{red, green, blue};
    }

    @Override
    public void apply(int[] pixels) {
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            rgb[0] = (c >> 16) & 0xFF;
            rgb[1] = (c >> 8) & 0xFF;
            rgb[2] = c & 0xFF;
            for (int k = 0; k < 3; k++) {
                rgb[k] = (rgb[k] - 128) * contrast + 128;
            }
            float luminance = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
            int out = c & 0xFF000000;
            for (int k = 0; k < 3; k++) {
                float value = (luminance + (rgb[k] - luminance) * saturation) * channelFactors[k];
                out |= Math.round(Math.max(0, Math.min(255, value))) << (16 - 8 * k);
            }
            pixels[i] = out;
        }
    }
}
