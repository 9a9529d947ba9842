/*
 * Draws one outline made of two contours on a Canvas, either filled and stroked or, as an overlay,
 * stroked only in the base class's selection style. drawShape and drawOverlay build the same path
 * in the shared static path, scale it with scaleMatrix, and draw with fillPaint and strokePaint.
 * They position the canvas through different CanvasDrawHelper calls. drawOverlay sets the
 * inherited active flag while it runs, and the branch on active decides whether the fill pass
 * runs. applyPaintOptions resets the paints and uses this class's own colorFilter8 in place of the
 * base class filter.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class KeyIcon extends ShapeRenderer {
    public static float scale;

    /**
     * Applied to both paints on every applyPaintOptions call when not null; a new value takes
     * effect at the next reset, not on paints that are already set up.
     */
    public static ColorFilter colorFilter8;


    public static final Matrix scaleMatrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();


    /**
     * Unlike the other icons, code 0 here sets the fill to #000000 and the stroke codes move up by
     * one: 1 miter join, 2 miter limit scale*4, 3 butt cap, 4 transparent stroke.
     */
    public static void applyPaintOptions(Integer... options) {
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter8 != null) {
            fillPaint.setColorFilter(colorFilter8);
            strokePaint.setColorFilter(colorFilter8);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int option : options) {
            switch (option) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(scale*4f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }



    @Override
    public void drawShape(Canvas canvas, final float ww, final float hh, final float x, final float y, boolean eraser) {
        float scaleX;
        float scaleY;
        final float cw = 512f;
        scaleX = ww/cw;
        final float ch = 512f;
        scaleY = hh/ch;
        // Both ratios divide by 512, so the smaller of ww and hh decides: ww=200 and hh=100 give
        // 0.391 and 0.195, so scale is 0.195.
        scale = scaleX < scaleY ? scaleX : scaleY;
        applyPaintOptions();
        canvas.save();
        final float tx = 2f;
        final float uy = y;
        // Runs after scale is set, since both helpers take it; the result of mapLinearInverse is
        // passed into translateInverse.
        CanvasDrawHelper.translateInverse(scale, ch, hh, tx, uy, canvas, CanvasDrawHelper.mapLinearInverse(scale, cw, ww, tx, x));
        scaleMatrix.reset();
        scaleMatrix.setScale(scale, scale);
        // Explicitly setting layer
        canvas.save();
        // Shape color starts
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        // Shape color ends
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        // Shape stroke join
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Shape stroke miter scale starts
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 0.57f, 0.57f);
        // Shape stroke miter scale ends
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(850.32f, 663.51f);
        path.cubicTo(774.05f, 802.06f, 626.63f, 896.0f, 457.17f, 896.0f);
        path.cubicTo(209.48f, 896.0f, 8.69f, 695.43f, 8.69f, 448.0f);
        path.cubicTo(8.69f, 200.58f, 209.48f, 0.0f, 457.17f, 0.0f);
        path.cubicTo(660.97f, 0.0f, 832.75f, 135.92f, 887.31f, 321.88f);
        path.lineTo(428.37f, 478.82f);
        path.lineTo(850.32f, 663.51f);
        // This second moveTo starts a separate contour of four curves that returns to 614.34,
        // 318.94; both contours are filled and stroked in one draw call.
        path.moveTo(614.34f, 318.94f);
        path.cubicTo(657.97f, 318.94f, 693.34f, 283.25f, 693.34f, 239.21f);
        path.cubicTo(693.34f, 195.17f, 657.97f, 159.47f, 614.34f, 159.47f);
        path.cubicTo(570.71f, 159.47f, 535.34f, 195.17f, 535.34f, 239.21f);
        path.cubicTo(535.34f, 283.25f, 570.71f, 318.94f, 614.34f, 318.94f);
        path.transform(scaleMatrix);
        // Set after the path is built but before drawing, so clearMode applies to both draws; any
        // later applyPaintOptions call removes it.
        if (eraser) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the fill pass is skipped and the stroke takes selectedStyle and strokeWidth
        // in place of the transparent color set above; otherwise the fill is drawn.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // The stroke pass runs in both branches; when not active its color is transparent, so only
        // the fill shows.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Code 0 in this list also sets the fill back to #000000 after the reset.
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintOptions();

        canvas.restore();
    }

    /**
     * Draws the same outline as drawShape, but holds active true so the branch below draws only
     * the styled stroke. It positions the canvas from yy and h rather than passing scale and ch to
     * the helpers.
     */
    @Override
    public void drawOverlay(Canvas canvas, final float w, final float h, final float x, final float y, boolean eraser) {

        active = true;
        float scaleX;
        float scaleY;
        final float cw = 512f;
        scaleX = w/cw;
        final float ch = 512f;
        scaleY = h/ch;
        scale = scaleX < scaleY ? scaleX : scaleY;
        applyPaintOptions();
        canvas.save();
        final float tx = 2f;
        // yy equals 512*scale, so it matches h whenever the height ratio is the smaller one: w=200
        // and h=100 give scale 0.195 and yy 100.
        final float yy = ch*scale;
        final float uy = y;
        CanvasDrawHelper.translateForward(h, yy, tx, uy, canvas, CanvasDrawHelper.mapLinearDivided(w, yy, tx, x));
        scaleMatrix.reset();
        scaleMatrix.setScale(scale, scale);
        // Explicitly setting layer
        canvas.save();
        // Shape color starts
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        // Shape color ends
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        // Shape stroke join
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Shape stroke miter scale starts
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 0.57f, 0.57f);
        // Shape stroke miter scale ends
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(850.32f, 663.51f);
        path.cubicTo(774.05f, 802.06f, 626.63f, 896.0f, 457.17f, 896.0f);
        path.cubicTo(209.48f, 896.0f, 8.69f, 695.43f, 8.69f, 448.0f);
        path.cubicTo(8.69f, 200.58f, 209.48f, 0.0f, 457.17f, 0.0f);
        path.cubicTo(660.97f, 0.0f, 832.75f, 135.92f, 887.31f, 321.88f);
        path.lineTo(428.37f, 478.82f);
        path.lineTo(850.32f, 663.51f);
        path.moveTo(614.34f, 318.94f);
        path.cubicTo(657.97f, 318.94f, 693.34f, 283.25f, 693.34f, 239.21f);
        path.cubicTo(693.34f, 195.17f, 657.97f, 159.47f, 614.34f, 159.47f);
        path.cubicTo(570.71f, 159.47f, 535.34f, 195.17f, 535.34f, 239.21f);
        path.cubicTo(535.34f, 283.25f, 570.71f, 318.94f, 614.34f, 318.94f);
        path.transform(scaleMatrix);
        if (eraser) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // active was set true on entry, so the fill draw is skipped and the stroke is restyled.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyKeyIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintOptions();

        canvas.restore();
        // drawShape reads active but never sets it, so clearing it here lets later drawShape calls
        // fill again; if drawing throws first, active stays true.
        active = false;
    }
}
