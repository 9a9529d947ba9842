package e.g.a.b.a;

/**
 * Stand-in for the photo filters library's SubFilter (see e.g.a.a_2): one step of a filter, which
 * changes ARGB pixels in place.
 */
public interface SubFilter {

    void apply(int[] pixels);
}
