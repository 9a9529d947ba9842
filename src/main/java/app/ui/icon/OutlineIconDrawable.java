/*
 * Draws one fixed outline shape, defined in a 512-unit design box, scaled uniformly to fit the
 * target bounds and offset by dX and dY. The paints, path, matrix and scale are static, so every
 * instance shares them. Each draw rebuilds that state before use: it computes the scale, resets
 * the paints through configurePaints, saves and transforms the canvas, rebuilds and maps the path,
 * draws it, then unwinds with restores and a final paint reset. drawShape fills the shape unless
 * the inherited active flag is set. drawOverlay sets that flag for its own duration, so it only
 * strokes the outline in the selected style.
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

/**
 * Renders a single hard-coded path as a ShapeRenderer, with separate full-draw and overlay-draw
 * entry points that share one path definition.
 */
public class OutlineIconDrawable extends ShapeRenderer {

    /**
     * When non-null, configurePaints copies this filter onto both paints on every call. When null,
     * the paints are left without a filter after their reset.
     */
    public static ColorFilter colorFilter;
    /**
     * Holds the fit factor from the most recent draw. Option code 2 reads it, so the miter limit
     * depends on whichever draw ran last.
     */
    public static float scale;
    /**
     * Reset before each draw and then passed to a helper together with the scale. The path is
     * built in raw 512-unit coordinates and mapped through this matrix afterwards, so what the
     * helper stores here sets the path's final size.
     */
    public static final Matrix transformMatrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Reused across draws and instances, so each draw resets it before adding contours.
     */
    public static final Path iconPath = new Path();

    // Resets both paints, then applies each option code in order (0 fill color, 1 join, 2 miter, 3 cap, 4 stroke color).
    public static void configurePaints(Integer... options) {
        // Resetting first clears anything a previous draw left behind, such as the clear xfermode
        // or the selected stroke width and color.
        OutlineIconDrawable.fillPaint.reset();
        OutlineIconDrawable.strokePaint.reset();
        if (OutlineIconDrawable.colorFilter != null) {
            OutlineIconDrawable.fillPaint.setColorFilter(OutlineIconDrawable.colorFilter);
            OutlineIconDrawable.strokePaint.setColorFilter(OutlineIconDrawable.colorFilter);
        }
        OutlineIconDrawable.fillPaint.setAntiAlias(true);
        OutlineIconDrawable.strokePaint.setAntiAlias(true);
        OutlineIconDrawable.fillPaint.setStyle(Paint.Style.FILL);
        OutlineIconDrawable.strokePaint.setStyle(Paint.Style.STROKE);
        // Codes apply in array order, and each one touches a different setting, so their order
        // does not change the result. Unknown codes are skipped, and a null element would fail
        // when unboxed. For example, (4, 3, 1, 2) with scale 0.5 gives a transparent stroke, a
        // butt cap, a miter join and a miter limit of 2.0.
        for (Integer num : options) {
            Paint paint;
            int color;
            int i = num;
            if (i == 0) {
                OutlineIconDrawable.fillPaint.setColor(Color.parseColor("#000000"));
            } else if (i == 1) {
                OutlineIconDrawable.strokePaint.setStrokeJoin(Paint.Join.MITER);
            } else if (i == 2) {
                // The limit grows with the fit factor: a scale of 0.25 gives a limit of 1.0.
                OutlineIconDrawable.strokePaint.setStrokeMiter(OutlineIconDrawable.scale * 4.0f);
            } else if (i == 3) {
                OutlineIconDrawable.strokePaint.setStrokeCap(Paint.Cap.BUTT);
            } else if (i == 4) {
                paint = OutlineIconDrawable.strokePaint;
                // Alpha 0 makes the stroke invisible unless a later step sets another color on it.
                color = Color.argb(0, 0, 0, 0);
                paint.setColor(color);
            }
        }
    }

