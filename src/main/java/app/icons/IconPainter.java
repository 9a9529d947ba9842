/*
 * Draws a two-path vector icon onto an Android Canvas, scaled uniformly from a 512-unit design box
 * to fit the given width and height. Both draw methods trace the same two paths through one
 * matrix, Path and pair of Paints held in static fields, so every instance and every call
 * overwrites the same objects. configurePaints rebuilds both paints from scratch and then applies
 * numbered style steps; it reads the static scale, so each draw method computes scale before
 * calling it. drawShape fills each path unless the inherited active flag is set, while drawOverlay
 * sets active for its whole run, so it strokes the paths with the inherited selectedStyle and
 * strokeWidth instead of filling them.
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

/**
 * Renders one fixed icon through the ShapeRenderer hooks, keeping all drawing state in static
 * fields shared by every instance.
 */
public class IconPainter extends ShapeRenderer {

    // Matrix resources
    public static final Matrix matrix = new Matrix();

    // Paint resources
    public static final Paint fillPaint = new Paint();
    /**
     * Stroke paint; with active unset it is drawn after the fill using the transparent color from
     * step 4, and with active set it carries the selection color and width.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Reused for both paths: each is built after path.reset(), so nothing from the previous path
     * remains.
     */
    public static final Path path = new Path();

    // Class variables
    public static ColorFilter colorFilter25;
    /**
     * Uniform design-to-screen factor written by each draw method before configurePaints runs,
     * because step 2 multiplies the miter limit by it.
     */
    public static float scale;

