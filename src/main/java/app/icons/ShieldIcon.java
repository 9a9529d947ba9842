/*
 * Draws a single filled shield outline, fitted to the view from a 375 by 511 artwork box.
 * drawShape sets the static scale, positions the canvas through CanvasDrawHelper and nudges it
 * down slightly. It then scales the path into pixels with the shared matrix, fills it and strokes
 * it. configurePaints rebuilds the shared paints between passes, and its miter step depends on
 * scale already being set.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class ShieldIcon extends ShapeRenderer {
   
    public static float scale;
    public static final Matrix matrix=new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path=new Path();

    /**
     * Resets both paints to anti-aliased fill and stroke with the inherited filter, then applies
     * one setting per code: 0 miter join, 1 miter limit of 4 times scale, 2 butt cap, 3
     * transparent stroke; other codes do nothing.
     */
    public static void configurePaints(Integer... steps) {
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int step : steps) {
            switch (step) {
                case 1:
                    strokePaint.setStrokeMiter(4 * scale);
                break;
                case 3:
                    strokePaint.setColor(Color.argb(0,0,0,0));
                break;
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
            }
        }
    }



    @Override
    public void drawShape(Canvas canvas, float vw, float vh, float pannedX, float pannedY, boolean isErase) {
        // uniform scale that fits the artwork into the view
        float scaleX = vw / 375f;
        float scaleY = vh / 511f;
        // With vw 750 and vh 511 the ratios are 2 and 1, so the height limits and scale is 1.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        configurePaints();
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 511, vh, 2, pannedY, canvas, CanvasDrawHelper.mapLinearInverse( scale, 375,vw, 2, pannedX));

            
  matrix.reset();
matrix.setScale(scale,scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // The translate that follows works in view pixels because the canvas itself is unscaled;
        // at scale 2 it moves the shape down 1.08 pixels.
        strokePaint.setStrokeMiter(4 * scale);
		//translate
		canvas.translate(0,0.54f*scale);
        canvas.scale(1,1);
        canvas.save();
path.reset();
path.moveTo(375.79f,511f);
path.cubicTo(375.79f,511f,375.79f,147.7f,375.79f,107.8f);
path.cubicTo(374.83f,84.34f,360.7f,3.84f,269.09f,0f);
path.lineTo(0.01f,0f);
path.cubicTo(0.01f,0f,0.43f,375.23f,0.01f,387.16f);
path.cubicTo(-0.4f,404.85f,7.42f,502.36f,110.69f,510.18f);
path.cubicTo(111.51f,510.59f,375.79f,511f,375.79f,511f);
        path.transform(matrix);
        // fillPaint's colour is not set after its reset in this method, so the fill uses the
        // paint's default colour.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(3,2,0,1);
        canvas.restore();
		configurePaints();
        canvas.restore();
    }
    
}
