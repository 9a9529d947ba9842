/*
 * Draws a fixed vector icon made of three closed paths, laid out in a 512-unit design square, onto
 * an Android Canvas scaled to fit the given box. drawShape and drawOverlay build the same geometry
 * in the same order. drawOverlay first raises the inherited active flag, so each path is outlined
 * with the inherited selectedStyle colour and strokeWidth instead of filled, and lowers the flag
 * on exit. Both methods share the static scale, matrix, paints and path, and rebuild paint state
 * through applyPaintModes before each group. When isHolo is true, the inherited clearMode is set
 * as the transfer mode of both paints.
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
 * Overrides the two drawing hooks of ShapeRenderer. The hooks differ only in how they set up the
 * active flag and in which CanvasDrawHelper calls place the origin.
 */
public class IconPainter extends ShapeRenderer {

    /**
     * Uniform design-to-pixel factor: the smaller of width/512 and height/512. Each draw sets it
     * before use. Mode 2 reads it, so calling applyPaintModes(2) before any draw uses the previous
     * value, or 0 on the first call.
     */
    public static float scale;
    /**
     * Scales path coordinates into pixels. Each draw resets and sets it before any path is
     * transformed.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Static, so every instance shares these objects. The paints are reset on each applyPaintModes
     * call, so settings from one group do not carry into the next.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Reused for every shape. It is reset before each moveTo; without that, earlier shapes would
     * stay in it as extra subpaths and be drawn again.
     */
    public static final Path path = new Path();
    /**
     * Optional filter copied onto both paints at every reset. When it is null, the paints are left
     * unfiltered. Nothing in this class assigns it.
     */
    public static ColorFilter colorFilter48;

