/*
 * Draws one outline filled with #020202, plus a transparent stroke pass, on a Canvas scaled from
 * ww and hh. drawShape computes one scale, positions the canvas through CanvasDrawHelper and
 * shifts it slightly. It then builds the shape in the shared static path, maps it with scaleMatrix
 * and draws it. applyPaintOptions resets both paints between steps, and all drawing state is
 * static and shared by every call.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class LeafIcon extends ShapeRenderer{
    public static float scale;

    public static final Matrix scaleMatrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();


    /**
     * Codes are applied in the order given after the reset: 0 miter join, 1 miter limit scale*4, 2
     * butt cap, 3 transparent stroke; an empty call leaves only the base state.
     */
    public static void applyPaintOptions(Integer... options) {
        fillPaint.reset();
        strokePaint.reset();
        if (ShapeRenderer.colorFilter != null) {
            fillPaint.setColorFilter(ShapeRenderer.colorFilter);
            strokePaint.setColorFilter(ShapeRenderer.colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int option : options) {
            switch (option) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(scale*4f);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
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
        // A square box with ww=hh=50 gives 50/512=0.098 for both ratios, so scale is 0.098 and the
        // miter limit set below is about 0.39.
        scale = scaleX < scaleY ? scaleX : scaleY;
        applyPaintOptions();
        canvas.save();
        final float tx = 2f;
        final float uy = y;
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
        strokePaint.setStrokeMiter(scale*4f);
        // Shape stroke miter scale ends
        // Group transform
        canvas.scale(1f, 1f);
        // Offsets are multiplied by scale because the path is already scaled: at scale 0.098 the
        // shift is about 0.18 by 0.05 canvas units.
        canvas.translate(scale*1.8f, scale*0.5f);
        canvas.save();
        // Set after the last reset, so the fill keeps this color through the draw below.
        fillPaint.setColor(Color.parseColor("#020202"));
        path.reset();
        // The outline starts and ends at 509.4, 264.18: one line followed by three curves.
        path.moveTo(509.4f, 264.18f);
        path.lineTo(260.89f, 511.5f);
        path.cubicTo(260.89f, 511.5f, -35.89f, 356.04f, 1.79f, 232.38f);
        path.cubicTo(39.48f, 108.71f, 231.75f, 1.54f, 251.47f, -0.82f);
        path.cubicTo(262.06f, -2.08f, 509.4f, 264.18f, 509.4f, 264.18f);
        path.transform(scaleMatrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        CanvasDrawHelper.setColorFromName("#020202", fillPaint, canvas);
        applyPaintOptions();

        canvas.restore();
    }

}
