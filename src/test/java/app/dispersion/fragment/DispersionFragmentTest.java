package app.dispersion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.blur.editor.ToolHost;
import photoinphoto.pipcamera.blurphoto.R;

/**
 * Dispersion opened in the frame editor on a photo red above and blue below: a lasso in the red
 * half, then apply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispersionFragmentTest {

    @Test
    public void theLassoedPartFallsApartInTilesOverThePhoto() throws Exception {
        Bitmap photo = ToolHost.plain(200, 100, Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Rows 0 to 49 are red and rows 50 to 99 stay blue.
        new Canvas(photo).drawRect(0, 0, 200, 50, red);
        ToolHost host = new ToolHost(photo);
        // The tool is opened and cancelled once, so the rest of the test runs on a second opening.
        host.openAndCancel(R.id.button_pip_dispersion, R.id.button_cancel_action);

        DispersionFragment dispersion = (DispersionFragment) host.open(R.id.button_pip_dispersion);
        // These are screen points on the 320 x 160 picture, where one photo pixel is 1.6 px. x
        // 100..220 and y 30..76 map to photo x 62.5..137.5 and y 18.75..47.5, which lies inside
        // the red half.
        host.stroke(dispersion.cropView, 100, 30, 130, 30, 160, 30, 190, 30, 220, 30, 220, 45, 220, 60, 220, 76,
                200, 76, 180, 76, 160, 76, 140, 76, 120, 76, 100, 76, 100, 60, 100, 40);
        assertNotNull(dispersion.dispersionView);
        host.click(R.id.button_apply_action);
        // After apply, the host has no tool open.
        assertNull(host.tool());

        // the picture, 320 x 160 on the screen, comes back at the photo's size: red down to 50,
        // where the tiles drop past
        Bitmap picture = host.activity.editedBitmap;
        // The result keeps the photo's 200 px width, not the 320 px shown on the screen.
        assertEquals(200, picture.getWidth());
        assertEquals(Color.RED, picture.getPixel(12, 12));
        assertEquals(Color.BLUE, picture.getPixel(12, 88));
        int fallen = 0;
        // This box lies below the red half and under the lasso. Any pixel redder than blue here
        // comes from a tile that fell.
        for (int x = 62; x < 162; x++) {
            for (int y = 53; y < 88; y++) {
                int pixel = picture.getPixel(x, y);
                fallen += Color.red(pixel) > Color.blue(pixel) ? 1 : 0;
            }
        }
        // The threshold is kept low so the test does not depend on exactly where each tile lands.
        assertTrue(fallen > 20);
    }

    @Test
    public void aLassoNarrowerThanOneTileStillFallsApart() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, Color.RED));
        DispersionFragment dispersion = (DispersionFragment) host.open(R.id.button_pip_dispersion);
        // down a line at x 100 and back up 2 px to the right, closed on lifting the finger
        host.stroke(dispersion.cropView, 100, 30, 100, 35, 100, 40, 100, 45, 100, 50, 100, 55, 100, 60, 100, 65,
                100, 70, 102, 70, 102, 65, 102, 60, 102, 55, 102, 50, 102, 45, 102, 40);
        // Even this thin lasso must still build the dispersion view.
        assertNotNull(dispersion.dispersionView);
        host.click(R.id.button_apply_action);
        assertNull(host.tool());
        assertEquals(200, host.activity.editedBitmap.getWidth());
    }

    @Test
    public void fadingAfterTheTilesGrewRedrawsOnlyTheTilesThereAre() throws Exception {
        ToolHost host = new ToolHost(ToolHost.plain(200, 100, Color.RED));
        DispersionFragment dispersion = (DispersionFragment) host.open(R.id.button_pip_dispersion);
        host.stroke(dispersion.cropView, 100, 30, 130, 30, 160, 30, 190, 30, 220, 30, 220, 45, 220, 60, 220, 76,
                200, 76, 180, 76, 160, 76, 140, 76, 120, 76, 100, 76, 100, 60, 100, 40);
        // drawn once, so the tiles' places are laid out
        ToolHost.draw(dispersion.dispersionView);
        // the size bar from 3 to its right end: fewer, larger tiles
        host.click(R.id.btnSize);
        SeekBar bar = dispersion.seekBar;
        // A drag across the full width puts the bar at its maximum.
        host.stroke(bar, 0, bar.getHeight() / 2f, bar.getWidth(), bar.getHeight() / 2f);
        assertEquals(100, dispersion.sizeValue);
        // then the fade bar from 100 to the middle, before the screen is drawn again
        host.click(R.id.btnFade);
        // The fade changes while the tile list still holds the layout from the smaller size. Apply
        // must go through only the tiles that exist now.
        host.stroke(bar, bar.getWidth(), bar.getHeight() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        assertEquals(50, dispersion.fadeValue);
        host.click(R.id.button_apply_action);
        assertNull(host.tool());
        assertEquals(200, host.activity.editedBitmap.getWidth());
    }
}
