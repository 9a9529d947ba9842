/*
 * Draws a scaled polygon outline icon onto an Android Canvas, either as a normal shape (drawShape)
 * or as an overlay (drawOverlay). Both methods work from a 512-unit design space and use the
 * smaller of the two axis ratios as a uniform scale. They place the canvas with CanvasDrawHelper,
 * then rebuild one shared Path and transform it with a shared Matrix. Next they fill and/or stroke
 * it with two shared Paints, which configurePaints resets between steps. All of these objects are
 * static, so every instance writes the same state. Each draw must finish before another one
 * starts.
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

public class BadgeIcon extends ShapeRenderer {
    /**
     * Uniform scale from the latest draw call. configurePaints reads it for option 2, so it must
     * be set before any call that passes that code.
     */
    public static float scale;
    /**
     * Reset at the start of each draw before the helper sets it up. It is shared by all instances.
     */
    public static final Matrix transformMatrix = new Matrix();
    /**
     * Paint for the solid interior. configurePaints resets it, so any setting made between calls
     * lasts only until the next configurePaints.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Paint for the outline. In the inactive case it is given a fully transparent color; in the
     * active case it takes selectedStyle and strokeWidth.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Reused for every draw; it must be reset before new contours are added, or they would add to
     * the previous ones.
     */
    public static final Path outlinePath = new Path();
    /**
     * Optional filter put back on both paints after each reset. It is read at configurePaints
     * time, so a change takes effect on the next call.
     */
    public static ColorFilter colorFilter;

    // Option codes: 0 black fill, 1 miter join, 2 scaled miter limit, 3 butt cap, 4 transparent stroke
    public static void configurePaints(Integer... config) {
        // Paint.reset clears color, filter, xfermode, stroke settings and style. Anything from an
        // earlier step, including a clear-mode xfermode, is dropped here.
        fillPaint.reset();
        strokePaint.reset();

        // Reset removed any filter, so it is set again on both paints whenever one is present.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Style.FILL);
        strokePaint.setStyle(Style.STROKE);

        // Each code sets a different property, so order and duplicates do not change the result.
        // Unknown codes are ignored, and a null element fails when unboxed to int.
        for (int option : config) {
            switch (option) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Join.MITER);
                    break;
                case 2:
                    // Uses the current static scale, e.g. scale 0.5 gives a miter limit of 2.0.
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
        // Fits the 512-unit design into the target. For example, width 256 and height 1024 give
        // 0.5 and 2.0, so scale is 0.5.
        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        scale = scaleX < scaleY ? scaleX : scaleY;


        // Starts from the base paint state (anti-aliased, fill and stroke styles, optional filter)
        // with no option codes.
        configurePaints();
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 512, height, 2.0f, offsetY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512, width, 2.0f, offsetX));

        // The shared matrix is cleared so the scale from the last draw does not build on itself.
        transformMatrix.reset();
        CanvasDrawHelper.setScaleAndSave(scale, 0.94f, transformMatrix, scale * 0.94f, canvas);

        // The stroke is set up as transparent with butt caps and miter joins. The helper call then
        // takes the scale-based miter limit.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);

        fillPaint.setColor(Color.parseColor("#000000"));
        // Builds one 16-vertex polygon in design units. The final lineTo returns to the start
        // point without close(), so the stroke ends there with butt caps rather than a join.
        outlinePath.reset();
        outlinePath.moveTo(540.95f, 156.29f);
        outlinePath.lineTo(431.27f, 105.36f);
        outlinePath.lineTo(380.35f, 0.0f);
        outlinePath.lineTo(270.21f, 40.3f);
        outlinePath.lineTo(159.45f, 1.71f);
        outlinePath.lineTo(110.17f, 107.84f);
        outlinePath.lineTo(1.29f, 160.46f);
        outlinePath.lineTo(42.75f, 273.77f);
        outlinePath.lineTo(3.05f, 387.7f);
        outlinePath.lineTo(112.73f, 438.63f);
        outlinePath.lineTo(163.64f, 543.99f);
        outlinePath.lineTo(273.79f, 503.69f);
        outlinePath.lineTo(384.54f, 542.29f);
        outlinePath.lineTo(433.82f, 436.15f);
        outlinePath.lineTo(542.7f, 383.54f);
        outlinePath.lineTo(501.25f, 270.23f);
        outlinePath.lineTo(540.95f, 156.29f);
        // The points are mapped in place. A second transform without a reset and rebuild would
        // scale them twice.
        outlinePath.transform(transformMatrix);

        // The clear xfermode stays only until the next configurePaints resets the paints.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the outline is stroked with selectedStyle at strokeWidth and the fill is
        // skipped. Otherwise the shape is filled and the stroke stays transparent.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(outlinePath, fillPaint);
        }

        // The stroke is drawn in both branches, after any fill, so it sits on top.
        canvas.drawPath(outlinePath, strokePaint);
        canvas.restore();

        // Each pair resets the paints with codes 4, 3, 1 and 2, then passes black and fillPaint to
        // the helper. The third pair uses the restoring variant.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Every call in this run passes the same full code set 4, 3, 1, 2, 0, the same set used by
        // the configurePaints call after the run.
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        configurePaints(4, 3, 1, 2, 0);
        // Together with the restore after drawPath and the one below, this must balance the saves
        // made in this method and its helpers. Android raises an error when restores outnumber
        // saves.
        canvas.restore();

        // Leaves both shared paints in their base state when the method returns.
        configurePaints();
        canvas.restore();
    }
    /**
     * Same steps as drawShape, but it positions and scales through the forward translate and
     * uniform scale helpers. It also forces the active branch, so only the styled outline is
     * stroked.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean clear) {
        // Because active is set before the branch below, the fill path is not taken in this
        // method.
        active = true;

        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        scale = scaleX < scaleY ? scaleX : scaleY;


        configurePaints();
        canvas.save();
        // Passes the scaled design size, 512 * scale (e.g. 256 at scale 0.5), instead of the raw
        // 512 and scale pair used in drawShape.
        CanvasDrawHelper.translateForward(height, 512 * scale, 2.0f, offsetY, canvas, CanvasDrawHelper.mapLinearDivided(width,512 * scale, 2.0f, offsetX));

        transformMatrix.reset();
        CanvasDrawHelper.setUniformScale(scale, 0.94f, transformMatrix, canvas);

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);

        fillPaint.setColor(Color.parseColor("#000000"));
        outlinePath.reset();
        outlinePath.moveTo(540.95f, 156.29f);
        outlinePath.lineTo(431.27f, 105.36f);
        outlinePath.lineTo(380.35f, 0.0f);
        outlinePath.lineTo(270.21f, 40.3f);
        outlinePath.lineTo(159.45f, 1.71f);
        outlinePath.lineTo(110.17f, 107.84f);
        outlinePath.lineTo(1.29f, 160.46f);
        outlinePath.lineTo(42.75f, 273.77f);
        outlinePath.lineTo(3.05f, 387.7f);
        outlinePath.lineTo(112.73f, 438.63f);
        outlinePath.lineTo(163.64f, 543.99f);
        outlinePath.lineTo(273.79f, 503.69f);
        outlinePath.lineTo(384.54f, 542.29f);
        outlinePath.lineTo(433.82f, 436.15f);
        outlinePath.lineTo(542.7f, 383.54f);
        outlinePath.lineTo(501.25f, 270.23f);
        outlinePath.lineTo(540.95f, 156.29f);
        outlinePath.transform(transformMatrix);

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

        canvas.drawPath(outlinePath, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();

        configurePaints();
        canvas.restore();

        // Leaves active false on exit, whatever it was on entry.
        active = false;
    }
}
