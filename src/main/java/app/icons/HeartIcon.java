/*
 * Draws one outline filled with #030303, plus a transparent stroke pass, on a Canvas scaled from
 * ww and hh. drawShape computes one scale and positions the canvas through CanvasDrawHelper. It
 * then builds the outline in the static path, maps it with scaleMatrix, and draws it with
 * fillPaint and strokePaint. The eraser flag switches both paints to the base class's clearMode
 * for this draw. applyPaintOptions resets both paints, so each setting made in drawShape lasts
 * only until its next call.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class HeartIcon extends ShapeRenderer {
    public static float scale;

    public static final Matrix scaleMatrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();


    /**
     * Same reset-then-apply scheme: base state first, then the codes in the order passed: 0 miter
     * join, 1 miter limit scale*4, 2 butt cap, 3 transparent stroke.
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
        final float ch = 487f;
        scaleY = hh/ch;
        // With ch=487 the height ratio is the larger one for a square box: ww=hh=100 gives 0.195
        // and 0.205, so the width sets scale at 0.195.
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
        // Set after the reset at the top and before drawing, so the clearMode transfer mode
        // applies to both draws below; the next applyPaintOptions call removes it.
        if (eraser) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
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
        canvas.translate(0f, scale*0.19f);
        canvas.scale(1f, 1f);
        canvas.save();
        // Must follow the last reset; calling applyPaintOptions between here and the fill draw
        // would return the fill to its default color.
        fillPaint.setColor(Color.parseColor("#030303"));
        path.reset();
        path.moveTo(417.68f, 16.27f);
        path.cubicTo(368.92f, -1.32f, 309.6f, 16.0f, 266.85f, 89.28f);
        path.cubicTo(244.57f, 21.31f, 180.9f, -17.31f, 107.53f, 8.63f);
        path.cubicTo(56.81f, 26.09f, 32.75f, 47.89f, 7.36f, 104.92f);
        path.cubicTo(-19.62f, 174.5f, 36.35f, 242.91f, 96.86f, 313.95f);
        path.cubicTo(159.1f, 374.84f, 245.35f, 444.43f, 258.34f, 485.93f);
        path.cubicTo(264.86f, 452.11f, 313.98f, 409.83f, 367.87f, 359.52f);
        path.cubicTo(423.52f, 311.6f, 487.02f, 264.52f, 500.72f, 215.06f);
        path.cubicTo(534.37f, 119.91f, 491.8f, 38.07f, 417.68f, 16.27f);
        // Maps the finished outline from unscaled units; for example, x 500.72 becomes about 97.8
        // at scale 0.195.
        path.transform(scaleMatrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        CanvasDrawHelper.setColorFromName("#030303", fillPaint, canvas);
        applyPaintOptions();

        canvas.restore();
    }




}
