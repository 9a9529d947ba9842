/*
 * Draws one fixed icon: a closed outline of a tall vertical bar crossed by a shorter horizontal
 * bar, laid out on a 512 by 512 design grid and scaled to fit the given size. Both draw methods
 * compute one uniform scale, reset the paints through setPaintModes, shift the canvas with
 * CanvasDrawHelper, rebuild outlinePath, scale it with matrix and draw it. drawShape fills the
 * outline, while drawOverlay sets active so that only a stroke in selectedStyle is drawn. The
 * paints, path, matrix and scale are static, so every instance and every call shares and
 * overwrites them.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class IconDrawable extends ShapeRenderer {
    /**
     * Optional filter put on both paints at each setPaintModes call; when it is null the paints
     * get no filter.
     */
    public static ColorFilter colorFilter43;
    /**
     * Pixels per design unit, written by each draw call before any use; mode 2 of setPaintModes
     * reads it.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path outlinePath = new Path();

    /**
     * Resets both paints and then applies each code in order: 0 black fill, 1 miter join, 2 miter
     * limit of 4 times scale, 3 butt cap, 4 fully transparent stroke. Codes outside 0 to 4 are
     * ignored, and a null entry throws NullPointerException when the switch unboxes it.
     */
    public static void setPaintModes(Integer... modes) {
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter43 != null) {
            fillPaint.setColorFilter(colorFilter43);
            strokePaint.setColorFilter(colorFilter43);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (Integer mode : modes) {
            switch (mode) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4.000000f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float decalX, float decalY, boolean isOverlay) {
        // Fits the grid to the shorter side: width 1024 and height 768 give scaleX 2 and scaleY
        // 1.5, so scale is 1.5 and the icon spans 768 pixels each way.
        float scaleX = width / 512;
        float scaleY = height / 512;
        scale = scaleX < scaleY ? scaleX : scaleY;
        setPaintModes();
        canvas.save();
        // The x offset from mapLinearInverse, built from width and decalX, is passed on with the
        // height and decalY values to move the canvas before drawing.
        CanvasDrawHelper.translateInverse(scale, 512f, height, 2f, decalY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, width, 2f, decalX));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // The stroke is transparent by default, so outside the active case only the fill is
        // visible.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4.0f, strokePaint, canvas, 1.09f, 1.09f);
        fillPaint.setColor(Color.parseColor("#000000"));

        // The reset is required because transform scales the path in place, so the previous call
        // left a scaled copy behind that would otherwise be appended to.
        outlinePath.reset();
        // Coordinates are in design units, with x from 47.14 to 421.31 and y from 0 to 468.45; at
        // scale 1.5 the outline reaches about 632 by 703 pixels.
        outlinePath.moveTo(290.52f, 0.00f);
        outlinePath.lineTo(260.52f, 0.00f);
        outlinePath.lineTo(207.94f, 0.00f);
        outlinePath.lineTo(177.94f, 0.00f);
        outlinePath.lineTo(177.94f, 30.00f);
        outlinePath.lineTo(177.94f, 99.02f);
        outlinePath.lineTo(77.14f, 99.02f);
        outlinePath.lineTo(47.14f, 99.02f);
        outlinePath.lineTo(47.14f, 129.02f);
        outlinePath.lineTo(47.14f, 181.60f);
        outlinePath.lineTo(47.14f, 211.60f);
        outlinePath.lineTo(77.14f, 211.60f);
        outlinePath.lineTo(177.94f, 211.60f);
        outlinePath.lineTo(177.94f, 438.45f);
        outlinePath.lineTo(177.94f, 468.45f);
        outlinePath.lineTo(207.94f, 468.45f);
        outlinePath.lineTo(260.52f, 468.45f);
        outlinePath.lineTo(290.52f, 468.45f);
        outlinePath.lineTo(290.52f, 438.45f);
        outlinePath.lineTo(290.52f, 211.60f);
        outlinePath.lineTo(391.31f, 211.60f);
        outlinePath.lineTo(421.31f, 211.60f);
        outlinePath.lineTo(421.31f, 181.60f);
        outlinePath.lineTo(421.31f, 129.02f);
        outlinePath.lineTo(421.31f, 99.02f);
        outlinePath.lineTo(391.31f, 99.02f);
        outlinePath.lineTo(290.52f, 99.02f);
        outlinePath.lineTo(290.52f, 30.00f);
        outlinePath.lineTo(290.52f, 0.000f);
        outlinePath.lineTo(290.52f, 0.000f);
        outlinePath.transform(matrix);

        // As an overlay, both paints use clearMode as their transfer mode for every draw that
        // follows.
        if (isOverlay) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // drawShape only reads active; when it is set, the fill is skipped and the stroke takes
        // selectedStyle and strokeWidth instead of the transparent default.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else canvas.drawPath(outlinePath, fillPaint);
        canvas.drawPath(outlinePath, strokePaint);
        canvas.restore();
        // Resets the paints to a transparent stroke, butt cap, miter join and scaled miter limit
        // before the helper applies the black color name.
        setPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        for (int step = 0; step < 14; step++)
            CanvasDrawHelper.applyIconModeDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setPaintModes(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves the shared paints in their plain reset state for the next caller.
        setPaintModes();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float decalX, float decalY, boolean isOverlay) {
        // Setting active sends the drawing below into the stroke branch, so the outline is stroked
        // and never filled.
        active = true;
        float scaleX = width / 512;
        float scaleY = height / 512;
        scale = scaleX < scaleY ? scaleX : scaleY;
        setPaintModes();
        canvas.save();
        // The forward helpers take 512 times scale, the fitted icon size, as the extent to offset
        // within width and height.
        CanvasDrawHelper.translateForward(height, 512 * scale, 2f, decalY, canvas, CanvasDrawHelper.mapLinearDivided(width, 512 * scale, 2f, decalX));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4.0f, strokePaint, canvas, 1.09f, 1.09f);
        fillPaint.setColor(Color.parseColor("#000000"));

        outlinePath.reset();
        outlinePath.moveTo(290.52f, 0.00f);
        outlinePath.lineTo(260.52f, 0.00f);
        outlinePath.lineTo(207.94f, 0.00f);
        outlinePath.lineTo(177.94f, 0.00f);
        outlinePath.lineTo(177.94f, 30.00f);
        outlinePath.lineTo(177.94f, 99.02f);
        outlinePath.lineTo(77.14f, 99.02f);
        outlinePath.lineTo(47.14f, 99.02f);
        outlinePath.lineTo(47.14f, 129.02f);
        outlinePath.lineTo(47.14f, 181.60f);
        outlinePath.lineTo(47.14f, 211.60f);
        outlinePath.lineTo(77.14f, 211.60f);
        outlinePath.lineTo(177.94f, 211.60f);
        outlinePath.lineTo(177.94f, 438.45f);
        outlinePath.lineTo(177.94f, 468.45f);
        outlinePath.lineTo(207.94f, 468.45f);
        outlinePath.lineTo(260.52f, 468.45f);
        outlinePath.lineTo(290.52f, 468.45f);
        outlinePath.lineTo(290.52f, 438.45f);
        outlinePath.lineTo(290.52f, 211.60f);
        outlinePath.lineTo(391.31f, 211.60f);
        outlinePath.lineTo(421.31f, 211.60f);
        outlinePath.lineTo(421.31f, 181.60f);
        outlinePath.lineTo(421.31f, 129.02f);
        outlinePath.lineTo(421.31f, 99.02f);
        outlinePath.lineTo(391.31f, 99.02f);
        outlinePath.lineTo(290.52f, 99.02f);
        outlinePath.lineTo(290.52f, 30.00f);
        outlinePath.lineTo(290.52f, 0.000f);
        outlinePath.lineTo(290.52f, 0.000f);
        outlinePath.transform(matrix);

        if (isOverlay) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else canvas.drawPath(outlinePath, fillPaint);
        canvas.drawPath(outlinePath, strokePaint);
        canvas.restore();
        setPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        for (int step = 0; step < 14; step++)
            CanvasDrawHelper.applyIconModeDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setPaintModes(4, 3, 1, 2, 0);
        canvas.restore();
        setPaintModes();
        canvas.restore();
        // Clearing active afterwards returns a later drawShape call to the fill branch.
        active = false;
    }
}
