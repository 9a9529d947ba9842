/*
 * Draws a single filled shape onto an Android Canvas, scaled uniformly to fit a w by h box
 * measured against a 511 by 509 design grid. drawShape derives scale, resets the shared static
 * paints with configurePaints, and positions the canvas through CanvasDrawHelper. It then builds
 * one contour into the static path, scales it by matrix, and draws it with fill then stroke. Its
 * style codes differ in meaning from those of similar renderers.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class FlagIcon2 extends ShapeRenderer {

    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();


    /**
     * Resets both paints and applies the inherited colorFilter when it is non-null. It then maps
     * each code in order: 0 miter join, 1 miter limit of scale times 4, 2 butt cap, 3 transparent
     * stroke. Unknown codes are ignored.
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
                case 0: // strokeLineJoin
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1: // strokeMiterLimit
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;
                case 2: // strokeLineCap
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3: // strokeColor=#00000000
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }

    }


    @Override
    public void drawShape(Canvas canvas, float w, float h, float tx, float ty, boolean shader_mode) {

        float scaleW = w / 511.0f;
        float scaleH = h / 509.0f;

        // Each axis uses its own grid size. For example, w 511 and h 1018 give 1 and 2, so scale
        // is 1.
        scale = (scaleW < scaleH) ? scaleW : scaleH;

        configurePaints();
        canvas.save();

        CanvasDrawHelper.translateInverse(scale, 509.0f, h, 2.0f, ty, canvas, CanvasDrawHelper.mapLinearInverse(scale, 511.0f, w, 2.0f, tx));
        matrix.reset();
        matrix.setScale(FlagIcon2.scale, FlagIcon2.scale);

        // inicio do path 0 ----------------------------------
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(FlagIcon2.scale * 4.0f);
        // A small horizontal shift of 0.28 grid units, converted to pixels, applied before the
        // contour is drawn.
        canvas.translate(FlagIcon2.scale * 0.28f, 0.0f);
        canvas.scale(1.0f, 1.0f);
        canvas.save();
        // FillColor=#020202
        fillPaint.setColor(Color.parseColor("#020202"));
        path.reset();
        // Closed outline from (511.45, 509.03) up the right edge to (511.45, 0). It curves through
        // the interior to (0, 510), then returns to the start.
        path.moveTo(511.45f, 509.03f);
        path.lineTo(511.45f, 0.0f);
        path.cubicTo(511.45f, 0.0f, 410.81f, 75.48f, 328.06f, 61.94f);
        path.cubicTo(337.74f, 105.0f, 207.1f, 124.36f, 180.48f, 186.77f);
        path.cubicTo(134.03f, 253.55f, 64.36f, 342.58f, 63.87f, 340.64f);
        path.cubicTo(70.16f, 379.35f, 39.28f, 473.3f, 0.0f, 510.0f);
        path.lineTo(511.45f, 509.03f);

        path.transform(matrix);
        // There is no active branch here, so the fill in #020202 and the transparent stroke are
        // always both drawn.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Codes 3, 2, 0, 1 give a transparent stroke, butt cap, miter join and a miter limit of
        // scale times 4.
        configurePaints(3, 2, 0, 1);
        CanvasDrawHelper.setColorFromName("#020202", fillPaint, canvas);

        configurePaints();
        canvas.restore();
    }


}
