package e.g.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import e.g.a.b.a.SubFilter;

/**
 * Stand-in for the photo filters library's Filter (see e.g.a.a_2): a named list of steps.
 * a(String) = setName, a(SubFilter) = addSubFilter, a(Bitmap) = processFilter, which runs the
 * steps in order over the bitmap's pixels and returns it (a changed copy when the bitmap cannot
 * be changed; null for null).
 */
public class a_2 {

    private String name;
    private final List<SubFilter> steps = new ArrayList<>();

    public a_2() {
    }

    public void a(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void a(SubFilter step) {
        steps.add(step);
    }

    public Bitmap a(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter step : steps) {
            step.apply(pixels);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
