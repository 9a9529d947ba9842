package e.g.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import e.g.a.b.a.ToneSubFilter;

/**
 * Stand-in for the photo filters library's FilterPack (obfuscated names as the app calls them):
 * the library filters through native code, which does not run here, so this stand-in computes
 * on the CPU over getPixels/setPixels. i(Context) = getFilterPack: a new list of named preset
 * filters, which the caller may change.
 */
public final class a_2 {

    private a_2() {
    }

    public static List<e.g.a.b.a_2> i(Context context) {
        List<e.g.a.b.a_2> filters = new ArrayList<>();
        filters.add(preset("Bright", new e.g.a.b.a.a_2(40)));
        filters.add(preset("Vivid", new ToneSubFilter(1.2f, 1.4f, 1f, 1f, 1f)));
        filters.add(preset("Warm", new ToneSubFilter(1.05f, 1.1f, 1.12f, 1f, 0.85f)));
        filters.add(preset("Cool", new ToneSubFilter(1.05f, 1f, 0.88f, 1f, 1.15f)));
        filters.add(preset("Fade", new ToneSubFilter(0.75f, 0.7f, 1f, 1f, 1f), new e.g.a.b.a.a_2(25)));
        filters.add(preset("Mono", new ToneSubFilter(1.1f, 0f, 1f, 1f, 1f)));
        return filters;
    }

    private static e.g.a.b.a_2 preset(String name, e.g.a.b.a.SubFilter... steps) {
        e.g.a.b.a_2 filter = new e.g.a.b.a_2();
        filter.a(name);
        for (e.g.a.b.a.SubFilter step : steps) {
            filter.a(step);
        }
        return filter;
    }
}
