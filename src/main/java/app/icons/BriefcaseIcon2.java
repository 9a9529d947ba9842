/*
 * Draws a two-part figure from vector paths laid out in a 512-unit design square and fitted to the
 * target size: a rectangle below, and above it a wider outline with two curved loops. Both draw
 * methods run the same sequence. They compute scale, reset the static paints and offset the canvas
 * through CanvasDrawHelper, then scale each path by the matrix, enlarge the canvas by 1.2 and draw
 * each path with a fill paint and a stroke paint. drawShape fills the shapes, while drawOverlay
 * sets the inherited active flag so the shapes are only stroked in the selection color. The
 * paints, path, matrix and scale are static, so every instance shares them and each draw call
 * rebuilds them before use.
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

public class BriefcaseIcon2 extends ShapeRenderer {

    /**
     * Maps design units to pixels; it is reset and set at the start of each draw and applied to
     * each path with transform, so the path, not the canvas, carries the fit-to-size scaling.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Both paints are rebuilt by configurePaints, which wipes any clear mode, color or stroke
     * width set earlier, so those must be applied again after every call.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Holds one shape at a time: each path is reset, rebuilt, transformed and drawn, then
     * overwritten by the next, so a draw on one instance replaces the geometry any other instance
     * is using.
     */
    public static final Path briefcasePath = new Path();
    /**
     * Pixels per design unit, the smaller of width/512 and height/512; it must be set before
     * configurePaints runs code 2, which reads it.
     */
    public static float scale;
    /**
     * Optional filter copied onto both paints on every configurePaints call; null leaves them
     * unfiltered, and a new value takes effect at the next reset.
     */
    public static ColorFilter colorFilter23 = null;

    // Resets both paints, then applies each numbered style step in order.
    public static void configurePaints(Integer... paints) {
        // Reset also clears transfer modes and stroke widths left over from a previous draw.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter23 != null) {
            fillPaint.setColorFilter(colorFilter23);
            strokePaint.setColorFilter(colorFilter23);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes: 0 black fill, 1 miter join, 2 miter limit of 4 times scale, 3 butt cap, 4 fully
        // transparent stroke. Other values match no case and are skipped. Each code sets a
        // different property, so their order does not change the result. A null element throws
        // NullPointerException when unboxed to int.
        for (int paint : paints) {
            switch (paint) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Reads the static scale at call time, so it takes whatever value the latest
                    // draw stored.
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

    @Override
    public void drawShape(Canvas canvas, float width, float height, float x, float y, boolean clear) {
        float w = width;
        float h = height;
        // Fits the 512-unit square inside the target by taking the smaller ratio. For example,
        // width 256 and height 1024 give 0.5 and 2, so scale is 0.5. A zero width or height makes
        // scale 0 and collapses every path to the origin.
        float minDimension = w / 512f < h / 512f ? w / 512f : h / 512f;
        scale = minDimension;
        // Runs after scale is set so later code-2 steps read the current value; it also clears
        // paint state from the last draw.
        configurePaints();
        // Saves the caller's matrix and clip before the helpers move the canvas.
        canvas.save();
        // The offset is computed from scale, the 512 design size, the target size, the divisor 2
        // and the x and y inputs; the x result is passed into the y call.
        CanvasDrawHelper.translateInverse(scale, 512f, h, 2f, y, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, w, 2f, x));
        matrix.reset();
        // Points are multiplied by scale here, not by canvas.scale, so stroke widths set later are
        // not scaled by it, only by the 1.2 canvas scale.
        matrix.setScale(scale, scale);
        canvas.save();
        // Same settings that configurePaints codes 4, 3, 1 and 2 give, applied directly after the
        // empty reset above.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        // Enlarges all later drawing by 1.2 about the current origin. With scale 0.5, the
        // rectangle's right edge at 363.18 becomes 181.59 after the matrix and about 217.9 pixels
        // after this.
        canvas.scale(1.2f, 1.2f);
        // Each save pushes one canvas state and each restore pops the newest, so adding or
        // removing a save changes which state every later restore returns to.
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        briefcasePath.reset();
        // Rectangle from (63.58, 200.27) to (363.18, 426.76), 299.6 by 226.49 design units; each
        // quadTo has its control and end at the current point, so it adds no length.
        briefcasePath.moveTo(63.58f, 200.27f);
        briefcasePath.lineTo(363.18f, 200.27f);
        briefcasePath.quadTo(363.18f, 200.27f, 363.18f, 200.27f);
        briefcasePath.lineTo(363.18f, 426.76f);
        briefcasePath.quadTo(363.18f, 426.76f, 363.18f, 426.76f);
        briefcasePath.lineTo(63.58f, 426.76f);
        briefcasePath.quadTo(63.58f, 426.76f, 63.58f, 426.76f);
        briefcasePath.lineTo(63.58f, 200.27f);
        briefcasePath.quadTo(63.58f, 200.27f, 63.58f, 200.27f);
        briefcasePath.transform(matrix);
        // The clear mode is set after the last configurePaints because that reset would drop it.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the fill draw is skipped and the stroke takes the inherited selectedStyle
        // color and strokeWidth; otherwise the fill is drawn and the stroke keeps its fully
        // transparent color.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(briefcasePath, fillPaint);
        }
        canvas.drawPath(briefcasePath, strokePaint);
        canvas.restore();
        // Rebuilding the paints for the second path also drops the clear mode and active stroke
        // settings; the checks below apply them again before drawing.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        briefcasePath.reset();
        // Three subpaths: an outline whose straight edges span x 39.09 to 387.66 between y 93.28
        // and 177.27, with a slot from x 195.38 to 231.38 and curved loops on top, then two inner
        // loops each started by moveTo.
        briefcasePath.moveTo(332.66f, 93.28f);
        briefcasePath.cubicTo(332.92f, 93.07f, 333.19f, 92.88f, 333.44f, 92.67f);
        briefcasePath.cubicTo(342.98f, 84.79f, 353.14f, 69.35f, 347.37f, 40.52f);
        briefcasePath.cubicTo(341.97f, 13.51f, 327.94f, 4.33f, 317.13f, 1.38f);
        briefcasePath.cubicTo(298.21f, -3.78f, 274.52f, 5.51f, 244.72f, 29.76f);
        briefcasePath.cubicTo(231.06f, 40.89f, 219.52f, 52.44f, 213.38f, 58.88f);
        briefcasePath.cubicTo(207.24f, 52.44f, 195.7f, 40.89f, 182.04f, 29.76f);
        briefcasePath.cubicTo(152.24f, 5.51f, 128.56f, -3.78f, 109.63f, 1.38f);
        briefcasePath.cubicTo(98.82f, 4.33f, 84.79f, 13.51f, 79.39f, 40.52f);
        briefcasePath.cubicTo(73.62f, 69.35f, 83.65f, 84.68f, 93.08f, 92.47f);
        briefcasePath.cubicTo(93.41f, 92.75f, 93.77f, 93.01f, 94.11f, 93.28f);
        briefcasePath.lineTo(39.09f, 93.28f);
        briefcasePath.lineTo(39.09f, 177.27f);
        briefcasePath.lineTo(195.38f, 177.27f);
        briefcasePath.lineTo(195.38f, 94.21f);
        briefcasePath.lineTo(231.38f, 95.78f);
        briefcasePath.lineTo(231.38f, 177.27f);
        briefcasePath.lineTo(387.66f, 177.27f);
        briefcasePath.lineTo(387.66f, 93.28f);
        briefcasePath.lineTo(332.66f, 93.28f);
        briefcasePath.moveTo(110.82f, 70.99f);
        briefcasePath.cubicTo(105.63f, 66.7f, 104.25f, 58.29f, 106.71f, 45.99f);
        briefcasePath.cubicTo(108.15f, 38.78f, 111.09f, 29.86f, 116.95f, 28.26f);
        briefcasePath.cubicTo(117.59f, 28.08f, 118.6f, 27.9f, 120.03f, 27.9f);
        briefcasePath.cubicTo(126.04f, 27.9f, 139.47f, 31.09f, 164.2f, 51.17f);
        briefcasePath.cubicTo(171.56f, 57.14f, 178.34f, 63.36f, 183.81f, 68.66f);
        briefcasePath.cubicTo(154.95f, 76.83f, 122.95f, 81.01f, 110.82f, 70.99f);
        briefcasePath.moveTo(315.7f, 71.19f);
        briefcasePath.cubicTo(302.94f, 81.73f, 269.58f, 77.26f, 241.75f, 69.82f);
        briefcasePath.cubicTo(247.43f, 64.27f, 254.65f, 57.59f, 262.56f, 51.17f);
        briefcasePath.cubicTo(293.18f, 26.31f, 306.47f, 27.35f, 309.81f, 28.26f);
        briefcasePath.cubicTo(315.67f, 29.86f, 318.62f, 38.78f, 320.06f, 45.99f);
        briefcasePath.cubicTo(323.76f, 64.53f, 317.7f, 69.54f, 315.7f, 71.19f);
        // Same matrix as the first path, so both shapes keep their relative placement in design
        // units.
        briefcasePath.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(briefcasePath, fillPaint);
        }
        canvas.drawPath(briefcasePath, strokePaint);
        canvas.restore();
        // Adds code 0, which also sets the fill to black.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // In configurePaints' numbering these codes are transparent stroke, butt cap, miter join,
        // miter limit and black fill; each call gets a new array and the canvas.
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves the shared paints in their base state for the next draw on any instance.
        configurePaints();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float x, float y, boolean clear) {
        // Set before any drawing so both paths take the stroke-only branch; it stays true for this
        // whole call.
        active = true;
        float w = width;
        float h = height;
        // Same fit-to-512 scale as drawShape, so overlay and shape share geometry.
        float minDimension = w / 512f < h / 512f ? w / 512f : h / 512f;
        scale = minDimension;
        configurePaints();
        canvas.save();
        // Uses a different helper pair from drawShape, here given 512 already multiplied by scale,
        // plus the target size, the divisor 2 and the offsets.
        CanvasDrawHelper.translateForward(h, 512f * scale, 2f, y, canvas, CanvasDrawHelper.mapLinearDivided(w, 512f * scale, 2f, x));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1.2f, 1.2f);
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        briefcasePath.reset();
        briefcasePath.moveTo(63.58f, 200.27f);
        briefcasePath.lineTo(363.18f, 200.27f);
        briefcasePath.quadTo(363.18f, 200.27f, 363.18f, 200.27f);
        briefcasePath.lineTo(363.18f, 426.76f);
        briefcasePath.quadTo(363.18f, 426.76f, 363.18f, 426.76f);
        briefcasePath.lineTo(63.58f, 426.76f);
        briefcasePath.quadTo(63.58f, 426.76f, 63.58f, 426.76f);
        briefcasePath.lineTo(63.58f, 200.27f);
        briefcasePath.quadTo(63.58f, 200.27f, 63.58f, 200.27f);
        briefcasePath.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // True here because of the assignment at the top, so only the outline is drawn, in
        // selectedStyle at strokeWidth.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(briefcasePath, fillPaint);
        }
        canvas.drawPath(briefcasePath, strokePaint);
        canvas.restore();
        // This reset drops selectedStyle and strokeWidth, so the active branch below sets them
        // again for the second path.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        briefcasePath.reset();
        briefcasePath.moveTo(332.66f, 93.28f);
        briefcasePath.cubicTo(332.92f, 93.07f, 333.19f, 92.88f, 333.44f, 92.67f);
        briefcasePath.cubicTo(342.98f, 84.79f, 353.14f, 69.35f, 347.37f, 40.52f);
        briefcasePath.cubicTo(341.97f, 13.51f, 327.94f, 4.33f, 317.13f, 1.38f);
        briefcasePath.cubicTo(298.21f, -3.78f, 274.52f, 5.51f, 244.72f, 29.76f);
        briefcasePath.cubicTo(231.06f, 40.89f, 219.52f, 52.44f, 213.38f, 58.88f);
        briefcasePath.cubicTo(207.24f, 52.44f, 195.7f, 40.89f, 182.04f, 29.76f);
        briefcasePath.cubicTo(152.24f, 5.51f, 128.56f, -3.78f, 109.63f, 1.38f);
        briefcasePath.cubicTo(98.82f, 4.33f, 84.79f, 13.51f, 79.39f, 40.52f);
        briefcasePath.cubicTo(73.62f, 69.35f, 83.65f, 84.68f, 93.08f, 92.47f);
        briefcasePath.cubicTo(93.41f, 92.75f, 93.77f, 93.01f, 94.11f, 93.28f);
        briefcasePath.lineTo(39.09f, 93.28f);
        briefcasePath.lineTo(39.09f, 177.27f);
        briefcasePath.lineTo(195.38f, 177.27f);
        briefcasePath.lineTo(195.38f, 94.21f);
        briefcasePath.lineTo(231.38f, 95.78f);
        briefcasePath.lineTo(231.38f, 177.27f);
        briefcasePath.lineTo(387.66f, 177.27f);
        briefcasePath.lineTo(387.66f, 93.28f);
        briefcasePath.lineTo(332.66f, 93.28f);
        briefcasePath.moveTo(110.82f, 70.99f);
        briefcasePath.cubicTo(105.63f, 66.7f, 104.25f, 58.29f, 106.71f, 45.99f);
        briefcasePath.cubicTo(108.15f, 38.78f, 111.09f, 29.86f, 116.95f, 28.26f);
        briefcasePath.cubicTo(117.59f, 28.08f, 118.6f, 27.9f, 120.03f, 27.9f);
        briefcasePath.cubicTo(126.04f, 27.9f, 139.47f, 31.09f, 164.2f, 51.17f);
        briefcasePath.cubicTo(171.56f, 57.14f, 178.34f, 63.36f, 183.81f, 68.66f);
        briefcasePath.cubicTo(154.95f, 76.83f, 122.95f, 81.01f, 110.82f, 70.99f);
        briefcasePath.moveTo(315.7f, 71.19f);
        briefcasePath.cubicTo(302.94f, 81.73f, 269.58f, 77.26f, 241.75f, 69.82f);
        briefcasePath.cubicTo(247.43f, 64.27f, 254.65f, 57.59f, 262.56f, 51.17f);
        briefcasePath.cubicTo(293.18f, 26.31f, 306.47f, 27.35f, 309.81f, 28.26f);
        briefcasePath.cubicTo(315.67f, 29.86f, 318.62f, 38.78f, 320.06f, 45.99f);
        briefcasePath.cubicTo(323.76f, 64.53f, 317.7f, 69.54f, 315.7f, 71.19f);
        briefcasePath.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(briefcasePath, fillPaint);
        }
        canvas.drawPath(briefcasePath, strokePaint);
        canvas.restore();
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Clearing the flag lets a later drawShape take its fill branch again.
        active = false;
    }
}
