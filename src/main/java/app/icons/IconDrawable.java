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
 * Renders one fixed icon path, defined on a 512x512 grid and scaled to the target size. All
 * drawing state is held in static fields, so every instance shares the same paints, path, matrix
 * and scale.
 */
public class IconDrawable extends ShapeRenderer {

    // Optional color filter; when non-null, it is applied to paints in setupPaints().
    public static ColorFilter colorFilter;

    // Scale applied to map the icon from its base grid to the target size.
    public static float scale;

    // Transformation matrix used for scaling operations.
    public static final Matrix matrix = new Matrix();

    /**
     * Shared paints. setupPaints() resets them and the draw methods reconfigure them, so no
     * setting outlives a draw call.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Rebuilt from scratch on every draw. It holds grid coordinates until transform(matrix)
     * converts them to pixels.
     */
    public static final Path iconPath = new Path();

    /**
     * Resets the Paint objects and configures them with a set of preset options.
     * This sets anti-aliasing, paint styles (fill/stroke), and then applies each
     * option in turn:
     * 0 -> set fill paint color to black
     * 1 -> set stroke join to MITER
     * 2 -> set stroke miter to 4 multiplied by scale
     * 3 -> set stroke cap to BUTT
     * 4 -> set stroke color to transparent
     */
    public static void setupPaints(Integer... options) {

        // reset() also clears any earlier color filter and xfermode. The filter must therefore be
        // reapplied after it, and a clear-mode xfermode never carries into the next draw.
        fillPaint.reset();
        strokePaint.reset();

        // A null filter leaves the paints unfiltered. A non-null one is applied to both paints on
        // every setup, including the final one in each draw method.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Options are applied in the order given, and unknown values are ignored. A null element
        // throws on unboxing, and an empty call only resets and sets style and anti-aliasing.
        for (int i : options) {
            switch (i) {
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0)); // Transparent
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 2:
                    // This reads the static scale at call time, so scale must already hold the
                    // current draw's value. For example, scale 0.5 gives a miter limit of 2.
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 0:
                    // Each option touches one field, so their relative order only matters for
                    // repeated values.
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
            }
        }
    }

    /**
     * Draws the icon onto the provided canvas.
     * Behavior overview:
     * - Computes a scale factor based on provided target width/height and the fixed base grid.
     * - Prepares paints (color, styles, stroke settings).
     * - Translates the canvas so the icon is placed according to (centerX, centerY).
     * - Draws the filled and stroked icon path; while the outline mode is active only the
     *   outline is drawn.
     * - Applies a series of additional paint and canvas steps
     *   by repeatedly setting colors and applying transforms to the canvas.
     * - Restores paints and canvas state before returning.
     *
     * @param canvas   Target canvas.
     * @param width    Desired icon width in pixels.
     * @param height   Desired icon height in pixels.
     * @param centerX  X coordinate (pixels) used to place the icon.
     * @param centerY  Y coordinate (pixels) used to place the icon.
     * @param clear    If true, draw using the renderer's xfermode.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float centerX, float centerY, boolean clear) {
        // Calculate scale factor relative to the base grid size
        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        // The smaller axis factor is used so the icon keeps its square aspect and fits both
        // bounds. For example, width 256 and height 128 give 0.5 and 0.25, so scale is 0.25 and
        // the icon is 128x128.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Setup paints
        setupPaints();

        // Center the icon
        canvas.save();
        // Translate so the icon is centered properly
        float translateInverseX = CanvasDrawHelper.mapLinearInverse(scale, 512.0f, width, 2.0f, centerX);
        // Placement depends on scale, so it must follow the scale computation above.
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, centerY, canvas, translateInverseX);

        // Reset matrix and apply scaling
        matrix.reset();
        // Maps grid units to pixels. With scale 0.25, the grid point (423.66, 234.36) becomes
        // roughly (105.9, 58.6).
        matrix.setScale(scale, scale);
        // The second save isolates the path drawing; the restore after the stroke pops it.
        canvas.save();
        // The stroke is transparent by default, so outside outline mode only the fill is visible.
        strokePaint.setColor(Color.argb(0, 0, 0, 0)); // Transparent
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4.0f, strokePaint, canvas, 1.05f, 1.05f);
        fillPaint.setColor(Color.parseColor("#000000"));
        // The path starts and ends at (423.66, 234.36), so the outline closes on itself. All
        // coordinates are in grid units.
        iconPath.reset();
        iconPath.moveTo(423.66f, 234.36f);
        iconPath.cubicTo(411.22f, 234.35f, 399.65f, 237.81f, 389.79f, 243.82f);
        iconPath.cubicTo(386.08f, 246.09f, 381.44f, 246.17f, 377.65f, 244.04f);
        iconPath.cubicTo(373.86f, 241.91f, 371.53f, 237.9f, 371.53f, 233.56f);
        iconPath.lineTo(371.53f, 155.4f);
        iconPath.cubicTo(371.53f, 143.37f, 361.42f, 133.7f, 349.39f, 133.7f);
        iconPath.lineTo(253.64f, 133.7f);
        iconPath.cubicTo(249.39f, 133.7f, 245.45f, 131.45f, 243.29f, 127.79f);
        iconPath.cubicTo(241.13f, 124.13f, 241.06f, 119.6f, 243.12f, 115.87f);
        iconPath.cubicTo(248.34f, 106.45f, 251.31f, 95.58f, 251.31f, 84.05f);
        iconPath.cubicTo(251.31f, 47.82f, 221.94f, 18.43f, 185.69f, 18.43f);
        iconPath.cubicTo(149.46f, 18.43f, 120.09f, 47.83f, 120.09f, 84.06f);
        iconPath.cubicTo(120.09f, 95.59f, 123.06f, 106.45f, 128.28f, 115.88f);
        iconPath.cubicTo(130.34f, 119.6f, 130.28f, 124.13f, 128.12f, 127.8f);
        iconPath.cubicTo(125.95f, 131.46f, 122.01f, 133.7f, 117.76f, 133.7f);
        iconPath.lineTo(22.01f, 133.7f);
        iconPath.cubicTo(9.98f, 133.7f, 0.0f, 143.37f, 0.0f, 155.4f);
        iconPath.lineTo(0.0f, 231.64f);
        iconPath.cubicTo(0.0f, 235.87f, 2.23f, 239.79f, 5.86f, 241.96f);
        iconPath.cubicTo(9.49f, 244.12f, 14.0f, 244.23f, 17.72f, 242.21f);
        iconPath.cubicTo(26.99f, 237.2f, 37.6f, 234.35f, 48.88f, 234.36f);
        iconPath.cubicTo(85.11f, 234.35f, 114.49f, 263.73f, 114.49f, 299.97f);
        iconPath.cubicTo(114.49f, 336.21f, 85.11f, 365.59f, 48.88f, 365.58f);
        iconPath.cubicTo(37.6f, 365.58f, 26.99f, 362.73f, 17.72f, 357.72f);
        iconPath.cubicTo(14.0f, 355.7f, 9.49f, 355.8f, 5.85f, 357.97f);
        iconPath.cubicTo(2.22f, 360.14f, 0.0f, 364.06f, 0.0f, 368.29f);
        iconPath.lineTo(0.0f, 449.05f);
        iconPath.cubicTo(0.0f, 461.09f, 9.98f, 470.84f, 22.01f, 470.84f);
        iconPath.lineTo(349.39f, 470.84f);
        iconPath.cubicTo(361.41f, 470.84f, 371.53f, 461.09f, 371.53f, 449.05f);
        iconPath.lineTo(371.53f, 366.37f);
        iconPath.cubicTo(371.53f, 362.03f, 373.87f, 358.03f, 377.65f, 355.9f);
        iconPath.cubicTo(381.44f, 353.77f, 386.08f, 353.84f, 389.79f, 356.1f);
        iconPath.cubicTo(399.65f, 362.12f, 411.22f, 365.57f, 423.66f, 365.57f);
        iconPath.cubicTo(459.9f, 365.58f, 489.26f, 336.21f, 489.26f, 299.97f);
        iconPath.cubicTo(489.26f, 263.73f, 459.9f, 234.35f, 423.66f, 234.36f);
        // Must come after the last path segment and after matrix.setScale. Transforming earlier
        // would leave later segments unscaled.
        iconPath.transform(matrix);
        // Set only after the paints are configured, so it applies to both draws below. The reset
        // in setupPaints() removes it afterwards.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Outline mode skips the fill. It draws only the stroke, using the shared outline color
        // and width.
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(iconPath, fillPaint);
        }
        // Drawn in both modes. In normal mode the stroke is transparent, so this draw leaves no
        // visible mark.
        canvas.drawPath(iconPath, strokePaint);
        // Pops the save made just before the path setup.
        canvas.restore();
        // Each of these setupPaints calls resets the paints, so the stroke settings above do not
        // carry into these steps.
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Reset and reconfigure paints
        setupPaints(4, 3, 1, 2, 0);

        // The canvas restores must stay paired with the saves made in this method and inside the
        // helper calls. Changing their count or order shifts the canvas stack seen by the caller.
        canvas.restore(); // Restore transformations
        // Leaves the shared paints reset and without clear mode for the next draw.
        setupPaints();

        // Pops the save made before the centering translation.
        canvas.restore(); // Restore canvas to original state
    }

    /**
     * Draws the icon outline onto the provided canvas.
     * Behavior overview:
     * - Marks the renderer as active so only the outline is drawn, using the shared
     *   outline color and stroke width.
     * - Computes the scale factor according to width/height.
     * - Prepares paints and translates the canvas according to (centerX, centerY).
     * - Repeats the same series of path drawing, transformations and color/paint steps
     *   used in drawShape().
     * - Restores paints and canvas state and clears the active flag before returning.
     *
     * @param canvas   Target canvas.
     * @param width    Desired icon width in pixels.
     * @param height   Desired icon height in pixels.
     * @param centerX  X coordinate (pixels) used to place the outline.
     * @param centerY  Y coordinate (pixels) used to place the outline.
     * @param clear    If true, draw using the renderer's xfermode.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float centerX, float centerY, boolean clear) {
        // Same path as drawShape, drawn as outline only
        ShapeRenderer.active = true;
        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        // Same aspect-preserving minimum as drawShape. For example, 100x200 gives scale 100/512,
        // about 0.195.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Setup paints
        setupPaints();

        // Center the icon
        canvas.save();
        // Pixel size of the 512-unit grid. For example, scale 0.5 gives 256, so centering works
        // from the icon's actual drawn size.
        float scaledSize = 512.0f * scale;
        float translateX = CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, centerX);
        // Placement here depends on scaledSize, so it must follow the scale computation above.
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, centerY, canvas, translateX);

        // Reset matrix and apply scaling (same operations as drawShape)
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0)); // Transparent
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4.0f, strokePaint, canvas, 1.05f, 1.05f);
        fillPaint.setColor(Color.parseColor("#000000"));
        iconPath.reset();
        iconPath.moveTo(423.66f, 234.36f);
        iconPath.cubicTo(411.22f, 234.35f, 399.65f, 237.81f, 389.79f, 243.82f);
        iconPath.cubicTo(386.08f, 246.09f, 381.44f, 246.17f, 377.65f, 244.04f);
        iconPath.cubicTo(373.86f, 241.91f, 371.53f, 237.9f, 371.53f, 233.56f);
        iconPath.lineTo(371.53f, 155.4f);
        iconPath.cubicTo(371.53f, 143.37f, 361.42f, 133.7f, 349.39f, 133.7f);
        iconPath.lineTo(253.64f, 133.7f);
        iconPath.cubicTo(249.39f, 133.7f, 245.45f, 131.45f, 243.29f, 127.79f);
        iconPath.cubicTo(241.13f, 124.13f, 241.06f, 119.6f, 243.12f, 115.87f);
        iconPath.cubicTo(248.34f, 106.45f, 251.31f, 95.58f, 251.31f, 84.05f);
        iconPath.cubicTo(251.31f, 47.82f, 221.94f, 18.43f, 185.69f, 18.43f);
        iconPath.cubicTo(149.46f, 18.43f, 120.09f, 47.83f, 120.09f, 84.06f);
        iconPath.cubicTo(120.09f, 95.59f, 123.06f, 106.45f, 128.28f, 115.88f);
        iconPath.cubicTo(130.34f, 119.6f, 130.28f, 124.13f, 128.12f, 127.8f);
        iconPath.cubicTo(125.95f, 131.46f, 122.01f, 133.7f, 117.76f, 133.7f);
        iconPath.lineTo(22.01f, 133.7f);
        iconPath.cubicTo(9.98f, 133.7f, 0.0f, 143.37f, 0.0f, 155.4f);
        iconPath.lineTo(0.0f, 231.64f);
        iconPath.cubicTo(0.0f, 235.87f, 2.23f, 239.79f, 5.86f, 241.96f);
        iconPath.cubicTo(9.49f, 244.12f, 14.0f, 244.23f, 17.72f, 242.21f);
        iconPath.cubicTo(26.99f, 237.2f, 37.6f, 234.35f, 48.88f, 234.36f);
        iconPath.cubicTo(85.11f, 234.35f, 114.49f, 263.73f, 114.49f, 299.97f);
        iconPath.cubicTo(114.49f, 336.21f, 85.11f, 365.59f, 48.88f, 365.58f);
        iconPath.cubicTo(37.6f, 365.58f, 26.99f, 362.73f, 17.72f, 357.72f);
        iconPath.cubicTo(14.0f, 355.7f, 9.49f, 355.8f, 5.85f, 357.97f);
        iconPath.cubicTo(2.22f, 360.14f, 0.0f, 364.06f, 0.0f, 368.29f);
        iconPath.lineTo(0.0f, 449.05f);
        iconPath.cubicTo(0.0f, 461.09f, 9.98f, 470.84f, 22.01f, 470.84f);
        iconPath.lineTo(349.39f, 470.84f);
        iconPath.cubicTo(361.41f, 470.84f, 371.53f, 461.09f, 371.53f, 449.05f);
        iconPath.lineTo(371.53f, 366.37f);
        iconPath.cubicTo(371.53f, 362.03f, 373.87f, 358.03f, 377.65f, 355.9f);
        iconPath.cubicTo(381.44f, 353.77f, 386.08f, 353.84f, 389.79f, 356.1f);
        iconPath.cubicTo(399.65f, 362.12f, 411.22f, 365.57f, 423.66f, 365.57f);
        iconPath.cubicTo(459.9f, 365.58f, 489.26f, 336.21f, 489.26f, 299.97f);
        iconPath.cubicTo(489.26f, 263.73f, 459.9f, 234.35f, 423.66f, 234.36f);
        // Must follow the last segment and the matrix scale, exactly as in drawShape.
        iconPath.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Always true here because active is set at method entry. The fill is never drawn, and
        // only the stroke, in the shared outline color and width, is.
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(iconPath, fillPaint);
        }
        canvas.drawPath(iconPath, strokePaint);
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Reset and reconfigure paints
        setupPaints(4, 3, 1, 2, 0);

        canvas.restore(); // Restore transformations
        setupPaints();

        canvas.restore(); // Restore canvas to original state
        // Clears the shared flag so later drawShape calls fill again. If an exception occurs
        // before this line, the flag stays set for every instance.
        ShapeRenderer.active = false;
    }
}
