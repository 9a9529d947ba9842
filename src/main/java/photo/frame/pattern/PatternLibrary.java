/*
 * Holds the built-in pattern catalog as drawable ids and turns it, or a directory of images, into
 * FrameOption lists for the picker adapters. frameIcons feeds the group list, one entry per page,
 * and each patternGroups row becomes one page of items in collage mode. The two arrays must stay
 * in step with FramePatternController's check that the group list has one more entry than its
 * adapters.
 */
package photo.frame.pattern;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.photo.model.FrameOption;
import app.photo.util.BitmapRecycler;
import photoinphoto.pipcamera.blurphoto.R;

public class PatternLibrary {

    /**
     * Group icons in page order; index 0 is the page that FramePatternController.selectPage treats
     * as no pattern, and the count of eight must equal the collage adapter count plus one.
     */
    public static final int[] frameIcons = {
            R.drawable.no_pattern,
            R.drawable.ic_color_pen,
            R.drawable.pattern_icon_g1,
            R.drawable.pattern_icon_g2,
            R.drawable.pattern_icon_g3,
            R.drawable.pattern_icon_g4,
            R.drawable.pattern_icon_g5,
            R.drawable.pattern_icon_g6,
    };
    /**
     * Six rows, the first with 16 ids and the rest with 12; each row becomes one collage page in
     * row order, so adding or removing a row changes the page count.
     */
    public static final int[][] patternGroups = {
            {R.drawable.pattern_g1_01, R.drawable.pattern_g1_02,
                    R.drawable.pattern_g1_03, R.drawable.pattern_g1_04,
                    R.drawable.pattern_g1_05, R.drawable.pattern_g1_06,
                    R.drawable.pattern_g1_07, R.drawable.pattern_g1_08,
                    R.drawable.pattern_g1_09, R.drawable.pattern_g1_10,
                    R.drawable.pattern_g1_11, R.drawable.pattern_g1_12,
                    R.drawable.pattern_g1_13, R.drawable.pattern_g1_14,
                    R.drawable.pattern_g1_15, R.drawable.pattern_g1_16},
            {R.drawable.pattern_g2_01, R.drawable.pattern_g2_02,
                    R.drawable.pattern_g2_03, R.drawable.pattern_g2_04,
                    R.drawable.pattern_g2_05, R.drawable.pattern_g2_06,
                    R.drawable.pattern_g2_07, R.drawable.pattern_g2_08,
                    R.drawable.pattern_g2_09, R.drawable.pattern_g2_10,
                    R.drawable.pattern_g2_11, R.drawable.pattern_g2_12},
            {R.drawable.pattern_g3_01, R.drawable.pattern_g3_02,
                    R.drawable.pattern_g3_03, R.drawable.pattern_g3_04,
                    R.drawable.pattern_g3_05, R.drawable.pattern_g3_06,
                    R.drawable.pattern_g3_07, R.drawable.pattern_g3_08,
                    R.drawable.pattern_g3_09, R.drawable.pattern_g3_10,
                    R.drawable.pattern_g3_11, R.drawable.pattern_g3_12},
            {R.drawable.pattern_g4_01, R.drawable.pattern_g4_02,
                    R.drawable.pattern_g4_03, R.drawable.pattern_g4_04,
                    R.drawable.pattern_g4_05, R.drawable.pattern_g4_06,
                    R.drawable.pattern_g4_07, R.drawable.pattern_g4_08,
                    R.drawable.pattern_g4_09, R.drawable.pattern_g4_10,
                    R.drawable.pattern_g4_11, R.drawable.pattern_g4_12},
            {R.drawable.pattern_g5_01, R.drawable.pattern_g5_02,
                    R.drawable.pattern_g5_03, R.drawable.pattern_g5_04,
                    R.drawable.pattern_g5_05, R.drawable.pattern_g5_06,
                    R.drawable.pattern_g5_07, R.drawable.pattern_g5_08,
                    R.drawable.pattern_g5_09, R.drawable.pattern_g5_10,
                    R.drawable.pattern_g5_11, R.drawable.pattern_g5_12},
            {R.drawable.pattern_g6_01, R.drawable.pattern_g6_02,
                    R.drawable.pattern_g6_03, R.drawable.pattern_g6_04,
                    R.drawable.pattern_g6_05, R.drawable.pattern_g6_06,
                    R.drawable.pattern_g6_07, R.drawable.pattern_g6_08,
                    R.drawable.pattern_g6_09, R.drawable.pattern_g6_10,
                    R.drawable.pattern_g6_11, R.drawable.pattern_g6_12},
    };

    /**
     * Adds indices 0 and 1 and then 2 onward, so the result holds all eight icons in array order.
     */
    public static ArrayList<FrameOption> getDefaultPatterns(Context context) {
        ArrayList<FrameOption> list = new ArrayList<>();
        list.add(new FrameOption(frameIcons[0]));
        list.add(new FrameOption(frameIcons[1]));
        for (int i = 2; i < frameIcons.length; i++) {
            list.add(new FrameOption(frameIcons[i]));
        }
        return list;
    }

    /**
     * Returns an empty list, never null, when the path is not a readable directory or holds no
     * image files, since listFiles then yields null or an empty array.
     */
    public static ArrayList<FrameOption> loadFramesFromDir(String dirPath, String dirName) {
        ArrayList<FrameOption> list = new ArrayList<>();
        File dir = new File(dirPath);
        File[] entries = dir.listFiles();
        if (entries != null && entries.length > 0) {
            // Sorting by pathname gives a stable order; it is plain text order, so frame_10.png
            // comes before frame_2.png.
            Arrays.sort(entries);
            for (int i = 0; i < entries.length; i++) {
                if (BitmapRecycler.isImageFile(entries[i].getName())) {
                    // Each entry keeps its absolute path and the given directory name as its
                    // label.
                    list.add(new FrameOption(entries[i].getAbsolutePath(), dirName, false));
                }
            }
        }
        return list;
    }

    /**
     * Gives FramePatternController a fresh empty group list when the frame page count does not
     * line up.
     */
    public static ArrayList<FrameOption> emptyFrames(Context context) {
        return new ArrayList<>();
    }
}
