/*
 * Draws one outline shape from a 512 by 512 grid, either as a filled icon or, through drawOverlay,
 * as a highlighted stroke. Both entry points compute a uniform scale and hand the centring to
 * CanvasDrawHelper. Each then rebuilds the same path in the static path object and scales it
 * through the static matrix. The active flag picks the branch: drawOverlay turns it on for its own
 * duration, so the stroke takes selectedStyle and strokeWidth and no fill is drawn. With active
 * off, drawShape fills the path. isPreview switches both paints to clearMode, and paints, path,
 * matrix, scale and iconColorFilter are static and shared by every instance.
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

public class OutlineIcon extends ShapeRenderer {
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;
    /**
     * When non-null, configurePaints attaches this filter to both paints on every call, so a new
     * value takes effect at the next paint setup.
     */
    public static ColorFilter iconColorFilter;

    // Resets both paints, then applies one setting per code
    public static void configurePaints(Integer... property) {
        // Codes here are: 0 opaque black fill, 1 miter join, 2 miter limit 4 × scale, 3 butt cap,
        // 4 transparent stroke. The reset means anything applied to a paint between two calls is
        // lost.
        fillPaint.reset();
        strokePaint.reset();

        if(iconColorFilter != null) {
            fillPaint.setColorFilter(iconColorFilter);
            strokePaint.setColorFilter(iconColorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for(int i : property) {
            switch(i) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1: {
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                }
                case 2: {
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                }
                case 3: {
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                }
                case 4: {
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
        float scaleY = height / 512f;
        // On a square grid, a 300 by 200 area gives 300/512 ≈ 0.586 and 200/512 ≈ 0.391. Scale is
        // therefore 0.391, and the icon is 200 pixels on each side.
        scale = (scaleX < scaleY) ? scaleX : scaleY;

        configurePaints();
        canvas.save();

        float translationX = CanvasDrawHelper.mapLinearInverse(scale, 512f, width, 2f, marginLeft);
        // The x offset from mapLinearInverse is not applied on its own; it goes into
        // translateInverse together with the vertical inputs and the canvas.
        CanvasDrawHelper.translateInverse(scale, 512f, height, 2f, marginTop, canvas, translationX);

        //Draw Paths
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.73f, 1.73f);
        // The fill is black before the path is built; when iconColorFilter is set, that filter
        // applies on top of this colour.
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(244.5f, 16.72f);
        path.cubicTo(234.71f, 13.59f, 225.51f, 12.15f, 216.94f, 12.15f);
        path.cubicTo(190.94f, 12.15f, 170.73f, 25.43f, 157.17f, 45.2f);
        path.cubicTo(174.62f, 71.74f, 183.09f, 90.06f, 183.48f, 90.91f);
        path.cubicTo(185.06f, 94.36f, 184.01f, 98.44f, 180.96f, 100.69f);
        path.lineTo(139.84f, 130.99f);
        path.lineTo(176.36f, 161.97f);
        path.cubicTo(178.02f, 163.38f, 179.04f, 165.41f, 179.17f, 167.58f);
        path.cubicTo(179.31f, 169.75f, 178.55f, 171.88f, 177.08f, 173.49f);
        path.lineTo(146.28f, 206.98f);
        path.lineTo(155.75f, 231.6f);
        path.cubicTo(157.34f, 235.73f, 155.28f, 240.36f, 151.16f, 241.94f);
        path.cubicTo(150.22f, 242.31f, 149.24f, 242.48f, 148.29f, 242.48f);
        path.cubicTo(145.07f, 242.48f, 142.04f, 240.53f, 140.82f, 237.35f);
        path.lineTo(129.57f, 208.09f);
        path.cubicTo(128.48f, 205.26f, 129.09f, 202.05f, 131.15f, 199.81f);
        path.lineTo(159.66f, 168.79f);
        path.lineTo(121.78f, 136.65f);
        path.cubicTo(119.92f, 135.06f, 118.88f, 132.72f, 118.96f, 130.27f);
        path.cubicTo(119.05f, 127.83f, 120.24f, 125.56f, 122.21f, 124.11f);
        path.lineTo(166.07f, 91.78f);
        path.cubicTo(162.86f, 85.55f, 145.35f, 56.37f, 145.18f, 56.11f);
        path.cubicTo(129.74f, 32.46f, 108.06f, 12.51f, 77.45f, 12.51f);
        path.cubicTo(69.6f, 12.51f, 61.17f, 13.82f, 52.09f, 16.72f);
        path.cubicTo(-2.34f, 34.13f, -59.27f, 148.75f, 134.78f, 279.2f);
        path.cubicTo(139.15f, 282.14f, 143.12f, 284.43f, 148.29f, 284.43f);
        path.cubicTo(153.46f, 284.43f, 158.46f, 281.43f, 162.06f, 279.02f);
        path.cubicTo(355.79f, 148.66f, 298.89f, 34.13f, 244.5f, 16.72f);
        // The points are built in grid units and scaled once, here, after the last curve has
        // returned to the starting point.
        path.transform(matrix);
        // In preview, both paints use clearMode as their transfer mode, so what they draw goes
        // through that mode instead of normal blending.
        if (isPreview) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // With active set, the path is only outlined, in selectedStyle at strokeWidth. Otherwise
        // it is filled, and the stroke is then drawn with whatever strokePaint holds; it was given
        // zero alpha at the start of this block.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // configurePaints resets both paints, so anything setColorFromName applies to fillPaint is
        // cleared by the next configurePaints call.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each applyOutlineIcon call gets its own new array holding codes 4, 3, 1, 2 and 0, the
        // same list the configurePaints call after the run receives.
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();
        // Leaves both paints in their plain reset form, so the next draw starts without this
        // pass's colours or stroke settings.
        configurePaints();
        canvas.restore();
    }

    /**
     * Draws the same outline as a highlight. active is forced on so the stroke branch runs, and
     * centring uses mapLinearDivided and translateForward on the precomputed final size instead of
     * the inverse helpers.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float marginLeft, float marginTop, boolean isPreview) {
        // Must be set before the path is drawn, because the branch further down reads it; it stays
        // on until the last step of this method.
        active = true;
        //Setting the scale
        float scaleX = width / 512f;
        float scaleY = height / 512f;
        // A 512 by 1024 area gives scaleX 1 and scaleY 2, so scale is 1 and finalWidth and
        // finalHeight are both 512.
        scale = (scaleX < scaleY) ? scaleX : scaleY;

        configurePaints();
        canvas.save();

        float finalHeight = 512f * scale;
        float finalWidth = 512f * scale;
        // finalWidth and finalHeight are equal because the grid is square. mapLinearDivided gets
        // the available width and the scaled width, and its result goes to translateForward with
        // the vertical values.
        float translationX = CanvasDrawHelper.mapLinearDivided(width, finalWidth, 2f, marginLeft);
        CanvasDrawHelper.translateForward(height, finalHeight, 2f, marginTop, canvas, translationX);

        //Draw Paths
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.73f, 1.73f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(244.5f, 16.72f);
        path.cubicTo(234.71f, 13.59f, 225.51f, 12.15f, 216.94f, 12.15f);
        path.cubicTo(190.94f, 12.15f, 170.73f, 25.43f, 157.17f, 45.2f);
        path.cubicTo(174.62f, 71.74f, 183.09f, 90.06f, 183.48f, 90.91f);
        path.cubicTo(185.06f, 94.36f, 184.01f, 98.44f, 180.96f, 100.69f);
        path.lineTo(139.84f, 130.99f);
        path.lineTo(176.36f, 161.97f);
        path.cubicTo(178.02f, 163.38f, 179.04f, 165.41f, 179.17f, 167.58f);
        path.cubicTo(179.31f, 169.75f, 178.55f, 171.88f, 177.08f, 173.49f);
        path.lineTo(146.28f, 206.98f);
        path.lineTo(155.75f, 231.6f);
        path.cubicTo(157.34f, 235.73f, 155.28f, 240.36f, 151.16f, 241.94f);
        path.cubicTo(150.22f, 242.31f, 149.24f, 242.48f, 148.29f, 242.48f);
        path.cubicTo(145.07f, 242.48f, 142.04f, 240.53f, 140.82f, 237.35f);
        path.lineTo(129.57f, 208.09f);
        path.cubicTo(128.48f, 205.26f, 129.09f, 202.05f, 131.15f, 199.81f);
        path.lineTo(159.66f, 168.79f);
        path.lineTo(121.78f, 136.65f);
        path.cubicTo(119.92f, 135.06f, 118.88f, 132.72f, 118.96f, 130.27f);
        path.cubicTo(119.05f, 127.83f, 120.24f, 125.56f, 122.21f, 124.11f);
        path.lineTo(166.07f, 91.78f);
        path.cubicTo(162.86f, 85.55f, 145.35f, 56.37f, 145.18f, 56.11f);
        path.cubicTo(129.74f, 32.46f, 108.06f, 12.51f, 77.45f, 12.51f);
        path.cubicTo(69.6f, 12.51f, 61.17f, 13.82f, 52.09f, 16.72f);
        path.cubicTo(-2.34f, 34.13f, -59.27f, 148.75f, 134.78f, 279.2f);
        path.cubicTo(139.15f, 282.14f, 143.12f, 284.43f, 148.29f, 284.43f);
        path.cubicTo(153.46f, 284.43f, 158.46f, 281.43f, 162.06f, 279.02f);
        path.cubicTo(355.79f, 148.66f, 298.89f, 34.13f, 244.5f, 16.72f);
        path.transform(matrix);
        if (isPreview) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // With active set at the top, this takes the stroke branch: no fill is drawn, and the
        // stroke uses selectedStyle at strokeWidth.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();
        configurePaints();
        canvas.restore();
        // Cleared so that a later drawShape call fills the path again instead of taking the stroke
        // branch.
        active = false;
    }

}
