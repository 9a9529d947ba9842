/*
 * Draws one fixed glyph outline onto a Canvas, sized to fit a width-by-height area measured
 * against a 512-unit design box. All instances share the static matrix, the two paints, the path
 * and scale, so drawing must run on one thread at a time. Each draw computes scale first, because
 * applyPaintFlags reads it for the miter limit. drawShape fills the glyph and draws its stroke
 * with a fully transparent colour. drawOverlay sets active so that only the outline is drawn, in
 * the inherited selectedStyle colour and strokeWidth.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.util.CanvasDrawHelper;
import app.icon.base.ShapeRenderer;

public class GlyphDrawer extends ShapeRenderer {
    /**
     * Shared by every instance and reset at the start of each draw, so nothing carries over from
     * one glyph to the next.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path glyphPath = new Path();
    /**
     * When non-null, every applyPaintFlags call puts this filter back on both paints, because the
     * reset just before it would clear it.
     */
    public static ColorFilter colorFilter51;
    /**
     * Last computed fit factor; case 2 of applyPaintFlags reads it, so it must be set before that
     * flag is applied.
     */
    public static float scale;

    /**
     * Rebuilds both paints from defaults, then applies each flag code in argument order; unknown
     * codes are ignored, and a null element fails when the switch unboxes it.
     */
    public static void applyPaintFlags(Integer... flags) {
        // Resetting also drops any colour, stroke width or transfer mode left by the previous
        // draw, including the clearMode set for transparent drawing.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter51 != null) {
            fillPaint.setColorFilter(colorFilter51);
            strokePaint.setColorFilter(colorFilter51);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Flag codes: 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke
        for (Integer number : flags) {
            switch (number) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // The miter limit grows with the drawing size, e.g. scale 0.5 gives a limit of
                    // 2.0.
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float xPos, float yPos, boolean transp) {
        // Dividing by 512 maps the design box onto the target, e.g. width 256 gives 0.5.
        float sW = width / 512;
        float sH = height / 512;
        // The smaller factor is kept so the glyph fits both ways without distortion: width 256 and
        // height 1024 give sW 0.5 and sH 2, so scale is 0.5.
        scale = sW < sH ? sW : sH;
        // With no flags this only resets the paints, restores the filter and sets anti-aliasing
        // and the fill and stroke styles.
        applyPaintFlags();
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, yPos, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512.0f, width, 2.0f, xPos));
        matrix.reset();
        // The glyph's largest x coordinate, 25.26, times 20.27 is about 512, the design size that
        // scale is measured against.
        CanvasDrawHelper.setScaleAndSave(scale, 20.27f, matrix, scale * 20.27f, canvas);
        // Alpha 0 makes the stroke invisible in the normal path, so only the fill shows unless the
        // stroke colour is replaced later.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // The path is rebuilt on each call because it is static and the previous transform has
        // already changed its coordinates.
        glyphPath.reset();
        glyphPath.moveTo(15.36f, 9.69f);
        glyphPath.cubicTo(15.36f, 9.69f, 14.61f, 10.8f, 14.29f, 9.69f);
        glyphPath.cubicTo(13.98f, 8.58f, 12.95f, 4.74f, 12.53f, 4.46f);
        glyphPath.cubicTo(12.12f, 4.19f, 12.12f, 4.19f, 12.12f, 4.19f);
        glyphPath.cubicTo(12.12f, 4.19f, 12.04f, 5.69f, 11.52f, 5.49f);
        glyphPath.cubicTo(11.01f, 5.29f, 7.21f, 3.28f, 6.89f, 2.84f);
        glyphPath.lineTo(6.57f, 2.44f);
        glyphPath.cubicTo(6.57f, 2.44f, 6.93f, 5.77f, 6.06f, 5.06f);
        glyphPath.cubicTo(6.06f, 5.06f, 7.17f, 7.83f, 3.49f, 8.11f);
        glyphPath.cubicTo(3.49f, 8.11f, 4.67f, 11.19f, 8.04f, 12.86f);
        glyphPath.cubicTo(8.04f, 12.86f, 9.19f, 14.64f, 7.09f, 14.36f);
        glyphPath.cubicTo(7.09f, 14.36f, 4.16f, 13.96f, 3.76f, 13.61f);
        glyphPath.cubicTo(3.76f, 13.61f, 2.22f, 16.62f, 0.0f, 16.74f);
        glyphPath.cubicTo(0.0f, 16.74f, 2.66f, 18.24f, 2.34f, 20.89f);
        glyphPath.cubicTo(2.34f, 20.89f, 7.44f, 20.93f, 7.25f, 21.72f);
        glyphPath.cubicTo(7.05f, 22.52f, 6.69f, 23.32f, 6.69f, 23.32f);
        glyphPath.cubicTo(6.69f, 23.32f, 11.4f, 22.4f, 12.12f, 21.13f);
        glyphPath.cubicTo(12.12f, 21.13f, 13.1f, 22.12f, 13.19f, 23.07f);
        glyphPath.cubicTo(13.19f, 23.07f, 15.88f, 22.48f, 15.64f, 20.77f);
        glyphPath.cubicTo(15.64f, 20.77f, 16.91f, 21.72f, 17.07f, 23.32f);
        glyphPath.lineTo(17.62f, 22.95f);
        glyphPath.cubicTo(17.62f, 22.95f, 17.3f, 21.29f, 16.16f, 19.98f);
        glyphPath.cubicTo(16.16f, 19.98f, 15.64f, 18.67f, 16.94f, 19.35f);
        glyphPath.cubicTo(16.94f, 19.35f, 20.03f, 20.38f, 22.64f, 18.52f);
        glyphPath.cubicTo(22.64f, 18.52f, 19.76f, 17.57f, 19.64f, 16.54f);
        glyphPath.cubicTo(19.64f, 16.54f, 25.03f, 13.21f, 25.26f, 11.0f);
        glyphPath.cubicTo(25.26f, 11.0f, 23.32f, 11.19f, 22.29f, 10.36f);
        glyphPath.cubicTo(22.29f, 10.36f, 20.98f, 9.97f, 22.68f, 5.57f);
        glyphPath.cubicTo(22.68f, 5.57f, 21.46f, 6.3f, 21.06f, 1.94f);
        glyphPath.cubicTo(21.06f, 1.94f, 18.01f, 6.6f, 16.55f, 5.02f);
        glyphPath.cubicTo(16.55f, 5.02f, 15.16f, 8.07f, 15.36f, 9.69f);
        // Maps the raw design coordinates through the matrix before drawing, so the canvas and the
        // path both carry part of the sizing.
        glyphPath.transform(matrix);
        // The inherited clearMode stays on both paints until the next applyPaintFlags reset, which
        // happens a few steps later.
        if (transp) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // In active mode the fill is skipped and the otherwise transparent stroke gets a visible
        // colour and width, so only the outline appears.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(glyphPath, fillPaint);
        }
        // Always drawn; outside active mode it uses the alpha-0 colour from earlier, so it draws
        // nothing visible.
        canvas.drawPath(glyphPath, strokePaint);
        canvas.restore();
        // Brings back the transparent stroke, butt cap, miter join and scaled miter limit after
        // the reset, while leaving the fill at its default colour.
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Same stroke settings as before, plus black fill.
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        // The final bare reset leaves the shared paints without any transfer mode or colour, so
        // the next draw starts from defaults.
        applyPaintFlags();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float w, float h, float xPos, float yPos, boolean transp) {
        // Set before the shared drawing steps so the branch further down strokes the outline
        // instead of filling it.
        active = true;
        float sW = w / 512;
        float sH = h / 512;
        scale = sW < sH ? sW : sH;
        applyPaintFlags();
        canvas.save();
        // The glyph's size on screen in pixels: with scale 0.5 the 512-unit box becomes 256, and
        // this size is passed to the helpers instead of the raw scale.
        float size = 512.0f * scale;
        CanvasDrawHelper.translateForward(h, size, 2.0f, yPos, canvas,
                CanvasDrawHelper.mapLinearDivided(w, size, 2.0f, xPos));
        matrix.reset();
        // Receives the same 20.27 design factor as drawShape, together with scale.
        CanvasDrawHelper.setUniformScale(scale, 20.27f, matrix, canvas);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        glyphPath.reset();
        glyphPath.moveTo(15.36f, 9.69f);
        glyphPath.cubicTo(15.36f, 9.69f, 14.61f, 10.8f, 14.29f, 9.69f);
        glyphPath.cubicTo(13.98f, 8.58f, 12.95f, 4.74f, 12.53f, 4.46f);
        glyphPath.cubicTo(12.12f, 4.19f, 12.12f, 4.19f, 12.12f, 4.19f);
        glyphPath.cubicTo(12.12f, 4.19f, 12.04f, 5.69f, 11.52f, 5.49f);
        glyphPath.cubicTo(11.01f, 5.29f, 7.21f, 3.28f, 6.89f, 2.84f);
        glyphPath.lineTo(6.57f, 2.44f);
        glyphPath.cubicTo(6.57f, 2.44f, 6.93f, 5.77f, 6.06f, 5.06f);
        glyphPath.cubicTo(6.06f, 5.06f, 7.17f, 7.83f, 3.49f, 8.11f);
        glyphPath.cubicTo(3.49f, 8.11f, 4.67f, 11.19f, 8.04f, 12.86f);
        glyphPath.cubicTo(8.04f, 12.86f, 9.19f, 14.64f, 7.09f, 14.36f);
        glyphPath.cubicTo(7.09f, 14.36f, 4.16f, 13.96f, 3.76f, 13.61f);
        glyphPath.cubicTo(3.76f, 13.61f, 2.22f, 16.62f, 0.0f, 16.74f);
        glyphPath.cubicTo(0.0f, 16.74f, 2.66f, 18.24f, 2.34f, 20.89f);
        glyphPath.cubicTo(2.34f, 20.89f, 7.44f, 20.93f, 7.25f, 21.72f);
        glyphPath.cubicTo(7.05f, 22.52f, 6.69f, 23.32f, 6.69f, 23.32f);
        glyphPath.cubicTo(6.69f, 23.32f, 11.4f, 22.4f, 12.12f, 21.13f);
        glyphPath.cubicTo(12.12f, 21.13f, 13.1f, 22.12f, 13.19f, 23.07f);
        glyphPath.cubicTo(13.19f, 23.07f, 15.88f, 22.48f, 15.64f, 20.77f);
        glyphPath.cubicTo(15.64f, 20.77f, 16.91f, 21.72f, 17.07f, 23.32f);
        glyphPath.lineTo(17.62f, 22.95f);
        glyphPath.cubicTo(17.62f, 22.95f, 17.3f, 21.29f, 16.16f, 19.98f);
        glyphPath.cubicTo(16.16f, 19.98f, 15.64f, 18.67f, 16.94f, 19.35f);
        glyphPath.cubicTo(16.94f, 19.35f, 20.03f, 20.38f, 22.64f, 18.52f);
        glyphPath.cubicTo(22.64f, 18.52f, 19.76f, 17.57f, 19.64f, 16.54f);
        glyphPath.cubicTo(19.64f, 16.54f, 25.03f, 13.21f, 25.26f, 11.0f);
        glyphPath.cubicTo(25.26f, 11.0f, 23.32f, 11.19f, 22.29f, 10.36f);
        glyphPath.cubicTo(22.29f, 10.36f, 20.98f, 9.97f, 22.68f, 5.57f);
        glyphPath.cubicTo(22.68f, 5.57f, 21.46f, 6.3f, 21.06f, 1.94f);
        glyphPath.cubicTo(21.06f, 1.94f, 18.01f, 6.6f, 16.55f, 5.02f);
        glyphPath.cubicTo(16.55f, 5.02f, 15.16f, 8.07f, 15.36f, 9.69f);
        glyphPath.transform(matrix);
        if (transp) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // Always true here, because active was set at the start of this method, so the fill branch
        // below never runs in the overlay.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(glyphPath, fillPaint);
        }
        canvas.drawPath(glyphPath, strokePaint);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintFlags();
        canvas.restore();
        // Cleared again so later drawShape calls fill the glyph; if a call above throws, active
        // stays true.
        active = false;
    }
}
