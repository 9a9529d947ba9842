/*
 * Fits one filled closed outline, drawn in a 506 by 512 design box, to a w by h area at x, y.
 * drawShape sets the static scale first. It then builds the outline in design units in the shared
 * path and maps it to pixels with the static matrix. Last, it draws it with the shared fill and
 * stroke paints. configurePaints resets those paints between steps and reads scale, so scale must
 * be set before any call that passes step 1.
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

public class LeafIcon2 extends ShapeRenderer {
    /**
     * These fields are static and shared by every instance and call, so each draw overwrites the
     * path, matrix, paints and scale left by the previous one.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    @Override // app.icon.base.ShapeRenderer
    public void drawShape(Canvas canvas, float w, float h, float x, float y, boolean isClear) {
        // The smaller ratio wins so the outline keeps its proportions: w=253, h=512 gives 0.5 and
        // 1.0, so scale becomes 0.5.
        float scaleByWidth = w / 506.0f;
        float scaleByHeight = h / 512.0f;
        if (scaleByWidth < scaleByHeight) {
            scaleByHeight = scaleByWidth;
        }
        scale = scaleByHeight;
        configurePaints(new Integer[0]);
        canvas.save();
        // Centers the scaled box, then shifts by fixed design offsets: with w=253, h=512 and scale
        // 0.5, x moves by (253-253)/2-9 = -9 and y by (512-256)/2-7 = 121.
        canvas.translate(((w - (506.0f * scale)) / 2.0f) + x - 9.0f, ((h - (512.0f * scale)) / 2.0f) + y + (-7.0f));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // Alpha is zero, so the later stroke pass draws nothing visible and only the fill shows.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0f * scale);
        canvas.translate(0.0f, 0.34f * scale);
        canvas.scale(1.0f, 1.0f);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#010101"));
        path.reset();
        path.moveTo(0.0f, 452.62f);
        path.cubicTo(0.0f, 452.62f, 334.03f, 325.88f, 334.94f, 477.06f);
        path.cubicTo(341.27f, 531.37f, 432.25f, 518.7f, 463.93f, 467.1f);
        path.cubicTo(453.07f, 458.87f, 381.22f, 398.41f, 427.27f, 358.47f);
        path.cubicTo(439.96f, 349.21f, 458.28f, 343.2f, 470.74f, 339.26f);
        path.cubicTo(494.26f, 329.28f, 508.86f, 306.76f, 506.48f, 261.73f);
        path.cubicTo(505.79f, 249.26f, 504.56f, 238.53f, 503.31f, 225.06f);
        path.cubicTo(501.39f, 185.46f, 496.32f, 148.75f, 491.26f, 120.42f);
        path.cubicTo(486.21f, 88.53f, 481.03f, 63.97f, 476.95f, 45.63f);
        path.cubicTo(471.49f, 21.61f, 467.02f, 8.29f, 465.09f, 4.21f);
        path.cubicTo(463.74f, 1.35f, 462.88f, 0.0f, 462.88f, 0.0f);
        path.lineTo(0.0f, 0.0f);
        path.lineTo(0.0f, 452.62f);
        // All points above are in design units; the matrix turns them into pixels in one step.
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // configurePaints wipes both paints, so steps 3, 2, 0, 1 put back the transparent stroke,
        // butt cap, miter join and miter limit set earlier.
        configurePaints(3, 2, 0, 1);
        CanvasDrawHelper.setColorFromName("#010101", fillPaint, canvas);
        configurePaints(new Integer[0]);
        canvas.restore();
    }

    // Resets both paints, then applies each listed style step in order.
    public static void configurePaints(Integer... steps) {
        fillPaint.reset();
        strokePaint.reset();
        ColorFilter colorFilter = ShapeRenderer.colorFilter;
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(ShapeRenderer.colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Values outside 0 to 3 are skipped. Step 1 uses the current scale, so scale 0.5 gives a
        // miter limit of 2.
        for (Integer step : steps) {
            int value = step.intValue();
            if (value == 0) {
                strokePaint.setStrokeJoin(Paint.Join.MITER);
            } else if (value == 1) {
                strokePaint.setStrokeMiter(4.0f * scale);
            } else if (value == 2) {
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
            } else if (value == 3) {
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }
}
