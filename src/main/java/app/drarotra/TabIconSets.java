/*
 * Holds index-aligned arrays of drawable resource ids for three tab sets, each a pair named
 * default and active, and setCustomTabs gives a TabLayout's tabs the shared custom_tab layout.
 */
package app.drarotra;

import android.support.design.widget.TabLayout;

import photoinphoto.pipcamera.blurphoto.R;

public class TabIconSets {
    public static int[] eraserBlurDefaultIcons = new int[]{R.drawable.ic_eraser_default, R.drawable.ic_blur_default_24_dp};
    public static int[] eraserBlurActiveIcons = new int[]{R.drawable.ic_eraser_active_24_dp, R.drawable.ic_blur_active};

    public static int[] stretchSizeFadeBlurDefaultIcons = new int[]{R.drawable.ic_stretch_default, R.drawable.ic_size_default_24_dp, R.drawable.ic_fade_default_24_dp, R.drawable.ic_blur_default_24_dp};
    public static int[] stretchSizeFadeBlurActiveIcons = new int[]{R.drawable.ic_stretch_active_24_dp, R.drawable.ic_size_active, R.drawable.ic_fade_active, R.drawable.ic_blur_active};

    public static int[] brushEraserDefaultIcons = new int[]{R.drawable.brush_nomal, R.drawable.ic_eraser_default};
    public static int[] brushEraserActiveIcons = new int[]{R.drawable.brush_slected, R.drawable.ic_eraser_active_24_dp};

    /**
     * Configures one tab per entry of defaultIcons, from index 0 up. getTabAt returns null past
     * the last tab, so when there are fewer tabs than icons the extra indexes are skipped rather
     * than failing.
     */
    public static void setCustomTabs(int[] defaultIcons, int[] activeIcons, TabLayout tabHost) {
        for (int i = 0; i < defaultIcons.length; i++) {
            TabLayout.Tab tabToBeConfigured = tabHost.getTabAt(i);
            if(tabToBeConfigured!=null){
                tabToBeConfigured.setCustomView(R.layout.custom_tab);
            }
        }
    }
}
