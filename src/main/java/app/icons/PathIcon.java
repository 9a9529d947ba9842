/*
 * Draws one closed outline, defined in a 512 by 512 design space, onto an Android Canvas, scaled
 * uniformly to fit the given width and height. Both drawing methods rebuild the same shape into
 * static Matrix, Paint and Path objects, so every call resets and overwrites that shared state and
 * leaves its own scale behind in the static field. configurePaints resets both paints and then
 * applies numbered settings. The draw methods call it before and after drawing. drawOverlay sets
 * the inherited active flag for the duration of its call, so the shape is outlined with the
 * selected style instead of filled.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class PathIcon extends ShapeRenderer {

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Smaller of width/512 and height/512 from the latest draw call; configurePaints setting 2
     * reads it, so it must be set before that setting is used.
     */
    public static float scale;
    /**
     * When non-null, this filter is put back on both paints after every reset in configurePaints.
     */
    public static ColorFilter colorFilter4;

    /**
     * Resets both paints, restores the filter, anti-aliasing and fill/stroke styles, then applies
     * each code in order; codes outside 0 to 4 are ignored and an empty call leaves only the base
     * setup. For example, (4, 3, 1, 2) gives a transparent stroke with butt cap, miter join and a
     * miter limit of 4 * scale.
     */
    public static void configurePaints(Integer... settings) {
        fillPaint.reset();
        strokePaint.reset();
        // reset() clears any filter, so it has to be set again here.
        if (colorFilter4 != null) {
            fillPaint.setColorFilter(colorFilter4);
            strokePaint.setColorFilter(colorFilter4);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (int setting : settings) {
            switch (setting) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // With width 1024 and height 512, scale is min(2, 1) = 1, giving a miter limit
                    // of 4.
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0x00, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float initial_x, float initial_y, boolean isFxActive) {
        // Width 256 and height 1024 give s_x 0.5 and s_y 2, so scale is 0.5 and the shape fills a
        // 256 by 256 square, keeping its aspect ratio.
        float s_x = width / 512;
        float s_y = height / 512;
        scale = s_x < s_y ? s_x : s_y;
        configurePaints();
        canvas.save();
        // The horizontal value is computed first and passed in, so this single helper call
        // positions the canvas on both axes from the scale, the 512 design size, the available
        // size, the divisor 2 and the initial offsets.
        CanvasDrawHelper.translateInverse(scale, 512f, height, 2f, initial_y, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512f, width, 2f, initial_x));
        // Scaling is applied to the path points, not to the canvas, so the stroke width set later
        // is not multiplied by scale.
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // The stroke starts fully transparent, so unless the active branch recolors it, only the
        // black fill shows.
        strokePaint.setColor(Color.argb(0x00, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.33f, 1.33f);
        fillPaint.setColor(Color.parseColor("#000000"));
        // The shared path must be cleared, or each call would add another copy of the outline.
        // Points are in 512-unit design space, and the final lineTo returns to the start point
        // (304.73, 335.24).
        path.reset();
        path.moveTo(304.73f, 335.24f);
        path.cubicTo(304.73f, 335.24f, 287.41f, 302.0f, 281.21f, 274.95f);
        path.cubicTo(273.48f, 236.48f, 338.18f, 183.55f, 301.79f, 141.51f);
        path.cubicTo(295.79f, 136.25f, 313.93f, 107.23f, 309.52f, 99.62f);
        path.cubicTo(306.58f, 108.07f, 296.66f, 121.66f, 296.66f, 121.66f);
        path.cubicTo(296.66f, 121.66f, 296.2f, 80.77f, 288.12f, 71.77f);
        path.cubicTo(290.14f, 87.85f, 288.94f, 104.39f, 288.94f, 104.39f);
        path.cubicTo(288.94f, 104.39f, 276.63f, 69.2f, 264.31f, 63.96f);
        path.cubicTo(277.06f, 76.4f, 276.44f, 95.58f, 276.44f, 95.58f);
        path.cubicTo(276.44f, 95.58f, 255.86f, 56.25f, 227.18f, 56.98f);
        path.cubicTo(248.11f, 68.37f, 253.26f, 84.55f, 253.26f, 84.55f);
        path.cubicTo(253.26f, 84.55f, 117.64f, 66.17f, 142.26f, 13.97f);
        path.cubicTo(123.15f, 18.75f, 123.15f, 71.31f, 123.15f, 71.31f);
        path.cubicTo(123.15f, 71.31f, 104.39f, 39.7f, 135.64f, 0.0f);
        path.cubicTo(70.58f, 40.8f, 95.57f, 113.96f, 95.57f, 113.96f);
        path.cubicTo(95.57f, 113.96f, 81.6f, 112.85f, 74.24f, 61.39f);
        path.cubicTo(59.92f, 124.62f, 99.98f, 157.69f, 99.98f, 157.69f);
        path.cubicTo(99.98f, 157.69f, 84.17f, 185.63f, 93.0f, 198.86f);
        path.cubicTo(101.83f, 212.08f, 81.23f, 241.88f, 81.6f, 251.43f);
        path.cubicTo(81.97f, 260.98f, 97.05f, 259.89f, 97.05f, 259.89f);
        path.cubicTo(97.05f, 259.89f, 91.15f, 275.7f, 104.03f, 277.53f);
        path.cubicTo(101.09f, 278.63f, 95.95f, 288.93f, 110.65f, 294.81f);
        path.cubicTo(106.24f, 295.91f, 97.42f, 347.37f, 160.64f, 315.03f);
        path.cubicTo(184.16f, 327.15f, 197.03f, 384.13f, 197.03f, 384.13f);
        path.lineTo(304.73f, 335.24f);
        // After this transform, the path coordinates are in canvas pixels at the fitted size.
        path.transform(matrix);
        // The inherited clearMode stays on both paints until the next configurePaints reset.
        if(isFxActive) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the fill is skipped and the stroke takes the inherited selectedStyle color
        // and strokeWidth; otherwise the fill is drawn and the stroke stays transparent.
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Each configurePaints call starts with a reset, so only the last call's settings survive:
        // a transparent butt-capped miter stroke plus, once code 0 is included, a black fill.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        // An empty call returns both paints to their base setup, which also removes any transfer
        // mode set for effects.
        configurePaints();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float initial_x, float initial_y, boolean isFxActive) {
        // Setting active before the shared drawing steps makes the branch below take the outline
        // path; it is cleared again at the end of this method.
        active = true;
        float s_x = width / 512;
        float s_y = height / 512;
        scale = s_x < s_y ? s_x : s_y;
        configurePaints();
        canvas.save();
        // Side of the fitted square in pixels, for example 512 * 0.5 = 256. It is passed for both
        // axes, unlike drawShape, which passes scale and 512 separately.
        float new_height = 512f * scale;
        CanvasDrawHelper.translateForward(height, new_height, 2f, initial_y, canvas,
                CanvasDrawHelper.mapLinearDivided(width, new_height, 2f, initial_x));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0x00, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.33f, 1.33f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(304.73f, 335.24f);
        path.cubicTo(304.73f, 335.24f, 287.41f, 302.0f, 281.21f, 274.95f);
        path.cubicTo(273.48f, 236.48f, 338.18f, 183.55f, 301.79f, 141.51f);
        path.cubicTo(295.79f, 136.25f, 313.93f, 107.23f, 309.52f, 99.62f);
        path.cubicTo(306.58f, 108.07f, 296.66f, 121.66f, 296.66f, 121.66f);
        path.cubicTo(296.66f, 121.66f, 296.2f, 80.77f, 288.12f, 71.77f);
        path.cubicTo(290.14f, 87.85f, 288.94f, 104.39f, 288.94f, 104.39f);
        path.cubicTo(288.94f, 104.39f, 276.63f, 69.2f, 264.31f, 63.96f);
        path.cubicTo(277.06f, 76.4f, 276.44f, 95.58f, 276.44f, 95.58f);
        path.cubicTo(276.44f, 95.58f, 255.86f, 56.25f, 227.18f, 56.98f);
        path.cubicTo(248.11f, 68.37f, 253.26f, 84.55f, 253.26f, 84.55f);
        path.cubicTo(253.26f, 84.55f, 117.64f, 66.17f, 142.26f, 13.97f);
        path.cubicTo(123.15f, 18.75f, 123.15f, 71.31f, 123.15f, 71.31f);
        path.cubicTo(123.15f, 71.31f, 104.39f, 39.7f, 135.64f, 0.0f);
        path.cubicTo(70.58f, 40.8f, 95.57f, 113.96f, 95.57f, 113.96f);
        path.cubicTo(95.57f, 113.96f, 81.6f, 112.85f, 74.24f, 61.39f);
        path.cubicTo(59.92f, 124.62f, 99.98f, 157.69f, 99.98f, 157.69f);
        path.cubicTo(99.98f, 157.69f, 84.17f, 185.63f, 93.0f, 198.86f);
        path.cubicTo(101.83f, 212.08f, 81.23f, 241.88f, 81.6f, 251.43f);
        path.cubicTo(81.97f, 260.98f, 97.05f, 259.89f, 97.05f, 259.89f);
        path.cubicTo(97.05f, 259.89f, 91.15f, 275.7f, 104.03f, 277.53f);
        path.cubicTo(101.09f, 278.63f, 95.95f, 288.93f, 110.65f, 294.81f);
        path.cubicTo(106.24f, 295.91f, 97.42f, 347.37f, 160.64f, 315.03f);
        path.cubicTo(184.16f, 327.15f, 197.03f, 384.13f, 197.03f, 384.13f);
        path.lineTo(304.73f, 335.24f);
        path.transform(matrix);
        if(isFxActive) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // active was set to true at the start of this method, so here the stroke always gets the
        // selected style and the fill is not drawn.
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(new Integer[]{4, 3, 1, 2, 0});
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Clearing the flag lets later drawShape calls fill the shape again instead of outlining
        // it.
        active = false;
    }
}
