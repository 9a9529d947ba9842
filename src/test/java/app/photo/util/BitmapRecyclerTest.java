package app.photo.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The longest side that the editors open an image at follows the free heap, capped by the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapRecyclerTest {

    private Application withMemoryClass(int megabytes) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the heap limit, in megabytes, that ActivityManager reports to the app.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(megabytes);
        return app;
    }

    @Test
    public void plentyOfMemoryGivesTheCap() {
        // A 2000 MB heap gives a side far beyond either cap, so the cap itself is returned.
        Application app = withMemoryClass(2000);
        assertEquals(1500, BitmapRecycler.getMaxImageSize(app, 1, 1500f));
        assertEquals(800, BitmapRecycler.getMaxImageSize(app, 1, 800f));
    }

    @Test
    public void sideIsTheRootOfFreeMemoryOverThePixelCostOfEachImage() {
        int small = BitmapRecycler.getMaxImageSize(withMemoryClass(1200), 1, 12000f);
        int large = BitmapRecycler.getMaxImageSize(withMemoryClass(2000), 1, 12000f);
        // 4 bytes a pixel and 8 copies in the editor: 800 MB more heap gives 800 MB / 32 more
        // pixels, whatever the process already uses.
        double morePixels = 800.0 * 1024 * 1024 / 32;
        // 800 MB is 838,860,800 bytes; divided by 32 that gives 26,214,400 pixels, with 2%
        // tolerance on the difference of the squared sides.
        assertEquals(morePixels, (double) large * large - (double) small * small, morePixels * 0.02);
        // Four images share the memory: half the side each.
        assertEquals(large / 2.0, BitmapRecycler.getMaxImageSize(withMemoryClass(2000), 4, 12000f), large * 0.01);
    }

    @Test
    public void memoryUsedUpGivesAQuarterOfTheCap() {
        // A 1 MB heap class is below what the process already uses, so no memory is free.
        Application app = withMemoryClass(1);
        // 1500 / 4 = 375.
        assertEquals(375, BitmapRecycler.getMaxImageSize(app, 1, 1500f));
    }
}
