/*
 * Draws a fixed outline shape into a canvas, scaled to fit the given size. It is one outer contour
 * with two notches along the top edge and two along the bottom, plus four square cut-outs, all
 * defined in a 512-unit space. drawShape and drawOverlay build the same path; drawOverlay forces
 * the active style so the path is stroked with the selected colour rather than filled. Both
 * methods and setupPaints share the static scale, matrix, paints and path, so every instance works
 * on one set of drawing objects.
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

public class GridIcon extends ShapeRenderer {
    /**
     * When non-null, setupPaints puts this filter on both paints each time it runs; a filter set
     * here takes effect from the next reset.
     */
    public static ColorFilter colorFilter;
    /**
     * Pixels per 512-unit design coordinate, written by both draw methods; setupPaints style code
     * 2 reads it, so it must be set before that code is used.
     */
    public static float scale;
    /**
     * Maps path coordinates from the 512-unit design space to pixels. The path is scaled, not the
     * canvas, so stroke widths stay in pixels.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Reused across calls and instances; it must be reset before each rebuild or old contours
     * would pile up.
     */
    public static final Path path = new Path();

    @Override
    public void drawShape(Canvas canvas, float width, float height, float margin, float viewportSize, boolean preview) {
        // Uses the smaller axis ratio so the 512 square fits inside both sides: width 1024 and
        // height 768 give 2 and 1.5, so scale is 1.5.
        scale = width / 512 < height / 512 ? width / 512 : height / 512;
        // Called without codes, so the paints are back to defaults plus anti-aliasing, fill or
        // stroke style, and any colorFilter.
        setupPaints();
        canvas.save();
        float currentScale = scale;
        CanvasDrawHelper.translateInverse(currentScale, 512.0f, height, 2.0f, viewportSize, canvas,
                CanvasDrawHelper.mapLinearInverse(currentScale, 512.0f, width, 2.0f, margin));
        // Sets a uniform scale so path points scale alike on both axes and keep the shape's
        // proportions.
        matrix.reset();
        matrix.setScale(scale, scale);
        {
            canvas.save();
            // Starts the stroke fully transparent, so in the inactive case only the black fill
            // shows unless the stroke is changed later.
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            CanvasDrawHelper.setMiterScale(scale, 4.0f, strokePaint, canvas, 1.06f, 1.06f);
            fillPaint.setColor(Color.parseColor("#000000"));
            // Clears last call's contours from the shared path before adding this shape's points.
            path.reset();
            // Outer contour spanning x 0 to 485.21 and y 60.65 to 424.56. The notches at x
            // 30.33–90.98 and 394.24–454.89 cut 30.33 units in from the top and bottom edges.
            path.moveTo(454.89f, 60.65f);
            path.lineTo(454.89f, 90.98f);
            path.lineTo(394.24f, 90.98f);
            path.lineTo(394.24f, 60.65f);
            path.lineTo(90.98f, 60.65f);
            path.lineTo(90.98f, 90.98f);
            path.lineTo(30.33f, 90.98f);
            path.lineTo(30.33f, 60.65f);
            path.lineTo(0.0f, 60.65f);
            path.lineTo(0.0f, 424.56f);
            path.lineTo(30.33f, 424.56f);
            path.lineTo(30.33f, 394.24f);
            path.lineTo(90.98f, 394.24f);
            path.lineTo(90.98f, 424.56f);
            path.lineTo(394.24f, 424.56f);
            path.lineTo(394.24f, 394.24f);
            path.lineTo(454.89f, 394.24f);
            path.lineTo(454.89f, 424.56f);
            path.lineTo(485.21f, 424.56f);
            path.lineTo(485.21f, 60.65f);
            path.lineTo(454.89f, 60.65f);
            // Four 60.65-unit squares traced opposite to the outer contour. Under the default
            // winding fill their winding sums to zero, so they stay unfilled.
            path.moveTo(90.98f, 333.58f);
            path.lineTo(30.33f, 333.58f);
            path.lineTo(30.33f, 272.93f);
            path.lineTo(90.98f, 272.93f);
            path.lineTo(90.98f, 333.58f);
            path.moveTo(90.98f, 212.28f);
            path.lineTo(30.33f, 212.28f);
            path.lineTo(30.33f, 151.63f);
            path.lineTo(90.98f, 151.63f);
            path.lineTo(90.98f, 212.28f);
            path.moveTo(454.89f, 333.58f);
            path.lineTo(394.24f, 333.58f);
            path.lineTo(394.24f, 272.93f);
            path.lineTo(454.89f, 272.93f);
            path.lineTo(454.89f, 333.58f);
            path.moveTo(454.89f, 212.28f);
            path.lineTo(394.24f, 212.28f);
            path.lineTo(394.24f, 151.63f);
            path.lineTo(454.89f, 151.63f);
            path.lineTo(454.89f, 212.28f);
            // Applied after every contour is added, so all points are scaled together by the same
            // factor.
            path.transform(matrix);
            // In preview both paints draw with clearMode, the xfermode field from the parent
            // class, in place of normal colour.
            if (preview) {

                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }

            // The active state strokes with the selected colour and width and skips the fill.
            // Otherwise only the fill is painted.
            if (active) {

                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else {
                canvas.drawPath(path, fillPaint);
            }
            // Runs in both branches; when inactive it uses whatever stroke colour is set by this
            // point.
            canvas.drawPath(path, strokePaint);

            canvas.restore();
        }
        // Codes 4, 3, 1, 2 give a transparent stroke, butt cap, miter join and a miter limit of 4
        // × scale, so scale must already be set.
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Adds code 0, a black fill, to the same four stroke settings.
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        // Paint.reset also clears any clearMode xfermode, so preview mode does not carry over into
        // later drawing with the shared paints.
        setupPaints();
        canvas.restore();

    }

    /**
     * Same drawing as drawShape, but it places the shape with the scaled size and the two extra
     * offsets, and it always uses the active stroke style.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float extraX, float extraY, boolean preview) {
        // Set before drawing so the active branch below strokes the path instead of filling it.
        active = true;
        scale = width / 512 < height / 512 ? width / 512 : height / 512;
        setupPaints();
        canvas.save();
        // Side of the fitted square in pixels: width 200 and height 100 give scale 0.1953125, so
        // scaledSize is 100.
        float scaledSize = scale * 512.0f;
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, extraY, canvas,
                CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, extraX));
        matrix.reset();

        matrix.setScale(scale, scale);
        {
            canvas.save();
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            CanvasDrawHelper.setMiterScale(scale, 4.0f, strokePaint, canvas, 1.06f, 1.06f);
            fillPaint.setColor(Color.parseColor("#000000"));
            // Rebuilds exactly the same contours as drawShape.
            path.reset();
            path.moveTo(454.89f, 60.65f);
            path.lineTo(454.89f, 90.98f);
            path.lineTo(394.24f, 90.98f);
            path.lineTo(394.24f, 60.65f);
            path.lineTo(90.98f, 60.65f);
            path.lineTo(90.98f, 90.98f);
            path.lineTo(30.33f, 90.98f);
            path.lineTo(30.33f, 60.65f);
            path.lineTo(0.0f, 60.65f);
            path.lineTo(0.0f, 424.56f);
            path.lineTo(30.33f, 424.56f);
            path.lineTo(30.33f, 394.24f);
            path.lineTo(90.98f, 394.24f);
            path.lineTo(90.98f, 424.56f);
            path.lineTo(394.24f, 424.56f);
            path.lineTo(394.24f, 394.24f);
            path.lineTo(454.89f, 394.24f);
            path.lineTo(454.89f, 424.56f);
            path.lineTo(485.21f, 424.56f);
            path.lineTo(485.21f, 60.65f);
            path.lineTo(454.89f, 60.65f);
            path.moveTo(90.98f, 333.58f);
            path.lineTo(30.33f, 333.58f);
            path.lineTo(30.33f, 272.93f);
            path.lineTo(90.98f, 272.93f);
            path.lineTo(90.98f, 333.58f);
            path.moveTo(90.98f, 212.28f);
            path.lineTo(30.33f, 212.28f);
            path.lineTo(30.33f, 151.63f);
            path.lineTo(90.98f, 151.63f);
            path.lineTo(90.98f, 212.28f);
            path.moveTo(454.89f, 333.58f);
            path.lineTo(394.24f, 333.58f);
            path.lineTo(394.24f, 272.93f);
            path.lineTo(454.89f, 272.93f);
            path.lineTo(454.89f, 333.58f);
            path.moveTo(454.89f, 212.28f);
            path.lineTo(394.24f, 212.28f);
            path.lineTo(394.24f, 151.63f);
            path.lineTo(454.89f, 151.63f);
            path.lineTo(454.89f, 212.28f);
            path.transform(matrix);
            if (preview) {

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
        }
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGridIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints();
        canvas.restore();
        // Cleared at the end so a later drawShape call fills the path again.
        active = false;
    }

    // Resets both paints, then applies each style code:
    // 0 black fill, 1 miter join, 2 scaled miter, 3 butt cap, 4 transparent stroke.
    public static void setupPaints(Integer... filters) {
        // Starts from default paints so settings from an earlier call, such as stroke width or
        // xfermode, do not leak into this one.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes are applied in order, and codes outside 0–4 are ignored. A null element fails on
        // unboxing in the switch.
        for (Integer filter : filters) {
            switch (filter) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // The miter limit grows with scale, matching the 4.0 limit in design units
                    // after the path is scaled.
                    strokePaint.setStrokeMiter(4f * scale);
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
}
