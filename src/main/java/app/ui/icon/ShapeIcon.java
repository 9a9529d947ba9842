/*
 * Draws a fixed vector icon, an outer body with a circular cut-out and a heart inside it, onto a
 * Canvas from 512-unit artwork scaled to fit the given size. drawShape and drawOverlay each build
 * both outlines into one shared static Path and draw them with two shared static Paints. The
 * Paints are restyled through applyPaintModes between outlines. The inherited active flag picks
 * between a filled body with an invisible stroke and an unfilled outline stroked in selectedStyle;
 * drawOverlay forces active on for its own duration.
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

public class ShapeIcon extends ShapeRenderer
{
    /**
     * Optional filter copied onto both paints at every applyPaintModes call; null leaves the
     * paints unfiltered.
     */
    public static ColorFilter colorFilter;
    /**
     * Matrix, paints and path are static, so every instance shares them; each draw resets them
     * before use rather than relying on what a previous draw left behind.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets both paints and applies the given style codes in order
    public static void applyPaintModes(Integer... args)
    {
        // Resetting first clears every earlier setting, including any xfermode or stroke width
        // left by a previous outline, so only the listed codes plus the defaults below remain.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null)
        {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes apply left to right and values other than 0 to 4 are ignored; a null element or
        // null array throws when unboxed or iterated.
        for (int arg : args)
        {
            switch (arg)
            {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Reads the static scale, so callers must set scale before passing code 2;
                    // with scale 0.5 the miter limit becomes 2.
                    strokePaint.setStrokeMiter(4F * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Zero alpha makes the stroke invisible, so in the inactive case only the fill
                    // shows.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    /**
     * Fit factor shared by applyPaintModes and both draw methods, written at the start of each
     * draw.
     */
    public static float scale;

    @Override
    public void drawShape(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean isPreview)
    {
        // Taking the smaller ratio keeps the 512-unit artwork inside both dimensions: width 1024
        // and height 512 give 2 and 1, so scale is 1.
        float scale1 = width / 512F;
        float scale2 = height / 512F;
        scale = scale1 < scale2 ? scale1 : scale2;
        // Called with no codes, this only resets the paints and applies the filter, anti-aliasing
        // and fill/stroke styles before any drawing.
        applyPaintModes();
        canvas.save();
        {
            CanvasDrawHelper.translateInverse(scale, 512F, height, 2F, offsetY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512F, width, 2F, offsetX));
            matrix.reset();
            CanvasDrawHelper.setScaleAndSave(scale, 2.17F, matrix, scale * 2.17F, canvas);
            // These four lines set by hand the same stroke properties that codes 4, 3, 1 and 2
            // would set.
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            strokePaint.setStrokeMiter(4F * scale);
            canvas.save();
            // The restore after the body outline pops this save, so state changed while drawing
            // the body does not reach the heart.
            canvas.save();
            fillPaint.setColor(Color.parseColor("#000000"));
            // outer body with a circular cut-out
            path.reset();
            // The outer outline runs along the top edge toward x 0, down the left side, across the
            // bottom and up the right side, closing back at its start point.
            path.moveTo(229.0F, 51.5F);
            path.lineTo(229.0F, 23.5F);
            path.lineTo(189.0F, 23.5F);
            path.lineTo(189.0F, 51.5F);
            path.lineTo(185.15F, 51.5F);
            path.lineTo(168.55F, 23.5F);
            path.lineTo(68.11F, 23.5F);
            path.lineTo(51.52F, 51.5F);
            path.lineTo(0.0F, 51.5F);
            path.lineTo(0.0F, 212.5F);
            path.lineTo(236.0F, 212.5F);
            path.lineTo(236.0F, 51.5F);
            path.lineTo(229.0F, 51.5F);
            // Second subpath: four cubics approximate a circle centred at 118.33, 131 with radius
            // about 59.6, traced in the opposite direction to the outline, so under the Path's
            // default winding fill the circle stays empty.
            path.moveTo(118.33F, 71.39F);
            path.cubicTo(151.2F, 71.39F, 177.94F, 98.13F, 177.94F, 131.0F);
            path.cubicTo(177.94F, 163.87F, 151.2F, 190.61F, 118.33F, 190.61F);
            path.cubicTo(85.47F, 190.61F, 58.73F, 163.87F, 58.73F, 131.0F);
            path.cubicTo(58.73F, 98.13F, 85.47F, 71.39F, 118.33F, 71.39F);
            // The coordinates are in artwork units; transforming by matrix, as left by the helper
            // call above, moves them into canvas space.
            path.transform(matrix);
            // In preview both paints take the inherited clearMode transfer mode; this must be
            // repeated for each outline because applyPaintModes resets the paints in between.
            if (isPreview)
            {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            // Active skips the fill and gives the stroke a visible colour and width; inactive
            // fills the shape and strokes it with the transparent colour set earlier.
            if (active)
            {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            // Restyles the paints for the heart; the reset here also drops the clearMode and
            // active stroke settings applied to the body.
            applyPaintModes(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
            // heart shape
            path.reset();
            // The heart is one closed subpath from its bottom point up the right lobe, across the
            // dip at 118.33, 108.65 and down the left lobe back to the bottom.
            path.moveTo(118.37F, 167.25F);
            path.cubicTo(118.37F, 167.25F, 147.71F, 148.19F, 153.31F, 138.68F);
            path.cubicTo(156.1F, 133.94F, 158.07F, 128.74F, 157.75F, 121.89F);
            path.cubicTo(157.17F, 109.77F, 148.29F, 99.75F, 137.42F, 99.75F);
            path.cubicTo(126.73F, 99.75F, 118.33F, 108.65F, 118.33F, 108.65F);
            path.cubicTo(118.33F, 108.65F, 110.42F, 99.75F, 99.25F, 99.75F);
            path.cubicTo(88.38F, 99.75F, 79.5F, 109.77F, 78.92F, 121.89F);
            path.cubicTo(78.59F, 128.74F, 80.57F, 133.96F, 83.36F, 138.68F);
            path.cubicTo(88.92F, 148.11F, 118.37F, 167.25F, 118.37F, 167.25F);
            path.transform(matrix);
            if (isPreview)
            {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            if (active)
            {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            // Restores the paints to the body's settings plus a black fill.
            applyPaintModes(4, 3, 1, 2, 0);
            canvas.restore();
            applyPaintModes(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            applyPaintModes(4, 3, 1, 2, 0);
            canvas.restore();
            // A bare reset leaves the shared paints with only the default styles for the next
            // caller.
            applyPaintModes();
        }
        // Pops the save taken at the start of the method.
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean isPreview)
    {
        // Forcing active makes both outlines below take the stroke-only branch, so this pass draws
        // outlines in selectedStyle and never the fill.
        active = true;
        float scale1 = width / 512F;
        float scale2 = height / 512F;
        // Same fit factor as drawShape; for width 300 and height 600 the ratios are about 0.586
        // and 1.17, so scale is about 0.586.
        scale = scale1 < scale2 ? scale1 : scale2;
        applyPaintModes();
        canvas.save();
        {
            // Unlike drawShape, the offset is worked out from the precomputed 512 * scale extent
            // through different helper calls.
            CanvasDrawHelper.translateForward(height, 512F * scale, 2F, offsetY, canvas, CanvasDrawHelper.mapLinearDivided(width, 512F * scale, 2F, offsetX));
            matrix.reset();
            CanvasDrawHelper.setUniformScale(scale, 2.17F, matrix, canvas);
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            strokePaint.setStrokeMiter(4F * scale);
            canvas.save();
            canvas.save();
            fillPaint.setColor(Color.parseColor("#000000"));
            // outer body with a circular cut-out
            path.reset();
            path.moveTo(229.0F, 51.5F);
            path.lineTo(229.0F, 23.5F);
            path.lineTo(189.0F, 23.5F);
            path.lineTo(189.0F, 51.5F);
            path.lineTo(185.15F, 51.5F);
            path.lineTo(168.55F, 23.5F);
            path.lineTo(68.11F, 23.5F);
            path.lineTo(51.52F, 51.5F);
            path.lineTo(0.0F, 51.5F);
            path.lineTo(0.0F, 212.5F);
            path.lineTo(236.0F, 212.5F);
            path.lineTo(236.0F, 51.5F);
            path.lineTo(229.0F, 51.5F);
            path.moveTo(118.33F, 71.39F);
            path.cubicTo(151.2F, 71.39F, 177.94F, 98.13F, 177.94F, 131.0F);
            path.cubicTo(177.94F, 163.87F, 151.2F, 190.61F, 118.33F, 190.61F);
            path.cubicTo(85.47F, 190.61F, 58.73F, 163.87F, 58.73F, 131.0F);
            path.cubicTo(58.73F, 98.13F, 85.47F, 71.39F, 118.33F, 71.39F);
            // Same body outline and circular cut-out as in drawShape, mapped through matrix as set
            // for this pass.
            path.transform(matrix);
            if (isPreview)
            {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            // Always true here because of the assignment at the top, so the fill draw in the else
            // branch does not run in this method.
            if (active)
            {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            applyPaintModes(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
            // heart shape
            path.reset();
            path.moveTo(118.37F, 167.25F);
            path.cubicTo(118.37F, 167.25F, 147.71F, 148.19F, 153.31F, 138.68F);
            path.cubicTo(156.1F, 133.94F, 158.07F, 128.74F, 157.75F, 121.89F);
            path.cubicTo(157.17F, 109.77F, 148.29F, 99.75F, 137.42F, 99.75F);
            path.cubicTo(126.73F, 99.75F, 118.33F, 108.65F, 118.33F, 108.65F);
            path.cubicTo(118.33F, 108.65F, 110.42F, 99.75F, 99.25F, 99.75F);
            path.cubicTo(88.38F, 99.75F, 79.5F, 109.77F, 78.92F, 121.89F);
            path.cubicTo(78.59F, 128.74F, 80.57F, 133.96F, 83.36F, 138.68F);
            path.cubicTo(88.92F, 148.11F, 118.37F, 167.25F, 118.37F, 167.25F);
            path.transform(matrix);
            // Repeated because the applyPaintModes call before the heart cleared the transfer
            // mode.
            if (isPreview)
            {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            if (active)
            {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            applyPaintModes(4, 3, 1, 2, 0);
            canvas.restore();
            applyPaintModes(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyShapeIcon(new Integer[] {4, 3, 1, 2, 0}, canvas);
            applyPaintModes(4, 3, 1, 2, 0);
            canvas.restore();
            applyPaintModes();
        }
        canvas.restore();
        // Clearing the flag after the final restore means a later drawShape call takes the filled
        // path unless the flag is set again.
        active = false;
    }
}
