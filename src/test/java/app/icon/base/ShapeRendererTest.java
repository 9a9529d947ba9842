package app.icon.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every collage shape draws inside the box it is given and leaves the canvas stack as it found it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShapeRendererTest {

    /** Shapes that keep ShapeRenderer's empty drawOverlay have no outline. */
    private static boolean outlined(ShapeRenderer shape) {
        // getMethod finds public methods, inherited ones too, and names ShapeRenderer as the
        // declaring class only when the shape does not override drawOverlay. drawOverlay must stay
        // public, or the lookup fails.
        try {
            return shape.getClass().getMethod("drawOverlay", Canvas.class, float.class, float.class, float.class, float.class,
                    boolean.class).getDeclaringClass() != ShapeRenderer.class;
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void everyShapeFillsAndOutlinesItsBoxAndKeepsTheSaveCount() {
        assertEquals(108, ShapeRenderer.renderers.length);
        for (int i = 0; i < ShapeRenderer.renderers.length; i++) {
            ShapeRenderer shape = ShapeRenderer.renderers[i];
            for (boolean overlay : new boolean[]{false, true}) {
                Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The extra save puts the count above the base, so an unmatched restore in a shape
                // shows up as a lower count.
                canvas.save();
                int saves = canvas.getSaveCount();
                // the box: 120 x 90 at (40, 30)
                if (overlay) {
                    shape.drawOverlay(canvas, 120, 90, 40, 30, false);
                } else {
                    shape.drawShape(canvas, 120, 90, 40, 30, false);
                }
                String what = "renderer " + i + (overlay ? " overlay" : " shape");
                assertEquals(what, saves, canvas.getSaveCount());
                assertFalse(what, ShapeRenderer.active);
                int inside = 0, outside = 0;
                // The box spans x 40 to 160 and y 30 to 120. The counting region adds a 5 pixel
                // margin on each side: x 35 to 165, y 25 to 125.
                for (int y = 0; y < 160; y++) {
                    for (int x = 0; x < 200; x++) {
                        if (Color.alpha(bitmap.getPixel(x, y)) == 0) continue;
                        // an outline is stroked on the edge, so it may reach half a stroke past it
                        if (x >= 35 && x < 165 && y >= 25 && y < 125) inside++; else outside++;
                    }
                }
                // A shape without an outline must draw nothing at all as overlay.
                if (overlay && !outlined(shape)) {
                    assertEquals(what, 0, inside + outside);
                    continue;
                }
                // At least 61 pixels must be drawn inside the margin, and stray pixels must number
                // under a quarter of those inside.
                assertTrue(what + " drew nothing", inside > 60);
                // miter corners and the edges of some artwork reach a little further
                assertTrue(what + " drew outside its box", outside * 4 < inside);
            }
        }
    }
}