    // Resets both paints, then applies each mode: 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke.
    public static void applyPaintModes(Integer... modes) {
        // Reset also clears any transfer mode set by the holo branch. That is why the draw code
        // sets clearMode again after every call here.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter48 != null) {
            fillPaint.setColorFilter(colorFilter48);
            strokePaint.setColorFilter(colorFilter48);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Modes are applied in the order given, and values outside 0 to 4 are ignored. With no
        // modes, both paints keep Paint's reset defaults: an opaque black colour and a stroke
        // width of 0 (hairline).
        for (int mode : modes) {
            switch (mode) {
                case 0 -> fillPaint.setColor(Color.parseColor("#000000"));
                case 1 -> strokePaint.setStrokeJoin(Paint.Join.MITER);
                // The miter limit grows with scale. For example, scale 1.5 gives a limit of 6.
                case 2 -> strokePaint.setStrokeMiter(scale * 4f);
                case 3 -> strokePaint.setStrokeCap(Paint.Cap.BUTT);
                case 4 -> strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    /**
     * Outlines the icon rather than filling it. The flag raised at entry selects the stroke branch
     * for every path, and clearing it at exit leaves later drawShape calls in fill mode.
     */
    @Override
    public void drawOverlay(Canvas canvas, float designWidth, float designHeight, float designPaddingLeft, float designPaddingTop, boolean isHolo) {
        ShapeRenderer.active = true;
        float scaleX = designWidth / 512f;
        float scaleY = designHeight / 512f;
        // Example: a 1024 by 768 box gives scaleX 2 and scaleY 1.5, so scale is 1.5. The icon
        // keeps its aspect ratio and fits the shorter side.
        scale = scaleX < scaleY ? scaleX : scaleY;
        applyPaintModes();
        canvas.save();
        // Side length of the scaled 512-unit square, e.g. 768 at scale 1.5. The helpers combine it
        // with the box size, the padding and 2f to move the canvas origin.
        float scaledSize = 512f * scale;
        float translateX = CanvasDrawHelper.mapLinearDivided(designWidth, scaledSize, 2f, designPaddingLeft);
        CanvasDrawHelper.translateForward(designHeight, scaledSize, 2f, designPaddingTop, canvas, translateX);
        matrix.reset();
        // Geometry is scaled here, on the path, not on the canvas. Paint stroke widths are
        // therefore not multiplied by scale, though the later canvas.scale does enlarge them.
        matrix.setScale(scale, scale);

        canvas.save();
        // Transparent stroke: in the fill branch, the stroke pass that follows the fill leaves no
        // visible outline.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);
        // The path coordinates reach about 328 units, and 328.46 × 1.56 ≈ 512. This stretches the
        // drawing to fill the design square, on top of the matrix scale.
        canvas.scale(1.56f, 1.56f);

        // Nested saves for the groups below. The restores further down unwind them in reverse
        // order.
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // First shape, spanning x from about 13 to 316 and peaking at (164.21, 0).
        path.moveTo(311.69f, 121.34f);
        path.cubicTo(309.46f, 119.8f, 195.85f, 23.02f, 169.59f, 2.83f);
        path.cubicTo(166.15f, 0.19f, 165.9f, -0.0f, 164.21f, 0.0f);
        path.cubicTo(162.36f, 0.01f, 162.1f, 0.34f, 158.39f, 3.23f);
        path.cubicTo(131.36f, 24.3f, 19.4f, 121.05f, 18.08f, 122.36f);
        path.cubicTo(13.29f, 127.15f, 16.33f, 130.25f, 19.43f, 132.42f);
        path.cubicTo(28.39f, 138.71f, 41.72f, 147.39f, 60.22f, 159.58f);
        path.cubicTo(60.96f, 160.07f, 61.69f, 160.56f, 62.43f, 161.04f);
        path.cubicTo(63.38f, 161.66f, 65.27f, 161.73f, 65.27f, 158.57f);
        path.lineTo(65.27f, 100.13f);
        path.cubicTo(65.27f, 94.48f, 69.89f, 89.86f, 75.54f, 89.86f);
        path.lineTo(252.92f, 89.86f);
        path.cubicTo(258.57f, 89.86f, 263.19f, 94.48f, 263.19f, 100.13f);
        path.cubicTo(263.19f, 100.13f, 263.19f, 142.99f, 263.19f, 157.27f);
        path.cubicTo(263.19f, 160.71f, 264.78f, 160.67f, 265.55f, 160.15f);
        path.cubicTo(277.41f, 152.06f, 311.6f, 129.23f, 311.6f, 129.23f);
        path.cubicTo(312.97f, 128.32f, 315.79f, 124.16f, 311.69f, 121.34f);
        // Applies the matrix to the coordinates before drawing. Without it, the raw design units
        // would be drawn at scale 1.
        path.transform(matrix);
        // In holo mode, both passes draw with clearMode instead of the normal transfer mode.
        if (isHolo) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the fill is skipped and the stroke gets the selected colour and width, so
        // only the outline shows.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // Runs in both branches. When not active, the stroke is the transparent one set above.
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Fresh paints with the transparent butt-capped miter stroke. Mode 0 is omitted because
        // the black fill colour is handed to the helper together with the canvas.
        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // Second and largest shape, spanning x 7.4 to 321.07 and y about 142 to 328.46.
        path.moveTo(320.95f, 147.11f);
        path.cubicTo(320.95f, 142.37f, 317.94f, 144.36f, 317.94f, 144.36f);
        path.lineTo(203.49f, 221.2f);
        path.cubicTo(203.49f, 221.2f, 201.15f, 222.98f, 197.95f, 222.98f);
        path.cubicTo(196.81f, 222.98f, 129.35f, 223.3f, 129.36f, 223.16f);
        path.cubicTo(125.93f, 223.16f, 124.36f, 221.98f, 123.5f, 221.38f);
        path.cubicTo(88.51f, 196.92f, 30.9f, 160.05f, 10.24f, 145.57f);
        path.cubicTo(7.82f, 143.87f, 7.4f, 146.52f, 7.4f, 146.52f);
        path.lineTo(7.4f, 306.67f);
        path.cubicTo(7.4f, 318.66f, 17.2f, 328.46f, 29.19f, 328.46f);
        path.lineTo(299.27f, 328.46f);
        path.cubicTo(311.26f, 328.46f, 321.07f, 318.66f, 321.07f, 306.67f);
        path.cubicTo(321.07f, 306.67f, 320.95f, 191.74f, 320.95f, 147.11f);
        path.transform(matrix);
        // Needed again because the applyPaintModes call before this group cleared the transfer
        // mode.
        if (isHolo) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Mode 0 is included here, so the fill is black without a helper, and a plain save opens
        // the group.
        applyPaintModes(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Third shape, roughly symmetric about x ≈ 164 and spanning y 128.78 to 211.57.
        path.moveTo(189.06f, 128.78f);
        path.cubicTo(175.14f, 128.78f, 166.31f, 144.3f, 164.22f, 144.3f);
        path.cubicTo(162.4f, 144.3f, 153.92f, 128.78f, 139.38f, 128.78f);
        path.cubicTo(125.24f, 128.78f, 113.69f, 140.45f, 112.93f, 154.57f);
        path.cubicTo(112.5f, 162.55f, 115.08f, 168.63f, 118.7f, 174.13f);
        path.cubicTo(125.94f, 185.12f, 157.61f, 211.57f, 164.27f, 211.57f);
        path.cubicTo(171.07f, 211.57f, 202.45f, 185.21f, 209.74f, 174.13f);
        path.cubicTo(213.38f, 168.6f, 215.94f, 162.55f, 215.51f, 154.57f);
        path.cubicTo(214.75f, 140.45f, 203.21f, 128.78f, 189.06f, 128.78f);
        path.transform(matrix);
        if (isHolo) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        applyPaintModes(4, 3, 1, 2, 0);
        // Closes one of the nested saves opened before the first path.
        canvas.restore();

        // Each helper call is preceded by a fresh reset with the same stroke modes, so no state
        // from the earlier paths reaches it.
        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Resets the paints before the last two restores close the translated and 1.56-scaled
        // layers.
        applyPaintModes(4, 3, 1, 2, 0);
        canvas.restore();

        // Leaves both paints in their reset defaults and undoes the origin move made at entry.
        applyPaintModes();
        canvas.restore();
        // Lowers the shared flag so the next drawShape call fills instead of outlining.
        active = false;
    }

    /**
     * Same geometry, paints and save order as drawOverlay, but it leaves active untouched. The
     * paths are filled when active is false on entry and outlined otherwise.
     */
    @Override
    public void drawShape(Canvas canvas, float designWidth, float designHeight, float designPaddingLeft, float designPaddingTop, boolean isHolo) {
        float scaleX = designWidth / 512f;
        float scaleY = designHeight / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        applyPaintModes();
        canvas.save();
        // Here the helpers receive scale and 512f instead of a precomputed scaled size, along with
        // the box size, 2f and the padding.
        float translateX = CanvasDrawHelper.mapLinearInverse(scale, 512f, designWidth, 2f, designPaddingLeft);
        CanvasDrawHelper.translateInverse(scale, 512f, designHeight, 2f, designPaddingTop, canvas, translateX);
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);
        // Stretches the roughly 328-unit drawing to about 512 units, as in drawOverlay.
        canvas.scale(1.56f, 1.56f);

        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(311.69f, 121.34f);
        path.cubicTo(309.46f, 119.8f, 195.85f, 23.02f, 169.59f, 2.83f);
        path.cubicTo(166.15f, 0.19f, 165.9f, -0.0f, 164.21f, 0.0f);
        path.cubicTo(162.36f, 0.01f, 162.1f, 0.34f, 158.39f, 3.23f);
        path.cubicTo(131.36f, 24.3f, 19.4f, 121.05f, 18.08f, 122.36f);
        path.cubicTo(13.29f, 127.15f, 16.33f, 130.25f, 19.43f, 132.42f);
        path.cubicTo(28.39f, 138.71f, 41.72f, 147.39f, 60.22f, 159.58f);
        path.cubicTo(60.96f, 160.07f, 61.69f, 160.56f, 62.43f, 161.04f);
        path.cubicTo(63.38f, 161.66f, 65.27f, 161.73f, 65.27f, 158.57f);
        path.lineTo(65.27f, 100.13f);
        path.cubicTo(65.27f, 94.48f, 69.89f, 89.86f, 75.54f, 89.86f);
        path.lineTo(252.92f, 89.86f);
        path.cubicTo(258.57f, 89.86f, 263.19f, 94.48f, 263.19f, 100.13f);
        path.cubicTo(263.19f, 100.13f, 263.19f, 142.99f, 263.19f, 157.27f);
        path.cubicTo(263.19f, 160.71f, 264.78f, 160.67f, 265.55f, 160.15f);
        path.cubicTo(277.41f, 152.06f, 311.6f, 129.23f, 311.6f, 129.23f);
        path.cubicTo(312.97f, 128.32f, 315.79f, 124.16f, 311.69f, 121.34f);
        path.transform(matrix);
        if (isHolo) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Outline branch, taken only if active is already true when this method starts.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Paints are rebuilt here, so the holo transfer mode below must be set again.
        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.moveTo(320.95f, 147.11f);
        path.cubicTo(320.95f, 142.37f, 317.94f, 144.36f, 317.94f, 144.36f);
        path.lineTo(203.49f, 221.2f);
        path.cubicTo(203.49f, 221.2f, 201.15f, 222.98f, 197.95f, 222.98f);
        path.cubicTo(196.81f, 222.98f, 129.35f, 223.3f, 129.36f, 223.16f);
        path.cubicTo(125.93f, 223.16f, 124.36f, 221.98f, 123.5f, 221.38f);
        path.cubicTo(88.51f, 196.92f, 30.9f, 160.05f, 10.24f, 145.57f);
        path.cubicTo(7.82f, 143.87f, 7.4f, 146.52f, 7.4f, 146.52f);
        path.lineTo(7.4f, 306.67f);
        path.cubicTo(7.4f, 318.66f, 17.2f, 328.46f, 29.19f, 328.46f);
        path.lineTo(299.27f, 328.46f);
        path.cubicTo(311.26f, 328.46f, 321.07f, 318.66f, 321.07f, 306.67f);
        path.cubicTo(321.07f, 306.67f, 320.95f, 191.74f, 320.95f, 147.11f);
        path.transform(matrix);
        if (isHolo) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Includes mode 0 for a black fill before the heart-like third group is drawn under its
        // own save.
        applyPaintModes(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(189.06f, 128.78f);
        path.cubicTo(175.14f, 128.78f, 166.31f, 144.3f, 164.22f, 144.3f);
        path.cubicTo(162.4f, 144.3f, 153.92f, 128.78f, 139.38f, 128.78f);
        path.cubicTo(125.24f, 128.78f, 113.69f, 140.45f, 112.93f, 154.57f);
        path.cubicTo(112.5f, 162.55f, 115.08f, 168.63f, 118.7f, 174.13f);
        path.cubicTo(125.94f, 185.12f, 157.61f, 211.57f, 164.27f, 211.57f);
        path.cubicTo(171.07f, 211.57f, 202.45f, 185.21f, 209.74f, 174.13f);
        path.cubicTo(213.38f, 168.6f, 215.94f, 162.55f, 215.51f, 154.57f);
        path.cubicTo(214.75f, 140.45f, 203.21f, 128.78f, 189.06f, 128.78f);
        path.transform(matrix);
        if (isHolo) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        applyPaintModes(4, 3, 1, 2, 0);
        canvas.restore();

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        applyPaintModes(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);

        applyPaintModes(4, 3, 1, 2, 0);
        canvas.restore();

        applyPaintModes();
        // Unlike drawOverlay, this leaves the active flag as it was.
        canvas.restore();
    }

}
