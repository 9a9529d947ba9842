/*
 * Builds the frame editor's effect list in a fixed order and maps an intensity level onto each
 * filter's own setter. createFilters gives the filters, and loadItems pairs each filter with a
 * thumbnail by its index and labels it with its class's simple name. setLevel later picks a setter
 * by the filter's runtime class. The three methods share only the list order: THUMBS[i] is the
 * picture for createFilters' entry i, so adding, removing or reordering a filter needs the same
 * change in THUMBS.
 */
package com.photoeditor.app.frame.items;

import java.util.ArrayList;
import java.util.List;

import app.blur.BlurOutlineFilterGroup;
import app.blur.DoubleBlurFilterGroup;
import app.blur.GlowFilterGroup;
import app.blur.LightFilterGroup;
import app.blur.LineBlurFilterGroup;
import app.blur.LineFilterGroup;
import app.blur.MistFilterGroup;
import app.blur.NeonFilterGroup;
import app.blur.ShadowFilterGroup;
import app.blur.SharpFilterGroup;
import app.blur.SketchFilterGroup;
import app.blur.VintageFilterGroup;
import app.blur.WarmFilterGroup;
import app.eraser.StickerInfo;
import h.a.a.a.a.E;
import h.a.a.a.a.H;
import h.a.a.a.a.J;
import h.a.a.a.a.O;
import h.a.a.a.a.e_2;
import h.a.a.a.a.g_2;
import h.a.a.a.a.n;
import h.a.a.a.a.u;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * The frame editor's effect list: the filters in list order (0 leaves the photo as it is, then the
 * app.blur filter groups, then single filters), a list entry for each, and the level that the
 * intensity bar gives each filter (the bar's progress / 10).
 */
public class ItemLoader {
    /**
     * Twenty-one drawables, one for each createFilters entry in the same order; loadItems wraps
     * around rather than failing if the list grows past this length.
     */
    public static final int[] THUMBS = {
            R.drawable.effect_00, R.drawable.effect_01, R.drawable.effect_02, R.drawable.effect_03,
            R.drawable.effect_04, R.drawable.effect_05, R.drawable.effect_06, R.drawable.effect_07,
            R.drawable.effect_08, R.drawable.effect_09, R.drawable.effect_10, R.drawable.effect_11,
            R.drawable.effect_12, R.drawable.effect_13, R.drawable.effect_14, R.drawable.effect_15,
            R.drawable.effect_16, R.drawable.effect_17, R.drawable.effect_18, R.drawable.effect_19,
            R.drawable.effect_20};

    public static ArrayList<n> createFilters() {
        ArrayList<n> filters = new ArrayList<>();
        // Entry 0 is a plain instance of the list's element type. Every class that setLevel tests
        // is stored in this list and so is a subtype of it, so none of setLevel's branches match
        // this entry and the level is ignored for it.
        filters.add(new n());
        filters.add(new BlurOutlineFilterGroup());
        filters.add(new DoubleBlurFilterGroup());
        filters.add(new GlowFilterGroup());
        filters.add(new LightFilterGroup());
        filters.add(new LineBlurFilterGroup());
        filters.add(new LineFilterGroup());
        filters.add(new MistFilterGroup());
        filters.add(new NeonFilterGroup());
        filters.add(new ShadowFilterGroup());
        filters.add(new SharpFilterGroup());
        filters.add(new SketchFilterGroup());
        filters.add(new VintageFilterGroup());
        filters.add(new WarmFilterGroup());
        // From here on the entries are single filters after the thirteen app.blur groups; their
        // thumbnails are THUMBS[14] onward.
        filters.add(new g_2());
        filters.add(new H());
        filters.add(new u());
        filters.add(new O());
        filters.add(new e_2());
        filters.add(new E());
        filters.add(new J());
        return filters;
    }

    /**
     * One entry for each filter, its thumbnail drawable in weight and its name in title.
     */
    public static List<StickerInfo> loadItems(List<n> filters) {
        List<StickerInfo> items = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            // The index modulo THUMBS.length keeps a longer list from throwing: entry 21 would
            // reuse THUMBS[0]. The title is the runtime class's simple name, so a subclass would
            // show its own name.
            items.add(new StickerInfo(THUMBS[i % THUMBS.length], filters.get(i).getClass().getSimpleName()));
        }
        return items;
    }

    /**
     * The groups take a tenth of the level as their width; a single filter takes it on its own
     * scale (swirl angle, pixel size, vignette end, blur size, edge strength, colour levels).
     */
    public static void setLevel(n filter, int level) {
        // Float division keeps fractions: level 7 gives 0.7, where integer division would give 0.
        float width = level / 10f;
        // The first matching instanceof wins, and a filter whose class is not listed here is left
        // unchanged. Worked values for level 20: the groups get width 2.0 except LineFilterGroup,
        // which gets 20; H and E get 2.0; u gets 21; O gets 1 - 20/25 = 0.2; e_2 gets 5.0; J gets
        // max(1, 11 - 20) = 1, and J stays at 1 for every level of 10 or more.
        if (filter instanceof BlurOutlineFilterGroup) {
            ((BlurOutlineFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof DoubleBlurFilterGroup) {
            ((DoubleBlurFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof GlowFilterGroup) {
            ((GlowFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof LightFilterGroup) {
            ((LightFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof LineBlurFilterGroup) {
            ((LineBlurFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof LineFilterGroup) {
            ((LineFilterGroup) filter).setLineSize(level);
        } else if (filter instanceof MistFilterGroup) {
            ((MistFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof NeonFilterGroup) {
            ((NeonFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof ShadowFilterGroup) {
            ((ShadowFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof SharpFilterGroup) {
            ((SharpFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof SketchFilterGroup) {
            ((SketchFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof VintageFilterGroup) {
            ((VintageFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof WarmFilterGroup) {
            ((WarmFilterGroup) filter).setTexelWidth(width);
        } else if (filter instanceof H) {
            ((H) filter).a(width);
        } else if (filter instanceof u) {
            ((u) filter).a(level + 1);
        } else if (filter instanceof O) {
            ((O) filter).b(1f - level / 25f);
        } else if (filter instanceof e_2) {
            ((e_2) filter).a(level / 4f);
        } else if (filter instanceof E) {
            ((E) filter).a(width);
        } else if (filter instanceof J) {
            ((J) filter).c(Math.max(1, 11 - level));
        }
    }
}
