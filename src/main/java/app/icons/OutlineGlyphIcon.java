/*
 * Draws a glyph in a 512-unit design square from five paths, each built in the shared static path
 * and scaled by the static matrix. Four of the paths are sector-like pieces around the point
 * (275.31, 275.4) and one is a ring centred on that point. drawShape fills each path in black and
 * then draws the stroke paint. drawOverlay runs the same sequence with the inherited active flag
 * set, so each path takes the stroke branch with selectedStyle and strokeWidth. configurePaints is
 * called between paths so each one starts from freshly reset paints, and the subtract-mask flag
 * switches both paints to the inherited clearMode before each draw.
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

public class OutlineGlyphIcon extends ShapeRenderer {

    /**
     * Static state shared by every instance and by both draw methods. Each call recomputes scale
     * and rebuilds the matrix and path, so draws must not overlap.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Applied to both paints by configurePaints whenever it is non-null.
     */
    public static ColorFilter glyphColorFilter;
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static float scale;
    public static final Path path = new Path();

    /**
     * Resets both paints, then applies the keys in order. The key numbers differ from
     * CircleGlyphIcon: here 0 makes the fill black, 1 sets a miter join, 2 sets a miter limit of 4
     * times scale, 3 sets a butt cap and 4 sets a transparent stroke; unknown keys are ignored.
     * For example, configurePaints(4, 3, 1, 2, 0) rebuilds the full per-path state: transparent
     * stroke, butt cap, miter join, limit 4 * scale and black fill. Key 2 reads the static scale,
     * so scale must be set first.
     */
    public static void configurePaints(Integer... keys) {
        fillPaint.reset();
        strokePaint.reset();
        if (glyphColorFilter != null) {
            fillPaint.setColorFilter(glyphColorFilter);
            strokePaint.setColorFilter(glyphColorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int key : keys) switch (key) {
            case 1:
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
            case 2:
                strokePaint.setStrokeMiter(4.0f * scale);
                break;
            case 3:
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
            case 4:
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
                break;
            case 0:
                fillPaint.setColor(Color.parseColor("#000000"));
                break;
            default:
                break;
        }
    }

    /**
     * Non-active drawing: each of the five paths is filled black and then drawn with the stroke
     * paint, with the paints reset between paths.
     */
    @Override
    public void drawShape(Canvas canvas, float canvasWidth, float canvasHeight, float targetWidth, float targetHeight, boolean isSubstractMask) {
        float scalex = canvasWidth / 512f;
        float scaley = canvasHeight / 512f;
        // The smaller ratio keeps the glyph undistorted. For example, a 1024 by 768 canvas gives 2
        // and 1.5, so scale is 1.5 and the glyph spans 768 pixels.
        scale = scalex < scaley ? scalex : scaley;
        configurePaints();
        canvas.save();
        // Both positioning calls use the same 512 design size as the scale ratios above. If the
        // design size changes, it must change in all four places together.
        float sx = CanvasDrawHelper.mapLinearInverse(scale, 512f, canvasWidth, 2f, targetWidth);
        CanvasDrawHelper.translateInverse(scale, 512f, canvasHeight, 2f, targetHeight, canvas, sx);
        {
            matrix.reset();
            // path.transform applies this scale to path coordinates only, so paint widths such as
            // strokeWidth are not multiplied by it.
            matrix.setScale(scale, scale);
            canvas.save();
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, .93f, .93f);
            fillPaint.setColor(Color.parseColor("#000000"));
            path.reset();
            // First piece, a band around (275.31, 275.4). Its inner edge starts 100.7 units from
            // the centre (376.01 - 275.31). Its outer arc has a radius of about 275.4 (550.81 -
            // 275.41), and straight lines close the two ends.
            path.moveTo(376.01f, 275.4f);
            path.cubicTo(376.01f, 330.93f, 330.84f, 376.11f, 275.31f, 376.11f);
            path.cubicTo(249.36f, 376.11f, 225.76f, 366.15f, 207.88f, 349.98f);
            path.lineTo(103.19f, 490.32f);
            path.cubicTo(150.34f, 528.13f, 210.16f, 550.81f, 275.31f, 550.81f);
            path.cubicTo(427.41f, 550.81f, 550.71f, 427.5f, 550.71f, 275.41f);
            path.cubicTo(550.71f, 266.6f, 550.25f, 257.91f, 549.44f, 249.32f);
            path.lineTo(374.69f, 259.92f);
            path.cubicTo(375.48f, 264.98f, 376.01f, 270.13f, 376.01f, 275.4f);
            path.transform(matrix);
            // Repeated for every path because each configurePaints call resets the paints and
            // drops the transfer mode.
            if (isSubstractMask) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            // When active, the stroke takes selectedStyle and strokeWidth and the fill is skipped.
            // Otherwise the path is filled and then stroked with the transparent stroke set above.
            // In both cases drawPath with the stroke paint runs.
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else {
                canvas.drawPath(path, fillPaint);
            }
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            // Key 0 is left out here, so the fill colour for the next path is set by the helper
            // call that follows.
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
            path.reset();
            // Second piece, a narrow wedge reaching from about x 369 outward to about x 541.
            path.moveTo(371.87f, 247.03f);
            path.lineTo(541.48f, 204.6f);
            path.cubicTo(537.99f, 191.47f, 533.57f, 178.73f, 528.27f, 166.46f);
            path.lineTo(368.73f, 237.99f);
            path.cubicTo(369.91f, 240.94f, 370.97f, 243.96f, 371.87f, 247.03f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            // From here on, key 0 sets the black fill directly before each path.
            configurePaints(4, 3, 1, 2, 0);
            canvas.save();
            path.reset();
            // Ring made of two contours, both centred on (275.31, 275.4): the outer circle has
            // radius 88.46 (363.77 - 275.31) and the inner one 45.84 (321.15 - 275.31). The outer
            // contour runs bottom, right, top, left, and the inner one runs top, right, bottom,
            // left. The path's fill type is never set, so the default winding rule applies and the
            // inner disc stays unfilled.
            path.moveTo(275.31f, 363.87f);
            path.cubicTo(324.09f, 363.87f, 363.77f, 324.18f, 363.77f, 275.4f);
            path.cubicTo(363.77f, 226.62f, 324.09f, 186.94f, 275.31f, 186.94f);
            path.cubicTo(226.53f, 186.94f, 186.85f, 226.62f, 186.85f, 275.4f);
            path.cubicTo(186.85f, 324.18f, 226.53f, 363.87f, 275.31f, 363.87f);
            path.moveTo(275.31f, 229.56f);
            path.cubicTo(300.63f, 229.56f, 321.15f, 250.09f, 321.15f, 275.41f);
            path.cubicTo(321.15f, 300.72f, 300.63f, 321.24f, 275.31f, 321.24f);
            path.cubicTo(249.99f, 321.24f, 229.47f, 300.72f, 229.47f, 275.4f);
            path.cubicTo(229.47f, 250.08f, 249.99f, 229.56f, 275.31f, 229.56f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            canvas.save();
            path.reset();
            // Fourth piece on the left side, bounded between x 2.58 and 198.67; the final lineTo
            // returns to the start point.
            path.moveTo(2.58f, 313.43f);
            path.cubicTo(10.27f, 369.01f, 34.49f, 419.29f, 70.19f, 459.12f);
            path.lineTo(198.67f, 340.56f);
            path.cubicTo(186.1f, 325.8f, 177.73f, 307.4f, 175.36f, 287.16f);
            path.lineTo(2.58f, 313.43f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            canvas.save();
            path.reset();
            // Fifth piece across the top. Its inner edge is the curve about 100.7 units above the
            // centre (275.4 - 174.7), and its outer arc passes through (275.31, 0), roughly 275
            // units out.
            path.moveTo(275.31f, 174.7f);
            path.cubicTo(312.92f, 174.7f, 345.74f, 195.47f, 363.03f, 226.1f);
            path.lineTo(506.87f, 126.4f);
            path.cubicTo(457.85f, 50.39f, 372.49f, 0.0f, 275.31f, 0.0f);
            path.cubicTo(125.65f, 0.0f, 3.95f, 119.41f, 0.1f, 268.15f);
            path.lineTo(174.68f, 274.04f);
            path.cubicTo(175.42f, 219.15f, 220.24f, 174.7f, 275.31f, 174.7f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
            // These calls run after the restore above, so they see the canvas state left by that
            // restore. Moving them changes the state they work in.
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            configurePaints(4, 3, 1, 2, 0);
            canvas.restore();
            // Leaves both paints in their base reset state for the next draw.
            configurePaints();
        }
        canvas.restore();
    }

    /**
     * Repeats drawShape's five paths with active forced to true, so each path is stroked with
     * selectedStyle at strokeWidth instead of filled. Positioning uses mapLinearDivided and
     * translateForward with the fitted size scale * 512, not the inverse helpers. No finally block
     * is used, so if a call throws before the end, active stays true.
     */
    @Override
    public void drawOverlay(Canvas canvas, float canvasWidth, float canvasHeight, float targetWidth, float targetHeight, boolean isSubstractMask) {
        // Must be set before any path is drawn, because every draw below checks it.
        active = true;
        float scalex = canvasWidth / 512f;
        float scaley = canvasHeight / 512f;
        scale = scalex < scaley ? scalex : scaley;
        configurePaints();
        canvas.save();
        // scale * 512 is the glyph's fitted size; for example, a 1024 by 768 canvas gives 1.5 *
        // 512 = 768.
        float sx = CanvasDrawHelper.mapLinearDivided(canvasWidth, scale * 512f, 2f, targetWidth);
        CanvasDrawHelper.translateForward(canvasHeight, scale * 512f, 2f, targetHeight, canvas, sx);
        {
            matrix.reset();
            matrix.setScale(scale, scale);
            canvas.save();
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, .93f, .93f);
            fillPaint.setColor(Color.parseColor("#000000"));
            path.reset();
            path.moveTo(376.01f, 275.4f);
            path.cubicTo(376.01f, 330.93f, 330.84f, 376.11f, 275.31f, 376.11f);
            path.cubicTo(249.36f, 376.11f, 225.76f, 366.15f, 207.88f, 349.98f);
            path.lineTo(103.19f, 490.32f);
            path.cubicTo(150.34f, 528.13f, 210.16f, 550.81f, 275.31f, 550.81f);
            path.cubicTo(427.41f, 550.81f, 550.71f, 427.5f, 550.71f, 275.41f);
            path.cubicTo(550.71f, 266.6f, 550.25f, 257.91f, 549.44f, 249.32f);
            path.lineTo(374.69f, 259.92f);
            path.cubicTo(375.48f, 264.98f, 376.01f, 270.13f, 376.01f, 275.4f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
            path.reset();
            path.moveTo(371.87f, 247.03f);
            path.lineTo(541.48f, 204.6f);
            path.cubicTo(537.99f, 191.47f, 533.57f, 178.73f, 528.27f, 166.46f);
            path.lineTo(368.73f, 237.99f);
            path.cubicTo(369.91f, 240.94f, 370.97f, 243.96f, 371.87f, 247.03f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            canvas.save();
            path.reset();
            path.moveTo(275.31f, 363.87f);
            path.cubicTo(324.09f, 363.87f, 363.77f, 324.18f, 363.77f, 275.4f);
            path.cubicTo(363.77f, 226.62f, 324.09f, 186.94f, 275.31f, 186.94f);
            path.cubicTo(226.53f, 186.94f, 186.85f, 226.62f, 186.85f, 275.4f);
            path.cubicTo(186.85f, 324.18f, 226.53f, 363.87f, 275.31f, 363.87f);
            path.moveTo(275.31f, 229.56f);
            path.cubicTo(300.63f, 229.56f, 321.15f, 250.09f, 321.15f, 275.41f);
            path.cubicTo(321.15f, 300.72f, 300.63f, 321.24f, 275.31f, 321.24f);
            path.cubicTo(249.99f, 321.24f, 229.47f, 300.72f, 229.47f, 275.4f);
            path.cubicTo(229.47f, 250.08f, 249.99f, 229.56f, 275.31f, 229.56f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            canvas.save();
            path.reset();
            path.moveTo(2.58f, 313.43f);
            path.cubicTo(10.27f, 369.01f, 34.49f, 419.29f, 70.19f, 459.12f);
            path.lineTo(198.67f, 340.56f);
            path.cubicTo(186.1f, 325.8f, 177.73f, 307.4f, 175.36f, 287.16f);
            path.lineTo(2.58f, 313.43f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            canvas.save();
            path.reset();
            path.moveTo(275.31f, 174.7f);
            path.cubicTo(312.92f, 174.7f, 345.74f, 195.47f, 363.03f, 226.1f);
            path.lineTo(506.87f, 126.4f);
            path.cubicTo(457.85f, 50.39f, 372.49f, 0.0f, 275.31f, 0.0f);
            path.cubicTo(125.65f, 0.0f, 3.95f, 119.41f, 0.1f, 268.15f);
            path.lineTo(174.68f, 274.04f);
            path.cubicTo(175.42f, 219.15f, 220.24f, 174.7f, 275.31f, 174.7f);
            path.transform(matrix);
            if (isSubstractMask) {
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
            CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyOutlineGlyphIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            configurePaints(4, 3, 1, 2, 0);
            canvas.restore();
            configurePaints();
        }
        canvas.restore();
        // Cleared so later drawShape calls take the fill branch again.
        active = false;
    }
}
