/*
 * Builds collage templates for 1 to 15 photos on a 1000 x 800 canvas, and in scrapbook mode for 1
 * to 9 photos in both orientations, checking each layout through one shared helper.
 */
package app.collage.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.icon.base.ShapeRenderer;

/** The layout picker's thumbnails each lead to a layout with one cell per photo, inside the collage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollageTemplateTest {

    /**
     * Checks a layout: one area per photo, every area vertex inside the w x h canvas with the
     * edges included, and every cell position's row below the photo count and its column below the
     * number of shape renderers.
     */
    private static void assertCells(String what, CollagePiece piece, int photos, int w, int h) {
        assertEquals(what, photos, piece.areas.size());
        for (PointF[] area : piece.areas) {
            for (PointF p : area) {
                assertTrue(what, p.x >= 0 && p.x <= w && p.y >= 0 && p.y <= h);
            }
        }
        for (CellPosition cell : piece.points) {
            assertTrue(what, cell.row < photos && cell.column < ShapeRenderer.renderers.length);
        }
    }

    @Test
    public void everyThumbnailHasALayoutWithOneCellPerPhoto() {
        for (int photos = 1; photos <= 15; photos++) {
            CollageTemplate template = CollageTemplate.create(RuntimeEnvironment.getApplication(), photos, 1000, 800, false);
            // templateResIds is indexed by photo count minus one; the template may hold more
            // pieces than there are thumbnails, and only the first pieces, one per thumbnail, are
            // checked.
            int thumbnails = CollageTemplate.templateResIds[photos - 1].length;
            assertTrue(photos + " photos", template.pieces.size() >= thumbnails);
            for (int layout = 0; layout < thumbnails; layout++) {
                assertCells(photos + " photos, layout " + layout, template.pieces.get(layout), photos, 1000, 800);
            }
        }
    }

    @Test
    public void scrapbookGivesOneArrangementPerPhotoCountAndSetsItsScale() {
        for (int photos = 1; photos <= 9; photos++) {
            for (int[] size : new int[][]{{800, 1000}, {1000, 800}}) {
                CollageTemplate template = CollageTemplate.create(RuntimeEnvironment.getApplication(), photos, size[0], size[1], true);
                assertEquals(1, template.pieces.size());
                assertCells("scrapbook of " + photos, template.pieces.get(0), photos, size[0], size[1]);
            }
        }
        // ratio is static, so it is read right after this create call; the 0f delta demands
        // exactly 0.7.
        CollageTemplate.create(RuntimeEnvironment.getApplication(), 1, 800, 800, true);
        assertEquals(0.7f, CollageTemplate.ratio, 0f);
    }
}
