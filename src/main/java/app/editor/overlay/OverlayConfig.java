/*
 * Holds the static catalogue for overlay and texture pickers as index-aligned arrays of drawable
 * ids, plus a process-wide on/off switch and a heap estimate. In each list slot 0 is the "none"
 * choice, a -1 resource id paired with the no_pattern thumbnail, so one picker index selects both
 * the full drawable and its thumbnail. overlayTypes has one entry per textureIds slot, 24 in all,
 * with typeNone at slot 0. The three listener interfaces are argument-less callbacks for
 * completion, progress and cancellation.
 */
package app.editor.overlay;

import android.content.Context;
import android.os.Debug;

import app.drawable.DrawableRes;

public class OverlayConfig {
    /**
     * Shared by the whole process and false until something sets it, so everything counts as
     * enabled by default.
     */
    public static boolean disabled;

    public interface CompleteListener {
        public void onComplete();
    };

    public interface ProgressListener {
        public void onProgress();
    };

    public interface CancelListener {
        public void onCancel();
    };

    // OVERLAY IDS

    public static int[] overlayIds = {
        -1,
        DrawableRes.overlay_01,
        DrawableRes.overlay_02,
        DrawableRes.overlay_03,
        DrawableRes.overlay_04,
        DrawableRes.overlay_05,
        DrawableRes.overlay_06,
        DrawableRes.overlay_07,
        DrawableRes.overlay_08,
        DrawableRes.overlay_09,
        DrawableRes.overlay_10,
        DrawableRes.overlay_11,
        DrawableRes.overlay_12,
        DrawableRes.overlay_13,
        DrawableRes.overlay_14,
        DrawableRes.overlay_15,
        DrawableRes.overlay_16,
        DrawableRes.overlay_17,
        DrawableRes.overlay_18,
        DrawableRes.overlay_19,
        DrawableRes.overlay_20,
        DrawableRes.overlay_21,
        DrawableRes.overlay_22,
        DrawableRes.overlay_23,
        DrawableRes.overlay_24,
        DrawableRes.overlay_26,
        DrawableRes.overlay_27,
        DrawableRes.overlay_28,
    };

    /**
     * Values stored in overlayTypes; typeNone marks slot 0, which lines up with the -1 resource
     * there.
     */
    public static int typeNone = -1;
    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;

    // one type per entry of textureIds
    public static int[] overlayTypes = {
        typeNone,

        typeTwo,
        typeThree,
        typeTwo,

        typeTwo,
        typeThree,
        typeThree,

        typeTwo,
        typeTwo,
        typeTwo,
        typeTwo,

        typeTwo,
        typeThree,
        typeThree,
        typeThree,

        typeTwo,
        typeThree,
        typeThree,
        typeThree,

        typeTwo,

        typeOne,
        typeOne,

        typeThree,
        typeTwo,
    };

    /**
     * Parallel to overlayIds: index i holds the thumbnail for overlayIds[i], and both arrays have
     * 28 entries.
     */
    public static int[] overlayThumbIds = {
        DrawableRes.no_pattern,
        DrawableRes.overlay_0_thumb,
        DrawableRes.overlay_1_thumb,
        DrawableRes.overlay_2_thumb,
        DrawableRes.overlay_3_thumb,
        DrawableRes.overlay_4_thumb,
        DrawableRes.overlay_5_thumb,
        DrawableRes.overlay_6_thumb,
        DrawableRes.overlay_7_thumb,
        DrawableRes.overlay_8_thumb,
        DrawableRes.overlay_9_thumb,
        DrawableRes.overlay_10_thumb,
        DrawableRes.overlay_11_thumb,
        DrawableRes.overlay_12_thumb,
        DrawableRes.overlay_13_thumb,
        DrawableRes.overlay_14_thumb,
        DrawableRes.overlay_15_thumb,
        DrawableRes.overlay_16_thumb,
        DrawableRes.overlay_17_thumb,
        DrawableRes.overlay_18_thumb,
        DrawableRes.overlay_19_thumb,
        DrawableRes.overlay_20_thumb,
        DrawableRes.overlay_21_thumb,
        DrawableRes.overlay_22_thumb,
        DrawableRes.overlay_23_thumb,
        DrawableRes.overlay_24_thumb,
        DrawableRes.overlay_25_thumb,
        DrawableRes.overlay_26_thumb,
    };

    // TEXTURE IDS
    public static int[] textureIds = {
            -1,
            DrawableRes.texture_01,
            DrawableRes.texture_03,
            DrawableRes.texture_04,
        DrawableRes.texture_22,
        DrawableRes.texture_05,
        DrawableRes.texture_06,
        DrawableRes.texture_07,

        DrawableRes.texture_08,
        DrawableRes.texture_09,
        DrawableRes.texture_10,
        DrawableRes.texture_26,
        DrawableRes.texture_11,
        DrawableRes.texture_12,
        DrawableRes.texture_13,

        DrawableRes.texture_23,
        DrawableRes.texture_14,
        DrawableRes.texture_15,
        DrawableRes.texture_16,
        DrawableRes.texture_18,
        DrawableRes.texture_19,
        DrawableRes.texture_21,
    DrawableRes.texture_02,
    DrawableRes.texture_24,
    };

    /**
     * Parallel to textureIds, 24 entries each, so a texture picker index reads the thumbnail here
     * and the full drawable there.
     */
    public static int[] textureThumbIds = {
        DrawableRes.no_pattern,
        DrawableRes.texture_0_thumb,
        DrawableRes.texture_1_thumb,
        DrawableRes.texture_2_thumb,

        DrawableRes.texture_3_thumb,
        DrawableRes.texture_4_thumb,
        DrawableRes.texture_5_thumb,
        DrawableRes.texture_6_thumb,

        DrawableRes.texture_7_thumb,
        DrawableRes.texture_8_thumb,
        DrawableRes.texture_9_thumb,
        DrawableRes.texture_10_thumb,

        DrawableRes.texture_11_thumb,
        DrawableRes.texture_12_thumb,
        DrawableRes.texture_13_thumb,
        DrawableRes.texture_14_thumb,

        DrawableRes.texture_15_thumb,
        DrawableRes.texture_16_thumb,
        DrawableRes.texture_17_thumb,
        DrawableRes.texture_18_thumb,

        DrawableRes.texture_19_thumb,
        DrawableRes.texture_20_thumb,
        DrawableRes.texture_21_thumb,
        DrawableRes.texture_22_thumb,
    };

    public static void initialize(Context context) {
    }

    public static boolean isEnabled(Context context) {
        // The context argument is not consulted; the result depends only on the static flag.
        return !disabled;
    }

    // gets available Memory in a device.
    public static double getAvailableMemory() {
        // Estimates remaining bytes as max Java heap minus Java heap in use (total minus free)
        // minus native heap allocated. Example: 256 MB max, 64 MB total with 16 MB free leaves 208
        // MB, and 40 MB native brings it to 168 MB; a large native heap can make the result
        // negative.
        Runtime info = Runtime.getRuntime();
        return java.lang.Double.valueOf(info.maxMemory())
                - (java.lang.Double.valueOf(info.totalMemory())
                        - java.lang.Double.valueOf(info.freeMemory()))
                - java.lang.Double.valueOf(Debug.getNativeHeapAllocatedSize());
    }
}
