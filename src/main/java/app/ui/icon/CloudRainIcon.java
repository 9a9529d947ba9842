/*
 * Draws a cloud outline above five drop shapes, fitted and centered in a given rectangle, using
 * Android Canvas and Path calls. Both drawing methods size the artwork from a 512-unit square.
 * They build one Path per shape in small local units, pass it through a shared Matrix, then fill
 * and stroke it. drawShape fills each shape unless the inherited active flag is already set.
 * drawOverlay raises that flag so each shape is only stroked in selectedStyle at strokeWidth, then
 * lowers it again. All drawing state sits in static fields shared by every instance, so one draw
 * must finish before another begins.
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

public class CloudRainIcon extends ShapeRenderer {
    /**
     * Optional filter that applyPaintFlags puts back on both paints after every reset; null leaves
     * the paints unfiltered. Being static, it affects every instance at once.
     */
    public static ColorFilter colorFilter;
    /**
     * Fit factor from the last draw, the smaller of width/512 and height/512; flag 2 in
     * applyPaintFlags reads it, so it must be set before that flag is used. Example: a 256 by 128
     * area gives 0.5 and 0.25, so 0.25.
     */
    public static float scale;
    /**
     * Reset at the start of each draw and handed to the helper along with scale and 11.2; every
     * path goes through it before drawing. Path coordinates reach about 45.7 units, and 45.7 ×
     * 11.2 ≈ 512, the square side that scale is based on.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Fill paint, used only when active is false; each applyPaintFlags call resets it, which also
     * drops any clear transfer mode set on it.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Stroke paint, drawn for every shape; it stays transparent after flag 4 or the direct setup
     * unless the active branch recolors it.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * One reusable path: each shape resets it, so only one shape exists at a time, and
     * path.transform rewrites it in place.
     */
    public static final Path path = new Path();

    /**
     * Per shape the order is: reset paints, build the path, transform it, set clear mode if asked,
     * then draw. Example: width 100 and height 300 give about 0.195 against 0.586, so scale is
     * about 0.195 and the icon occupies a square about 100 units on a side.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float left, float top, boolean clear) {
        // fit the 512x512 artwork into the smaller of the two dimensions
        scale = width / 512.0f < height / 512.0f ? width / 512.0f : height / 512.0f;
        // With no flags, both paints go back to anti-aliased defaults, with only the color filter
        // restored.
        applyPaintFlags();
        canvas.save();
        // Centers the scaled 512 box in the given area, with left and top as offsets; the helper
        // computes the horizontal offset first and passes it in.
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, top, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512.0f, width, 2.0f, left));
        // Cleared so that scaling from a previous draw does not stack onto this one.
        matrix.reset();
        CanvasDrawHelper.setScaleAndSave(scale, 11.2f, matrix, scale * 11.2f, canvas);
        // Same settings as flags 4, 3, 1 and 2, set directly without a reset: a transparent stroke
        // with butt caps, miter joins and a miter limit of 4 × scale, for example 1.0 at scale
        // 0.25.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0f * scale);
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // Cloud outline: a closed run of cubic curves that starts and ends at (36.26, 7.16) and
        // spans x 0.25 to 45.46 and y 0 to 31.21 in path units.
        path.moveTo(36.26f, 7.16f);
        path.cubicTo(35.83f, 7.16f, 35.4f, 7.19f, 34.98f, 7.25f);
        path.cubicTo(33.46f, 5.41f, 31.17f, 4.25f, 28.6f, 4.25f);
        path.cubicTo(28.11f, 4.25f, 27.63f, 4.29f, 27.16f, 4.37f);
        path.cubicTo(25.05f, 1.71f, 21.79f, 0.0f, 18.14f, 0.0f);
        path.cubicTo(13.23f, 0.0f, 9.04f, 3.07f, 7.39f, 7.39f);
        path.cubicTo(3.3f, 8.32f, 0.25f, 11.98f, 0.25f, 16.36f);
        path.cubicTo(0.25f, 21.44f, 4.37f, 25.56f, 9.45f, 25.56f);
        path.cubicTo(9.5f, 25.56f, 9.55f, 25.56f, 9.59f, 25.56f);
        path.cubicTo(11.61f, 28.89f, 16.26f, 31.21f, 21.68f, 31.21f);
        path.cubicTo(27.25f, 31.21f, 32.02f, 28.75f, 33.93f, 25.26f);
        path.cubicTo(34.67f, 25.46f, 35.46f, 25.56f, 36.26f, 25.56f);
        path.cubicTo(41.35f, 25.56f, 45.46f, 21.44f, 45.46f, 16.36f);
        path.cubicTo(45.46f, 11.28f, 41.34f, 7.16f, 36.26f, 7.16f);
        // Maps path units into canvas units; this must follow the last curve and come before
        // drawing.
        path.transform(matrix);
        // Clear mode must be set after the last reset, because Paint.reset inside applyPaintFlags
        // clears any transfer mode. Each later shape repeats this step for the same reason.
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // When active, the fill is skipped and the stroke takes selectedStyle and strokeWidth.
        // Otherwise the shape is filled and the stroke keeps the zero-alpha color from the last
        // setup.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Flag 0 is left out here; the black fill color is passed to the helper call that follows
        // instead.
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // First of five drop shapes below the cloud, which lie between y ≈ 32.5 and 45.7: each has
        // a rounded base and a pointed top and is made of five cubics that end at the start point.
        path.moveTo(6.88f, 36.25f);
        path.cubicTo(6.88f, 37.46f, 7.86f, 38.44f, 9.06f, 38.44f);
        path.cubicTo(10.27f, 38.44f, 11.25f, 37.46f, 11.25f, 36.25f);
        path.cubicTo(11.25f, 35.47f, 10.34f, 33.97f, 9.7f, 33.0f);
        path.cubicTo(9.39f, 32.54f, 8.73f, 32.54f, 8.43f, 33.0f);
        path.cubicTo(7.79f, 33.97f, 6.88f, 35.47f, 6.88f, 36.25f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Each later drop repeats this pattern: a full flag reset including the black fill, a
        // fresh save, the same build, transform and draw steps, then a restore.
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(30.07f, 37.41f);
        path.cubicTo(30.07f, 38.62f, 31.05f, 39.6f, 32.26f, 39.6f);
        path.cubicTo(33.47f, 39.6f, 34.45f, 38.62f, 34.45f, 37.41f);
        path.cubicTo(34.45f, 36.63f, 33.54f, 35.13f, 32.89f, 34.15f);
        path.cubicTo(32.58f, 33.7f, 31.92f, 33.7f, 31.62f, 34.15f);
        path.cubicTo(30.98f, 35.13f, 30.07f, 36.63f, 30.07f, 37.41f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // The two drops at y ≈ 44 are smaller, about 3.2 units wide, against about 4.4 units for
        // the other three.
        path.moveTo(12.0f, 44.1f);
        path.cubicTo(12.0f, 44.99f, 12.72f, 45.71f, 13.61f, 45.71f);
        path.cubicTo(14.5f, 45.71f, 15.22f, 44.99f, 15.22f, 44.1f);
        path.cubicTo(15.22f, 43.6f, 14.7f, 42.68f, 14.25f, 41.98f);
        path.cubicTo(13.95f, 41.51f, 13.27f, 41.51f, 12.97f, 41.98f);
        path.cubicTo(12.53f, 42.68f, 12.0f, 43.6f, 12.0f, 44.1f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(25.7f, 44.1f);
        path.cubicTo(25.7f, 44.99f, 26.42f, 45.71f, 27.31f, 45.71f);
        path.cubicTo(28.19f, 45.71f, 28.92f, 44.99f, 28.92f, 44.1f);
        path.cubicTo(28.92f, 43.6f, 28.39f, 42.68f, 27.95f, 41.98f);
        path.cubicTo(27.65f, 41.52f, 26.97f, 41.52f, 26.67f, 41.98f);
        path.cubicTo(26.22f, 42.68f, 25.7f, 43.6f, 25.7f, 44.1f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(18.47f, 39.73f);
        path.cubicTo(18.47f, 40.94f, 19.45f, 41.92f, 20.66f, 41.92f);
        path.cubicTo(21.87f, 41.92f, 22.85f, 40.94f, 22.85f, 39.73f);
        path.cubicTo(22.85f, 38.95f, 21.94f, 37.45f, 21.29f, 36.48f);
        path.cubicTo(20.99f, 36.02f, 20.33f, 36.02f, 20.03f, 36.48f);
        path.cubicTo(19.38f, 37.45f, 18.47f, 38.95f, 18.47f, 39.73f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        // Ends the drop group. From here on this method draws no further path; it only resets
        // paints and calls helpers that receive the paint and canvas.
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Fourteen identical helper calls, each given the full flag set and the canvas.
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves both paints reset with no flags before the final restore, so the next draw starts
        // from defaults apart from the color filter.
        applyPaintFlags();
        canvas.restore();
    }

    /**
     * Draws the same shapes as outlines. active is raised so each block strokes in selectedStyle
     * at strokeWidth and skips the fill. Apart from that flag and the precomputed scaledSize, its
     * steps match drawShape one for one, so any change to a shape's points must be made in both
     * methods.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float left, float top, boolean clear) {
        active = true;
        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        // keep the smaller ratio so the artwork fits
        if (!(scaleX < scaleY)) {
            scaleX = scaleY;
        }
        // Example: a 300 by 200 area gives 0.586 and 0.391, so scale ≈ 0.391 and scaledSize ≈ 200.
        // On a tie scaleY is kept, which then equals scaleX; a zero width or height makes scale 0
        // and collapses the icon.
        scale = scaleX;
        applyPaintFlags();
        canvas.save();
        float scaledSize = 512.0f * scale;
        // Same centering step as drawShape, except that the side length 512 × scale is computed
        // once and passed to both helper calls.
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, top, canvas, CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, left));
        matrix.reset();
        // Uses the same 11.2 factor as drawShape, so the outlines use the same path-unit mapping
        // as the filled shapes.
        CanvasDrawHelper.setUniformScale(scale, 11.2f, matrix, canvas);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0f);
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(36.26f, 7.16f);
        path.cubicTo(35.83f, 7.16f, 35.4f, 7.19f, 34.98f, 7.25f);
        path.cubicTo(33.46f, 5.41f, 31.17f, 4.25f, 28.6f, 4.25f);
        path.cubicTo(28.11f, 4.25f, 27.63f, 4.29f, 27.16f, 4.37f);
        path.cubicTo(25.05f, 1.71f, 21.79f, 0.0f, 18.14f, 0.0f);
        path.cubicTo(13.23f, 0.0f, 9.04f, 3.07f, 7.39f, 7.39f);
        path.cubicTo(3.3f, 8.32f, 0.25f, 11.98f, 0.25f, 16.36f);
        path.cubicTo(0.25f, 21.44f, 4.37f, 25.56f, 9.45f, 25.56f);
        path.cubicTo(9.5f, 25.56f, 9.55f, 25.56f, 9.59f, 25.56f);
        path.cubicTo(11.61f, 28.89f, 16.26f, 31.21f, 21.68f, 31.21f);
        path.cubicTo(27.25f, 31.21f, 32.02f, 28.75f, 33.93f, 25.26f);
        path.cubicTo(34.67f, 25.46f, 35.46f, 25.56f, 36.26f, 25.56f);
        path.cubicTo(41.35f, 25.56f, 45.46f, 21.44f, 45.46f, 16.36f);
        path.cubicTo(45.46f, 11.28f, 41.34f, 7.16f, 36.26f, 7.16f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // Always true within this method, since active is set at entry, so the fill branch never
        // runs here.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.moveTo(6.88f, 36.25f);
        path.cubicTo(6.88f, 37.46f, 7.86f, 38.44f, 9.06f, 38.44f);
        path.cubicTo(10.27f, 38.44f, 11.25f, 37.46f, 11.25f, 36.25f);
        path.cubicTo(11.25f, 35.47f, 10.34f, 33.97f, 9.7f, 33.0f);
        path.cubicTo(9.39f, 32.54f, 8.73f, 32.54f, 8.43f, 33.0f);
        path.cubicTo(7.79f, 33.97f, 6.88f, 35.47f, 6.88f, 36.25f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(30.07f, 37.41f);
        path.cubicTo(30.07f, 38.62f, 31.05f, 39.6f, 32.26f, 39.6f);
        path.cubicTo(33.47f, 39.6f, 34.45f, 38.62f, 34.45f, 37.41f);
        path.cubicTo(34.45f, 36.63f, 33.54f, 35.13f, 32.89f, 34.15f);
        path.cubicTo(32.58f, 33.7f, 31.92f, 33.7f, 31.62f, 34.15f);
        path.cubicTo(30.98f, 35.13f, 30.07f, 36.63f, 30.07f, 37.41f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(12.0f, 44.1f);
        path.cubicTo(12.0f, 44.99f, 12.72f, 45.71f, 13.61f, 45.71f);
        path.cubicTo(14.5f, 45.71f, 15.22f, 44.99f, 15.22f, 44.1f);
        path.cubicTo(15.22f, 43.6f, 14.7f, 42.68f, 14.25f, 41.98f);
        path.cubicTo(13.95f, 41.51f, 13.27f, 41.51f, 12.97f, 41.98f);
        path.cubicTo(12.53f, 42.68f, 12.0f, 43.6f, 12.0f, 44.1f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(25.7f, 44.1f);
        path.cubicTo(25.7f, 44.99f, 26.42f, 45.71f, 27.31f, 45.71f);
        path.cubicTo(28.19f, 45.71f, 28.92f, 44.99f, 28.92f, 44.1f);
        path.cubicTo(28.92f, 43.6f, 28.39f, 42.68f, 27.95f, 41.98f);
        path.cubicTo(27.65f, 41.52f, 26.97f, 41.52f, 26.67f, 41.98f);
        path.cubicTo(26.22f, 42.68f, 25.7f, 43.6f, 25.7f, 44.1f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(18.47f, 39.73f);
        path.cubicTo(18.47f, 40.94f, 19.45f, 41.92f, 20.66f, 41.92f);
        path.cubicTo(21.87f, 41.92f, 22.85f, 40.94f, 22.85f, 39.73f);
        path.cubicTo(22.85f, 38.95f, 21.94f, 37.45f, 21.29f, 36.48f);
        path.cubicTo(20.99f, 36.02f, 20.33f, 36.02f, 20.03f, 36.48f);
        path.cubicTo(19.38f, 37.45f, 18.47f, 38.95f, 18.47f, 39.73f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyCloudRainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintFlags();
        canvas.restore();
        // Restores the non-active default so later drawShape calls fill again; this line is
        // reached only on normal return.
        active = false;
    }

    /**
     * Resets both paints and applies the given flags:
     * 0 black fill, 1 miter join, 2 scaled miter limit, 3 butt cap, 4 transparent stroke.
     */
    public static void applyPaintFlags(Integer... flags) {
        // Paint.reset drops color, stroke width, cap, join, miter limit and transfer mode.
        // Anything that the lines below or a flag do not set goes back to its default.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        // Styles are fixed whatever the flags: the fill paint only fills and the stroke paint only
        // strokes.
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Flags take effect in the order given, and a duplicate just repeats its setter. Numbers
        // outside 0 to 4 match no case and are ignored, and a null element throws
        // NullPointerException when unboxed for the switch.
        for (Integer num : flags) {
            switch (num) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                // Reads the static scale, so it follows the last fit computed; before any draw the
                // value is 0, which gives a miter limit of 0.
                case 2:
                    strokePaint.setStrokeMiter(scale * 4.0f);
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
