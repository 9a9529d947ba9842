/*
 * Draws one closed outline of six cubic curves, defined in a 512-wide by 500-high design space,
 * scaled uniformly to fit the given width and height. It keeps its own static Matrix, Path, Paints
 * and scale, separate from those of PathIconA, and its configurePaints uses its own step
 * numbering, with no fill color step. drawShape and drawOverlay position and build the shape
 * identically. drawOverlay differs only by setting active for its duration, so the outline is
 * stroked in selectedStyle and strokeWidth instead of filled.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class PathIconB extends ShapeRenderer {

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Smaller of width/512 and height/500; read by configurePaints step 1.
     */
    public static float scale;

    // Resets both paints, then applies each numbered style step in order.
    public static void configurePaints(Integer... steps) {
        fillPaint.reset();
        strokePaint.reset();

        // colorFilter is not declared in this class; when non-null it is reattached after reset.
        if (colorFilter  != null) {
            fillPaint.setColorFilter(colorFilter );
            strokePaint.setColorFilter(colorFilter );
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Here step 0 is the miter join, 1 the scaled miter limit, 2 the butt cap and 3 the
        // transparent stroke; other values are ignored.
        for (int step : steps) {
            switch (step) {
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
    public  void drawShape(Canvas canvas, float screenWidth, float screenHeight, float s, float y, boolean useOutline) {

        float scaleX = screenWidth / 512f;
        float scaleY = screenHeight / 500f;
        // Height is divided by 500, not 512, matching the design height, e.g. 512 by 1000 gives
        // ratios 1 and 2, so scale is 1.
        scale = scaleX < scaleY ? scaleX : scaleY;
        configurePaints();

        canvas.save();
        float offsetX = CanvasDrawHelper.mapLinearInverse(scale,512f, screenWidth,  2f,  s );
        CanvasDrawHelper.translateInverse(scale,500f, screenHeight,  2f,  y, canvas,offsetX);
        matrix.reset();
        matrix.setScale(scale, scale);

        {
            canvas.save();
            { strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                // Miter limit set directly here, e.g. 6 at scale 1.5.
                strokePaint.setStrokeMiter(4.0f * scale);
                {
                    // Shifts the canvas right by 0.26 design units in pixels, e.g. 0.39 at scale
                    // 1.5; scaling by 1 leaves the canvas unchanged.
                    canvas.translate(0.26f * scale, 0);
                    canvas.scale(1.0f, 1.0f);
                }
                canvas.save();
                // Near-black fill, drawn only when active is false.
                fillPaint.setColor(Color.parseColor("#010101"));
                path.reset();
                // Closed outline that ends back at this start point; control points reach x -22.24
                // and 517.37 and y 508.42, outside the 512 by 500 box.
                path.moveTo(357.81f, 1.35f);
                path.cubicTo(266.53f, -10.3f, 134.95f, 55.49f, 56.43f, 115.48f);
                path.cubicTo(7.13f, 153.15f, -22.24f, 231.82f, 20.98f, 334.87f);
                path.cubicTo(64.19f, 437.91f, 169.45f, 493.31f, 217.1f, 497.75f);
                path.cubicTo(265.98f, 502.3f, 310.67f, 508.42f, 374.44f, 456.75f);
                path.cubicTo(438.7f, 404.67f, 517.37f, 238.47f, 511.83f, 174.2f);
                path.cubicTo(512.94f, 114.92f, 461.97f, 14.65f, 357.81f, 1.35f);
                // Scales every point by scale, e.g. the start point (357.81, 1.35) at scale 2
                // becomes (715.62, 2.7).
                path.transform(matrix);
                // An active draw strokes with selectedStyle and strokeWidth and does no fill;
                // otherwise the path is filled, then stroked invisibly.
                if (active) { strokePaint.setColor(selectedStyle); strokePaint.setStrokeWidth(strokeWidth); } else {  canvas.drawPath(path, fillPaint); }
                canvas.drawPath(path, strokePaint); canvas.restore(); }
            // Rebuilds the paints with the same transparent stroke, butt cap, miter join and
            // scaled miter limit that were set by hand before drawing.
            configurePaints(3,2,0,1);
            CanvasDrawHelper.setColorFromName("#010101", fillPaint, canvas);
            // setColorFromName restored the save made before the 0.26 shift; this restores the
            // very first save.
            configurePaints();
            canvas.restore();
        }

    }


    /**
     * Same steps as drawShape with active held true, so the outline is stroked in the highlight
     * style and not filled.
     */
    @Override
    public void drawOverlay(Canvas canvas, float screenWidth, float screenHeight, float s, float y, boolean useOutline) {

        // Set before drawing and cleared at the end.
        active = true;

        float scaleX = screenWidth / 512f;
        float scaleY = screenHeight / 500f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        configurePaints();

        canvas.save();
        float offsetX = CanvasDrawHelper.mapLinearInverse(scale,512f, screenWidth,  2f,  s );
        CanvasDrawHelper.translateInverse(scale,500f, screenHeight,  2f,  y, canvas,offsetX);
        matrix.reset();
        matrix.setScale(scale, scale);

        {
            canvas.save();
            { strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                strokePaint.setStrokeMiter(4.0f * scale);
                {
                    canvas.translate(0.26f * scale, 0);
                    canvas.scale(1.0f, 1.0f);
                }
                canvas.save();
                fillPaint.setColor(Color.parseColor("#010101"));
                path.reset();
                path.moveTo(357.81f, 1.35f);
                path.cubicTo(266.53f, -10.3f, 134.95f, 55.49f, 56.43f, 115.48f);
                path.cubicTo(7.13f, 153.15f, -22.24f, 231.82f, 20.98f, 334.87f);
                path.cubicTo(64.19f, 437.91f, 169.45f, 493.31f, 217.1f, 497.75f);
                path.cubicTo(265.98f, 502.3f, 310.67f, 508.42f, 374.44f, 456.75f);
                path.cubicTo(438.7f, 404.67f, 517.37f, 238.47f, 511.83f, 174.2f);
                path.cubicTo(512.94f, 114.92f, 461.97f, 14.65f, 357.81f, 1.35f);
                path.transform(matrix);
                // active is true here, so only the stroke branch runs.
                if (active) { strokePaint.setColor(selectedStyle); strokePaint.setStrokeWidth(strokeWidth); } else {  canvas.drawPath(path, fillPaint); }
                canvas.drawPath(path, strokePaint); canvas.restore(); }
            configurePaints(3,2,0,1);
            CanvasDrawHelper.setColorFromName("#010101", fillPaint, canvas);
            // Leaves the shared paints at the base setup.
            configurePaints();
            canvas.restore();
        }


        // Cleared so later drawShape calls fill again.
        active = false;
    }

}
