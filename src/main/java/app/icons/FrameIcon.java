/*
 * Fills one closed outline, laid out on a 512 by 501 grid, into a caller's area at a uniform scale
 * that keeps its proportions. drawShape sets the static scale and centres the grid with fixed
 * pixel offsets. It then builds the path, scales it through the static matrix and draws it. The
 * paints, path, matrix and scale are static and shared by every instance. Because configurePaints
 * code 1 reads scale, scale is computed before any paint setup.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;

public class FrameIcon extends ShapeRenderer {
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    // Resets both paints, then applies one setting per code
    public static void configurePaints(Integer... property) {
        // Resetting first means no colour, width or filter from an earlier draw survives; unknown
        // codes are skipped.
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
        float scaleX = width / 512f;
        float scaleY = height / 501f;
        // For a 100 by 100 area, 100/512 ≈ 0.195 beats 100/501 ≈ 0.200, so scale is 0.195. The
        // height, 501 × 0.195 ≈ 97.85, is then the side that leaves spare room.
        scale = (scaleX < scaleY) ? scaleX : scaleY;

        configurePaints();
        canvas.save();

        float translationX = (width - 512f * scale)/2 + marginLeft + 5;
        // That spare room gives (100 − 97.85)/2 ≈ 1.07 above, before the fixed −13 is added.
        // Horizontally the grid fills the width, so only marginLeft + 5 remains.
        float translationY = (height - 501f * scale)/2 + marginTop - 13;
        canvas.translate(translationX, translationY);

        //Draw Paths
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        canvas.translate(0.06f * scale ,0);
        canvas.scale(1, 1);

        canvas.save();
        path.reset();
        path.moveTo(86.33f, 209.26f);
        path.cubicTo(77.27f, 135.35f, 56.38f, 48.53f, 1.93f, 0.13f);
        path.lineTo(511.98f, 0.13f);
        path.lineTo(511.98f, 428.96f);
        path.cubicTo(524.52f, 419.53f, 420.03f, 499.26f, 298.57f, 500.78f);
        path.cubicTo(197.56f, 501.28f, 123.99f, 479.05f, 50.34f, 431.56f);
        path.cubicTo(74.07f, 384.91f, 94.13f, 300.95f, 86.33f, 209.26f);
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        // The stroke is fully transparent here, so the fill alone shows.
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        configurePaints(3,2,0,1);

        canvas.restore();

        configurePaints();

        canvas.restore();
    }

}
