/*
 * Draws one filled shape traced in a 512 by 510 unit box, scaled uniformly to fit the target size.
 * drawShape computes the static scale, resets the static paints through configurePaints, offsets
 * the canvas through CanvasDrawHelper, builds iconPath in box units, scales it with scaleMatrix
 * and draws it with both paints.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class PathIconDarkRenderer extends ShapeRenderer {
    public static final Matrix scaleMatrix = new Matrix();
    public static float scale;

    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();

    /**
     * Resets both paints, then reapplies the inherited colorFilter when it is set, plus
     * anti-aliasing and the fill and stroke styles. Each flag then sets one stroke property: 3 a
     * transparent color, 2 butt caps, 1 a miter limit of 4 times scale, 0 miter joins. Other
     * values are ignored.
     */
    public static void configurePaints(Integer... styles) {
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
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 1:
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;

                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float w, float h, float dpi, float dimen, boolean eraseOut) {
        // The smaller ratio keeps the shape undistorted: for w 256 and h 510, scaleX is 0.5 and
        // scaleY is 1.0, so scale is 0.5 and the miter limit becomes 2.0.
        float scaleX = w / 512f;
        float scaleY = h / 510f;
        scale = scaleX < scaleY ? scaleX : scaleY;

        configurePaints();
        canvas.save();
        {
            // mapLinearInverse is evaluated first, because it is the last argument of
            // translateInverse.
            CanvasDrawHelper.translateInverse(scale, 510f, h, 2f, dimen, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, w, 2f, dpi));
            scaleMatrix.reset();
            scaleMatrix.setScale(scale, scale);

            canvas.save();
            {
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                strokePaint.setStrokeMiter(4 * scale);

                // Shifts right by 0.05 box units, converted to pixels by scale.
                canvas.translate(scale * 0.05f, 0F);
                canvas.scale(1F, 1F);
                canvas.save();
                {
                    fillPaint.setColor(Color.parseColor("#020202"));
                    iconPath.reset();
                    // These are box coordinates, and the outline returns to its start with lineTo
                    // rather than a close call.
                    iconPath.moveTo(0.72f, 65.42f);
                    iconPath.cubicTo(0.72f, 65.42f, 11.17f, 52.9f, 30.97f, 40.1f);
                    iconPath.cubicTo(61.48f, 23.03f, 122.36f, -3.78f, 171.62f, 0.44f);
                    iconPath.cubicTo(199.72f, 29.53f, 270.31f, 117.86f, 270.31f, 117.86f);
                    iconPath.lineTo(332.42f, 209.56f);
                    iconPath.lineTo(407.36f, 274.63f);
                    iconPath.lineTo(511.86f, 336.74f);
                    iconPath.cubicTo(511.86f, 336.74f, 514.5f, 363.69f, 504.14f, 401.15f);
                    iconPath.cubicTo(493.59f, 441.72f, 471.42f, 489.33f, 446.15f, 509.5f);
                    iconPath.lineTo(0f, 510.27f);
                    iconPath.lineTo(0.72f, 65.42f);
                    // Turns box units into pixels in place, before either draw.
                    iconPath.transform(scaleMatrix);
                    canvas.drawPath(iconPath, fillPaint);
                    canvas.drawPath(iconPath, strokePaint);
                }
                canvas.restore();
                // Resets the paints, then reapplies the four stroke flags before the helper call.
                configurePaints(3, 2, 0, 1);
                CanvasDrawHelper.setColorFromName("#020202", fillPaint, canvas);
            }
            configurePaints();
            canvas.restore();
        }
    }
}