    /**
     * Draws the shape filled in black, or stroked only when the shared active flag is already set.
     * It uses the shared paints and path, and hands the extra state changes that follow to
     * CanvasDrawHelper.
     */
    @Override
    public void drawShape(Canvas canvas, float originalWidthEstimate, float originalHeightEstimate, float dX, float dY, boolean applyXfermode) {
        // Fit the 512x512 design into the target bounds.
        float cx = originalWidthEstimate / 512.0f;
        float cy = originalHeightEstimate / 512.0f;
        // Taking the smaller ratio keeps the whole design inside both sides. A 256 by 1024 target
        // gives cx 0.5 and cy 2.0, so the scale is 0.5 and the design is drawn 256 units square.
        OutlineIconDrawable.scale = cx < cy ? cx : cy;
        // With no codes, this only resets the paints, re-applies the filter, and sets
        // anti-aliasing and the two styles.
        OutlineIconDrawable.configurePaints(new Integer[0]);
        // This save lets the translation and paint-related canvas changes be unwound by the
        // restore calls at the end.
        canvas.save();
        // The inner call takes the x-axis inputs (width, offset, the 512 size and the 2.0
        // divisor), and its result becomes the last argument of the outer call, which takes the
        // matching y-axis inputs.
        CanvasDrawHelper.translateInverse(OutlineIconDrawable.scale, 512.0f, originalHeightEstimate, 2.0f, dY, canvas, CanvasDrawHelper.mapLinearInverse(OutlineIconDrawable.scale, 512.0f, originalWidthEstimate, 2.0f, dX));
        OutlineIconDrawable.transformMatrix.reset();
        // The matrix receives the scale multiplied by 1.08: a scale of 0.5 passes 0.54.
        CanvasDrawHelper.setScaleAndSave(OutlineIconDrawable.scale, 1.08f, OutlineIconDrawable.transformMatrix, OutlineIconDrawable.scale * 1.08f, canvas);
        OutlineIconDrawable.strokePaint.setColor(Color.argb(0, 0, 0, 0));
        OutlineIconDrawable.strokePaint.setStrokeCap(Paint.Cap.BUTT);
        OutlineIconDrawable.strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(OutlineIconDrawable.scale, 4.0f, OutlineIconDrawable.strokePaint, canvas);
        OutlineIconDrawable.fillPaint.setColor(Color.parseColor("#000000"));
        // Without this reset, each draw would add another copy of the contour to the shared path.
        OutlineIconDrawable.iconPath.reset();
        // The contour starts and ends exactly at this point and stays within about 21 to 453
        // horizontally and 0 to 474 vertically, inside the 512 design box.
        OutlineIconDrawable.iconPath.moveTo(421.52f, 160.0f);
        OutlineIconDrawable.iconPath.cubicTo(424.19f, 126.0f, 434.52f, 95.0f, 452.52f, 67.0f);
        OutlineIconDrawable.iconPath.lineTo(383.52f, 0.0f);
        OutlineIconDrawable.iconPath.cubicTo(361.52f, 18.67f, 336.52f, 28.67f, 308.52f, 30.0f);
        OutlineIconDrawable.iconPath.cubicTo(282.52f, 32.67f, 258.19f, 28.0f, 235.52f, 16.0f);
        OutlineIconDrawable.iconPath.cubicTo(212.19f, 27.33f, 187.85f, 32.0f, 162.52f, 30.0f);
        OutlineIconDrawable.iconPath.cubicTo(135.85f, 28.0f, 112.19f, 19.0f, 91.52f, 3.0f);
        OutlineIconDrawable.iconPath.lineTo(22.52f, 69.0f);
        OutlineIconDrawable.iconPath.cubicTo(39.19f, 98.33f, 48.52f, 128.67f, 50.52f, 160.0f);
        OutlineIconDrawable.iconPath.cubicTo(51.19f, 174.67f, 46.85f, 195.0f, 37.52f, 221.0f);
        OutlineIconDrawable.iconPath.cubicTo(32.19f, 235.0f, 28.19f, 247.33f, 25.52f, 258.0f);
        OutlineIconDrawable.iconPath.cubicTo(23.52f, 268.67f, 22.19f, 277.0f, 21.52f, 283.0f);
        OutlineIconDrawable.iconPath.cubicTo(20.85f, 310.33f, 28.85f, 335.0f, 45.52f, 357.0f);
        OutlineIconDrawable.iconPath.cubicTo(58.19f, 373.67f, 79.52f, 391.67f, 109.52f, 411.0f);
        OutlineIconDrawable.iconPath.cubicTo(141.52f, 427.0f, 166.19f, 437.0f, 183.52f, 441.0f);
        OutlineIconDrawable.iconPath.cubicTo(185.52f, 441.67f, 188.02f, 442.83f, 191.02f, 444.5f);
        OutlineIconDrawable.iconPath.cubicTo(194.02f, 446.17f, 196.52f, 447.33f, 198.52f, 448.0f);
        OutlineIconDrawable.iconPath.lineTo(212.52f, 454.0f);
        OutlineIconDrawable.iconPath.cubicTo(223.85f, 460.67f, 231.52f, 467.33f, 235.52f, 474.0f);
        OutlineIconDrawable.iconPath.cubicTo(240.19f, 466.67f, 247.85f, 460.0f, 258.52f, 454.0f);
        OutlineIconDrawable.iconPath.cubicTo(267.19f, 450.67f, 273.52f, 448.0f, 277.52f, 446.0f);
        OutlineIconDrawable.iconPath.cubicTo(284.19f, 443.33f, 287.85f, 441.67f, 288.52f, 441.0f);
        OutlineIconDrawable.iconPath.cubicTo(292.52f, 439.67f, 297.52f, 437.67f, 303.52f, 435.0f);
        OutlineIconDrawable.iconPath.lineTo(325.52f, 427.0f);
        OutlineIconDrawable.iconPath.cubicTo(342.19f, 421.67f, 354.52f, 416.33f, 362.52f, 411.0f);
        OutlineIconDrawable.iconPath.cubicTo(391.19f, 391.67f, 412.19f, 374.0f, 425.52f, 358.0f);
        OutlineIconDrawable.iconPath.cubicTo(442.19f, 336.0f, 450.52f, 311.0f, 450.52f, 283.0f);
        OutlineIconDrawable.iconPath.cubicTo(449.19f, 270.33f, 443.52f, 250.33f, 433.52f, 223.0f);
        OutlineIconDrawable.iconPath.cubicTo(424.19f, 195.67f, 420.19f, 174.67f, 421.52f, 160.0f);
        // The path is mapped in place after being built, so every coordinate above stays in design
        // units.
        OutlineIconDrawable.iconPath.transform(OutlineIconDrawable.transformMatrix);
        // The clear mode is inherited from ShapeRenderer. It stays on the paints only until the
        // next configurePaints reset.
        if (applyXfermode) {
            OutlineIconDrawable.fillPaint.setXfermode(this.clearMode);
            OutlineIconDrawable.strokePaint.setXfermode(this.clearMode);
        }
        // When active, no fill is drawn and only the stroke is shown, using the shared selected
        // color and width. Otherwise the black fill is drawn and the stroke keeps the transparent
        // color set earlier, so the fill is the only visible result.
        if (ShapeRenderer.active) {
            OutlineIconDrawable.strokePaint.setColor(ShapeRenderer.selectedStyle);
            OutlineIconDrawable.strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(OutlineIconDrawable.iconPath, OutlineIconDrawable.fillPaint);
        }
        canvas.drawPath(OutlineIconDrawable.iconPath, OutlineIconDrawable.strokePaint);
        canvas.restore();
        // Each configurePaints call starts from reset paints, so the settings in effect for the
        // following helper call are only the ones applied right here.
        OutlineIconDrawable.configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", OutlineIconDrawable.fillPaint, canvas);
        OutlineIconDrawable.configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", OutlineIconDrawable.fillPaint, canvas);
        OutlineIconDrawable.configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", OutlineIconDrawable.fillPaint, canvas);
        // The same five codes, including 0 for a black fill, are passed to the helper each time
        // along with the canvas.
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        OutlineIconDrawable.configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves both shared paints at their reset defaults, with the filter, anti-aliasing and
        // styles re-applied, for whatever draws next.
        OutlineIconDrawable.configurePaints(new Integer[0]);
        canvas.restore();
    }

