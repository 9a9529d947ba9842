package app.main;

import app.download.ResourceGroup;

/**
 * State shared across the app: the shop status and data from StatusService, the measured preview
 * width and the colour palettes of the hair and skin tools.
 */
public class ColorPalette {

    /**
     * -1 until the status request answers; then 0 (nothing to do), 1 (update offered) or 2
     * (update required).
     */
    public static int updateState = -1;

    /**
     * The shop's sticker and frame lists; null until StatusService has loaded them, and cleared
     * at each new check.
     */
    public static ResourceGroup resourceGroup;

    /**
     * Width of the preview thumbnail list in pixels; 0 until it has been laid out once.
     */
    public static int width;

    /**
     * There are 16 colours, each with alpha 0xFF. The array is public and not final, so an edit to
     * an entry is seen everywhere.
     */
    public static int[] hairColors = {
            0xFF1C1C1C, 0xFF3B2A20, 0xFF5A3825, 0xFF7B4B2A, 0xFFA0522D, 0xFFB5651D,
            0xFFD2A06D, 0xFFE6C88F, 0xFFF0E2B6, 0xFF8D1E1E, 0xFFB7410E, 0xFF9E9E9E,
            0xFF6A1B9A, 0xFF1565C0, 0xFF2E7D32, 0xFFD81B60
    };

    /**
     * There are 12 colours, each with alpha 0xFF, and the array is shared in the same way.
     */
    public static int[] skinColors = {
            0xFFFFE0C4, 0xFFF9D1B0, 0xFFF1C27D, 0xFFE8B48A, 0xFFE0AC69, 0xFFD19A6A,
            0xFFC68642, 0xFFB07447, 0xFF8D5524, 0xFF7A4A2A, 0xFF5C3A21, 0xFF3B2219
    };
}
