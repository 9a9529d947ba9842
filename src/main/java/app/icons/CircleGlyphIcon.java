/*
 * Draws one closed, filled shape: a near-circle made of eight cubic curves in a 511-unit design
 * square, scaled evenly to fit the canvas. drawShape works out the shared static scale and
 * positions the canvas with the helper calls. It then builds the path, maps it through the matrix,
 * and draws it with the fill paint followed by the stroke paint. configurePaints resets both
 * paints before the drawing starts and again at the end.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class CircleGlyphIcon extends ShapeRenderer {

    /**
     * Static drawing state shared by every instance. drawShape rebuilds the matrix, path and scale
     * on each call, so two calls must not run at the same time.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static float scale;
    public static final Path path = new Path();

    /**
     * Resets both paints to anti-aliased fill and stroke, adding the inherited colorFilter when it
     * is non-null. It then applies each key in order: 0 sets a miter join, 1 sets a miter limit of
     * 4 times scale, 2 sets a butt cap and 3 sets a transparent stroke colour; any other key is
     * ignored. Key 1 reads the static scale, so this must be called after scale is computed.
     */
    public static void configurePaints(Integer... keys) {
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
        for (int key : keys) switch (key) {
            case 0:
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
            case 1:
                strokePaint.setStrokeMiter(4.0f * scale);
                break;
            case 2:
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
            case 3:
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
                break;
            default:
                break;
        }
    }

    @Override
    public void drawShape(Canvas canvas, float canvasWidth, float canvasHeight, float targetWidth, float targetHeight, boolean isSubstractMask) {
        float scalex = canvasWidth / 511f;
        float scaley = canvasHeight / 511f;
        // Takes the smaller ratio so the shape keeps its proportions. For example, a 1022 by 1533
        // canvas gives ratios 2 and 3, so scale is 2.
        scale = scalex < scaley ? scalex : scaley;
        configurePaints();
        canvas.save();
        float sx = CanvasDrawHelper.mapLinearInverse(scale, 511f, canvasWidth, 2f, targetWidth);
        CanvasDrawHelper.translateInverse(scale, 511f, canvasHeight, 2f, targetHeight, canvas, sx);
        {
            matrix.reset();
            matrix.setScale(scale, scale);
            canvas.save();
            if (isSubstractMask) {
                // Set after configurePaints and before the draws, because the next reset drops the
                // transfer mode.
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            strokePaint.setStrokeMiter(4.0f * scale);
            canvas.scale(1.0f, 1.0f);
            canvas.save();
            path.reset();
            path.moveTo(511.99f, 256.0f);
            path.cubicTo(511.99f, 133.64f, 426.15f, 31.36f, 311.41f, 6.03f);
            path.cubicTo(293.56f, 2.09f, 275.03f, 0.0f, 256.0f, 0.0f);
            path.cubicTo(116.25f, 0.0f, 2.67f, 111.98f, 0.06f, 251.11f);
            path.cubicTo(0.03f, 252.74f, 0.0f, 254.36f, 0.0f, 256.0f);
            path.cubicTo(0.0f, 397.38f, 114.61f, 511.99f, 256.0f, 511.99f);
            path.cubicTo(292.7f, 511.99f, 327.6f, 504.25f, 359.16f, 490.33f);
            path.cubicTo(447.54f, 451.37f, 509.71f, 363.88f, 511.92f, 261.62f);
            path.cubicTo(511.96f, 259.75f, 511.99f, 257.88f, 511.99f, 256.0f);
            path.transform(matrix);
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            configurePaints(3, 2, 0, 1);
            canvas.restore();
            configurePaints();
        }
        canvas.restore();
    }
}
