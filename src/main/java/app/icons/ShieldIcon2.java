/*
 * Draws one closed shape laid out in a 512 by 405 unit space, scaled uniformly to fit the target
 * size. The shape is filled and then stroked with a transparent stroke color. The static paints,
 * path, matrix and scale are shared, and scale must be set before applyPaintStyles because style
 * code 1 reads it.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class ShieldIcon2 extends ShapeRenderer {
    public static float scale;

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    /**
     * Resets both paints and applies style codes: 0 miter join, 1 miter limit of 4 times scale, 2
     * butt cap, 3 transparent stroke. colorFilter comes from the base class.
     */
    public static void applyPaintStyles(Integer... styles) {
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

        for (int style : styles) {
            switch (style) {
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
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float left, float top, boolean clearMode) {
        float widthScale = width / 512.0f;
        float heightScale = height / 405.0f;
        // Takes the smaller ratio. Width 512 and height 810 give ratios 1 and 2, so scale is 1.
        scale = !(widthScale < heightScale) ? heightScale : widthScale;

        applyPaintStyles();
        canvas.save();

        float targetWidth = 512.0f * scale;

        // Centers the 512-unit width horizontally, then shifts it 4 pixels left. With width 512,
        // scale 1 and left 10, the result is 6.
        float translateX = ((width - targetWidth) / 2.0f) + left - 4.0f;
        CanvasDrawHelper.translateInverse(scale, 405.0f, height, 2.0f, top, canvas, translateX);
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0f * scale);

        // Moves the shape right by 0.21 units, converted to pixels by scale.
        canvas.translate(0.21f * scale, 0.0f);
        canvas.scale(1.0f, 1.0f);
        canvas.save();
        path.reset();
        // Runs along the bottom edge to the left, up the left side to about y 54, then curves
        // across the top and down the right side back to its start.
        path.moveTo(507.32f, 404.93f);
        path.lineTo(-0.09f, 405.0f);
        path.lineTo(-0.46f, 54.45f);
        path.cubicTo(-0.46f, 54.45f, 45.01f, 20.27f, 106.13f, 7.68f);
        path.cubicTo(149.87f, -3.4f, 199.39f, -0.41f, 244.69f, 8.91f);
        path.cubicTo(308.86f, 22.11f, 375.90f, 57.2f, 420.80f, 106.59f);
        path.cubicTo(456.44f, 145.80f, 531.40f, 226.17f, 507.32f, 404.93f);
        path.transform(matrix);

        // No active check or xfermode here: the fill is always drawn, followed by the transparent
        // stroke.
        canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyPaintStyles(3, 2, 0, 1);
        canvas.restore();
        applyPaintStyles();
        canvas.restore();
    }
}
