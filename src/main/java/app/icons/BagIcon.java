/*
 * Draws one filled outline scaled to fit the view. drawShape picks a uniform scale from a 512 by
 * 506 artwork box and shifts the canvas to centre and pan the shape. It then maps the path from
 * artwork units to pixels through the shared matrix, fills it and strokes it. configurePaints
 * rebuilds both shared paints between passes, and its miter step reads the static scale, so scale
 * has to be set before any call that passes that step.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class BagIcon extends ShapeRenderer {
   
    /**
     * Smaller axis ratio from the latest drawShape; being static, it is shared by all instances
     * and read by configurePaints.
     */
    public static float scale;
    public static final Matrix matrix=new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path=new Path();

    /**
     * Resets both paints to anti-aliased fill and stroke, adding the inherited colorFilter when it
     * is set, then applies one setting per code: 0 miter join, 1 miter limit of 4 times scale, 2
     * butt cap, 3 transparent stroke. Unknown codes are ignored, and each code sets its own
     * property, so their order does not matter.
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
                case 3:
                    strokePaint.setColor(Color.argb(0,0,0,0));
                break;
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
                case 1:
                    strokePaint.setStrokeMiter(4 * scale);
                break;
            }
        }
    }



    @Override
    public void drawShape(Canvas canvas, float vw, float vh, float pannedX, float pannedY, boolean isErase) {
        // uniform scale that fits the artwork into the view
        float scaleX = vw / 512f;
        float scaleY = vh / 506f;
        // For vw 300 and vh 1000 the ratios are 0.586 and 1.976, so the width limits and scale is
        // 0.586.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        configurePaints();
        // The translate after this save splits the leftover height evenly, then adds pannedY and 4
        // pixels; at vh 1000 and scale 0.586 the art is 296.5 pixels tall, giving a top offset of
        // 351.75 + pannedY + 4.
        canvas.save();
        //translate
        canvas.translate( CanvasDrawHelper.mapLinearInverse( scale, 512,vw, 2, pannedX), (vh - scale * 506) / 2f + pannedY + 4);

            
  matrix.reset();
matrix.setScale(scale,scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
		canvas.scale(1,1);
        canvas.save();
fillPaint.setColor(Color.parseColor("#020202"));
path.reset();
path.moveTo(55.04f,51.18f);
path.cubicTo(55.04f,51.18f,98.47f,-8.21f,140.1f,1.48f);
path.cubicTo(172.63f,12.08f,180.98f,60.28f,183.07f,63.71f);
path.cubicTo(195.46f,87.59f,232.91f,99.97f,272.16f,105.79f);
path.cubicTo(311.11f,110.27f,510.31f,101.76f,513f,101.76f);
path.cubicTo(513f,104f,513f,506f,513f,506f);
path.lineTo(5.35f,506f);
path.cubicTo(5.35f,506f,-3.6f,275.01f,2.67f,247.25f);
path.cubicTo(5.8f,230.69f,17.44f,170.25f,72.95f,163.99f);
path.cubicTo(132.49f,152.35f,78.32f,54.76f,55.04f,51.18f);
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        // The stroke colour has zero alpha here, so this pass adds nothing visible.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
		configurePaints(3,2,0,1);
        CanvasDrawHelper.setColorFromName("#020202",fillPaint,canvas);
		// Leaves both paints at their baseline settings before the last restore.
		configurePaints();
        canvas.restore();
    }
    
}
