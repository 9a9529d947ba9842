package h.a.a.a.a;

/**
 * Stand-in for the GPUImage filter that the app's filter groups name their vignette (see n): a
 * vignette of the same kind as O, a(float) = its start, b(float) = its end.
 */
public class D extends O {

    public D() {
    }
}
