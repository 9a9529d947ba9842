package h.a.a.a.a;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GPUImage's GPUImageFilterGroup (see n): a(n) = addFilter, m() = getFilters (the
 * group's own list, in the order added). The filters run one after the other.
 */
public class o extends n {

    private final List<n> filters = new ArrayList<>();

    public o() {
    }

    public void a(n filter) {
        filters.add(filter);
    }

    public List<n> m() {
        return filters;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        for (n filter : filters) {
            Bitmap next = filter.apply(result);
            result.recycle();
            result = next;
        }
        return result;
    }
}
