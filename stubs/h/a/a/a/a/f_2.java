package h.a.a.a.a;

/**
 * Stand-in for GPUImage's saturation filter (see n). The app never sets a saturation, and the
 * default saturation of 1 keeps each colour, so the image stays as it is.
 */
public class f_2 extends n {

    public f_2() {
    }
}
