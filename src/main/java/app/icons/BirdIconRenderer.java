/*
 * Draws one fixed closed curve, authored in a 512 by 512 coordinate space and scaled to fit the
 * canvas. drawShape fills it, and drawOverlay strokes only its outline in the selected stroke
 * style. Scale, matrix, paints and path are static, so every instance shares them and draw calls
 * must not interleave across threads. Each draw method first computes scale, then calls
 * configurePaints, which reads scale for the miter flag. It then positions the canvas, rebuilds
 * the path, transforms it by matrix, draws it and returns the paints to their base state.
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

public class BirdIconRenderer extends ShapeRenderer {

    /**
     * Optional filter that configurePaints applies to both paints each time it runs; null leaves
     * the paints without a filter. Nothing in this class assigns it, so it must be set from
     * outside before drawing.
     */
    public static ColorFilter colorFilter2;

    /**
     * Uniform factor from artwork units to pixels. Each draw method writes it before
     * configurePaints reads it for the miter limit.
     */
    public static float scale;

    /**
     * Reset and set to the current scale on each draw, then applied to every path point.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    /**
     * Rebuilt from scratch on each draw, so its contents only hold between path.reset and the
     * drawPath calls.
     */
    public static final Path path = new Path();

    /**
     * Returns both paints to a base state: anti-aliased, fill and stroke styles, and colorFilter2
     * if it is set. It then applies each flag in order. Values other than 0 to 3 are ignored, and
     * duplicate flags just repeat the same setting. With no flags the stroke keeps the Paint
     * defaults left by reset.
     */
    public static void configurePaints(Integer... args) {
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter2 != null){
            fillPaint.setColorFilter(colorFilter2);
            strokePaint.setColorFilter(colorFilter2);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Each flag resets one stroke attribute
        for (int ord: args)
            switch(ord){
                case 0: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
                // The miter limit grows with the current scale, so scale 1.5 gives 6; scale must
                // already be computed before this flag is passed.
                case 1: strokePaint.setStrokeMiter(4*scale); break;
                case 2: strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
                // Alpha 0 makes the stroke invisible until a visible colour is set on it.
                case 3: strokePaint.setColor(Color.argb(0,0,0,0)); break;
            }
    }

    /**
     * With active false this fills the path with fillPaint; the stroke is drawn too but stays
     * transparent. With active true it skips the fill and strokes in the inherited selectedStyle.
     */
    @Override
    public void drawShape(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY, boolean useXfermode) {
        // Fit the 512x512 artwork into the canvas
        float widthScale = canvasWidth / 512f;
        float heightScale = canvasHeight / 512f;
        // Picking the smaller ratio keeps the whole artwork visible. A 1024 by 768 canvas gives
        // ratios 2 and 1.5, so scale is 1.5 and the art covers 768 by 768.
        scale = widthScale < heightScale ? widthScale : heightScale;
        // Must come after the scale assignment, because any later flag 1 reads scale.
        configurePaints();
        canvas.save();
        // The inner helper result for x is passed into the outer call, together with scale, the
        // 512 artwork size, the canvas height, divisor 2 and offsetY.
        CanvasDrawHelper.translateInverse(scale, 512f, canvasHeight, 2f, offsetY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, canvasWidth, 2f, offsetX));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // The stroke starts transparent with butt caps and miter joins, the same as flags 3, 2 and
        // 0. The helper then gets scale and the base miter value 4.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1f, 1f);
        // Clearing first stops segments from the previous draw from piling up; all coordinates
        // below are artwork units.
        path.reset();
        path.moveTo(512.0F, 97.21F);
        path.cubicTo(493.16F, 105.56F, 472.92F, 111.21F, 451.67F, 113.75F);
        path.cubicTo(473.36F, 100.75F, 490.01F, 80.17F, 497.86F, 55.64F);
        path.cubicTo(477.56F, 67.67F, 455.08F, 76.42F, 431.15F, 81.13F);
        path.cubicTo(411.99F, 60.71F, 384.69F, 47.96F, 354.48F, 47.96F);
        path.cubicTo(296.47F, 47.96F, 249.44F, 94.99F, 249.44F, 153.0F);
        path.cubicTo(249.44F, 161.23F, 250.37F, 169.25F, 252.16F, 176.93F);
        path.cubicTo(164.86F, 172.55F, 87.46F, 130.73F, 35.65F, 67.18F);
        path.cubicTo(26.61F, 82.69F, 21.42F, 100.74F, 21.42F, 119.99F);
        path.cubicTo(21.42F, 156.43F, 39.97F, 188.59F, 68.15F, 207.42F);
        path.cubicTo(50.94F, 206.88F, 34.74F, 202.15F, 20.58F, 194.28F);
        path.cubicTo(20.57F, 194.72F, 20.57F, 195.16F, 20.57F, 195.6F);
        path.cubicTo(20.57F, 246.5F, 56.78F, 288.95F, 104.83F, 298.61F);
        path.cubicTo(96.02F, 301.0F, 86.73F, 302.29F, 77.15F, 302.29F);
        path.cubicTo(70.39F, 302.29F, 63.81F, 301.63F, 57.39F, 300.4F);
        path.cubicTo(70.76F, 342.13F, 109.55F, 372.51F, 155.52F, 373.35F);
        path.cubicTo(119.57F, 401.53F, 74.27F, 418.32F, 25.06F, 418.32F);
        path.cubicTo(16.58F, 418.32F, 8.22F, 417.82F, 0.0F, 416.85F);
        path.cubicTo(46.49F, 446.66F, 101.7F, 464.05F, 161.02F, 464.05F);
        path.cubicTo(354.23F, 464.05F, 459.89F, 303.98F, 459.89F, 165.17F);
        path.cubicTo(459.89F, 160.62F, 459.79F, 156.09F, 459.58F, 151.58F);
        path.cubicTo(480.11F, 136.78F, 497.92F, 118.28F, 512.0F, 97.21F);
        // Scales every point in place. At scale 1.5 the start point (512, 97.21) becomes (768,
        // 145.815).
        path.transform(matrix);
        // active is inherited state. When it is true the outline takes selectedStyle and
        // strokeWidth, and the fill is skipped.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // Runs in both branches. When active is false the stroke colour is still alpha 0, so only
        // the fill shows.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Resets the paints and reapplies a transparent colour, butt cap, miter join and a miter
        // limit of 4*scale before the restores that follow.
        configurePaints(3,2,0,1);
        canvas.restore();
        // Each call passes the helper the same flag array 3, 2, 0, 1 and the canvas.
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        configurePaints(3,2,0,1);
        canvas.restore();
        // Leaves the shared paints in their unflagged base state for whoever draws next.
        configurePaints();
        canvas.restore();
    }

    /**
     * Outline-only variant: setting active for the duration of the call forces the stroke branch,
     * so the path is never filled here. The canvas is positioned through a different helper pair
     * that receives the scaled size 512*scale rather than scale and 512 separately.
     */
    @Override
    public void drawOverlay(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY, boolean useXfermode) {
        active = true;
        float widthScale = canvasWidth / 512f;
        float heightScale = canvasHeight / 512f;
        scale = widthScale < heightScale ? widthScale : heightScale;
        configurePaints();
        canvas.save();
        CanvasDrawHelper.translateForward(canvasHeight, 512f * scale, 2f, offsetY, canvas, CanvasDrawHelper.mapLinearDivided(canvasWidth, 512f * scale, 2f, offsetX));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1f, 1f);
        path.reset();
        path.moveTo(512.0F, 97.21F);
        path.cubicTo(493.16F, 105.56F, 472.92F, 111.21F, 451.67F, 113.75F);
        path.cubicTo(473.36F, 100.75F, 490.01F, 80.17F, 497.86F, 55.64F);
        path.cubicTo(477.56F, 67.67F, 455.08F, 76.42F, 431.15F, 81.13F);
        path.cubicTo(411.99F, 60.71F, 384.69F, 47.96F, 354.48F, 47.96F);
        path.cubicTo(296.47F, 47.96F, 249.44F, 94.99F, 249.44F, 153.0F);
        path.cubicTo(249.44F, 161.23F, 250.37F, 169.25F, 252.16F, 176.93F);
        path.cubicTo(164.86F, 172.55F, 87.46F, 130.73F, 35.65F, 67.18F);
        path.cubicTo(26.61F, 82.69F, 21.42F, 100.74F, 21.42F, 119.99F);
        path.cubicTo(21.42F, 156.43F, 39.97F, 188.59F, 68.15F, 207.42F);
        path.cubicTo(50.94F, 206.88F, 34.74F, 202.15F, 20.58F, 194.28F);
        path.cubicTo(20.57F, 194.72F, 20.57F, 195.16F, 20.57F, 195.6F);
        path.cubicTo(20.57F, 246.5F, 56.78F, 288.95F, 104.83F, 298.61F);
        path.cubicTo(96.02F, 301.0F, 86.73F, 302.29F, 77.15F, 302.29F);
        path.cubicTo(70.39F, 302.29F, 63.81F, 301.63F, 57.39F, 300.4F);
        path.cubicTo(70.76F, 342.13F, 109.55F, 372.51F, 155.52F, 373.35F);
        path.cubicTo(119.57F, 401.53F, 74.27F, 418.32F, 25.06F, 418.32F);
        path.cubicTo(16.58F, 418.32F, 8.22F, 417.82F, 0.0F, 416.85F);
        path.cubicTo(46.49F, 446.66F, 101.7F, 464.05F, 161.02F, 464.05F);
        path.cubicTo(354.23F, 464.05F, 459.89F, 303.98F, 459.89F, 165.17F);
        path.cubicTo(459.89F, 160.62F, 459.79F, 156.09F, 459.58F, 151.58F);
        path.cubicTo(480.11F, 136.78F, 497.92F, 118.28F, 512.0F, 97.21F);
        path.transform(matrix);
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // Because active is true at this point, this draws the visible outline in selectedStyle at
        // strokeWidth.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(3,2,0,1);
        canvas.restore();
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyBirdIconRenderer(new Integer[]{3, 2, 0, 1}, canvas);
        configurePaints(3,2,0,1);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Returning active to false lets a later drawShape take the fill branch again.
        active = false;
    }

}
