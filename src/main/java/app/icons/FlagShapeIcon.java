/*
 * Draws one filled outline of straight and curved edges drawn in a 508 by 513 unit space. It is
 * fitted evenly into the target rectangle and centred there with a small fixed offset. drawShape
 * sets the static scale, resets the shared static paints, translates the canvas, and draws the
 * matrix-scaled path with the fill and stroke paints, restoring each canvas save it made.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;

public class FlagShapeIcon extends ShapeRenderer{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;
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
    public void drawShape(Canvas canvas,float width,float height,float left, float top, boolean clearEffect) {
        float scaleX = width/508;
        float scaleY = height/513;
        scale = (scaleX<scaleY) ? scaleX : scaleY;

        setStrokeFlags();
        canvas.save();
        // Centres the scaled art, then shifts it 4 pixels left and 1 pixel up, unscaled. For width
        // 254 and height 513 the scale is 0.5, which gives x = left - 4 and y = top + 127.25.
        canvas.translate((width - 508 * scale) / 2 + left - 4, (height - scale * 513) / 2 + top - 1);
        matrix.reset();
        matrix.setScale(scale,scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4*scale);
        // Nudges the art down by 0.33 artwork units, scaled to match.
        canvas.translate(0.0f,(0.33f)*scale);
        canvas.scale(1.0f, 1.0f);
        canvas.save();
        // No fill colour is set, so the fill uses the colour the freshly reset paint carries by
        // default, black.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(508.90f, 0);
        path.cubicTo(508.90f, 0, 433.43f, 102.55f, 446.98f, 185.27f);
        path.cubicTo(403.92f, 175.6f, 384.57f, 306.21f, 322.17f, 332.81f);
        path.cubicTo(255.42f, 379.25f, 166.41f, 448.91f, 168.34f, 449.4f);
        path.cubicTo(128.77f, 443.95f, 31.44f, 475.03f, 0.97f, 513.25f);
        // Returning to the origin closes the outline; filling also closes an open contour
        // implicitly.
        path.lineTo(0, 0);
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        setStrokeFlags(3,2,0,1);
        canvas.restore();
        setStrokeFlags();
        canvas.restore();
    }
}
