/*
 * Draws a heart shape from one cubic-curve path laid out in a 512 by 424 design box and fitted to
 * the target width and height. drawShape computes scale, resets the static paints and offsets the
 * canvas through CanvasDrawHelper, then scales the path by the matrix and draws it with a
 * near-black fill and a fully transparent stroke. Paints, path, matrix and scale are static, so
 * all instances share them.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class HeartIcon2 extends ShapeRenderer {

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path heartPath = new Path();
    /**
     * Pixels per design unit, the smaller of width/512 and height/424; configurePaints code 1
     * reads it.
     */
    public static float scale;

    // Resets both paints, then applies each numbered style step in order.
    public static void configurePaints(Integer... paints) {
        fillPaint.reset();
        strokePaint.reset();
        // colorFilter is not declared in this class, so it comes from ShapeRenderer; when non-null
        // it goes onto both paints.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes: 0 miter join, 1 miter limit of 4 times scale, 2 butt cap, 3 transparent stroke;
        // other values hit default and change nothing. A null element throws when unboxed.
        for (int paint : paints) {
            switch (paint) {
                default:
                break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float x, float y, boolean clear) {
        float w = width;
        float h = height;
        // For example, width 512 and height 212 give 1 and 0.5, so scale is 0.5 and the heart
        // fills 256 by 212 pixels.
        float minDimension = w / 512f < h / 424f ? w / 512f : h / 424f;
        scale = minDimension;
        configurePaints();
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 424f, h, 2f, y, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, w, 2f, x));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // No configurePaints call runs between here and the two drawPath calls, so the clear mode
        // stays in effect for both.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);
        canvas.scale(1f, 1f);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#020202"));
        heartPath.reset();
        // Mirror-image curves meet at (257.06, 58.4) on top and (256.06, 424.5) at the bottom tip.
        heartPath.moveTo(257.06f, 58.4f);
        heartPath.cubicTo(186.36f, -28.51f, -11.65f, -28.14f, 0.54f, 126.22f);
        heartPath.cubicTo(6.14f, 189.84f, 32.1f, 229.04f, 65.18f, 270.78f);
        heartPath.cubicTo(110.62f, 328.09f, 254.03f, 416.35f, 256.06f, 424.5f);
        heartPath.cubicTo(258.1f, 416.35f, 401.98f, 328.09f, 447.41f, 270.78f);
        heartPath.cubicTo(480.49f, 229.04f, 506.45f, 189.84f, 512.05f, 126.22f);
        heartPath.cubicTo(524.24f, -28.14f, 327.75f, -28.51f, 257.06f, 58.4f);
        heartPath.transform(matrix);
        canvas.drawPath(heartPath, fillPaint);
        // The stroke color is fully transparent, so the fill alone gives the visible shape.
        canvas.drawPath(heartPath, strokePaint);
        canvas.restore();
        configurePaints(3, 2, 0, 1);
        CanvasDrawHelper.setColorFromName("#020202", fillPaint, canvas);
        configurePaints();
        canvas.restore();
    }
}
