/*
 * Draws a badge: a five-pointed star inside a rounded rectangle that has a round hole, all laid
 * out in a 512 by 512 design box and scaled uniformly to fit w by h. Both drawOverlay and
 * drawShape compute the static scale and position the canvas through CanvasDrawHelper. Each then
 * builds every contour in the shared static path, maps it to pixels with the static matrix and
 * draws it with the static fill and stroke paints. configurePaints resets those paints between
 * contours with this class's own step codes and reads scale, so scale must be set first.
 * drawOverlay also forces outline-only drawing through the inherited active flag.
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

public class StarBadgeIcon extends ShapeRenderer {
    /**
     * Static and shared across instances and calls, so each draw overwrites the paints, path,
     * matrix and scale from the previous one.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static final Matrix matrix = new Matrix();
    public static float scale;
    /**
     * configurePaints reads only this field, not ShapeRenderer.colorFilter, so a filter set only
     * on the base class does not reach these paints.
     */
    public static ColorFilter colorFilter14;

    @Override // app.icon.base.ShapeRenderer
    public void drawOverlay(Canvas canvas, float w, float h, float x, float y, boolean isClear) {
        // Set before any drawing so both if (active) checks below take the outline branch: the
        // stroke gets selectedStyle and strokeWidth, and the fill pass is skipped.
        active = true;
        // The smaller ratio wins: w=1024, h=512 gives 2.0 and 1.0, so scale is 1.0 and the badge
        // is 512 pixels square, centered across the wider area.
        float scaleByWidth = w / 512.0f;
        float scaleByHeight = h / 512.0f;
        if (scaleByWidth < scaleByHeight) {
            scaleByHeight = scaleByWidth;
        }
        scale = scaleByHeight;
        configurePaints(new Integer[0]);
        canvas.save();
        float baseSize = 512.0f * scale;
        CanvasDrawHelper.translateForward(h, baseSize, 2.0f, y, canvas, CanvasDrawHelper.mapLinearDivided(w, baseSize, 2.0f, x));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        Paint paint = strokePaint;
        float f = scale;
        CanvasDrawHelper.setMiterScale(f, 4.0f, paint, canvas, 1.61f, 1.61f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The first contour is a five-pointed star with rounded tips, symmetric about x=158.88. It
        // ends by a line back to its start point rather than an explicit close.
        path.moveTo(190.86f, 114.49f);
        path.lineTo(170.32f, 72.87f);
        path.cubicTo(168.17f, 68.52f, 163.73f, 65.76f, 158.88f, 65.76f);
        path.cubicTo(154.02f, 65.76f, 149.58f, 68.52f, 147.43f, 72.87f);
        path.lineTo(126.89f, 114.49f);
        path.lineTo(80.96f, 121.17f);
        path.cubicTo(76.16f, 121.86f, 72.16f, 125.23f, 70.66f, 129.85f);
        path.cubicTo(69.16f, 134.47f, 70.41f, 139.54f, 73.89f, 142.93f);
        path.lineTo(107.13f, 175.33f);
        path.lineTo(99.28f, 221.07f);
        path.cubicTo(98.46f, 225.86f, 100.43f, 230.7f, 104.36f, 233.55f);
        path.cubicTo(108.29f, 236.41f, 113.5f, 236.79f, 117.8f, 234.53f);
        path.lineTo(158.88f, 212.93f);
        path.lineTo(199.96f, 234.53f);
        path.cubicTo(201.82f, 235.51f, 203.86f, 235.99f, 205.89f, 235.99f);
        path.cubicTo(208.54f, 235.99f, 211.17f, 235.17f, 213.4f, 233.55f);
        path.cubicTo(217.33f, 230.7f, 219.29f, 225.86f, 218.47f, 221.07f);
        path.lineTo(210.63f, 175.33f);
        path.lineTo(243.86f, 142.93f);
        path.cubicTo(247.34f, 139.54f, 248.59f, 134.47f, 247.09f, 129.85f);
        path.cubicTo(245.59f, 125.23f, 241.6f, 121.86f, 236.79f, 121.17f);
        path.lineTo(190.86f, 114.49f);
        // Transforms after every point is added, so the whole contour moves from design units to
        // pixels at once.
        path.transform(matrix);
        // Both paints switch to the inherited clearMode transfer mode before either draw call, so
        // it governs the fill and the stroke alike.
        if (isClear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, only the stroke is drawn, in selectedStyle at strokeWidth. Otherwise the
        // fill is drawn and the stroke pass keeps its alpha-zero color, so only the fill shows.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Paint.reset drops clearMode and the selected stroke style along with everything else.
        // Steps 4, 3, 1, 2 then restore the transparent stroke, butt cap, miter join and miter
        // limit before the next shape.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // The outer contour is a rounded rectangle spanning 8.52 to 309.23 across and 0 to 317.75
        // down. The inner loop is a circle of radius 43.11 less than 158.88, about 115.77, around
        // 158.88, 158.88. The inner loop runs the opposite way round, so under the path's default
        // winding fill it becomes a hole with the star inside it.
        path.moveTo(286.53f, 0.0f);
        path.lineTo(31.23f, 0.0f);
        path.cubicTo(18.68f, 0.0f, 8.52f, 10.17f, 8.52f, 22.71f);
        path.lineTo(8.52f, 295.05f);
        path.cubicTo(8.52f, 307.59f, 18.69f, 317.75f, 31.23f, 317.75f);
        path.lineTo(286.53f, 317.75f);
        path.cubicTo(299.07f, 317.75f, 309.23f, 307.59f, 309.23f, 295.05f);
        path.lineTo(309.23f, 22.71f);
        path.cubicTo(309.23f, 10.17f, 299.07f, 0.0f, 286.53f, 0.0f);
        // moveTo starts the inner loop as a separate contour; the outer one is filled as if
        // closed.
        path.moveTo(158.88f, 274.65f);
        path.cubicTo(94.89f, 274.65f, 43.11f, 222.87f, 43.11f, 158.88f);
        path.cubicTo(43.11f, 94.89f, 94.88f, 43.11f, 158.88f, 43.11f);
        path.cubicTo(222.86f, 43.11f, 274.65f, 94.89f, 274.65f, 158.88f);
        path.cubicTo(274.65f, 222.86f, 222.87f, 274.65f, 158.88f, 274.65f);
        path.transform(matrix);
        if (isClear) {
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
        // Adding step 0 here also sets the fill color back to #000000, which the call after the
        // star omits.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(new Integer[0]);
        canvas.restore();
        // Cleared so that drawShape, which never assigns active, takes the filled branch unless
        // active is set elsewhere.
        active = false;
    }

    /**
     * Draws the same two shapes with the same step sequence as drawOverlay. It positions the
     * canvas through the inverse mapping helpers and leaves active untouched.
     */
    @Override // app.icon.base.ShapeRenderer
    public void drawShape(Canvas canvas, float w, float h, float x, float y, boolean isClear) {
        float scaleByWidth = w / 512.0f;
        float scaleByHeight = h / 512.0f;
        if (scaleByWidth < scaleByHeight) {
            scaleByHeight = scaleByWidth;
        }
        scale = scaleByHeight;
        configurePaints(new Integer[0]);
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 512.0f, h, 2.0f, y, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512.0f, w, 2.0f, x));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        Paint paint = strokePaint;
        float f = scale;
        CanvasDrawHelper.setMiterScale(f, 4.0f, paint, canvas, 1.61f, 1.61f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(190.86f, 114.49f);
        path.lineTo(170.32f, 72.87f);
        path.cubicTo(168.17f, 68.52f, 163.73f, 65.76f, 158.88f, 65.76f);
        path.cubicTo(154.02f, 65.76f, 149.58f, 68.52f, 147.43f, 72.87f);
        path.lineTo(126.89f, 114.49f);
        path.lineTo(80.96f, 121.17f);
        path.cubicTo(76.16f, 121.86f, 72.16f, 125.23f, 70.66f, 129.85f);
        path.cubicTo(69.16f, 134.47f, 70.41f, 139.54f, 73.89f, 142.93f);
        path.lineTo(107.13f, 175.33f);
        path.lineTo(99.28f, 221.07f);
        path.cubicTo(98.46f, 225.86f, 100.43f, 230.7f, 104.36f, 233.55f);
        path.cubicTo(108.29f, 236.41f, 113.5f, 236.79f, 117.8f, 234.53f);
        path.lineTo(158.88f, 212.93f);
        path.lineTo(199.96f, 234.53f);
        path.cubicTo(201.82f, 235.51f, 203.86f, 235.99f, 205.89f, 235.99f);
        path.cubicTo(208.54f, 235.99f, 211.17f, 235.17f, 213.4f, 233.55f);
        path.cubicTo(217.33f, 230.7f, 219.29f, 225.86f, 218.47f, 221.07f);
        path.lineTo(210.63f, 175.33f);
        path.lineTo(243.86f, 142.93f);
        path.cubicTo(247.34f, 139.54f, 248.59f, 134.47f, 247.09f, 129.85f);
        path.cubicTo(245.59f, 125.23f, 241.6f, 121.86f, 236.79f, 121.17f);
        path.lineTo(190.86f, 114.49f);
        path.transform(matrix);
        if (isClear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // active is not assigned in this method, so fill versus outline follows whatever value it
        // holds when drawShape runs.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.moveTo(286.53f, 0.0f);
        path.lineTo(31.23f, 0.0f);
        path.cubicTo(18.68f, 0.0f, 8.52f, 10.17f, 8.52f, 22.71f);
        path.lineTo(8.52f, 295.05f);
        path.cubicTo(8.52f, 307.59f, 18.69f, 317.75f, 31.23f, 317.75f);
        path.lineTo(286.53f, 317.75f);
        path.cubicTo(299.07f, 317.75f, 309.23f, 307.59f, 309.23f, 295.05f);
        path.lineTo(309.23f, 22.71f);
        path.cubicTo(309.23f, 10.17f, 299.07f, 0.0f, 286.53f, 0.0f);
        path.moveTo(158.88f, 274.65f);
        path.cubicTo(94.89f, 274.65f, 43.11f, 222.87f, 43.11f, 158.88f);
        path.cubicTo(43.11f, 94.89f, 94.88f, 43.11f, 158.88f, 43.11f);
        path.cubicTo(222.86f, 43.11f, 274.65f, 94.89f, 274.65f, 158.88f);
        path.cubicTo(274.65f, 222.86f, 222.87f, 274.65f, 158.88f, 274.65f);
        path.transform(matrix);
        // The transfer mode was dropped by the preceding configurePaints, so the isClear check is
        // repeated for this second shape.
        if (isClear) {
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
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarBadgeIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(new Integer[0]);
        canvas.restore();
    }

    // Resets both paints, then applies each listed style step in order.
    public static void configurePaints(Integer... styles) {
        fillPaint.reset();
        strokePaint.reset();
        ColorFilter colorFilter = colorFilter14;
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter14);
        }
        // Reset drops anti-aliasing and the style, so every call restores them before applying the
        // steps.
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Step codes here differ from the leaf renderer's: 0 sets the fill color, 1 the miter
        // join, 2 the miter limit, 3 the butt cap and 4 the transparent stroke. Any other value is
        // skipped.
        for (Integer style : styles) {
            int value = style.intValue();
            if (value == 0) {
                fillPaint.setColor(Color.parseColor("#000000"));
            } else if (value != 1) {
                if (value != 2) {
                    if (value == 3) {
                        strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    } else if (value == 4) {
                        strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    }
                } else {
                    // Reads the static scale, which both draw methods assign before the first call
                    // passing 2; scale 0.5 gives a limit of 2.
                    strokePaint.setStrokeMiter(4.0f * scale);
                }
            } else {
                strokePaint.setStrokeJoin(Paint.Join.MITER);
            }
        }
    }
}
