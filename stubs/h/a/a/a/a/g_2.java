package h.a.a.a.a;

/**
 * Stand-in for GPUImage's colour invert filter (see n): each colour channel becomes 255 minus
 * itself; alpha is kept.
 */
public class g_2 extends n {

    public g_2() {
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] ^ 0x00FFFFFF;
        }
    }
}
