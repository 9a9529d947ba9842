/*
 * Draws a star-shaped icon made of several contours onto an Android Canvas, as a normal shape
 * (drawShape) or as an overlay (drawOverlay). Each call works out a uniform scale from a 512-unit
 * design space. It positions the canvas with CanvasDrawHelper, rebuilds one shared Path, and maps
 * it through a shared Matrix. It then fills and/or strokes the path with two shared Paints, which
 * configurePaints resets between steps. All drawing state is static, so all instances share it,
 * and only one draw may run at a time. Unlike the badge icon, these methods set the stroke miter
 * and make their own canvas save before drawing the path.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class StarBurstIcon extends ShapeRenderer {
    /**
     * Uniform scale from the latest draw. Option 2 in configurePaints multiplies by it, so the
     * draw methods set it first.
     */
    public static float scale;
    /**
     * Cleared at each draw start, then filled in by the scale helper before the path is
     * transformed.
     */
    public static final Matrix transformMatrix = new Matrix();
    /**
     * Fill paint. Its color and xfermode last only until the next configurePaints call.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Stroke paint. It is transparent unless the active branch gives it selectedStyle and
     * strokeWidth.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Shared path rebuilt from scratch on every draw.
     */
    public static final Path outlinePath = new Path();
    /**
     * Filter put back after each reset; null means no filter.
     */
    public static ColorFilter colorFilter;

    // Option codes: 0 black fill, 1 miter join, 2 scaled miter limit, 3 butt cap, 4 transparent stroke
    public static void configurePaints(Integer... config) {
        // reset wipes every earlier setting, including a clear xfermode set for the previous path
        // draw.
        fillPaint.reset();
        strokePaint.reset();

        // The filter is applied to both paints so fill and stroke match.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Style.FILL);
        strokePaint.setStyle(Style.STROKE);

        // Codes touch separate properties, so order and repeats do not matter. Values outside 0 to
        // 4 do nothing, and a null element throws when unboxed.
        for (int option : config) {
            switch (option) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Join.MITER);
                    break;
                case 2:
                    // Miter limit follows the current scale, e.g. 4.0 * 0.75 = 3.0.
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean clear) {
        // Picks the tighter axis. For example, 512 by 384 gives 1.0 and 0.75, so scale is 0.75 and
        // the icon keeps its proportions.
        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Base paint state with no option codes applied.
        configurePaints();
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 512, height, 2.0f, offsetY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512, width, 2.0f, offsetX));

        // Cleared so the helper below starts from identity and the scale does not compound.
        transformMatrix.reset();
        CanvasDrawHelper.setScaleAndSave(scale, 2.0f, transformMatrix, scale * 2.0f, canvas);

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        // Set directly here rather than through a helper, using the same 4.0 * scale rule as
        // option 2.
        strokePaint.setStrokeMiter(scale * 4.0f);

        // Matched by the restore right after the stroke drawPath, so state changed while drawing
        // the path does not leak out.
        canvas.save();

        fillPaint.setColor(Color.parseColor("#000000"));
        // The outer contour has 12 vertices spanning about 0 to 256 in design units. Like the
        // inner ones, it returns to its first point with lineTo instead of close().
        outlinePath.reset();
        outlinePath.moveTo(164.02f, 62.98f);
        outlinePath.lineTo(127.71f, 0.0f);
        outlinePath.lineTo(91.39f, 62.98f);

        outlinePath.lineTo(16.73f, 62.98f);
        outlinePath.lineTo(54.06f, 127.71f);
        outlinePath.lineTo(16.73f, 192.44f);

        outlinePath.lineTo(91.39f, 192.44f);
        outlinePath.lineTo(127.71f, 255.41f);
        outlinePath.lineTo(164.02f, 192.44f);

        outlinePath.lineTo(238.68f, 192.44f);
        outlinePath.lineTo(201.35f, 127.71f);
        outlinePath.lineTo(238.68f, 62.98f);

        outlinePath.lineTo(164.02f, 62.98f);

        // Seven inner contours follow: six triangles and one hexagon. Under the path's fill type
        // they render as holes or solid areas depending on their direction relative to the outer
        // contour.
        outlinePath.moveTo(68.52f, 162.35f);
        outlinePath.lineTo(79.37f, 143.52f);
        outlinePath.lineTo(90.23f, 162.35f);
        outlinePath.lineTo(68.52f, 162.35f);

        outlinePath.moveTo(79.37f, 111.89f);
        outlinePath.lineTo(68.52f, 93.07f);
        outlinePath.lineTo(90.23f, 93.07f);
        outlinePath.lineTo(79.37f, 111.89f);

        outlinePath.moveTo(127.71f, 59.71f);
        outlinePath.lineTo(137.83f, 77.27f);
        outlinePath.lineTo(117.58f, 77.27f);
        outlinePath.lineTo(127.71f, 59.71f);

        outlinePath.moveTo(127.71f, 195.7f);
        outlinePath.lineTo(117.58f, 178.15f);
        outlinePath.lineTo(137.83f, 178.15f);
        outlinePath.lineTo(127.71f, 195.7f);

        // The six-point hexagon around the center, closed by returning to its first point.
        outlinePath.moveTo(139.37f, 149.77f);
        outlinePath.lineTo(116.04f, 149.77f);
        outlinePath.lineTo(103.32f, 127.71f);
        outlinePath.lineTo(116.04f, 105.65f);
        outlinePath.lineTo(139.37f, 105.65f);
        outlinePath.lineTo(152.1f, 127.71f);
        outlinePath.lineTo(139.37f, 149.77f);

        outlinePath.moveTo(165.19f, 162.35f);
        outlinePath.lineTo(176.04f, 143.52f);
        outlinePath.lineTo(186.9f, 162.35f);
        outlinePath.lineTo(165.19f, 162.35f);

        outlinePath.moveTo(176.04f, 111.89f);
        outlinePath.lineTo(165.19f, 93.07f);
        outlinePath.lineTo(186.9f, 93.07f);
        outlinePath.lineTo(176.04f, 111.89f);

        // Maps all contours at once, in place. Transforming again without a rebuild would apply
        // the scale twice.
        outlinePath.transform(transformMatrix);

        // Clear mode is set after configurePaints, so it affects only the drawPath calls below.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Active: a styled stroke and no fill. Inactive: a fill plus a transparent stroke.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(outlinePath, fillPaint);
        }

        // The stroke is drawn in both cases, after any fill.
        canvas.drawPath(outlinePath, strokePaint);
        canvas.restore();

        // One reset with codes 4, 3, 1 and 2, then the restoring color helper with black and
        // fillPaint. The badge icon makes three such passes here.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Each helper call in this run passes the full code set 4, 3, 1, 2, 0, the same set
        // applied by configurePaints afterward.
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        configurePaints(4, 3, 1, 2, 0);
        // This restore and the one below must balance the earlier saves, including any made by the
        // helpers. Extra restores raise an error on Android.
        canvas.restore();

        // Returns both shared paints to the base state before the method ends.
        configurePaints();
        canvas.restore();
    }
    /**
     * Mirrors drawShape with the forward translate and uniform scale helpers, and forces the
     * active styling for the outline.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean clear) {
        // Set before the branch below, so this method strokes the outline and never fills it.
        active = true;

        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        scale = scaleX < scaleY ? scaleX : scaleY;

        configurePaints();
        canvas.save();
        // Uses the scaled design size, e.g. 512 * 0.75 = 384, instead of the raw 512 and scale
        // pair used in drawShape.
        CanvasDrawHelper.translateForward(height, 512 * scale, 2.0f, offsetY, canvas, CanvasDrawHelper.mapLinearDivided(width, 512 * scale,2.0f, offsetX));

        transformMatrix.reset();
        // Applies the same 2.0 factor as drawShape but without the separate scale-times-factor
        // argument.
        CanvasDrawHelper.setUniformScale(scale, 2.0f, transformMatrix, canvas);

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0f);

        // Paired with the restore after the stroke drawPath.
        canvas.save();

        fillPaint.setColor(Color.parseColor("#000000"));
        // Same geometry as drawShape: one 12-vertex outer contour and seven inner contours.
        outlinePath.reset();
        outlinePath.moveTo(164.02f, 62.98f);
        outlinePath.lineTo(127.71f, 0.0f);
        outlinePath.lineTo(91.39f, 62.98f);
        outlinePath.lineTo(16.73f, 62.98f);
        outlinePath.lineTo(54.06f, 127.71f);
        outlinePath.lineTo(16.73f, 192.44f);
        outlinePath.lineTo(91.39f, 192.44f);
        outlinePath.lineTo(127.71f, 255.41f);
        outlinePath.lineTo(164.02f, 192.44f);
        outlinePath.lineTo(238.68f, 192.44f);
        outlinePath.lineTo(201.35f, 127.71f);
        outlinePath.lineTo(238.68f, 62.98f);
        outlinePath.lineTo(164.02f, 62.98f);

        outlinePath.moveTo(68.52f, 162.35f);
        outlinePath.lineTo(79.37f, 143.52f);
        outlinePath.lineTo(90.23f, 162.35f);
        outlinePath.lineTo(68.52f, 162.35f);

        outlinePath.moveTo(79.37f, 111.89f);
        outlinePath.lineTo(68.52f, 93.07f);
        outlinePath.lineTo(90.23f, 93.07f);
        outlinePath.lineTo(79.37f, 111.89f);

        outlinePath.moveTo(127.71f, 59.71f);
        outlinePath.lineTo(137.83f, 77.27f);
        outlinePath.lineTo(117.58f, 77.27f);
        outlinePath.lineTo(127.71f, 59.71f);

        outlinePath.moveTo(127.71f, 195.7f);
        outlinePath.lineTo(117.58f, 178.15f);
        outlinePath.lineTo(137.83f, 178.15f);
        outlinePath.lineTo(127.71f, 195.7f);

        outlinePath.moveTo(139.37f, 149.77f);
        outlinePath.lineTo(116.04f, 149.77f);
        outlinePath.lineTo(103.32f, 127.71f);
        outlinePath.lineTo(116.04f, 105.65f);
        outlinePath.lineTo(139.37f, 105.65f);
        outlinePath.lineTo(152.1f, 127.71f);
        outlinePath.lineTo(139.37f, 149.77f);

        outlinePath.moveTo(165.19f, 162.35f);
        outlinePath.lineTo(176.04f, 143.52f);
        outlinePath.lineTo(186.9f, 162.35f);
        outlinePath.lineTo(165.19f, 162.35f);

        outlinePath.moveTo(176.04f, 111.89f);
        outlinePath.lineTo(165.19f, 93.07f);
        outlinePath.lineTo(186.9f, 93.07f);
        outlinePath.lineTo(176.04f, 111.89f);

        // In-place mapping of all contours.
        outlinePath.transform(transformMatrix);

        // This clear mode lasts until the configurePaints call after the stroke.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(outlinePath, fillPaint);
        }

        // Drawn with selectedStyle and strokeWidth here, because active is true.
        canvas.drawPath(outlinePath, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBurstIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Followed by two restores. They must balance this method's saves and any made by its
        // helpers.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();

        configurePaints();
        canvas.restore();

        // Leaves active false on exit, whatever it was on entry.
        active = false;
    }
}
