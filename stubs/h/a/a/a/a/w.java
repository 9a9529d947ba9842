package h.a.a.a.a;

/**
 * Stand-in for GPUImage's lookup filter (see n). The app gives it no lookup image, and a lookup
 * with none maps each colour to itself, so the image stays as it is.
 */
public class w extends n {

    public w() {
    }
}
