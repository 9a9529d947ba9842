/*
 * Draws a fixed icon made of two outlines, scaled to fit a canvas, either filled or as a stroked
 * overlay. Both draw methods size the icon from the smaller canvas side over a 512-unit box. They
 * then position and scale the canvas through CanvasDrawHelper, build each outline into the shared
 * static path, map it through the shared matrix and paint it. All paint, path, matrix and scale
 * state is static, so every instance shares it, and each pass resets what it needs through
 * setupPaints before drawing. The inherited active flag chooses between filling each outline and
 * stroking it with the selected style.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class StrokeIconDrawable extends ShapeRenderer {
    /**
     * Fit factor from the last draw call. setupPaints reads it for code 2, so it must be set
     * before that code is applied.
     */
    public static float scale;
    /**
     * When not null, it is put back on both paints in every setupPaints call, because reset would
     * otherwise drop it.
     */
    public static ColorFilter colorFilter42;

    /**
     * Reset at the start of each draw method, and every outline is mapped through it before
     * drawing.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();

    /**
     * Rebuilt for each outline; the reset before each rebuild matters because moveTo and cubicTo
     * append to whatever the path already holds.
     */
    public static final Path path = new Path();


    // Resets both paints, then applies each code in turn:
    // 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke.
public static void setupPaints(Integer... settings) {
        // Reset also drops any clear Xfermode or stroke width set for an earlier outline, so each
        // call starts from Paint defaults.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter42 != null) {
            fillPaint.setColorFilter(colorFilter42);
            strokePaint.setColorFilter(colorFilter42);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes apply in the order given, so a later code overrides an earlier one on the same
        // paint; for example, 4, 3, 1, 2, 0 leaves the stroke transparent and the fill black.
        // Codes with no matching case are ignored.
        for (int s : settings) {
            // Only code 0 picks the fill paint; codes 1 to 3 name strokePaint directly, and code 4
            // reaches it through target.
            Paint target = s == 0 ? fillPaint : strokePaint;
            switch (s) {
                case 0 -> target.setColor(Color.parseColor("#000000"));
                case 1 -> strokePaint.setStrokeJoin(Paint.Join.MITER);
                // With scale 0.5 the miter limit becomes 2.
                case 2 -> strokePaint.setStrokeMiter(scale * 4);
                case 3 -> strokePaint.setStrokeCap(Paint.Cap.BUTT);
                case 4 -> target.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float cw, float ch, float ix, float iy, boolean clear) {
        // Takes the smaller side so the 512-unit box fits both ways: for cw 256 and ch 1024, s is
        // 0.5 and the box becomes 256 pixels square.
        float s = (cw < ch ? cw / 512f : ch / 512f);
        // Stored before setupPaints runs, so code 2 sees this call's factor and not the previous
        // one.
        scale = s;
        setupPaints();
        canvas.save();

        // The inner mapping call is evaluated first, and its result is passed as the last argument
        // of the translation.
        CanvasDrawHelper.translateInverse(s, 512f, ch, 2f, iy, canvas, CanvasDrawHelper.mapLinearInverse(s, 512f, cw, 2f, ix));
        // Cleared so scaling from an earlier call doesn't compound with this one's.
        matrix.reset();
        CanvasDrawHelper.setScaleAndSave(s, 4.29f, matrix, s * 4.29f, canvas);
        // The stroke starts transparent; only the active branch below gives it the selected colour
        // and a width.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(s * 4);

        canvas.save();

        canvas.save();
        // First outline, filled black unless active is set.
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(64.18f, 53.52f);
        path.cubicTo(69.9f, 51.65f, 75.57f, 49.64f, 81.34f, 47.97f);
        path.cubicTo(83.8f, 47.27f, 84.66f, 46.19f, 84.57f, 43.62f);
        path.cubicTo(84.37f, 37.74f, 84.51f, 31.84f, 84.51f, 26.09f);
        path.cubicTo(86.17f, 25.42f, 86.4f, 26.63f, 86.91f, 27.27f);
        path.cubicTo(87.74f, 28.28f, 88.42f, 29.43f, 89.24f, 30.45f);
        path.cubicTo(92.37f, 34.3f, 94.19f, 40.62f, 98.43f, 41.73f);
        path.cubicTo(102.39f, 42.76f, 107.5f, 39.27f, 112.14f, 37.92f);
        path.cubicTo(114.22f, 37.31f, 116.2f, 36.16f, 119.24f, 36.29f);
        path.cubicTo(115.43f, 41.6f, 112.11f, 46.59f, 108.37f, 51.25f);
        path.cubicTo(106.57f, 53.5f, 106.82f, 54.93f, 108.43f, 57.01f);
        path.cubicTo(112.02f, 61.66f, 115.36f, 66.5f, 119.34f, 72.0f);
        path.cubicTo(113.71f, 71.2f, 109.41f, 69.27f, 104.98f, 67.86f);
        path.cubicTo(98.01f, 65.63f, 98.03f, 65.6f, 93.76f, 71.46f);
        path.cubicTo(91.01f, 75.23f, 88.22f, 78.97f, 84.51f, 82.44f);
        path.cubicTo(84.51f, 76.47f, 84.38f, 70.49f, 84.57f, 64.52f);
        path.cubicTo(84.64f, 61.96f, 83.8f, 60.86f, 81.32f, 60.15f);
        path.cubicTo(75.57f, 58.5f, 69.93f, 56.47f, 64.25f, 54.59f);
        path.cubicTo(64.23f, 54.24f, 64.2f, 53.88f, 64.18f, 53.52f);
        // Coordinates are in the icon's own units until mapped through matrix here.
        path.transform(matrix);
        // Set on both paints so fill and stroke alike use clearMode; the next setupPaints reset
        // removes it again.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the fill is skipped and the outline is stroked with the inherited
        // selectedStyle and strokeWidth; otherwise it is filled, then stroked with the transparent
        // stroke paint.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        // Pops the save made just before this outline was built.
        canvas.restore();

        // Resets both paints between outlines, dropping the clear mode and any active stroke
        // settings, which the second outline then reapplies on its own.
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // Second outline, built and drawn the same way as the first.
        path.moveTo(67.28f, 102.62f);
        path.cubicTo(42.41f, 102.62f, 22.25f, 82.46f, 22.25f, 57.58f);
        path.cubicTo(22.25f, 32.71f, 42.41f, 12.54f, 67.28f, 12.54f);
        path.cubicTo(67.99f, 12.54f, 68.69f, 12.56f, 69.39f, 12.6f);
        path.cubicTo(63.59f, 10.29f, 57.28f, 9.01f, 50.66f, 9.01f);
        path.cubicTo(22.68f, 9.01f, 0.0f, 31.69f, 0.0f, 59.67f);
        path.cubicTo(0.0f, 87.65f, 22.68f, 110.33f, 50.66f, 110.33f);
        path.cubicTo(61.78f, 110.33f, 72.05f, 106.74f, 80.41f, 100.67f);
        path.cubicTo(76.25f, 101.94f, 71.85f, 102.62f, 67.28f, 102.62f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Code 0 makes the fill black again before the canvas restore.
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        for (int i = 0; i < 14; i++) {
            CanvasDrawHelper.applyStrokeIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        }
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();

        // Leaves the shared paints at defaults for whatever draws next, then pops the save made at
        // the start of the method.
        setupPaints();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float cw, float ch, float ix, float iy, boolean clear) {
        // Set before anything is drawn, so each outline below takes the stroke-only branch.
        active = true;
        float s = (cw < ch ? cw / 512f : ch / 512f);
        scale = s;
        setupPaints();
        canvas.save();

        // For s 0.5 this is 256, the on-screen side of the icon box.
        float scaledSize = 512f * s;
        CanvasDrawHelper.translateForward(ch, scaledSize, 2f, iy, canvas, CanvasDrawHelper.mapLinearDivided(cw, scaledSize, 2f, ix));
        matrix.reset();
        CanvasDrawHelper.setUniformScale(s, 4.29f, matrix, canvas);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(s * 4);

        canvas.save();

        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(64.18f, 53.52f);
        path.cubicTo(69.9f, 51.65f, 75.57f, 49.64f, 81.34f, 47.97f);
        path.cubicTo(83.8f, 47.27f, 84.66f, 46.19f, 84.57f, 43.62f);
        path.cubicTo(84.37f, 37.74f, 84.51f, 31.84f, 84.51f, 26.09f);
        path.cubicTo(86.17f, 25.42f, 86.4f, 26.63f, 86.91f, 27.27f);
        path.cubicTo(87.74f, 28.28f, 88.42f, 29.43f, 89.24f, 30.45f);
        path.cubicTo(92.37f, 34.3f, 94.19f, 40.62f, 98.43f, 41.73f);
        path.cubicTo(102.39f, 42.76f, 107.5f, 39.27f, 112.14f, 37.92f);
        path.cubicTo(114.22f, 37.31f, 116.2f, 36.16f, 119.24f, 36.29f);
        path.cubicTo(115.43f, 41.6f, 112.11f, 46.59f, 108.37f, 51.25f);
        path.cubicTo(106.57f, 53.5f, 106.82f, 54.93f, 108.43f, 57.01f);
        path.cubicTo(112.02f, 61.66f, 115.36f, 66.5f, 119.34f, 72.0f);
        path.cubicTo(113.71f, 71.2f, 109.41f, 69.27f, 104.98f, 67.86f);
        path.cubicTo(98.01f, 65.63f, 98.03f, 65.6f, 93.76f, 71.46f);
        path.cubicTo(91.01f, 75.23f, 88.22f, 78.97f, 84.51f, 82.44f);
        path.cubicTo(84.51f, 76.47f, 84.38f, 70.49f, 84.57f, 64.52f);
        path.cubicTo(84.64f, 61.96f, 83.8f, 60.86f, 81.32f, 60.15f);
        path.cubicTo(75.57f, 58.5f, 69.93f, 56.47f, 64.25f, 54.59f);
        path.cubicTo(64.23f, 54.24f, 64.2f, 53.88f, 64.18f, 53.52f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // active was set true at the start of this method, so here each outline is only stroked
        // with the selected style and no fill is drawn.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.moveTo(67.28f, 102.62f);
        path.cubicTo(42.41f, 102.62f, 22.25f, 82.46f, 22.25f, 57.58f);
        path.cubicTo(22.25f, 32.71f, 42.41f, 12.54f, 67.28f, 12.54f);
        path.cubicTo(67.99f, 12.54f, 68.69f, 12.56f, 69.39f, 12.6f);
        path.cubicTo(63.59f, 10.29f, 57.28f, 9.01f, 50.66f, 9.01f);
        path.cubicTo(22.68f, 9.01f, 0.0f, 31.69f, 0.0f, 59.67f);
        path.cubicTo(0.0f, 87.65f, 22.68f, 110.33f, 50.66f, 110.33f);
        path.cubicTo(61.78f, 110.33f, 72.05f, 106.74f, 80.41f, 100.67f);
        path.cubicTo(76.25f, 101.94f, 71.85f, 102.62f, 67.28f, 102.62f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        for (int i = 0; i < 14; i++) {
            CanvasDrawHelper.applyStrokeIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        }
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();

        setupPaints();
        canvas.restore();
        // Cleared so that this method's active state doesn't carry over into later drawShape
        // calls.
        active = false;
    }
}
