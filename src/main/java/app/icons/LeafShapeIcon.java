/*
 * Draws one filled closed curve drawn in a 489 by 512 unit space, scaled evenly and centred in the
 * target rectangle. drawShape sets the shared static scale, resets the static paints through
 * setStrokeFlags and positions the canvas with CanvasDrawHelper. It then builds the path in
 * artwork units, scales it through matrix and draws it with a near-black fill and the stroke
 * paint.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class LeafShapeIcon extends ShapeRenderer{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Written by each drawShape call before setStrokeFlags can read it for flag 1.
     */
    public static float scale;
    /**
     * Resets both paints and keeps the inherited colorFilter if one is set. Flags are then applied
     * in order: 0 sets a miter join, 1 a miter limit of 4 times scale, 2 a butt cap and 3 a
     * transparent stroke. Unknown flags are skipped.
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
        float scaleX = width/489;
        float scaleY = height/512;
        // The smaller ratio wins so both axes fit. For 978 by 512 the ratios are 2 and 1, so scale
        // is 1 and the art keeps its 489 by 512 size.
        scale = (scaleX<scaleY) ? scaleX : scaleY;

        setStrokeFlags();
        canvas.save();

        // centre the 489x512 artwork inside the target bounds
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, top, canvas, CanvasDrawHelper.mapLinearInverse(scale, 489.0f, width, 2.0f, left));
        matrix.reset();
        matrix.setScale(scale,scale);
        canvas.save();
        // The stroke colour is fully transparent, so only the fill shows.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4*scale);

        canvas.scale(1.0f, 1.0f);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#010101"));
        path.reset();
        path.moveTo(146.96f, 50.38f);
        path.cubicTo(334.19f, -22.7f, 382.91f, -6, 439.99f, 35.76f);
        path.cubicTo(497.06f, 77.52f, 510.8f, 204.27f, 448.34f, 321.13f);
        path.cubicTo(383.61f, 442.23f, 314.7f, 551.5f, 172.71f, 498.61f);
        path.cubicTo(30.73f, 445.71f, -6.16f, 307.21f, 0.8f, 246.65f);
        path.cubicTo(5.74f, 203.72f, 27.25f, 113.72f, 146.96f, 50.38f);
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
