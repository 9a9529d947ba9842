/*
 * Draws one fixed vector shape, built from cubic curves, onto an Android Canvas, either as a
 * filled shape or as an outline overlay. Both drawing methods take a uniform scale from the
 * smaller of width/512 and height/512 and position the canvas through CanvasDrawHelper. They then
 * fill the shared matrix, rebuild the shared static path, transform it and draw it with the shared
 * fill and stroke paints. setupPaints resets those paints between stages and applies numbered
 * style steps, so each stage starts from a known state. drawOverlay also turns the inherited
 * active flag on while it runs, which switches drawing to a stroked outline.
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

public class IconPainter2 extends ShapeRenderer {
    /**
     * Optional filter that every setupPaints call puts on both paints when it is non-null, because
     * the reset there would otherwise drop it.
     */
    public static ColorFilter colorFilter50;
    /**
     * The matrix, paints, scale and path are static, so every instance and both draw methods share
     * and overwrite them, and each draw call resets them before use.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Uniform scale from the most recent draw call; step 2 of setupPaints reads it, so it must be
     * set before that step runs.
     */
    public static float scale;
    public static final Path path = new Path();

    /**
     * Resets both paints to defaults, which also clears any xfermode set for clearing, then
     * reapplies the filter, anti-aliasing and fill or stroke styles and applies each step in
     * argument order. Values outside 0 to 4 are skipped, and a null element throws
     * NullPointerException when the switch unboxes it.
     */
    public static void setupPaints(Integer... steps) {
        fillPaint.reset();
        strokePaint.reset();

        if (colorFilter50 != null) {
            fillPaint.setColorFilter(colorFilter50);
            strokePaint.setColorFilter(colorFilter50);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (Integer step : steps) {
            switch (step) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // The miter limit grows with the scale, so a scale of 0.5 gives a limit of 2.
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Alpha 0 leaves the stroke fully transparent until something recolors it.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }


    @Override
    public void drawShape(Canvas canvas, float width, float height, float left, float top, boolean clear) {
        // With width 256 and height 128 the two factors are 0.5 and 0.25, so scale becomes 0.25
        // and the shape keeps its aspect ratio inside the smaller side.
        float scaleX = width / 512;
        float scaleY = height / 512;
        scale = scaleX < scaleY ? scaleX : scaleY;
        // Called with no steps so the paints start from the base state.
        setupPaints();
        canvas.save();
        float pathScale = 3.46F;
        CanvasDrawHelper.translateInverse(scale, 512, height, 2.0f, top, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512, width, 2.0f, left));
        // Starting from identity makes the helper build this call's transform from scratch instead
        // of stacking on the previous call's matrix.
        matrix.reset();
        CanvasDrawHelper.setScaleAndSave(scale, pathScale, matrix, scale * pathScale, canvas);
        // These lines apply the same settings as steps 4, 3, 1 and 2, but directly.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // The shared path is rebuilt on each call; its coordinates are in the shape's own units
        // and only become canvas units after the matrix transform below.
        path.reset();
        path.moveTo(143.37f, 47.07f);
        path.cubicTo(116.37f, -11.15f, 30.44f, 2.2f, 30.44f, 2.2f);
        path.cubicTo(30.44f, 2.2f, -24.09f, 69.94f, 12.82f, 122.43f);
        path.cubicTo(39.16f, 159.88f, 82.18f, 130.97f, 84.72f, 103.24f);
        path.cubicTo(101.76f, 125.07f, 98.99f, 140.88f, 98.85f, 141.55f);
        path.cubicTo(98.34f, 144.0f, 99.91f, 146.41f, 102.36f, 146.93f);
        path.cubicTo(103.5f, 147.17f, 104.63f, 146.96f, 105.57f, 146.42f);
        path.cubicTo(106.64f, 145.8f, 107.46f, 144.74f, 107.74f, 143.42f);
        path.cubicTo(107.91f, 142.6f, 111.29f, 124.92f, 94.51f, 101.27f);
        path.cubicTo(120.36f, 109.25f, 161.7f, 86.6f, 143.37f, 47.07f);
        path.transform(matrix);
        // When clear is set both paints use clearMode and the shape erases pixels instead of painting.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // With active set, only the outline is drawn, using the inherited selectedStyle color and
        // strokeWidth. Otherwise the shape is filled, and the stroke that follows still carries
        // the transparent color set above.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        // Undoes the innermost of the two saves made just before the path was built.
        canvas.restore();
        // This reset also removes the clear xfermode, so later stages draw normally.
        setupPaints(4, 3, 1, 2);
        String str2 = "#000000";
        CanvasDrawHelper.setColorFromName(str2, fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore(str2, fillPaint, canvas);
        // Each call hands the helper the full step list together with the canvas.
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        // A plain reset leaves the shared paints in the base state for whoever draws next.
        setupPaints();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float left, float top, boolean clear) {
        // Turns outline mode on for this call only; the flag is cleared again at the end.
        ShapeRenderer.active = true;
        float scaleX = width / 512;
        float scaleY = height / 512;
        scale = scaleX < scaleY ? scaleX : scaleY;
        setupPaints();
        canvas.save();
        // Side length of the 512-unit design box in canvas units, so a scale of 0.25 gives 128.
        float scaledSize = 512.0f * scale;
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, top, canvas, CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, left));
        matrix.reset();

        float pathScale = 3.46F;
        CanvasDrawHelper.setUniformScale(scale, pathScale, matrix, canvas);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(143.37f, 47.07f);
        path.cubicTo(116.37f, -11.15f, 30.44f, 2.2f, 30.44f, 2.2f);
        path.cubicTo(30.44f, 2.2f, -24.09f, 69.94f, 12.82f, 122.43f);
        path.cubicTo(39.16f, 159.88f, 82.18f, 130.97f, 84.72f, 103.24f);
        path.cubicTo(101.76f, 125.07f, 98.99f, 140.88f, 98.85f, 141.55f);
        path.cubicTo(98.34f, 144.0f, 99.91f, 146.41f, 102.36f, 146.93f);
        path.cubicTo(103.5f, 147.17f, 104.63f, 146.96f, 105.57f, 146.42f);
        path.cubicTo(106.64f, 145.8f, 107.46f, 144.74f, 107.74f, 143.42f);
        path.cubicTo(107.91f, 142.6f, 111.29f, 124.92f, 94.51f, 101.27f);
        path.cubicTo(120.36f, 109.25f, 161.7f, 86.6f, 143.37f, 47.07f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // active was set at the start of this method, so this normally takes the outline branch
        // and skips the fill.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        String str = "#000000";
        CanvasDrawHelper.setColorFromName(str, fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore(str, fillPaint, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconPainter2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints();
        canvas.restore();
        // Clearing the flag lets later drawShape calls fill the shape again.
        ShapeRenderer.active = false;
    }
}
