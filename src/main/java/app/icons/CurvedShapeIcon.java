/*
 * Draws one filled closed curve drawn in a 483 by 512 unit space, scaled evenly to fit the target
 * rectangle and centred in it. drawShape works out the fit scale, resets the shared paints through
 * setStrokeFlags, shifts the canvas, then builds the path in artwork units and scales it with
 * matrix before drawing it. The paints, path, matrix and scale are static, so every instance
 * shares them and each draw resets them first.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class CurvedShapeIcon  extends ShapeRenderer{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;
    /**
     * Resets both paints to antialiased fill and stroke and reapplies the inherited colorFilter
     * when it is set. Then it applies each flag in order: 0 sets a miter join, 1 a miter limit of
     * 4 times scale, 2 a butt cap and 3 a fully transparent stroke colour. Any other value is
     * ignored.
     */
    public static void setStrokeFlags(Integer... flags){
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter!=null){
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (Integer flag:flags)
        {
            switch (flag)
            {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4*scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0,0,0,0));
                    break;
            }
        }
    }
    @Override
    public void drawShape(Canvas canvas,float width,float height, float left, float top, boolean clearEffect) {
        float scaleX = width/483;
        float scaleY = height/512;
        // The smaller ratio keeps the whole artwork inside the bounds. For 241.5 by 512 the ratios
        // are 0.5 and 1, so scale is 0.5 and the art is drawn 241.5 by 256.
        scale = (scaleX<scaleY) ? scaleX : scaleY;

        setStrokeFlags();
        canvas.save();

        // centre the 483x512 artwork inside the target bounds
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, top, canvas, CanvasDrawHelper.mapLinearInverse(scale, 483.0f, width, 2.0f, left));
        matrix.reset();
        matrix.setScale(scale,scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4*scale);
        canvas.translate(0.0f, (0.18f)*scale);

        canvas.scale(1.0f, 1.0f);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#010101"));
        path.reset();
        path.moveTo(147.94f, 1.5f);
        path.cubicTo(273.85f, -13.19f, 423.01f, 82.98f, 465.86f, 176.72f);
        path.cubicTo(516.22f, 286.89f, 444.88f, 390.76f, 407.1f, 427.49f);
        path.cubicTo(369.33f, 464.21f, 288.54f, 549.2f, 163.68f, 493.59f);
        path.cubicTo(71.35f, 442.17f, 3.67f, 272.2f, 0, 201.9f);
        path.cubicTo(4.2f, 157.83f, -7.34f, 37.17f, 147.94f, 1.5f);
        // The path is scaled in path space rather than on the canvas, so stroke widths are not
        // multiplied by scale.
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        setStrokeFlags(3,2,0,1);
        CanvasDrawHelper.setColorFromName("#010101",fillPaint,canvas);
        setStrokeFlags();
        canvas.restore();
    }
}
