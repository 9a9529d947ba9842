/*
 * Tests StickerInfo2 with a 10x10 bitmap placed by a matrix that scales by 2 and then moves by
 * (30,40), so it covers (30,40) to (50,60) of a 100x100 view. One test draws the view and samples
 * pixels inside and just outside that square. The other feeds single-pointer events to
 * onTouchEvent and records which editor callbacks fire: a drag moves the sticker without opening
 * the editor, a tap on it opens the editor, and a touch outside closes it and is not consumed.
 */
package app.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The sticker view draws its bitmap through its matrix and opens its editor on a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StickerInfo2Test {

    private StickerInfo2 sticker(Bitmap bitmap) {
        StickerInfo2 view = new StickerInfo2(RuntimeEnvironment.getApplication(), bitmap, null, 100, 100, "", "");
        Matrix matrix = new Matrix();
        // Scaling first and translating after sends bitmap point (x,y) to (2x+30, 2y+40); for
        // example, (10,10) lands at (50,60).
        matrix.setScale(2, 2);
        matrix.postTranslate(30, 40);
        view.setMatix(matrix);
        // Laying the view out at 100x100 gives draw and the touch tests a size to work with.
        view.layout(0, 0, 100, 100);
        return view;
    }

    @Test
    public void drawsItsBitmapThroughItsMatrix() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        StickerInfo2 view = sticker(bitmap);
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        // (31,41) and (48,58) fall inside the 30 to 50 by 40 to 60 square, while (52,50) is just
        // to its right and (40,38) just above it.
        assertEquals(Color.RED, out.getPixel(31, 41));
        assertEquals(Color.RED, out.getPixel(48, 58));
        assertEquals(0, out.getPixel(52, 50));
        assertEquals(0, out.getPixel(40, 38));
        // The view hands back the very bitmap object it was given, not a copy.
        assertSame(bitmap, view.getSavedStickerBitmap());
    }

    @Test
    public void tapOpensTheEditorDragMovesAndOutsideTouchClosesIt() {
        StickerInfo2 view = sticker(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        final List<String> calls = new ArrayList<>();
        view.setStickerViewEditModeListener(new StickerInfo2.StickerEditCallback() {
            @Override
            public void addStickerView(Bitmap bitmap, Matrix matrix) {
            }

            @Override
            public void showStickerEditor(StickerInfo2 sticker) {
                calls.add("show");
            }

            @Override
            public void hideStickerEditor(StickerInfo2 sticker) {
                calls.add("hide");
            }
        });
        // The drag from (40,50) to (60,70) moves the sticker by (20,20), so bitmap origin (0,0)
        // goes from (30,40) to (50,60), and no editor callback fires.
        touch(view, MotionEvent.ACTION_DOWN, 40, 50);
        touch(view, MotionEvent.ACTION_MOVE, 60, 70);
        touch(view, MotionEvent.ACTION_UP, 60, 70);
        assertEquals(0, calls.size());
        float[] origin = {0, 0};
        view.sticker.matrix.mapPoints(origin);
        assertEquals(50f, origin[0], 0.01f);
        assertEquals(60f, origin[1], 0.01f);

        // A down and up at one spot, with no move in between, counts as a tap on the moved sticker
        // and opens the editor once.
        touch(view, MotionEvent.ACTION_DOWN, 60, 70);
        touch(view, MotionEvent.ACTION_UP, 60, 70);
        assertEquals("[show]", calls.toString());

        // (5,5) lies outside the sticker, so the touch is not consumed and the open editor is
        // closed.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 5, 5));
        assertEquals("[show, hide]", calls.toString());
    }

    /**
     * Calls onTouchEvent directly with a one-pointer event at time 0, then recycles the event,
     * since obtain takes it from a shared pool.
     */
    private static boolean touch(StickerInfo2 view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = view.onTouchEvent(event);
        event.recycle();
        return handled;
    }
}
