/*
 * Draws a fixed vector figure made of five closed paths laid out in a 390 by 390 unit space and
 * scaled uniformly to fit the given width and height. drawShape and drawOverlay build the same
 * geometry. They differ in the helpers used to translate the canvas, and drawOverlay forces the
 * base class's active flag on, which switches each shape from a fill to a colored outline. Both
 * work through the static paints, path, matrix and scale, so scale must be set before
 * applyPaintStyles runs. Every path is rebuilt in unit coordinates and then mapped by matrix
 * before it is drawn.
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

public class AvatarIcon extends ShapeRenderer {

    /**
     * Optional filter copied onto both paints each time applyPaintStyles resets them; when it is
     * null the paints get no filter.
     */
    public static ColorFilter iconColorFilter;
    /**
     * Unit-to-pixel factor for the current draw. It is written at the start of drawShape and
     * drawOverlay and read by applyPaintStyles for the miter limit; being static, it is shared by
     * every instance.
     */
    public static float scale;

    /**
     * Maps path coordinates from the 390-unit space into pixels; each draw resets and sets it
     * before any path is transformed.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Reused for every shape: each one resets it, adds its curves and then transforms it in place,
     * so no geometry carries over from one shape to the next.
     */
    public static final Path path = new Path();

    /**
     * Resets both paints to defaults, rebuilds the base state (filter, anti-aliasing, fill and
     * stroke styles), then applies each style code in order. Codes are 0 miter join, 1 miter limit
     * of 4 times scale, 2 butt cap and 3 fully transparent stroke color; other values are ignored.
     * The reset also drops any xfermode, stroke width and color, so callers reapply them after
     * each call. With no arguments only the base state is set. Example: with scale 0.5, code 1
     * sets a miter limit of 2.
     */
    public static void applyPaintStyles(Integer... styles) {
        fillPaint.reset();
        strokePaint.reset();
        if (iconColorFilter != null) {
            fillPaint.setColorFilter(iconColorFilter);
            strokePaint.setColorFilter(iconColorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        Integer[] styleArray = styles;
        int count = styles.length;

        for(int index = 0; index < count; ++index) {
            int style = styleArray[index];
            switch(style) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4.0F * scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }

    }

    /**
     * Fits the 390-unit figure into width by height and draws its five shapes. When active is
     * false, each shape is filled and then stroked with a transparent stroke color. When active is
     * true, the fill is skipped and the stroke uses selectedStyle and strokeWidth.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float left, float top, boolean applyXfermode) {
        // Keeps the smaller of the two ratios so the whole figure fits both dimensions. Example:
        // width 780 and height 390 give ratios 2 and 1, so scale becomes 1 and the figure is drawn
        // 390 pixels square.
        float widthScale = width / 390.0F;
        float heightScale = height / 390.0F;
        if (widthScale < heightScale) {
            heightScale = widthScale;
        }

        scale = heightScale;
        // The paints are static, so this clears whatever state an earlier draw left on them.
        applyPaintStyles();
        canvas.save();
        float currentScale = scale;
        // Translates the canvas by offsets that CanvasDrawHelper computes from scale, the 390-unit
        // size, the available width and height, the divisor 2, and left and top.
        CanvasDrawHelper.translateInverse(currentScale, 390.0F, height, 2.0F, top, canvas, CanvasDrawHelper.mapLinearInverse(currentScale, 390.0F, width, 2.0F, left));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // Gives the first shape the same transparent color, butt cap and miter join that
        // applyPaintStyles(3, 2, 0, 1) gives the later shapes.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        Paint paint = strokePaint;
        CanvasDrawHelper.setMiterScaleTwice(scale, 4.0F, paint, canvas, 1.0F, 1.0F);
        path.reset();
        // First shape: a closed oval of four cubic arcs centered near (132.64, 102.03), spanning x
        // 76.14 to 189.15 and y 26.18 to 177.86 in unit space.
        path.moveTo(132.64F, 177.86F);
        path.cubicTo(163.8F, 177.86F, 189.15F, 143.84F, 189.15F, 102.03F);
        path.cubicTo(189.15F, 60.21F, 163.8F, 26.18F, 132.64F, 26.18F);
        path.cubicTo(101.49F, 26.18F, 76.14F, 60.21F, 76.14F, 102.03F);
        path.cubicTo(76.14F, 143.84F, 101.49F, 177.86F, 132.64F, 177.86F);
        // Converts the unit-space path to pixels. With scale 0.5, the start point (132.64, 177.86)
        // becomes (66.32, 88.93).
        path.transform(matrix);
        // This is set anew for each shape because applyPaintStyles resets the paints and drops the
        // earlier xfermode.
        if (applyXfermode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // active comes from the base class; drawOverlay holds it true for its whole run.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }

        // Drawn in both branches; unless active replaced it with selectedStyle, the stroke color
        // here is the transparent one set earlier.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Resets the paints before the next shape and restores the transparent color, butt cap,
        // miter join and miter limit, clearing the previous shape's xfermode, selected color and
        // width.
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        // Second shape: one closed outline of cubic curves plus a single line, spanning roughly x
        // 65 to 326 and y 187.5 to 364, which ends back at its start point (300.25, 251.63).
        path.moveTo(300.25F, 251.63F);
        path.cubicTo(299.09F, 250.05F, 297.98F, 248.56F, 297.38F, 247.28F);
        path.cubicTo(284.75F, 220.23F, 250.11F, 188.35F, 194.0F, 187.56F);
        path.lineTo(191.84F, 187.54F);
        path.cubicTo(136.59F, 187.54F, 102.21F, 217.74F, 88.46F, 246.01F);
        path.cubicTo(87.99F, 246.98F, 86.94F, 248.23F, 85.83F, 249.56F);
        path.cubicTo(84.52F, 251.12F, 83.23F, 252.71F, 82.12F, 254.44F);
        path.cubicTo(70.5F, 272.51F, 64.58F, 292.86F, 65.45F, 311.74F);
        path.cubicTo(66.37F, 331.77F, 74.76F, 347.87F, 89.03F, 357.05F);
        path.cubicTo(94.8F, 360.75F, 101.02F, 362.62F, 107.55F, 362.62F);
        path.cubicTo(121.02F, 362.62F, 133.35F, 355.04F, 147.63F, 346.25F);
        path.cubicTo(156.72F, 340.65F, 166.1F, 334.88F, 176.52F, 330.56F);
        path.cubicTo(177.69F, 330.17F, 182.47F, 329.58F, 190.3F, 329.58F);
        path.cubicTo(199.61F, 329.58F, 206.29F, 330.41F, 207.72F, 330.9F);
        path.cubicTo(217.89F, 335.39F, 226.83F, 341.29F, 235.47F, 346.97F);
        path.cubicTo(248.71F, 355.7F, 261.22F, 363.94F, 274.79F, 363.94F);
        path.cubicTo(280.62F, 363.94F, 286.26F, 362.4F, 291.59F, 359.38F);
        path.cubicTo(320.97F, 342.69F, 326.57F, 296.89F, 304.07F, 257.29F);
        path.cubicTo(302.94F, 255.3F, 301.6F, 253.45F, 300.25F, 251.63F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        // Third shape: the same oval form as the first, centered near (252.8, 102.03), about 120
        // units to the right.
        path.moveTo(252.8F, 177.86F);
        path.cubicTo(283.94F, 177.86F, 309.3F, 143.84F, 309.3F, 102.03F);
        path.cubicTo(309.3F, 60.21F, 283.94F, 26.18F, 252.8F, 26.18F);
        path.cubicTo(221.63F, 26.18F, 196.29F, 60.21F, 196.29F, 102.03F);
        path.cubicTo(196.28F, 143.84F, 221.63F, 177.86F, 252.8F, 177.86F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        // Fourth shape: an oval centered near (345.6, 197.88), spanning x 301.07 to 390.13, so it
        // reaches the right edge of the 390-unit space.
        path.moveTo(345.6F, 138.92F);
        path.cubicTo(320.62F, 138.92F, 301.07F, 164.82F, 301.07F, 197.88F);
        path.cubicTo(301.07F, 230.94F, 320.63F, 256.84F, 345.6F, 256.84F);
        path.cubicTo(370.56F, 256.84F, 390.13F, 230.94F, 390.13F, 197.88F);
        path.cubicTo(390.13F, 164.82F, 370.57F, 138.92F, 345.6F, 138.92F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        // Fifth shape: an oval centered near (44.53, 197.88), spanning x 0 to 89.05, so it reaches
        // the left edge.
        path.moveTo(89.05F, 197.88F);
        path.cubicTo(89.05F, 164.82F, 69.49F, 138.92F, 44.53F, 138.92F);
        path.cubicTo(19.56F, 138.92F, 0.0F, 164.82F, 0.0F, 197.88F);
        path.cubicTo(0.0F, 230.94F, 19.56F, 256.84F, 44.53F, 256.84F);
        path.cubicTo(69.49F, 256.84F, 89.05F, 230.94F, 89.05F, 197.88F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.restore();
        applyPaintStyles(3, 2, 0, 1);
        canvas.restore();
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        applyPaintStyles(3, 2, 0, 1);
        canvas.restore();
        // Leaves the static paints in their base state for whichever draw comes next.
        applyPaintStyles();
        canvas.restore();
    }

    /**
     * Draws the same five shapes as drawShape, with active forced true so each shape gets a
     * selectedStyle outline at strokeWidth and no fill; active is set back to false at the end.
     * The translation comes from a different CanvasDrawHelper pair, which receives the scaled size
     * of 390 times scale instead of scale and 390 separately.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float left, float top, boolean applyXfermode) {
        // Set before any shape is built, so every active check below takes the outline branch and
        // none of the fill branches run here.
        active = true;
        float widthScale = width / 390.0F;
        float heightScale = height / 390.0F;
        if (widthScale < heightScale) {
            heightScale = widthScale;
        }

        scale = heightScale;
        applyPaintStyles();
        canvas.save();
        // Pixel length of the figure's side; with scale 0.5 it is 195.
        float scaledSize = 390.0F * scale;
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0F, top, canvas, CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0F, left));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        Paint paint = strokePaint;
        CanvasDrawHelper.setMiterScaleTwice(scale, 4.0F, paint, canvas, 1.0F, 1.0F);
        path.reset();
        path.moveTo(132.64F, 177.86F);
        path.cubicTo(163.8F, 177.86F, 189.15F, 143.84F, 189.15F, 102.03F);
        path.cubicTo(189.15F, 60.21F, 163.8F, 26.18F, 132.64F, 26.18F);
        path.cubicTo(101.49F, 26.18F, 76.14F, 60.21F, 76.14F, 102.03F);
        path.cubicTo(76.14F, 143.84F, 101.49F, 177.86F, 132.64F, 177.86F);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Always true in this method because of the assignment at its start.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }

        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        path.moveTo(300.25F, 251.63F);
        path.cubicTo(299.09F, 250.05F, 297.98F, 248.56F, 297.38F, 247.28F);
        path.cubicTo(284.75F, 220.23F, 250.11F, 188.35F, 194.0F, 187.56F);
        path.lineTo(191.84F, 187.54F);
        path.cubicTo(136.59F, 187.54F, 102.21F, 217.74F, 88.46F, 246.01F);
        path.cubicTo(87.99F, 246.98F, 86.94F, 248.23F, 85.83F, 249.56F);
        path.cubicTo(84.52F, 251.12F, 83.23F, 252.71F, 82.12F, 254.44F);
        path.cubicTo(70.5F, 272.51F, 64.58F, 292.86F, 65.45F, 311.74F);
        path.cubicTo(66.37F, 331.77F, 74.76F, 347.87F, 89.03F, 357.05F);
        path.cubicTo(94.8F, 360.75F, 101.02F, 362.62F, 107.55F, 362.62F);
        path.cubicTo(121.02F, 362.62F, 133.35F, 355.04F, 147.63F, 346.25F);
        path.cubicTo(156.72F, 340.65F, 166.1F, 334.88F, 176.52F, 330.56F);
        path.cubicTo(177.69F, 330.17F, 182.47F, 329.58F, 190.3F, 329.58F);
        path.cubicTo(199.61F, 329.58F, 206.29F, 330.41F, 207.72F, 330.9F);
        path.cubicTo(217.89F, 335.39F, 226.83F, 341.29F, 235.47F, 346.97F);
        path.cubicTo(248.71F, 355.7F, 261.22F, 363.94F, 274.79F, 363.94F);
        path.cubicTo(280.62F, 363.94F, 286.26F, 362.4F, 291.59F, 359.38F);
        path.cubicTo(320.97F, 342.69F, 326.57F, 296.89F, 304.07F, 257.29F);
        path.cubicTo(302.94F, 255.3F, 301.6F, 253.45F, 300.25F, 251.63F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        path.moveTo(252.8F, 177.86F);
        path.cubicTo(283.94F, 177.86F, 309.3F, 143.84F, 309.3F, 102.03F);
        path.cubicTo(309.3F, 60.21F, 283.94F, 26.18F, 252.8F, 26.18F);
        path.cubicTo(221.63F, 26.18F, 196.29F, 60.21F, 196.29F, 102.03F);
        path.cubicTo(196.28F, 143.84F, 221.63F, 177.86F, 252.8F, 177.86F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        path.moveTo(345.6F, 138.92F);
        path.cubicTo(320.62F, 138.92F, 301.07F, 164.82F, 301.07F, 197.88F);
        path.cubicTo(301.07F, 230.94F, 320.63F, 256.84F, 345.6F, 256.84F);
        path.cubicTo(370.56F, 256.84F, 390.13F, 230.94F, 390.13F, 197.88F);
        path.cubicTo(390.13F, 164.82F, 370.57F, 138.92F, 345.6F, 138.92F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.save();
        path.reset();
        path.moveTo(89.05F, 197.88F);
        path.cubicTo(89.05F, 164.82F, 69.49F, 138.92F, 44.53F, 138.92F);
        path.cubicTo(19.56F, 138.92F, 0.0F, 164.82F, 0.0F, 197.88F);
        path.cubicTo(0.0F, 230.94F, 19.56F, 256.84F, 44.53F, 256.84F);
        path.cubicTo(69.49F, 256.84F, 89.05F, 230.94F, 89.05F, 197.88F);
        path.transform(matrix);
        if (applyXfermode) {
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
        applyPaintStyles(3, 2, 0, 1);
        canvas.restore();
        applyPaintStyles(3, 2, 0, 1);
        canvas.restore();
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyAvatarIcon(new Integer[]{3, 2, 0, 1}, canvas);
        applyPaintStyles(3, 2, 0, 1);
        canvas.restore();
        applyPaintStyles();
        canvas.restore();
        // Returns the shared flag to false so that later drawShape calls fill their shapes again.
        active = false;
    }
}