    /**
     * Resets both paints, then applies each step code in the order given: 0 black fill, 1 miter
     * join, 2 miter limit 4 × scale, 3 butt cap, 4 fully transparent stroke. Codes outside 0–4 do
     * nothing, and with no arguments the paints get only the base setup. A null element throws
     * NullPointerException when it is unboxed to int.
     */
    public static void configurePaints(Integer... steps) {
        // Paint.reset() also clears any Xfermode that a clear pass set, so each call starts from a
        // state with no blend mode.
        fillPaint.reset();
        strokePaint.reset();

        // The filter is reapplied after every reset; while colorFilter25 is null both paints draw
        // with no color filter.
        if (colorFilter25 != null) {
            fillPaint.setColorFilter(colorFilter25);
            strokePaint.setColorFilter(colorFilter25);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (int step : steps) {
            switch (step) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;

                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;

                case 2:
                    // With scale 1.5 the limit is 6; a stale scale from an earlier draw of another
                    // size would give a wrong limit.
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;

                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 4:
                    // Alpha 0 makes the stroke pass invisible unless active later replaces the
                    // color.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }

        }
    }

    /**
     * Draws the icon filled: each path is filled in black and then stroked with the transparent
     * stroke paint, or only stroked in selectedStyle when active is already set. The paints are
     * rebuilt between the two paths, and the method ends with configurePaints() so the shared
     * paints are left in their base state.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float xAxis, float yForward, boolean clear) {
        // Compute scale
        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        // The smaller ratio is kept so the 512-unit square fits both sides without distortion:
        // width 1024 and height 768 give 2.0 and 1.5, so scale is 1.5.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Configure paints for this specific icon
        configurePaints();

        // Save the canvas state before the transformations
        canvas.save();

        // Translate canvas coordinates
        float x = CanvasDrawHelper.mapLinearInverse(scale, 512f, width, 2f, xAxis);
        // The x offset from mapLinearInverse is passed on, so the horizontal and vertical
        // placement are applied in one translation.
        CanvasDrawHelper.translateInverse(scale, 512f, height, 2f, yForward, canvas, x);

        // Apply transformations
        matrix.reset();
        // matrix.reset() comes first so that scaling from an earlier call does not build up on the
        // shared matrix.
        CanvasDrawHelper.setScaleAndSave(scale, 10f, matrix, 10f * scale, canvas);

        // Configure paint for the base vector path
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // These stroke settings match codes 4, 3 and 1 of configurePaints, applied directly here
        // for the first path.
        CanvasDrawHelper.setMiterAndSave(scale, 4f, strokePaint, canvas);

        // Configure paint color fill
        fillPaint.setColor(Color.parseColor("#000000"));

        // Steps to draw the base vector path
        path.reset();
        // Path coordinates span about 0 to 51 units on each axis; the matrix maps them to canvas
        // space in path.transform below.
        path.moveTo(29.28f, 33.33f);
        path.lineTo(26.1f, 41.61f);
        path.cubicTo(25.93f, 42.05f, 25.51f, 42.34f, 25.04f, 42.35f);
        path.cubicTo(25.03f, 42.35f, 25.03f, 42.35f, 25.03f, 42.35f);
        path.cubicTo(24.56f, 42.35f, 24.13f, 42.06f, 23.96f, 41.62f);
        path.lineTo(15.31f, 20.18f);
        path.lineTo(12.21f, 26.55f);
        path.cubicTo(12.02f, 26.95f, 11.62f, 27.2f, 11.17f, 27.2f);
        path.lineTo(3.73f, 27.2f);
        path.cubicTo(3.82f, 27.34f, 3.89f, 27.48f, 3.97f, 27.63f);
        path.lineTo(5.98f, 30.53f);
        path.cubicTo(6.48f, 31.17f, 7.02f, 31.81f, 7.61f, 32.45f);
        path.cubicTo(14.33f, 39.7f, 18.96f, 45.06f, 21.82f, 48.51f);
        path.cubicTo(23.88f, 51.0f, 27.13f, 51.03f, 29.2f, 48.55f);
        path.cubicTo(31.94f, 45.24f, 36.3f, 40.14f, 42.54f, 33.33f);
        path.lineTo(29.28f, 33.33f);
        path.lineTo(29.28f, 33.33f);

        // Transforms the path in place, so the next path.reset() is what discards it before the
        // second shape.
        path.transform(matrix);

        // The clear mode stays on both paints until the next configurePaints call resets them.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // When active, the fill is skipped and only the outline is drawn, using the selection
        // color and width.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }

        // Runs on both branches; when not active its color is the transparent one set above.
        canvas.drawPath(path, strokePaint);

        // Cleanup steps to finish drawing the base vector path
        canvas.restore();

        // Restore paint configurations
        configurePaints(4, 3, 1, 2);

        // Configure fill paint
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // Steps to draw the second vector path
        path.reset();
        // Second path, built the same way as the first and transformed by the same shared matrix.
        path.moveTo(37.81f, 0.83f);
        path.cubicTo(34.34f, 0.84f, 31.17f, 2.18f, 28.79f, 4.35f);
        path.cubicTo(26.41f, 6.55f, 24.51f, 6.55f, 22.12f, 4.37f);
        path.cubicTo(19.73f, 2.19f, 16.57f, 0.87f, 13.09f, 0.88f);
        path.cubicTo(7.72f, 0.89f, 3.1f, 4.05f, 0.98f, 8.61f);
        // The control points go slightly below x = 0 (to -0.38), so the curve can bulge just past
        // the left edge of the design box.
        path.cubicTo(-0.38f, 11.54f, -0.18f, 16.93f, 0.69f, 20.05f);
        path.cubicTo(1.11f, 21.54f, 1.73f, 23.24f, 2.58f, 25.02f);
        path.cubicTo(2.73f, 24.94f, 2.9f, 24.89f, 3.08f, 24.89f);
        path.lineTo(10.46f, 24.89f);
        path.lineTo(14.37f, 16.83f);
        path.cubicTo(14.57f, 16.42f, 15.05f, 16.16f, 15.45f, 16.19f);
        path.cubicTo(15.91f, 16.2f, 16.31f, 16.48f, 16.48f, 16.91f);
        path.lineTo(25.0f, 38.04f);
        path.lineTo(27.41f, 31.76f);
        path.cubicTo(27.59f, 31.32f, 28.02f, 31.02f, 28.49f, 31.02f);
        path.lineTo(43.4f, 31.02f);
        path.cubicTo(43.71f, 31.02f, 43.99f, 31.15f, 44.2f, 31.35f);
        path.cubicTo(44.55f, 30.87f, 44.97f, 30.28f, 45.39f, 29.7f);
        path.cubicTo(46.47f, 28.2f, 48.71f, 24.71f, 49.76f, 21.65f);
        path.cubicTo(51.22f, 17.36f, 51.22f, 14.19f, 51.22f, 14.19f);
        path.cubicTo(51.21f, 6.79f, 45.2f, 0.81f, 37.81f, 0.83f);

        // The matrix has not been reset since the first path, so both paths get the same scale.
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

        // Cleanup steps to finish drawing the second vector path
        canvas.restore();

        // Reset paint configurations
        configurePaints(4, 3, 1, 2, 0);

        // The canvas.restore() calls here and at the end of the method pair with the saves made by
        // canvas.save() and the helper methods named ...AndSave.
        canvas.restore();

        // Reset paint configurations
        configurePaints(4, 3, 1, 2);

        // Configure paint
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        // Reset paint configurations
        configurePaints(4, 3, 1, 2);

        // Configure paint
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Remaining configuration steps
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Each call gets its own new Integer array with the step codes 4, 3, 1, 2, 0 in that
        // order.
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Reset paint configurations
        configurePaints(4, 3, 1, 2, 0);

        // Restores the canvas state before the final reset of the paints.
        canvas.restore();

        // Reset draw configurations after all elements have been drawn
        configurePaints();

        // Reset Canvas state after all elements have been drawn
        canvas.restore();
    }

    /**
     * Draws the same two paths as drawShape, but with active set to true for the whole call, so
     * each path is stroked in selectedStyle at strokeWidth and never filled. Placement uses
     * mapLinearDivided and translateForward with the scaled image width instead of the helpers
     * drawShape uses. active is set back to false on the last line.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float xAxis, float yForward, boolean clear) {
        // Enable the active flag while drawing
        active = true;

        // Calculate scale
        float scaleX = width / 512f;
        float scaleY = height / 512f;
        // Same fit rule as drawShape: width 1024 and height 768 give scale 1.5.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Configure draw paint for this specific icon
        configurePaints();

        // Save canvas state before the transformations
        canvas.save();

        // Translate canvas coordinates
        final float imageWidth = 512f * scale;
        // imageWidth is the scaled icon size; with scale 1.5 it is 768, and it is passed as the
        // span in both the x and y placement.
        float x = CanvasDrawHelper.mapLinearDivided(width, imageWidth, 2f, xAxis);
        CanvasDrawHelper.translateForward(height, imageWidth, 2f, yForward, canvas, x);

        // Apply transformations
        matrix.reset();
        // setUniformScale is given no separate scaled value, unlike setScaleAndSave in drawShape.
        CanvasDrawHelper.setUniformScale(scale, 10f, matrix, canvas);

        // Configure paint
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4f, strokePaint, canvas);

        // Configure paint color fill
        fillPaint.setColor(Color.parseColor("#000000"));

        // Steps to draw the base vector path
        path.reset();
        path.moveTo(29.28f, 33.33f);
        path.lineTo(26.1f, 41.61f);
        path.cubicTo(25.93f, 42.05f, 25.51f, 42.34f, 25.04f, 42.35f);
        path.cubicTo(25.03f, 42.35f, 25.03f, 42.35f, 25.03f, 42.35f);
        path.cubicTo(24.56f, 42.35f, 24.13f, 42.06f, 23.96f, 41.62f);
        path.lineTo(15.31f, 20.18f);
        path.lineTo(12.21f, 26.55f);
        path.cubicTo(12.02f, 26.95f, 11.62f, 27.2f, 11.17f, 27.2f);
        path.lineTo(3.73f, 27.2f);
        path.cubicTo(3.82f, 27.34f, 3.89f, 27.48f, 3.97f, 27.63f);
        path.lineTo(5.98f, 30.53f);
        path.cubicTo(6.48f, 31.17f, 7.02f, 31.81f, 7.61f, 32.45f);
        path.cubicTo(14.33f, 39.7f, 18.96f, 45.06f, 21.82f, 48.51f);
        path.cubicTo(23.88f, 51.0f, 27.13f, 51.03f, 29.2f, 48.55f);
        path.cubicTo(31.94f, 45.24f, 36.3f, 40.14f, 42.54f, 33.33f);
        path.lineTo(29.28f, 33.33f);
        path.lineTo(29.28f, 33.33f);

        path.transform(matrix);

        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // active was set true on entry, so this branch strokes the outline and the fill draw on
        // the else branch is not reached.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }

        // With active set, this stroke is the only visible mark for the first path.
        canvas.drawPath(path, strokePaint);

        // Cleanup steps to finish drawing the base vector path
        canvas.restore();

        // Restore paint configurations
        configurePaints(4, 3, 1, 2);

        // Configure fill paint
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // Steps to draw the second vector path
        path.reset();
        path.moveTo(37.81f, 0.83f);
        path.cubicTo(34.34f, 0.84f, 31.17f, 2.18f, 28.79f, 4.35f);
        path.cubicTo(26.41f, 6.55f, 24.51f, 6.55f, 22.12f, 4.37f);
        path.cubicTo(19.73f, 2.19f, 16.57f, 0.87f, 13.09f, 0.88f);
        path.cubicTo(7.72f, 0.89f, 3.1f, 4.05f, 0.98f, 8.61f);
        path.cubicTo(-0.38f, 11.54f, -0.18f, 16.93f, 0.69f, 20.05f);
        path.cubicTo(1.11f, 21.54f, 1.73f, 23.24f, 2.58f, 25.02f);
        path.cubicTo(2.73f, 24.94f, 2.9f, 24.89f, 3.08f, 24.89f);
        path.lineTo(10.46f, 24.89f);
        path.lineTo(14.37f, 16.83f);
        path.cubicTo(14.57f, 16.42f, 15.05f, 16.16f, 15.45f, 16.19f);
        path.cubicTo(15.91f, 16.2f, 16.31f, 16.48f, 16.48f, 16.91f);
        path.lineTo(25.0f, 38.04f);
        path.lineTo(27.41f, 31.76f);
        path.cubicTo(27.59f, 31.32f, 28.02f, 31.02f, 28.49f, 31.02f);
        path.lineTo(43.4f, 31.02f);
        path.cubicTo(43.71f, 31.02f, 43.99f, 31.15f, 44.2f, 31.35f);
        path.cubicTo(44.55f, 30.87f, 44.97f, 30.28f, 45.39f, 29.7f);
        path.cubicTo(46.47f, 28.2f, 48.71f, 24.71f, 49.76f, 21.65f);
        path.cubicTo(51.22f, 17.36f, 51.22f, 14.19f, 51.22f, 14.19f);
        path.cubicTo(51.21f, 6.79f, 45.2f, 0.81f, 37.81f, 0.83f);

        path.transform(matrix);

        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Again true because of the assignment on entry, so the second path is also only outlined.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }

        canvas.drawPath(path, strokePaint);

        // Cleanup steps to finish drawing the second vector path
        canvas.restore();

        // Reset paint configurations
        configurePaints(4, 3, 1, 2, 0);

        // Restores the canvas state before the next configurePaints call.
        canvas.restore();

        // Reset paint configurations
        configurePaints(4, 3, 1, 2);

        // Configure paint
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        // Reset paint configurations
        configurePaints(4, 3, 1, 2);

        // Configure paint
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Remaining configuration steps
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Each call receives its own new step array with the codes in the same order.
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconFillPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Reset paint configurations
        configurePaints(4, 3, 1, 2, 0);

        // Restores the canvas state before the final configurePaints() reset of the paints.
        canvas.restore();

        // Reset draw configurations after all elements have been drawn
        configurePaints();

        // Reset Canvas state after all elements have been drawn
        canvas.restore();

        // Disable the active flag again
        active = false;
    }
}