    /**
     * Draws the same outline as an overlay by raising the shared active flag for the call, which
     * replaces the fill with a stroke in the selected style and width.
     */
    @Override
    public void drawOverlay(Canvas canvas, float originalWidthEstimate, float originalHeightEstimate, float dX, float dY, boolean applyXfermode) {
        // Sets the inherited static flag that the branch below reads. Because it is shared, other
        // renderers see it until it is cleared at the end.
        active = true;
        float cx = originalWidthEstimate / 512.0f;
        float cy = originalHeightEstimate / 512.0f;
        OutlineIconDrawable.scale = cx < cy ? cx : cy;
        OutlineIconDrawable.configurePaints(new Integer[0]);
        canvas.save();
        // This is the design box's drawn size: a scale of 0.5 gives 256.
        float scaledSize = 512.0f * OutlineIconDrawable.scale;
        // Unlike drawShape, these helpers receive the precomputed scaled size instead of the scale
        // and 512 separately.
        CanvasDrawHelper.translateForward(originalHeightEstimate, scaledSize, 2.0f, dY, canvas, CanvasDrawHelper.mapLinearDivided(originalWidthEstimate, scaledSize, 2.0f, dX));
        OutlineIconDrawable.transformMatrix.reset();
        // The scale and the 1.08 factor are passed separately here, where drawShape passes their
        // product.
        CanvasDrawHelper.setUniformScale(OutlineIconDrawable.scale, 1.08f, OutlineIconDrawable.transformMatrix, canvas);
        OutlineIconDrawable.strokePaint.setColor(Color.argb(0, 0, 0, 0));
        OutlineIconDrawable.strokePaint.setStrokeCap(Paint.Cap.BUTT);
        OutlineIconDrawable.strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(OutlineIconDrawable.scale, 4.0f, OutlineIconDrawable.strokePaint, canvas);
        OutlineIconDrawable.fillPaint.setColor(Color.parseColor("#000000"));
        OutlineIconDrawable.iconPath.reset();
        OutlineIconDrawable.iconPath.moveTo(421.52f, 160.0f);
        OutlineIconDrawable.iconPath.cubicTo(424.19f, 126.0f, 434.52f, 95.0f, 452.52f, 67.0f);
        OutlineIconDrawable.iconPath.lineTo(383.52f, 0.0f);
        OutlineIconDrawable.iconPath.cubicTo(361.52f, 18.67f, 336.52f, 28.67f, 308.52f, 30.0f);
        OutlineIconDrawable.iconPath.cubicTo(282.52f, 32.67f, 258.19f, 28.0f, 235.52f, 16.0f);
        OutlineIconDrawable.iconPath.cubicTo(212.19f, 27.33f, 187.85f, 32.0f, 162.52f, 30.0f);
        OutlineIconDrawable.iconPath.cubicTo(135.85f, 28.0f, 112.19f, 19.0f, 91.52f, 3.0f);
        OutlineIconDrawable.iconPath.lineTo(22.52f, 69.0f);
        OutlineIconDrawable.iconPath.cubicTo(39.19f, 98.33f, 48.52f, 128.67f, 50.52f, 160.0f);
        OutlineIconDrawable.iconPath.cubicTo(51.19f, 174.67f, 46.85f, 195.0f, 37.52f, 221.0f);
        OutlineIconDrawable.iconPath.cubicTo(32.19f, 235.0f, 28.19f, 247.33f, 25.52f, 258.0f);
        OutlineIconDrawable.iconPath.cubicTo(23.52f, 268.67f, 22.19f, 277.0f, 21.52f, 283.0f);
        OutlineIconDrawable.iconPath.cubicTo(20.85f, 310.33f, 28.85f, 335.0f, 45.52f, 357.0f);
        OutlineIconDrawable.iconPath.cubicTo(58.19f, 373.67f, 79.52f, 391.67f, 109.52f, 411.0f);
        OutlineIconDrawable.iconPath.cubicTo(141.52f, 427.0f, 166.19f, 437.0f, 183.52f, 441.0f);
        OutlineIconDrawable.iconPath.cubicTo(185.52f, 441.67f, 188.02f, 442.83f, 191.02f, 444.5f);
        OutlineIconDrawable.iconPath.cubicTo(194.02f, 446.17f, 196.52f, 447.33f, 198.52f, 448.0f);
        OutlineIconDrawable.iconPath.lineTo(212.52f, 454.0f);
        OutlineIconDrawable.iconPath.cubicTo(223.85f, 460.67f, 231.52f, 467.33f, 235.52f, 474.0f);
        OutlineIconDrawable.iconPath.cubicTo(240.19f, 466.67f, 247.85f, 460.0f, 258.52f, 454.0f);
        OutlineIconDrawable.iconPath.cubicTo(267.19f, 450.67f, 273.52f, 448.0f, 277.52f, 446.0f);
        OutlineIconDrawable.iconPath.cubicTo(284.19f, 443.33f, 287.85f, 441.67f, 288.52f, 441.0f);
        OutlineIconDrawable.iconPath.cubicTo(292.52f, 439.67f, 297.52f, 437.67f, 303.52f, 435.0f);
        OutlineIconDrawable.iconPath.lineTo(325.52f, 427.0f);
        OutlineIconDrawable.iconPath.cubicTo(342.19f, 421.67f, 354.52f, 416.33f, 362.52f, 411.0f);
        OutlineIconDrawable.iconPath.cubicTo(391.19f, 391.67f, 412.19f, 374.0f, 425.52f, 358.0f);
        OutlineIconDrawable.iconPath.cubicTo(442.19f, 336.0f, 450.52f, 311.0f, 450.52f, 283.0f);
        OutlineIconDrawable.iconPath.cubicTo(449.19f, 270.33f, 443.52f, 250.33f, 433.52f, 223.0f);
        OutlineIconDrawable.iconPath.cubicTo(424.19f, 195.67f, 420.19f, 174.67f, 421.52f, 160.0f);
        OutlineIconDrawable.iconPath.transform(OutlineIconDrawable.transformMatrix);
        if (applyXfermode) {
            OutlineIconDrawable.fillPaint.setXfermode(this.clearMode);
            OutlineIconDrawable.strokePaint.setXfermode(this.clearMode);
        }
        // With active set on entry, this takes the stroke-only branch, so the overlay shows only
        // the outline in the selected style.
        if (active) {
            OutlineIconDrawable.strokePaint.setColor(ShapeRenderer.selectedStyle);
            OutlineIconDrawable.strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(OutlineIconDrawable.iconPath, OutlineIconDrawable.fillPaint);
        }
        canvas.drawPath(OutlineIconDrawable.iconPath, OutlineIconDrawable.strokePaint);
        canvas.restore();
        OutlineIconDrawable.configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", OutlineIconDrawable.fillPaint, canvas);
        OutlineIconDrawable.configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", OutlineIconDrawable.fillPaint, canvas);
        OutlineIconDrawable.configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", OutlineIconDrawable.fillPaint, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIconDrawable(new Integer[]{4, 3, 1, 2, 0}, canvas);
        OutlineIconDrawable.configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        OutlineIconDrawable.configurePaints(new Integer[0]);
        canvas.restore();
        // Clearing the flag lets later drawShape calls draw the fill again.
        active = false;
    }
}
