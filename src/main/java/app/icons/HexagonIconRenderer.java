/*
 * Draws a regular flat-topped hexagon, authored in roughly 185 by 172 units, scaled to fit the
 * canvas. drawShape fills it, and drawOverlay strokes only its outline in the selected style.
 * Scale, matrix, paints and path are static and shared by every instance. Each draw computes
 * scale, resets the paints, positions the canvas, rebuilds and transforms the path, draws it and
 * then resets the paints. When useXfermode is true, both paints also switch to the inherited
 * clearMode for that draw.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class HexagonIconRenderer extends ShapeRenderer {

    public static float scale;

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    public static final Path path = new Path();

    /**
     * Same reset-then-flags routine as elsewhere, but it takes the filter from the inherited
     * colorFilter. Paint.reset also drops any transfer mode set by the useXfermode branch, so
     * clearMode never outlives a draw.
     */
    public static void configurePaints(Integer... args) {
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null){
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Each flag resets one stroke attribute
        for (int ord: args)
            switch(ord){
                case 0: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
                // Flag 1 reads the static scale, so scale 2 gives a miter limit of 8.
                case 1:  strokePaint.setStrokeMiter(4*scale); break;
                case 2: strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
                case 3: strokePaint.setColor(Color.argb(0,0,0,0)); break;
            }
    }

    @Override
    public void drawShape(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY, boolean useXfermode) {
        // Fit the 512x512 artwork into the canvas
        float widthScale = canvasWidth / 512f;
        float heightScale = canvasHeight / 512f;
        // A 512 by 1024 canvas gives ratios 1 and 2, so scale is 1 and the art fills the width.
        scale = widthScale < heightScale ? widthScale : heightScale;
        configurePaints();
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 512f, canvasHeight, 2f, offsetY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, canvasWidth, 2f, offsetX));
        matrix.reset();
        // The helper receives scale, the factor 2.77, the matrix, the product of the two and the
        // canvas. Note that 2.77 times the hexagon width 184.75 is about 511.8, close to the 512
        // artwork size.
        CanvasDrawHelper.setScaleAndSave(scale, 2.77f, matrix, scale * 2.77f, canvas);
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Sets the miter limit directly to 4*scale, the same value flag 1 would give.
        strokePaint.setStrokeMiter(4*scale);
        canvas.save();
        path.reset();
        // Six vertices of a regular hexagon with side 92.38. The top edge runs from 46.19 to
        // 138.57, and each slanted edge spans 46.19 across and 80 down. The final lineTo returns
        // to the start point.
        path.moveTo(0f, 92.38f);
        path.lineTo(46.19f, 12.38f);
        path.lineTo(138.57f, 12.38f);
        path.lineTo(184.75f, 92.38f);
        path.lineTo(138.57f, 172.38f);
        path.lineTo(46.19f, 172.38f);
        path.lineTo(0f, 92.38f);
        path.transform(matrix);
        // Both paints draw with clearMode only for this call; the next configurePaints removes it.
        if (useXfermode){
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // active is inherited. When it is true the fill is skipped and the outline gets
        // selectedStyle and strokeWidth.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // Runs in both branches; with active false the stroke colour is still alpha 0, so only the
        // fill is visible.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Each call hands the helper the flag array 3, 2, 0, 1 and the canvas.
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        // Reapplies a transparent stroke, butt cap, miter join and a miter limit of 4*scale before
        // the next restore.
        configurePaints(3,2,0,1);
        canvas.restore();
        configurePaints();
        canvas.restore();
    }

    /**
     * Forces the stroke branch by setting active for the call, so the hexagon is outlined and
     * never filled. Scaling goes through setUniformScale, which gets scale and 2.77 but no
     * precomputed product.
     */
    @Override
    public void drawOverlay(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY, boolean useXfermode) {
        active = true;
        float widthScale = canvasWidth / 512f;
        float heightScale = canvasHeight / 512f;
        scale = widthScale < heightScale ? widthScale : heightScale;
        configurePaints();
        canvas.save();
        // Passes the scaled artwork size 512*scale, with the x result of the inner call fed into
        // the outer y call.
        CanvasDrawHelper.translateForward(canvasHeight, 512f * scale, 2f, offsetY, canvas, CanvasDrawHelper.mapLinearDivided(canvasWidth, 512f * scale, 2f, offsetX));
        matrix.reset();
        CanvasDrawHelper.setUniformScale(scale, 2.77f, matrix, canvas);
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4*scale);
        canvas.save();
        path.reset();
        path.moveTo(0f, 92.38f);
        path.lineTo(46.19f, 12.38f);
        path.lineTo(138.57f, 12.38f);
        path.lineTo(184.75f, 92.38f);
        path.lineTo(138.57f, 172.38f);
        path.lineTo(46.19f, 172.38f);
        path.lineTo(0f, 92.38f);
        path.transform(matrix);
        if (useXfermode){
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
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyHexagonIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        configurePaints(3,2,0,1);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Clearing active lets a later drawShape fill the hexagon again.
        active = false;
    }

}
