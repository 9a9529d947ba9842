/*
 * Draws one outline onto a Canvas with a fill pass and a stroke pass, scaled from ww and hh.
 * drawShape picks one scale and positions the canvas through CanvasDrawHelper. It then builds the
 * outline in the shared static path and maps it with scaleMatrix before both draws.
 * applyPaintOptions resets both paints, so any setting made in drawShape lasts only until its next
 * call. All drawing state is static, so every instance and call shares and overwrites it.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class FlagIcon extends ShapeRenderer {
    /**
     * Written by drawShape on each call and read by option 1 of applyPaintOptions; before the
     * first drawShape it is 0, which gives a miter limit of 0.
     */
    public static float scale;

    public static final Matrix scaleMatrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();


    /**
     * Restores a fixed base state: the shared color filter if one is set, anti-aliasing, and the
     * fill and stroke styles. It then applies the codes in the order passed: 0 miter join, 1 miter
     * limit scale*4, 2 butt cap, 3 transparent stroke; other codes are ignored.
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
        final float cw = 357f;
        scaleX = ww/cw;
        final float ch = 512f;
        scaleY = hh/ch;
        // One factor for both axes keeps the outline's proportions: with ww=100 and hh=100 the
        // ratios are 100/357=0.280 and 100/512=0.195, so scale is 0.195.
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
        canvas.translate(0f, scale*0.02f);
        canvas.scale(1f, 1f);
        // The outline reaches -7.1 on both axes; after scaling, this 7.1*scale shift moves those
        // edges to 0, because translate works in the same scaled units as the transformed path.
        canvas.translate(scale*7.1f, scale*7.1f);
        canvas.save();
        path.reset();
        path.moveTo(349.91f, -7.1f);
        path.cubicTo(314.76f, 2.19f, 241.97f, 33.07f, 250.55f, 144.4f);
        path.cubicTo(213.12f, 47.49f, 112.11f, 95.48f, 94.74f, 130.23f);
        path.cubicTo(59.32f, 178.35f, 79.05f, 221.4f, 136.17f, 287.96f);
        path.cubicTo(176.55f, 328.65f, 251.8f, 388.87f, 244.78f, 410.59f);
        path.cubicTo(240.8f, 449.57f, 221.47f, 482.73f, 152.88f, 505.15f);
        path.cubicTo(75.75f, 505.15f, -7.2f, 505.2f, -7.2f, 505.2f);
        path.lineTo(-7.17f, -7.1f);
        path.cubicTo(-7.17f, -7.1f, 356.47f, -7.07f, 349.91f, -7.1f);
        path.transform(scaleMatrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        canvas.restore();
        applyPaintOptions();

        // This third restore matches the first save, so the canvas matrix is left as it was on
        // entry.
        canvas.restore();
    }


}
