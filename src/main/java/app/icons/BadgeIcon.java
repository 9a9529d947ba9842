/*
 * Fills one closed outline, laid out on a 497 by 512 grid, into the area a caller gives while
 * keeping its aspect ratio. drawShape picks one uniform scale and centres the scaled grid. It then
 * builds the outline in the shared path and maps it through the shared matrix before drawing it.
 * The matrix, paints, path and scale are static, so every instance shares them and each draw
 * rebuilds them first. configurePaints reads scale for code 1, so scale must be set before that
 * code is passed.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;

public class BadgeIcon extends ShapeRenderer {
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    // Resets both paints, then applies one setting per code
    public static void configurePaints(Integer... property) {
        // Every earlier setting, including colours from a previous draw, is dropped here. Codes
        // other than 0 to 3 do nothing, and a null entry throws when it is unboxed for the switch.
        fillPaint.reset();
        strokePaint.reset();

        if(colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for(int i : property) {
            switch(i) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1: {
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                }
                case 2: {
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                }
                case 3: {
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                }
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float marginLeft, float marginTop, boolean isPreview) {
        //Setting the scale
        float scaleX = width / 497f;
        float scaleY = height / 512f;
        // The smaller ratio makes the whole grid fit: a 100 by 100 area gives 100/497 ≈ 0.201 and
        // 100/512 ≈ 0.195, so scale is 0.195.
        scale = (scaleX < scaleY) ? scaleX : scaleY;

        configurePaints();
        canvas.save();

        // At scale 0.195 the grid is about 97.07 wide, so (100 − 97.07)/2 ≈ 1.46 of spare width
        // goes to each side. The fixed −11 and −1 are added in canvas pixels, not grid units.
        float translationX = (width - 497f * scale)/2 + marginLeft - 11;
        float translationY = (height - 512f * scale)/2 + marginTop - 1;
        canvas.translate(translationX, translationY);

        //Draw Paths
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        canvas.translate(0 ,0.34f * scale);
        // The canvas is left unscaled because the matrix already scales the path points; scaling
        // here as well would apply the factor twice.
        canvas.scale(1, 1);

        canvas.save();
        path.reset();
        path.moveTo(0.0f, 48.71f);
        path.cubicTo(0.0f, 48.71f, 232.1f, -40.45f, 307.11f, 22.85f);
        path.cubicTo(317.91f, 34.45f, 327.48f, 47.09f, 327.26f, 71.73f);
        path.cubicTo(327.59f, 78.92f, 331.34f, 88.42f, 336.14f, 93.5f);
        path.cubicTo(356.91f, 114.84f, 391.78f, 106.16f, 407.99f, 99.67f);
        path.cubicTo(426.04f, 92.01f, 442.01f, 80.63f, 453.09f, 63.06f);
        path.cubicTo(470.62f, 64.23f, 515.77f, 134.32f, 489.84f, 164.53f);
        path.cubicTo(473.77f, 181.48f, 462.58f, 167.48f, 434.13f, 190.32f);
        path.cubicTo(415.16f, 208.31f, 404.66f, 232.17f, 399.92f, 269.47f);
        path.cubicTo(399.8f, 299.08f, 398.47f, 323.1f, 399.65f, 366.42f);
        path.cubicTo(401.46f, 414.77f, 403.78f, 512.16f, 403.78f, 512.16f);
        path.lineTo(0.0f, 512.16f);
        path.lineTo(0.0f, 48.71f);
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        // The stroke colour has zero alpha, so only the fill is visible.
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        configurePaints(3,2,0,1);

        canvas.restore();

        configurePaints();

        canvas.restore();
    }

}
