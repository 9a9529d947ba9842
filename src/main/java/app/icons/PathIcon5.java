/*
 * Draws one fixed vector icon, laid out on a 512 by 512 design grid and scaled evenly to fit a w
 * by h box at x, y on an Android Canvas. Both drawing methods work the same way. They compute one
 * scale factor, reset the shared paints through applyPaintFlags and position the canvas. They then
 * rebuild the same two-contour path, scale it with the matrix, and draw it as a fill plus a stroke
 * or, when active, as a stroke only. The paints, the path, the matrix, the scale and the color
 * filter are all static, so every instance shares them and each draw overwrites what the previous
 * one left, which means draws must not overlap.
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

public class PathIcon5 extends ShapeRenderer {

    /**
     * Factor from the 512-unit design space to pixels, set at the start of each draw.
     * applyPaintFlags reads it for code 2, so it must be set before that call or the miter limit
     * comes out as 0 times 4.
     */
    public static float scale = 0;
    /**
     * Optional filter copied onto both paints by every applyPaintFlags call; when it is null the
     * paints end up with no filter after their reset.
     */
    public static ColorFilter colorFilter;

    /**
     * Holds only the uniform scale; it is rebuilt each draw and applied to the path after all
     * points are added.
     */
    public final static Matrix matrix = new Matrix();
    public final static Paint fillPaint = new Paint();
    public final static Paint strokePaint = new Paint();
    /**
     * Reused for every draw and reset before the points are added, so contours from earlier draws
     * never pile up.
     */
    public final static Path path = new Path();

    /**
     * Resets both paints, then reapplies colorFilter, anti-aliasing and the fill and stroke
     * styles. It then applies each code in the order given: 0 black fill, 1 miter joins, 2 miter
     * limit of scale*4, 3 butt caps, 4 fully transparent stroke. Codes outside 0 to 4 are ignored,
     * a repeated code just sets the same value again, and with no arguments the paints get only
     * the base setup. Example: at scale 1.5, the codes 4, 3, 1, 2 give a transparent, butt-capped,
     * mitred stroke with a miter limit of 6.
     */
    public static void applyPaintFlags(Integer... iArr) {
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
        for (int i : iArr) {
            if (i == 0) {
                fillPaint.setColor(Color.parseColor("#000000"));
            } else if (i == 1) {
                strokePaint.setStrokeJoin(Paint.Join.MITER);
            } else if (i == 2) {
                strokePaint.setStrokeMiter(scale * 4);
            } else if (i == 3) {
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
            } else if (i == 4) {
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float w, float h, float x, float y, boolean keepAlphaMode) {
        // Taking the smaller ratio fits the 512 grid inside the box without stretching it. For
        // w=1024 and h=768 the ratios are 2 and 1.5, so scale is 1.5 and the icon is 768 pixels
        // square.
        float scaleFactorW = w / 512;
        float scaleFactorH = h / 512;
        scale = scaleFactorW < scaleFactorH ? scaleFactorW : scaleFactorH;
        // Runs after scale is set, with no codes, to clear whatever the previous draw left in the
        // shared paints.
        applyPaintFlags();
        canvas.save();
        // Moves the canvas origin using scale, the 512 grid size, w, h and the offsets x, y. The
        // result of mapLinearInverse on the horizontal values is passed to translateInverse as its
        // last argument.
        CanvasDrawHelper.translateInverse(scale, 512f, h, 2f, y, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, w, 2f, x));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // Color 0 is fully transparent, so unless the active branch replaces it, the stroke pass
        // leaves nothing visible.
        strokePaint.setColor(0);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4, strokePaint, canvas, 0.99f, 0.99f);
        // Opaque black for the filled body.
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // Outer contour in design units, one run of cubic curves that starts and ends at (458.8,
        // 297.04).
        path.moveTo(458.8f, 297.04f);
        path.cubicTo(458.8f, 263.05f, 431.24f, 235.48f, 397.24f, 235.48f);
        path.cubicTo(383.38f, 235.48f, 370.64f, 240.12f, 360.35f, 247.84f);
        path.cubicTo(352.83f, 240.35f, 344.43f, 233.8f, 335.41f, 228.11f);
        path.cubicTo(355.84f, 208.0f, 368.54f, 180.05f, 368.54f, 149.12f);
        path.cubicTo(368.54f, 138.83f, 367.03f, 128.91f, 364.41f, 119.45f);
        path.cubicTo(392.87f, 114.67f, 414.57f, 89.99f, 414.57f, 60.18f);
        path.cubicTo(414.57f, 26.95f, 387.63f, 0.0f, 354.39f, 0.0f);
        path.cubicTo(326.31f, 0.0f, 302.8f, 19.25f, 296.15f, 45.25f);
        path.cubicTo(284.15f, 40.8f, 271.22f, 38.25f, 257.68f, 38.25f);
        path.cubicTo(244.87f, 38.25f, 232.62f, 40.54f, 221.19f, 44.52f);
        path.cubicTo(214.29f, 18.9f, 190.95f, 0.0f, 163.14f, 0.0f);
        path.cubicTo(129.91f, 0.0f, 102.96f, 26.94f, 102.96f, 60.18f);
        path.cubicTo(102.96f, 89.27f, 123.6f, 113.53f, 151.03f, 119.13f);
        path.cubicTo(148.36f, 128.68f, 146.82f, 138.7f, 146.82f, 149.11f);
        path.cubicTo(146.82f, 180.51f, 159.93f, 208.81f, 180.92f, 228.97f);
        path.cubicTo(172.34f, 234.53f, 164.33f, 240.88f, 157.15f, 248.08f);
        path.cubicTo(146.81f, 240.2f, 133.94f, 235.47f, 119.93f, 235.47f);
        path.cubicTo(85.93f, 235.47f, 58.36f, 263.03f, 58.36f, 297.03f);
        path.cubicTo(58.36f, 329.56f, 83.62f, 356.13f, 115.59f, 358.37f);
        path.cubicTo(115.97f, 364.78f, 116.66f, 371.11f, 117.86f, 377.27f);
        path.cubicTo(89.29f, 397.86f, 85.11f, 442.5f, 108.88f, 478.2f);
        path.cubicTo(133.11f, 514.6f, 177.14f, 527.86f, 207.21f, 507.84f);
        path.cubicTo(214.55f, 502.95f, 220.35f, 496.51f, 224.62f, 489.08f);
        path.cubicTo(235.61f, 491.78f, 247.04f, 493.37f, 258.87f, 493.37f);
        path.cubicTo(270.76f, 493.37f, 282.23f, 491.77f, 293.28f, 489.05f);
        path.cubicTo(297.55f, 496.5f, 303.35f, 502.94f, 310.71f, 507.84f);
        path.cubicTo(340.78f, 527.86f, 384.81f, 514.6f, 409.04f, 478.2f);
        path.cubicTo(432.86f, 442.43f, 428.62f, 397.68f, 399.91f, 377.15f);
        path.cubicTo(401.09f, 371.02f, 401.78f, 364.72f, 402.16f, 358.35f);
        path.cubicTo(433.86f, 355.82f, 458.8f, 329.36f, 458.8f, 297.04f);
        // A second contour begins here, within the outer one's bounds, running from (268.15,
        // 414.98) back to the same point.
        path.moveTo(268.15f, 414.98f);
        path.lineTo(266.7f, 414.75f);
        path.cubicTo(208.03f, 390.65f, 185.41f, 333.27f, 211.25f, 309.18f);
        path.cubicTo(237.1f, 285.08f, 266.71f, 314.37f, 266.71f, 314.37f);
        path.lineTo(266.92f, 314.37f);
        path.cubicTo(266.92f, 314.37f, 296.53f, 285.08f, 322.38f, 309.18f);
        path.cubicTo(348.21f, 333.27f, 326.83f, 390.88f, 268.15f, 414.98f);
        // The points were written in 512-unit space, so scaling them here maps them to pixels. At
        // scale 1.5 the start point (458.8, 297.04) becomes (688.2, 445.56).
        path.transform(matrix);
        // With keepAlphaMode set, both paints take the base class's clearMode transfer mode
        // instead of normal blending.
        if (keepAlphaMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active is set, only an outline is drawn, in selectedStyle at strokeWidth; otherwise
        // the black fill is drawn first and the transparent stroke after it.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        // Pops the most recently saved canvas state. The miter helper also receives the canvas, so
        // keep the save and restore counts matched when editing anything in between.
        canvas.restore();
        // Each applyPaintFlags call resets both paints before the helper that follows. That helper
        // therefore always starts from a transparent, butt-capped, mitred stroke with a limit of
        // scale*4.
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each call passes the codes 4, 3, 1, 2, 0 in that order with the canvas; what these calls
        // do is defined in CanvasDrawHelper.
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Leaves the paints with the full code set, including the black fill, before the next
        // restore.
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        // Final reset with no codes, so the shared paints carry only the base setup into whatever
        // draws next.
        applyPaintFlags();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float w, float h, float x, float y, boolean keepAlphaMode) {
        // Forces the stroke-only branch below for this call; the flag is cleared again at the end.
        active = true;
        float scaleFactorW = w / 512;
        float scaleFactorH = h / 512;
        scale = scaleFactorW < scaleFactorH ? scaleFactorW : scaleFactorH;
        applyPaintFlags();
        canvas.save();
        // Plays the same positioning role as in drawShape, but these helpers take the already
        // scaled size 512*scale, which is 768 at scale 1.5.
        CanvasDrawHelper.translateForward((h), 512f * scale, 2f, y, canvas, CanvasDrawHelper.mapLinearDivided((w), 512f * scale, 2f, x));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(0);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4, strokePaint, canvas, 0.99f, 0.99f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(458.8f, 297.04f);
        path.cubicTo(458.8f, 263.05f, 431.24f, 235.48f, 397.24f, 235.48f);
        path.cubicTo(383.38f, 235.48f, 370.64f, 240.12f, 360.35f, 247.84f);
        path.cubicTo(352.83f, 240.35f, 344.43f, 233.8f, 335.41f, 228.11f);
        path.cubicTo(355.84f, 208.0f, 368.54f, 180.05f, 368.54f, 149.12f);
        path.cubicTo(368.54f, 138.83f, 367.03f, 128.91f, 364.41f, 119.45f);
        path.cubicTo(392.87f, 114.67f, 414.57f, 89.99f, 414.57f, 60.18f);
        path.cubicTo(414.57f, 26.95f, 387.63f, 0.0f, 354.39f, 0.0f);
        path.cubicTo(326.31f, 0.0f, 302.8f, 19.25f, 296.15f, 45.25f);
        path.cubicTo(284.15f, 40.8f, 271.22f, 38.25f, 257.68f, 38.25f);
        path.cubicTo(244.87f, 38.25f, 232.62f, 40.54f, 221.19f, 44.52f);
        path.cubicTo(214.29f, 18.9f, 190.95f, 0.0f, 163.14f, 0.0f);
        path.cubicTo(129.91f, 0.0f, 102.96f, 26.94f, 102.96f, 60.18f);
        path.cubicTo(102.96f, 89.27f, 123.6f, 113.53f, 151.03f, 119.13f);
        path.cubicTo(148.36f, 128.68f, 146.82f, 138.7f, 146.82f, 149.11f);
        path.cubicTo(146.82f, 180.51f, 159.93f, 208.81f, 180.92f, 228.97f);
        path.cubicTo(172.34f, 234.53f, 164.33f, 240.88f, 157.15f, 248.08f);
        path.cubicTo(146.81f, 240.2f, 133.94f, 235.47f, 119.93f, 235.47f);
        path.cubicTo(85.93f, 235.47f, 58.36f, 263.03f, 58.36f, 297.03f);
        path.cubicTo(58.36f, 329.56f, 83.62f, 356.13f, 115.59f, 358.37f);
        path.cubicTo(115.97f, 364.78f, 116.66f, 371.11f, 117.86f, 377.27f);
        path.cubicTo(89.29f, 397.86f, 85.11f, 442.5f, 108.88f, 478.2f);
        path.cubicTo(133.11f, 514.6f, 177.14f, 527.86f, 207.21f, 507.84f);
        path.cubicTo(214.55f, 502.95f, 220.35f, 496.51f, 224.62f, 489.08f);
        path.cubicTo(235.61f, 491.78f, 247.04f, 493.37f, 258.87f, 493.37f);
        path.cubicTo(270.76f, 493.37f, 282.23f, 491.77f, 293.28f, 489.05f);
        path.cubicTo(297.55f, 496.5f, 303.35f, 502.94f, 310.71f, 507.84f);
        path.cubicTo(340.78f, 527.86f, 384.81f, 514.6f, 409.04f, 478.2f);
        path.cubicTo(432.86f, 442.43f, 428.62f, 397.68f, 399.91f, 377.15f);
        path.cubicTo(401.09f, 371.02f, 401.78f, 364.72f, 402.16f, 358.35f);
        path.cubicTo(433.86f, 355.82f, 458.8f, 329.36f, 458.8f, 297.04f);
        path.moveTo(268.15f, 414.98f);
        path.lineTo(266.7f, 414.75f);
        path.cubicTo(208.03f, 390.65f, 185.41f, 333.27f, 211.25f, 309.18f);
        path.cubicTo(237.1f, 285.08f, 266.71f, 314.37f, 266.71f, 314.37f);
        path.lineTo(266.92f, 314.37f);
        path.cubicTo(266.92f, 314.37f, 296.53f, 285.08f, 322.38f, 309.18f);
        path.cubicTo(348.21f, 333.27f, 326.83f, 390.88f, 268.15f, 414.98f);
        path.transform(matrix);
        if (keepAlphaMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Always true here because active was set on entry, so the fill pass in the else branch
        // does not run during an overlay.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // The same reset-then-helper sequence as at the end of drawShape, repeated for the
        // overlay.
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon5(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintFlags();
        canvas.restore();
        // Clears the flag so that a later drawShape draws the fill unless active is set elsewhere.
        active = false;
    }
}
