/*
 * Renders a round glyph onto an Android Canvas: an outer outline, an inner contour and two small
 * circles, scaled to fit the given width and height while keeping its proportions. Both drawing
 * methods run the same sequence. They compute one scale from a 516 by 512 design box, reset the
 * shared paints through configurePaints, and position the canvas and matrix through
 * CanvasDrawHelper. They then build each piece in the single static path, transform it by the
 * matrix and draw it. drawShape fills the pieces unless the inherited active flag is set, while
 * drawOverlay forces that flag on, so only a coloured outline appears. The path, matrix, paints
 * and scale are static and shared by every instance, so one draw call must finish before another
 * starts.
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

/**
 * Extends ShapeRenderer, from which it uses the active flag, selectedStyle, strokeWidth and
 * clearMode, since none of them is declared here.
 */
public class DualRingIcon extends ShapeRenderer {
    /**
     * One path object is reused for every piece: it is reset before each piece is built, so pieces
     * never accumulate.
     */
    public static final Path path = new Path();

    /**
     * Reset before positioning and then applied to each path with transform, which maps the design
     * coordinates into canvas space.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Set at the start of each draw call and read later by case 2 of configurePaints, so
     * configurePaints must run after it is assigned to get the right miter limit.
     */
    public static float scale;
    /**
     * When non-null, it is put back on both paints at every reset, because Paint.reset clears any
     * colour filter.
     */
    public static ColorFilter colorFilter61;

