/*
 * Draws one fixed icon, defined as a path in a 512-by-512 unit space, onto an Android Canvas,
 * scaled uniformly to fit the given width and height. Both draw methods run the same steps in the
 * same order: compute scale, reset the shared paints with applyPaintModes, save and translate the
 * canvas through CanvasDrawHelper, rebuild iconPath in artwork units, scale it with matrix, then
 * draw. drawShape fills the path in black unless the inherited active flag is set, in which case
 * it only strokes it with selectedStyle and strokeWidth. drawOverlay sets active for its whole
 * run, so it always takes the stroke-only branch. The paints, path, matrix and scale are static,
 * so every instance shares them and each call overwrites what the previous call left.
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

public class IconPathDrawer extends ShapeRenderer {

    /**
     * Reset and given a uniform scale on every draw call, so no earlier transform survives into
     * the next one.
     */
    public static final Matrix matrix = new Matrix();

    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    /**
     * applyPaintModes copies this onto both paints after each reset; while it is null the paints
     * carry no colour filter.
     */
    public static ColorFilter colorFilter29;
    /**
     * Written at the start of each draw method and read later by mode 2 of applyPaintModes, so
     * that mode must run only after scale is set.
     */
    public static float scale;

    /**
     * Rebuilt from scratch on each draw call and holds three contours, each started by its own
     * moveTo.
     */
    public static final Path iconPath = new Path();

    /**
     * Returns both paints to a known base, then applies each mode code in argument order. Codes
     * other than 0 to 4 are ignored. A null element throws NullPointerException when the switch
     * unboxes it. With no arguments it only resets, which the draw methods rely on to clear
     * leftover colour, width and xfermode.
     */
    public static void applyPaintModes(Integer... modes) {
        // Reset comes before the filter is reapplied; reversing the order would wipe the filter
        // again.
        fillPaint.reset();
        strokePaint.reset();

        if (colorFilter29 != null) {
            fillPaint.setColorFilter(colorFilter29);
            strokePaint.setColorFilter(colorFilter29);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Each of the five codes touches a different setting, so their order within one call does
        // not change the result.
        for (Integer m : modes) {
            switch (m) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 4:
                    // A stroke colour with alpha 0 leaves no visible mark until the colour is
                    // replaced.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                // The miter limit grows with scale: at scale 1.5 it is 4 * 1.5 = 6.
                case 2:
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
            }

        }
    }

    /**
     * Fills the path in black when active is false, then runs a stroke pass that is still
     * transparent. When active is true it skips the fill and strokes with selectedStyle at
     * strokeWidth. When isVector is true, both paints are switched to the inherited clearMode
     * xfermode before drawing.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float padH, float padV, boolean isVector) {
        int aspect = 512;

        // fit the 512-unit artwork into the smaller dimension
        float sx = width / aspect;
        float sy = height / aspect;
        // Example: width 1024 and height 768 give sx 2 and sy 1.5, so scale is 1.5 and the art
        // becomes 768 by 768 pixels.
        scale = sx < sy ? sx : sy;
        // Resets the shared paints so that state from an earlier call, such as the selected stroke
        // colour or clearMode, does not leak into this draw.
        applyPaintModes();
        canvas.save();
        // The horizontal result from mapLinearInverse is computed first and passed as the last
        // argument of translateInverse, which takes the vertical inputs height and padV. Both
        // calls also get scale, the 512 aspect and the constant 2f.
        CanvasDrawHelper.translateInverse(scale, aspect, height, 2f, padV, canvas, CanvasDrawHelper.mapLinearInverse(scale, aspect, width, 2f, padH));

        matrix.reset();
        // Using the same factor on both axes keeps the artwork's proportions; at scale 1.5 the
        // point 267.86,164.11 becomes 401.79,246.165.
        matrix.setScale(scale, scale);


        canvas.save();

        // The stroke starts fully transparent; only the active branch below gives it a visible
        // colour.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Receives the current scale and the same 4f factor that mode 2 of applyPaintModes
        // multiplies by scale.
        CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, 1.14F, 1.14F);

        fillPaint.setColor(Color.parseColor("#000000"));
        // The coordinates below are in artwork units and are scaled to pixels only by the
        // transform after the last contour, so every point must be added before that call.
        iconPath.reset();
        iconPath.moveTo(267.86f, 164.11f);
        iconPath.lineTo(267.86f, 140.07f);
        iconPath.lineTo(261.39f, 140.07f);
        iconPath.cubicTo(261.44f, 139.25F, 261.48f, 138.43F, 261.48f, 137.59f);
        iconPath.cubicTo(261.48F, 118.75F, 247.59F, 103.09F, 229.51F, 100.32F);
        iconPath.lineTo(229.51f, 90.38f);
        iconPath.lineTo(234.64f, 90.38f);
        iconPath.cubicTo(238.72F, 94.47F, 243.41F, 98.3F, 248.59F, 101.68f);
        iconPath.cubicTo(259.59F, 108.88F, 282.14F, 114.78f, 291.92F, 99.46f);
        iconPath.cubicTo(290.59F, 96.91F, 288.09F, 92.97F, 285.86F, 90.42f);
        iconPath.cubicTo(284.84F, 93.6F, 266.82F, 107.57f, 236.56F, 75.4f);
        iconPath.cubicTo(236.560f, 75.4F, 282.9F, 65.26F, 293.86F, 95.38F);
        iconPath.cubicTo(294.93F, 90.95F, 296.69F, 86.04f, 298.42F, 81.22f);
        iconPath.cubicTo(301.03F, 73.94f, 303.73F, 66.4F, 304.37F, 59.61f);
        iconPath.cubicTo(305.48F, 47.86F, 299.86f, 42.07f, 294.95F, 39.27f);
        iconPath.cubicTo(291.42F, 37.27f, 287.29F, 36.25f, 282.66f, 36.25f);
        iconPath.cubicTo(272.4F, 36.25F, 259.33F, 41.29f, 243.81F, 51.23F);
        iconPath.cubicTo(238.04F, 54.93f, 233.04F, 58.6F, 229.51F, 61.32f);
        iconPath.lineTo(229.51F, 0.0F);
        iconPath.lineTo(218.02F, 0.0f);
        iconPath.lineTo(218.02F, 61.32f);
        iconPath.cubicTo(214.49F, 58.6F, 209.49F, 54.93f, 203.72F, 51.23f);
        iconPath.cubicTo(188.2F, 41.3F, 175.13F, 36.26F, 164.87F, 36.26F);
        iconPath.cubicTo(160.24F, 36.26F, 156.11F, 37.27f, 152.58F, 39.28F);
        iconPath.cubicTo(147.67F, 42.07F, 142.05F, 47.87f, 143.16F, 59.61F);
        iconPath.cubicTo(143.8F, 66.4F, 146.5F, 73.94F, 149.11F, 81.23f);
        iconPath.cubicTo(150.84F, 86.04F, 152.6F, 90.95F, 153.67F, 95.38f);
        iconPath.cubicTo(164.63F, 65.26F, 210.97f, 75.4F, 210.97f, 75.4F);
        iconPath.cubicTo(180.71F, 107.57f, 162.68F, 93.6F, 161.67F, 90.42f);
        iconPath.cubicTo(159.43F, 92.97f, 156.94F, 96.91F, 155.61f, 99.46f);
        iconPath.cubicTo(165.39F, 114.78F, 187.94f, 108.88F, 198.94f, 101.68f);
        iconPath.cubicTo(204.11F, 98.3f, 208.81F, 94.47F, 212.89f, 90.38f);
        iconPath.lineTo(218.02F, 90.38f);
        iconPath.lineTo(218.02F, 100.32f);
        iconPath.cubicTo(199.94F, 103.09F, 186.05F, 118.75F, 186.05F, 137.59f);
        iconPath.cubicTo(186.05F, 138.43F, 186.09F, 139.25F, 186.14F, 140.07f);
        iconPath.lineTo(179.67F, 140.07F);
        iconPath.lineTo(179.67F, 164.11f);
        iconPath.cubicTo(121.08F, 182.78F, 78.64F, 237.63F, 78.64f, 302.41f);
        iconPath.cubicTo(78.64f, 382.56f, 143.62F, 447.53f, 223.77F, 447.53F);
        iconPath.cubicTo(303.92F, 447.53F, 368.89F, 382.56F, 368.89f, 302.41F);
        iconPath.cubicTo(368.89F, 237.63F, 326.45f, 182.78F, 267.86F, 164.11F);
        // A new moveTo starts a separate contour, which the same fill and stroke calls draw
        // together with the first.
        iconPath.moveTo(130.92f, 314.31f);
        iconPath.lineTo(115.95F, 315.24F);
        iconPath.cubicTo(115.89F, 314.42f, 114.77f, 295.13f, 120.41F, 273.0F);
        iconPath.cubicTo(128.12F, 242.76F, 144.82f, 221.82F, 168.69f, 212.45f);
        iconPath.lineTo(174.17f, 226.42F);
        iconPath.cubicTo(127.28F, 244.81F, 130.88F, 313.61F, 130.92f, 314.31f);
        iconPath.moveTo(238.74F, 140.07F);
        iconPath.lineTo(208.78f, 140.07f);
        iconPath.cubicTo(208.65F, 139.26F, 208.56f, 138.44F, 208.56f, 137.59f);
        iconPath.cubicTo(208.56F, 129.22f, 215.38f, 122.4f, 223.76f, 122.4F);
        iconPath.cubicTo(232.14f, 122.4F, 238.96f, 129.22f, 238.96f, 137.59f);
        iconPath.cubicTo(238.96f, 138.44F, 238.88f, 139.26f, 238.74F, 140.07f);
        // Converts all three contours to pixels in one step; any point added after this line would
        // stay unscaled.
        iconPath.transform(matrix);
        // Applied after the colours are set; the next applyPaintModes reset removes the xfermode
        // again.
        if (isVector) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active is true, no fill is drawn and only the outline appears.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(iconPath, fillPaint);
        }

        // Runs in both branches; in the inactive branch the stroke colour is still the transparent
        // value set above.
        canvas.drawPath(iconPath, strokePaint);

        canvas.restore();
        // Each applyPaintModes call resets both paints and reapplies codes 4, 3, 1 and 2
        // (transparent stroke, butt cap, miter join, miter 4 * scale) before the helper receives
        // the fill paint and a black colour string.
        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // The same codes, with 0 added for the black fill, go to the helper fourteen times in a
        // row, each call with a fresh array.
        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Leaves the paints with a black fill and a transparent butt, miter stroke whose miter
        // limit is 4 * scale.
        applyPaintModes(4, 3, 1, 2, 0);

        canvas.restore();
        // Final reset so the next draw call, from any instance, starts from base paints without
        // the selected colour, stroke width or clearMode.
        applyPaintModes();
        canvas.restore();
    }

    /**
     * Draws the same icon as drawShape but with active forced to true, so the path is only
     * stroked, and clears the flag on return. The path commands match drawShape's exactly, so a
     * change to the icon must be made in both methods.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float padH, float padV, boolean isVector) {
        // Set before any drawing so that the branch at the stroke step always skips the fill.
        active = true;
        int aspect = 512;

        // fit the 512-unit artwork into the smaller dimension
        float sx = width / aspect;
        float sy = height / aspect;
        scale = sx < sy ? sx : sy;
        applyPaintModes();
        canvas.save();
        // Uses a different helper pair from drawShape. The width result from mapLinearDivided
        // feeds translateForward, and both calls receive the scaled artwork size aspect * scale
        // (768 at scale 1.5) rather than scale and aspect separately.
        CanvasDrawHelper.translateForward(height, scale * aspect, 2f, padV, canvas, CanvasDrawHelper.mapLinearDivided(width, aspect * scale, 2f, padH));

        matrix.reset();
        matrix.setScale(scale, scale);


        canvas.save();

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, 1.14F, 1.14F);

        fillPaint.setColor(Color.parseColor("#000000"));
        iconPath.reset();
        iconPath.moveTo(267.86f, 164.11f);
        iconPath.lineTo(267.86f, 140.07f);
        iconPath.lineTo(261.39f, 140.07f);
        iconPath.cubicTo(261.44f, 139.25F, 261.48f, 138.43F, 261.48f, 137.59f);
        iconPath.cubicTo(261.48F, 118.75F, 247.59F, 103.09F, 229.51F, 100.32F);
        iconPath.lineTo(229.51f, 90.38f);
        iconPath.lineTo(234.64f, 90.38f);
        iconPath.cubicTo(238.72F, 94.47F, 243.41F, 98.3F, 248.59F, 101.68f);
        iconPath.cubicTo(259.59F, 108.88F, 282.14F, 114.78f, 291.92F, 99.46f);
        iconPath.cubicTo(290.59F, 96.91F, 288.09F, 92.97F, 285.86F, 90.42f);
        iconPath.cubicTo(284.84F, 93.6F, 266.82F, 107.57f, 236.56F, 75.4f);
        iconPath.cubicTo(236.560f, 75.4F, 282.9F, 65.26F, 293.86F, 95.38F);
        iconPath.cubicTo(294.93F, 90.95F, 296.69F, 86.04f, 298.42F, 81.22f);
        iconPath.cubicTo(301.03F, 73.94f, 303.73F, 66.4F, 304.37F, 59.61f);
        iconPath.cubicTo(305.48F, 47.86F, 299.86f, 42.07f, 294.95F, 39.27f);
        iconPath.cubicTo(291.42F, 37.27f, 287.29F, 36.25f, 282.66f, 36.25f);
        iconPath.cubicTo(272.4F, 36.25F, 259.33F, 41.29f, 243.81F, 51.23F);
        iconPath.cubicTo(238.04F, 54.93f, 233.04F, 58.6F, 229.51F, 61.32f);
        iconPath.lineTo(229.51F, 0.0F);
        iconPath.lineTo(218.02F, 0.0f);
        iconPath.lineTo(218.02F, 61.32f);
        iconPath.cubicTo(214.49F, 58.6F, 209.49F, 54.93f, 203.72F, 51.23f);
        iconPath.cubicTo(188.2F, 41.3F, 175.13F, 36.26F, 164.87F, 36.26F);
        iconPath.cubicTo(160.24F, 36.26F, 156.11F, 37.27f, 152.58F, 39.28F);
        iconPath.cubicTo(147.67F, 42.07F, 142.05F, 47.87f, 143.16F, 59.61F);
        iconPath.cubicTo(143.8F, 66.4F, 146.5F, 73.94F, 149.11F, 81.23f);
        iconPath.cubicTo(150.84F, 86.04F, 152.6F, 90.95F, 153.67F, 95.38f);
        iconPath.cubicTo(164.63F, 65.26F, 210.97f, 75.4F, 210.97f, 75.4F);
        iconPath.cubicTo(180.71F, 107.57f, 162.68F, 93.6F, 161.67F, 90.42f);
        iconPath.cubicTo(159.43F, 92.97f, 156.94F, 96.91F, 155.61f, 99.46f);
        iconPath.cubicTo(165.39F, 114.78F, 187.94f, 108.88F, 198.94f, 101.68f);
        iconPath.cubicTo(204.11F, 98.3f, 208.81F, 94.47F, 212.89f, 90.38f);
        iconPath.lineTo(218.02F, 90.38f);
        iconPath.lineTo(218.02F, 100.32f);
        iconPath.cubicTo(199.94F, 103.09F, 186.05F, 118.75F, 186.05F, 137.59f);
        iconPath.cubicTo(186.05F, 138.43F, 186.09F, 139.25F, 186.14F, 140.07f);
        iconPath.lineTo(179.67F, 140.07F);
        iconPath.lineTo(179.67F, 164.11f);
        iconPath.cubicTo(121.08F, 182.78F, 78.64F, 237.63F, 78.64f, 302.41f);
        iconPath.cubicTo(78.64f, 382.56f, 143.62F, 447.53f, 223.77F, 447.53F);
        iconPath.cubicTo(303.92F, 447.53F, 368.89F, 382.56F, 368.89f, 302.41F);
        iconPath.cubicTo(368.89F, 237.63F, 326.45f, 182.78F, 267.86F, 164.11F);
        iconPath.moveTo(130.92f, 314.31f);
        iconPath.lineTo(115.95F, 315.24F);
        iconPath.cubicTo(115.89F, 314.42f, 114.77f, 295.13f, 120.41F, 273.0F);
        iconPath.cubicTo(128.12F, 242.76F, 144.82f, 221.82F, 168.69f, 212.45f);
        iconPath.lineTo(174.17f, 226.42F);
        iconPath.cubicTo(127.28F, 244.81F, 130.88F, 313.61F, 130.92f, 314.31f);
        iconPath.moveTo(238.74F, 140.07F);
        iconPath.lineTo(208.78f, 140.07f);
        iconPath.cubicTo(208.65F, 139.26F, 208.56f, 138.44F, 208.56f, 137.59f);
        iconPath.cubicTo(208.56F, 129.22f, 215.38f, 122.4f, 223.76f, 122.4F);
        iconPath.cubicTo(232.14f, 122.4F, 238.96f, 129.22f, 238.96f, 137.59f);
        iconPath.cubicTo(238.96f, 138.44F, 238.88f, 139.26f, 238.74F, 140.07f);
        iconPath.transform(matrix);
        if (isVector) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Always true here because of the assignment at the start, so this method never draws the
        // fill.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(iconPath, fillPaint);
        }

        canvas.drawPath(iconPath, strokePaint);

        canvas.restore();
        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // The same fourteen helper calls with codes 4, 3, 1, 2 and 0 as in drawShape.
        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPathDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        applyPaintModes(4, 3, 1, 2, 0);

        canvas.restore();
        applyPaintModes();
        canvas.restore();
        // Cleared on return so that a later drawShape call draws its fill again, unless active is
        // set elsewhere.
        active = false;
    }
}
