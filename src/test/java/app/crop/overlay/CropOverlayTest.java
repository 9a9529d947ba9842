/*
 * Draws one shaped collage cell into a 300 x 300 canvas and samples pixels inside and outside the
 * shape.
 */
package app.crop.overlay;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A collage cell with a shape shows its photo only inside that shape. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CropOverlayTest {

    @Test
    public void shapeCellMasksThePhotoToTheShape() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        PointF[] cell = {new PointF(0, 0), new PointF(300, 0), new PointF(300, 300), new PointF(0, 300)};
        // shape 70 is the cross that GlyphLayout puts in every cell
        CropOverlay overlay = new CropOverlay(cell, photo, null, 0, 0, false, 0, false, null, null, 720, false, 70, 300, 300, false);
        Bitmap out = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // drawMask is given the current save count and must leave the canvas at that same count,
        // so its saves and restores balance.
        int saves = canvas.getSaveCount();
        overlay.drawMask(canvas, 300, 300, saves, false, false, false);
        assertEquals(saves, canvas.getSaveCount());
        // The centre and the points 20 px in from the top and left edges on the middle lines lie
        // on the cross, so they show the red photo.
        assertEquals(Color.RED, out.getPixel(150, 150));
        assertEquals(Color.RED, out.getPixel(150, 20));
        assertEquals(Color.RED, out.getPixel(20, 150));
        // The corner points lie outside the cross and stay 0, fully transparent, since the bitmap
        // started empty.
        assertEquals(0, out.getPixel(20, 20));
        assertEquals(0, out.getPixel(280, 280));
    }
}