    /**
     * Resets both paints and then applies one setting for each number passed, in the order given.
     * Numbers other than 0 to 4 match no case and are skipped. A repeated number simply sets the
     * same value again, and calling with no arguments leaves only the base setup: filter,
     * anti-aliasing and fill or stroke style.
     */
    public static void configurePaints(Integer... styleNumbers) {
        // Reset also clears any transfer mode from an earlier clipMode call, which is why the draw
        // methods reapply clearMode for each piece.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter61 != null) {
            fillPaint.setColorFilter(colorFilter61);
            strokePaint.setColorFilter(colorFilter61);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Apply style parameters sequentially based on styleNumbers
        for (int styleNumber : styleNumbers) {
            switch (styleNumber) {
                case 0: // Fill Color
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1: // Stroke Join
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2: // Stroke Miter Limit
                    // Scales with the drawing: with scale 0.5 the miter limit becomes 2.
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
                case 3: // Stroke Cap
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4: // Stroke Color
                    // Alpha is zero, so a stroke drawn with this colour leaves no visible mark
                    // unless active mode replaces the colour.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }


    @Override
    public void drawShape(Canvas canvas, float w, float h, float insetStart, float insetTop, boolean clipMode) {
        var width = 516F;
        var height = 512F;
        float widthRatio = w / width;
        float heightRatio = h / height;
        // Taking the smaller ratio keeps the glyph inside both bounds. For w = 258 and h = 512,
        // the ratios are 0.5 and 1.0, so scale is 0.5.
        scale = (widthRatio < heightRatio) ? widthRatio : heightRatio;
        // Called with no numbers, so the paints start from the base setup before the stroke values
        // below are set by hand.
        configurePaints();

        canvas.save(); // Save #1

        // mapLinearInverse runs first and its result becomes the last argument of
        // translateInverse, so both insets and the scale feed the canvas positioning.
        CanvasDrawHelper.translateInverse(scale, height, h, 2f, insetTop, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, width, w, 2f, insetStart));
        
        matrix.reset();    
        CanvasDrawHelper.setScaleAndSave(scale, 1.73f, matrix, scale * 1.73f, canvas);
        // These four calls set the same stroke values that configurePaints gives for numbers 4, 3,
        // 1 and 2.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
            
        strokePaint.setStrokeJoin(Paint.Join.MITER);

        strokePaint.setStrokeMiter(scale * 4f);

        canvas.save(); // Save #2
        canvas.save(); // Save #3
        
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset(); 
        // The first subpath traces the outer outline, spanning about 0 to 296 on both axes around
        // a centre near (148, 148). The second, from (148.08, 280.09), traces the inner contour.
        // The third is a circle of radius 20 centred at (78, 148.09).
        path.moveTo(296.05f, 147.96f);
        path.cubicTo(296.05f, 147.86f, 296.05f, 147.77f, 296.05f, 147.68f);
        path.cubicTo(295.82f, 66.26f, 229.54f, 0.0f, 148.1f, 0.0f);
        path.cubicTo(109.55f, 0.0f, 73.06f, 14.63f, 45.34f, 41.4f);
        path.cubicTo(17.7f, 68.09f, 1.68f, 104.04f, 0.24f, 142.04f);
        path.lineTo(0.26f, 142.04f);
        path.cubicTo(0.1f, 144.04f, 0.02f, 146.25f, 0.02f, 148.03f);
        path.cubicTo(0.02f, 149.73f, 0.21f, 154.11f, 0.22f, 154.36f);
        path.cubicTo(1.82f, 192.56f, 17.91f, 228.23f, 45.53f, 254.78f);
        path.cubicTo(73.23f, 281.42f, 109.65f, 296.08f, 148.08f, 296.08f);
        path.cubicTo(229.52f, 296.08f, 295.9f, 229.83f, 296.06f, 148.38f);
        path.cubicTo(296.06f, 148.25f, 296.06f, 148.1f, 296.05f, 147.96f);
        path.moveTo(148.08f, 280.09f);
        path.cubicTo(113.8f, 280.09f, 81.32f, 267.01f, 56.62f, 243.26f);
        path.cubicTo(46.81f, 233.83f, 38.63f, 223.11f, 32.25f, 211.47f);
        path.cubicTo(39.73f, 216.9f, 48.08f, 220.93f, 56.92f, 223.4f);
        path.cubicTo(56.9f, 223.39f, 56.88f, 223.38f, 56.86f, 223.36f);
        path.cubicTo(63.7f, 225.29f, 70.83f, 226.3f, 78.08f, 226.3f);
        path.cubicTo(98.46f, 226.3f, 117.74f, 218.49f, 132.37f, 204.31f);
        path.cubicTo(146.96f, 190.18f, 155.38f, 171.22f, 156.08f, 150.94f);
        path.cubicTo(156.12f, 145.84f, 156.09f, 145.84f, 156.09f, 145.93f);
        path.lineTo(156.09f, 145.81f);
        path.cubicTo(157.37f, 112.35f, 184.36f, 86.17f, 217.87f, 86.17f);
        path.cubicTo(252.06f, 86.17f, 279.71f, 113.92f, 279.71f, 148.11f);
        path.cubicTo(279.71f, 148.11f, 279.71f, 148.11f, 279.71f, 148.11f);
        path.cubicTo(279.71f, 148.17f, 279.89f, 148.46f, 279.89f, 148.58f);
        path.cubicTo(279.59f, 221.08f, 220.61f, 280.09f, 148.08f, 280.09f);
        path.moveTo(98.0f, 148.09f);
        path.cubicTo(98.0f, 159.12f, 89.03f, 168.09f, 78.0f, 168.09f);
        path.cubicTo(66.97f, 168.09f, 58.0f, 159.12f, 58.0f, 148.09f);
        path.cubicTo(58.0f, 137.06f, 66.97f, 128.09f, 78.0f, 128.09f);
        path.cubicTo(89.03f, 128.09f, 98.0f, 137.06f, 98.0f, 148.09f);
        // The points are transformed in place, so the path is reset before the next piece is built
        // rather than reused.
        path.transform(matrix);
                                                         
        // Both paints get clearMode, so the draws below composite with that transfer mode instead
        // of painting normally.
        if (clipMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // In active mode the pieces are outlined with selectedStyle at strokeWidth and never
        // filled. Otherwise they are filled black, and the stroke that follows still uses the
        // transparent colour.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }

        canvas.drawPath(path, strokePaint);
        // Steps for rendering the next part of the drawn shape
        canvas.restore();
        // Number 0 is left out here, so the fill colour is not set by configurePaints; the helper
        // call below is given the fill colour and paint instead.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset(); 
        // A circle of radius 20 centred at (218, 148.09), the same size as the one at x = 78 and
        // 140 units to its right.
        path.moveTo(218.0f, 128.09f);
        path.cubicTo(206.97f, 128.09f, 198.0f, 137.06f, 198.0f, 148.09f);
        path.cubicTo(198.0f, 159.12f, 206.97f, 168.09f, 218.0f, 168.09f);
        path.cubicTo(229.03f, 168.09f, 238.0f, 159.12f, 238.0f, 148.09f);
        path.cubicTo(238.0f, 137.06f, 229.03f, 128.09f, 218.0f, 128.09f);
        path.transform(matrix);
                                                         
        // Needed again because configurePaints above reset both paints and dropped the transfer
        // mode.
        if (clipMode) {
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
        // Steps for rendering the next part of the drawn shape
        canvas.restore();
        // Restores all five settings, including the black fill, before the following restores and
        // helper calls.
        configurePaints(4, 3, 1, 2, 0);
        
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);


        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();
        // Leaves the paints in their base state before the last restore returns the canvas to the
        // state saved as #1.
        configurePaints();
        canvas.restore();
    }
    
    @Override
    public void drawOverlay(Canvas canvas, float w, float h, float insetStart, float insetTop, boolean clipMode) {
        // Forcing the flag on makes every piece below take the outline branch, so nothing is
        // filled.
        active = true;
        var width = 516F;
        var height = 512F;
        float widthRatio = w / width;
        float heightRatio = h / height;
        // Same fitting rule as drawShape: the smaller of the two ratios becomes the scale.
        scale = (widthRatio < heightRatio) ? widthRatio : heightRatio;
        configurePaints();

        canvas.save(); // Save #1

        CanvasDrawHelper.translateInverse(scale, height, h, 2f, insetTop, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, width, w, 2f, insetStart));
        
        matrix.reset(); 
       
        // Unlike drawShape, this uses setUniformScale to prepare the matrix and canvas before the
        // pieces are built.
        CanvasDrawHelper.setUniformScale(scale, 1.73f, matrix, canvas);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
            
        strokePaint.setStrokeJoin(Paint.Join.MITER);

        strokePaint.setStrokeMiter(scale * 4f);

        canvas.save(); // Save #2
        canvas.save(); // Save #3
        
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset(); 
        path.moveTo(296.05f, 147.96f);
        path.cubicTo(296.05f, 147.86f, 296.05f, 147.77f, 296.05f, 147.68f);
        path.cubicTo(295.82f, 66.26f, 229.54f, 0.0f, 148.1f, 0.0f);
        path.cubicTo(109.55f, 0.0f, 73.06f, 14.63f, 45.34f, 41.4f);
        path.cubicTo(17.7f, 68.09f, 1.68f, 104.04f, 0.24f, 142.04f);
        path.lineTo(0.26f, 142.04f);
        path.cubicTo(0.1f, 144.04f, 0.02f, 146.25f, 0.02f, 148.03f);
        path.cubicTo(0.02f, 149.73f, 0.21f, 154.11f, 0.22f, 154.36f);
        path.cubicTo(1.82f, 192.56f, 17.91f, 228.23f, 45.53f, 254.78f);
        path.cubicTo(73.23f, 281.42f, 109.65f, 296.08f, 148.08f, 296.08f);
        path.cubicTo(229.52f, 296.08f, 295.9f, 229.83f, 296.06f, 148.38f);
        path.cubicTo(296.06f, 148.25f, 296.06f, 148.1f, 296.05f, 147.96f);
        path.moveTo(148.08f, 280.09f);
        path.cubicTo(113.8f, 280.09f, 81.32f, 267.01f, 56.62f, 243.26f);
        path.cubicTo(46.81f, 233.83f, 38.63f, 223.11f, 32.25f, 211.47f);
        path.cubicTo(39.73f, 216.9f, 48.08f, 220.93f, 56.92f, 223.4f);
        path.cubicTo(56.9f, 223.39f, 56.88f, 223.38f, 56.86f, 223.36f);
        path.cubicTo(63.7f, 225.29f, 70.83f, 226.3f, 78.08f, 226.3f);
        path.cubicTo(98.46f, 226.3f, 117.74f, 218.49f, 132.37f, 204.31f);
        path.cubicTo(146.96f, 190.18f, 155.38f, 171.22f, 156.08f, 150.94f);
        path.cubicTo(156.12f, 145.84f, 156.09f, 145.84f, 156.09f, 145.93f);
        path.lineTo(156.09f, 145.81f);
        path.cubicTo(157.37f, 112.35f, 184.36f, 86.17f, 217.87f, 86.17f);
        path.cubicTo(252.06f, 86.17f, 279.71f, 113.92f, 279.71f, 148.11f);
        path.cubicTo(279.71f, 148.11f, 279.71f, 148.11f, 279.71f, 148.11f);
        path.cubicTo(279.71f, 148.17f, 279.89f, 148.46f, 279.89f, 148.58f);
        path.cubicTo(279.59f, 221.08f, 220.61f, 280.09f, 148.08f, 280.09f);
        path.moveTo(98.0f, 148.09f);
        path.cubicTo(98.0f, 159.12f, 89.03f, 168.09f, 78.0f, 168.09f);
        path.cubicTo(66.97f, 168.09f, 58.0f, 159.12f, 58.0f, 148.09f);
        path.cubicTo(58.0f, 137.06f, 66.97f, 128.09f, 78.0f, 128.09f);
        path.cubicTo(89.03f, 128.09f, 98.0f, 137.06f, 98.0f, 148.09f);
        path.transform(matrix);
                                                         
        // Reset by configurePaints on each piece, so it is reapplied here as in drawShape.
        if (clipMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Always true here because of the assignment at the top, so selectedStyle and strokeWidth
        // set the outline.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }

        canvas.drawPath(path, strokePaint);
        // Steps for rendering the next part of the drawn shape
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        // The second circle is drawn into a fresh saved state, as in drawShape.
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset(); 
        path.moveTo(218.0f, 128.09f);
        path.cubicTo(206.97f, 128.09f, 198.0f, 137.06f, 198.0f, 148.09f);
        path.cubicTo(198.0f, 159.12f, 206.97f, 168.09f, 218.0f, 168.09f);
        path.cubicTo(229.03f, 168.09f, 238.0f, 159.12f, 238.0f, 148.09f);
        path.cubicTo(238.0f, 137.06f, 229.03f, 128.09f, 218.0f, 128.09f);
        path.transform(matrix);
                                                         
        if (clipMode) {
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
        // Steps for rendering the next part of the drawn shape
        canvas.restore();
        // Returns the paints to the full default set, including the black fill, before unwinding
        // the canvas.
        configurePaints(4, 3, 1, 2, 0);
        
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);


        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDualRingIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();
        configurePaints();
        canvas.restore();
        // Clears the flag so later drawShape calls fill their pieces again; any code reading
        // active during this method sees true.
        active = false;
    }
}
