/*
 * Draws a fixed vector icon, defined in a 512 by 512 unit box, onto an Android Canvas, either
 * filled through drawShape or as an outline in the selected style through drawOverlay. Both entry
 * points compute a uniform scale, reset the shared matrix and position the canvas through
 * CanvasDrawHelper. They then hand off to drawLayers, which rebuilds one static Path per layer,
 * maps it through the matrix and paints it. The paints, path, matrix and scale are static, so
 * every instance shares them and each call overwrites what the previous draw left. The erase flag
 * switches both paints to the clearMode transfer mode again for every layer.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

/**
 * Uses the inherited fields active, selectedStyle, strokeWidth and clearMode; drawShape and
 * drawOverlay differ in how they position the canvas and in whether active is set during the layer
 * pass.
 */
public class OutlineIcon2 extends ShapeRenderer {

    /**
     * Shared transform applied to each layer's path in drawLayers; each entry point resets it
     * before the scale helper runs, so it starts from identity for every draw.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * Rebuilt by configurePaints between layers; fillPaint fills a layer only when active is
     * false, while strokePaint outlines every layer in both modes.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Rebuilt from moveTo after a reset for every layer, then transformed in place by matrix just
     * before it is drawn.
     */
    public static final Path path = new Path();
    /**
     * Smaller of the width and height ratios to the 512-unit box, set at the start of each draw
     * and read by code 2 of configurePaints and by the helper calls.
     */
    public static float scale;

    /**
     * Optional filter put back on both paints after every reset, because Paint.reset clears any
     * colour filter; while it is null the paints draw unfiltered.
     */
    public static ColorFilter colorFilter60;

    // Resets both paints, then applies each step code: 0 fill colour, 1 stroke join,
    // 2 stroke miter, 3 stroke cap, 4 stroke colour.
    public static void configurePaints(Integer... steps) {
        // Resetting drops colour, width, cap, join, miter, xfermode and filter, so only the
        // baseline below and the listed steps take effect.
        fillPaint.reset();
        strokePaint.reset();

        if (colorFilter60 != null) {
            fillPaint.setColorFilter(colorFilter60);
            strokePaint.setColorFilter(colorFilter60);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Codes run in the order given, and a repeated code just reapplies its setting. A code
        // outside 0 to 4 matches no case and is ignored, and a null element throws
        // NullPointerException when unboxed to int. With no arguments only the baseline above
        // applies.
        for (int step : steps) {
            switch (step) {
                case 0:
                    fillPaint.setColor(0xff000000);
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Miter limit follows the drawn size: scale 0.5 gives 2 and scale 2 gives 8,
                    // so scale must already be set for the current draw.
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Fully transparent stroke colour; in outline mode drawLayers replaces it with
                    // selectedStyle before drawing.
                    strokePaint.setColor(0x00000000);
                    break;
            }
        }
    }

    /**
     * Fill mode: draws every layer with a fill and a stroke, and does not touch active.
     */
    @Override
    public void drawShape(Canvas canvas, float availableWidth, float availableHeight, float s, float x, boolean erase) {

        float scaleX = availableWidth / 512f;
        float scaleY = availableHeight / 512f;

        // Example: a 256 by 1024 area gives scaleX 0.5 and scaleY 2, so scale is 0.5 and the
        // 512-unit icon spans 256 pixels, fitting the narrower side; a zero dimension makes scale
        // 0.
        scale = (scaleX < scaleY) ? scaleX : scaleY;

        // Clears whatever the previous draw left on the shared paints, including a clear transfer
        // mode from an erase draw.
        configurePaints();
        // Pushes the incoming canvas state onto the stack that the restores in drawLayers later
        // pop.
        canvas.save();
        // The width-based value that mapLinearInverse computes from s becomes the last argument of
        // translateInverse, which also takes x and the height, so both offsets use the same 512
        // and 2f constants.
        CanvasDrawHelper.translateInverse(scale, 512f, availableHeight, 2f, x, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512f, availableWidth, 2f, s));
        // Returns the shared matrix to identity so the scale helper does not start from the
        // transform an earlier draw left.
        matrix.reset();

        // Must follow the scale assignment and matrix.reset, since it passes the current scale and
        // the shared matrix to the helper.
        setScaleAndSaveCall(canvas);

        // STROKES
        strokePaint.setColor(0x00000000);
        // configurePaints() left cap, join and colour at their defaults, so the first layer's
        // stroke style is set here; later layers get the same settings from codes 4, 3 and 1.
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Passes the same scale and 4f factor that code 2 of configurePaints multiplies for the
        // later layers.
        CanvasDrawHelper.setMiterAndSave(scale, 4f, strokePaint, canvas);

        // Fill colour for the first layer, which the earlier reset cleared.
        fillPaint.setColor(0xff000000);
        drawLayers(canvas, erase);
    }

    /**
     * Copies scale to a local so one value feeds both the base scale and its 1.22 product; for
     * example scale 0.5 passes 0.5 and 0.61.
     */
    private static void setScaleAndSaveCall(Canvas canvas) {
        float currentScale = scale;
        CanvasDrawHelper.setScaleAndSave(currentScale, 1.22f, matrix, currentScale * 1.22f, canvas);
    }

    /**
     * Outline mode: the same layers are drawn with a coloured stroke and no fill.
     */
    @Override
    public void drawOverlay(Canvas canvas, float availableWidth, float availableHeight, float s, float x, boolean erase) {
        // Set before drawing so every layer strokes with selectedStyle and strokeWidth and skips
        // its fill; drawShape never sets it, so it depends on the reset at the end of this method.
        active = true;
        float scaleX = availableWidth / 512f;
        float scaleY = availableHeight / 512f;

        scale = (scaleX < scaleY) ? scaleX : scaleY;

        configurePaints();
        canvas.save();

        // Pixel size of the whole icon box, for example 512 * 0.5 = 256, passed to the forward
        // helpers in place of scale and 512 separately.
        float scaledSize = 512f * scale;
        CanvasDrawHelper.translateForward(availableHeight, scaledSize, 2f, x, canvas,
                CanvasDrawHelper.mapLinearDivided(availableWidth, scaledSize, 2f, s));
        matrix.reset();
        // construct scale matrix
        CanvasDrawHelper.setUniformScale(scale, 1.22f, matrix, canvas);

        // STROKES
        strokePaint.setColor(0x00000000);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4f, strokePaint, canvas);

        fillPaint.setColor(0xff000000);
        // Same layer pass as drawShape, now in outline mode because active is true.
        drawLayers(canvas, erase);
        // Cleared after the pass so a later drawShape call draws filled layers again.
        active = false;
    }

    // Draws every path layer of the icon with the paints prepared by the caller.
    private void drawLayers(Canvas canvas, boolean erase) {
        // PATH
        path.reset();
        // Coordinates are in the 512-unit box; no value in any layer exceeds 420, so every layer
        // fits the box before the matrix scales it.
        path.moveTo(54.73f, 134.58f);
        path.lineTo(55.13f, 137.52f);
        path.cubicTo(61.08f, 145.31f, 74.52f, 160.79f, 97.61f, 176.85f);
        path.lineTo(102.11f, 175.5f);
        path.cubicTo(109.81f, 156.23f, 123.58f, 128.08f, 135.00f, 111.55f);
        path.lineTo(135.06f, 111.46f);
        path.cubicTo(177.93f, 44.35f, 232.95f, 22.33f, 271.55f, 15.66f);
        path.lineTo(271.98f, 9.86f);
        path.cubicTo(258.12f, 5.31f, 244.09f, 2.42f, 229.09f, 1.02f);
        path.cubicTo(223.12f, 0.46f, 217.71f, 0.0f, 212.03f, 0.0f);
        path.cubicTo(204.49f, 0.0f, 197.19f, 0.85f, 189.04f, 2.66f);
        path.cubicTo(163.79f, 8.29f, 139.98f, 22.49f, 114.13f, 47.34f);
        path.cubicTo(86.81f, 73.61f, 67.44f, 102.01f, 54.88f, 134.2f);
        path.lineTo(54.73f, 134.58f);
        // Transforms the path in place; because it was reset above, the matrix is applied once to
        // fresh coordinates and never stacks on top of an earlier layer.
        path.transform(matrix);
        // Must be repeated for each layer, because each configurePaints call between layers resets
        // the paints and drops the transfer mode.
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // In outline mode the stroke takes the selectedStyle colour and strokeWidth and no fill is
        // drawn; otherwise the fill is drawn and the stroke keeps the colour and width the earlier
        // setup left.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // Drawn in both modes, after the fill, so the outline sits on top of it.
        canvas.drawPath(path, strokePaint);

        // Pops the most recent saved canvas state, so the next layer starts from the state saved
        // before it.
        canvas.restore();

        // Applies stroke codes without code 0; this layer's fill colour goes through
        // setColorAndSave with "#000000" instead.
        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2));
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        // PATH
        path.reset();
        path.moveTo(100.93f, 291.18f);
        path.cubicTo(125.69f, 299.73f, 152.19f, 304.06f, 179.69f, 304.06f);
        path.lineTo(179.69f, 304.06f);
        path.cubicTo(189.62f, 304.06f, 199.89f, 303.5f, 210.22f, 302.38f);
        path.cubicTo(217.54f, 301.6f, 224.76f, 300.38f, 232.41f, 299.09f);
        path.lineTo(234.12f, 298.8f);
        path.lineTo(236.58f, 295.35f);
        path.cubicTo(231.88f, 267.16f, 220.91f, 241.07f, 205.69f, 221.88f);
        path.lineTo(202.76f, 220.8f);
        path.cubicTo(201.88f, 220.97f, 200.99f, 221.15f, 200.22f, 221.29f);
        path.cubicTo(184.15f, 224.34f, 168.05f, 224.59f, 152.65f, 222.03f);
        path.cubicTo(103.84f, 213.89f, 64.09f, 188.15f, 34.51f, 145.52f);
        path.cubicTo(30.46f, 139.67f, 26.96f, 133.53f, 24.07f, 128.28f);
        path.lineTo(18.64f, 128.66f);
        path.cubicTo(7.32f, 158.11f, 2.22f, 191.64f, 2.01f, 203.04f);
        path.lineTo(2.48f, 204.7f);
        path.cubicTo(6.33f, 210.77f, 16.01f, 225.83f, 22.68f, 234.67f);
        path.cubicTo(42.67f, 261.15f, 69.00f, 280.17f, 100.93f, 291.18f);
        path.transform(matrix);
        if (erase) {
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

        // From this layer on, every layer passes all five codes, so code 0 gives a black fill, and
        // each canvas.save here is paired with the restore after that layer's draw.
        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.save();
        // PATH
        path.reset();
        path.moveTo(43.46f, 112.19f);
        path.cubicTo(55.15f, 88.16f, 69.47f, 66.59f, 86.02f, 48.10f);
        path.lineTo(81.95f, 43.73f);
        path.cubicTo(64.95f, 56.81f, 49.90f, 72.79f, 37.22f, 91.21f);
        path.cubicTo(36.00f, 92.97f, 33.89f, 96.44f, 32.33f, 99.05f);
        path.lineTo(32.27f, 102.04f);
        path.cubicTo(34.17f, 105.46f, 36.15f, 108.94f, 38.17f, 112.39f);
        path.lineTo(43.46f, 112.19f);
        path.transform(matrix);
        if (erase) {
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

        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.save();
        // PATH
        path.reset();
        path.moveTo(128.48f, 163.80f);
        path.cubicTo(125.53f, 170.55f, 123.01f, 177.42f, 120.33f, 184.69f);
        path.lineTo(119.73f, 186.33f);
        path.lineTo(121.50f, 190.18f);
        path.cubicTo(141.11f, 197.45f, 161.58f, 201.29f, 180.69f, 201.29f);
        path.cubicTo(187.55f, 201.29f, 194.26f, 200.80f, 200.62f, 199.84f);
        path.lineTo(203.01f, 197.83f);
        path.cubicTo(203.30f, 196.97f, 203.59f, 196.12f, 203.84f, 195.37f);
        path.cubicTo(209.19f, 179.87f, 216.92f, 165.85f, 226.82f, 153.72f);
        path.cubicTo(258.12f, 115.39f, 300.19f, 93.66f, 351.88f, 89.15f);
        path.cubicTo(356.24f, 88.77f, 360.87f, 88.59f, 366.46f, 88.59f);
        path.cubicTo(368.31f, 88.59f, 370.17f, 88.61f, 372.03f, 88.64f);
        path.lineTo(374.40f, 83.74f);
        path.cubicTo(354.46f, 59.29f, 327.88f, 38.22f, 318.08f, 32.38f);
        path.lineTo(316.41f, 31.96f);
        path.cubicTo(309.22f, 32.29f, 291.33f, 33.22f, 280.37f, 34.62f);
        path.cubicTo(247.46f, 38.82f, 217.88f, 52.23f, 192.47f, 74.48f);
        path.cubicTo(165.68f, 97.94f, 144.15f, 127.99f, 128.48f, 163.80f);
        path.transform(matrix);
        if (erase) {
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

        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.save();
        // PATH
        path.reset();
        path.moveTo(397.22f, 117.73f);
        path.cubicTo(396.30f, 115.79f, 394.35f, 112.23f, 392.87f, 109.57f);
        path.lineTo(390.30f, 108.03f);
        path.cubicTo(386.41f, 107.96f, 382.35f, 107.94f, 378.39f, 107.97f);
        path.lineTo(375.92f, 112.65f);
        path.cubicTo(390.90f, 134.78f, 402.42f, 157.96f, 410.17f, 181.54f);
        path.lineTo(413.03f, 180.88f);
        path.lineTo(413.04f, 183.60f);
        path.lineTo(413.04f, 180.88f);
        path.lineTo(415.99f, 180.20f);
        path.cubicTo(413.15f, 158.94f, 406.83f, 137.92f, 397.22f, 117.73f);
        path.transform(matrix);
        if (erase) {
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

        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.save();
        // PATH
        path.reset();
        path.moveTo(187.30f, 402.49f);
        path.cubicTo(167.95f, 402.49f, 148.95f, 400.53f, 130.84f, 396.67f);
        path.lineTo(129.06f, 402.37f);
        path.cubicTo(148.87f, 410.64f, 170.22f, 415.78f, 192.52f, 417.65f);
        path.cubicTo(194.64f, 417.83f, 198.71f, 417.94f, 201.75f, 418.00f);
        path.lineTo(204.38f, 416.56f);
        path.cubicTo(205.76f, 414.28f, 207.94f, 410.64f, 210.44f, 406.29f);
        path.lineTo(207.64f, 401.80f);
        path.cubicTo(200.79f, 402.25f, 193.95f, 402.49f, 187.30f, 402.49f);
        path.transform(matrix);
        if (erase) {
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

        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.save();
        // PATH
        path.reset();
        path.moveTo(351.18f, 111.58f);
        path.lineTo(350.88f, 111.21f);
        path.lineTo(348.15f, 110.10f);
        path.cubicTo(338.42f, 111.36f, 318.30f, 115.27f, 292.86f, 127.25f);
        path.lineTo(291.78f, 131.82f);
        path.cubicTo(304.62f, 148.12f, 322.12f, 174.12f, 330.74f, 192.27f);
        path.lineTo(330.78f, 192.37f);
        path.cubicTo(354.30f, 237.64f, 362.15f, 283.04f, 354.12f, 327.31f);
        path.cubicTo(352.18f, 337.97f, 349.34f, 348.42f, 345.66f, 358.37f);
        path.lineTo(350.47f, 361.64f);
        path.cubicTo(361.30f, 351.93f, 370.78f, 341.25f, 379.46f, 329.00f);
        path.cubicTo(387.54f, 317.59f, 393.20f, 308.96f, 398.05f, 293.48f);
        path.cubicTo(405.79f, 268.79f, 405.39f, 241.08f, 396.78f, 206.27f);
        path.cubicTo(387.67f, 169.48f, 372.76f, 138.51f, 351.18f, 111.58f);
        path.transform(matrix);
        if (erase) {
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

        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.save();
        // PATH
        path.reset();
        path.moveTo(288.73f, 160.51f);
        path.cubicTo(284.37f, 154.59f, 279.68f, 148.97f, 274.70f, 143.01f);
        path.lineTo(273.60f, 141.68f);
        path.lineTo(269.37f, 141.29f);
        path.cubicTo(247.39f, 159.56f, 230.39f, 182.18f, 221.48f, 204.99f);
        path.lineTo(222.02f, 208.06f);
        path.cubicTo(222.62f, 208.74f, 223.21f, 209.42f, 223.73f, 210.01f);
        path.cubicTo(234.49f, 222.39f, 242.77f, 236.09f, 248.33f, 250.73f);
        path.cubicTo(265.90f, 296.99f, 263.69f, 344.30f, 241.77f, 391.33f);
        path.cubicTo(238.76f, 397.78f, 235.21f, 403.89f, 232.14f, 409.03f);
        path.lineTo(235.20f, 413.53f);
        path.cubicTo(266.35f, 408.47f, 297.88f, 395.98f, 307.83f, 390.42f);
        path.lineTo(309.03f, 389.17f);
        path.cubicTo(312.33f, 382.79f, 320.47f, 366.84f, 324.74f, 356.63f);
        path.cubicTo(337.54f, 326.02f, 340.70f, 293.70f, 334.13f, 260.57f);
        path.cubicTo(327.19f, 225.64f, 311.92f, 191.97f, 288.73f, 160.51f);
        path.transform(matrix);
        if (erase) {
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

        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.save();
        // PATH
        path.reset();
        // Last path layer; its closing restore pops the save made just before it.
        path.moveTo(233.47f, 319.48f);
        path.cubicTo(216.78f, 321.83f, 195.85f, 323.30f, 178.84f, 323.30f);
        path.cubicTo(172.34f, 323.30f, 166.55f, 323.08f, 161.63f, 322.66f);
        path.lineTo(161.52f, 322.65f);
        path.cubicTo(110.56f, 320.16f, 67.38f, 304.06f, 33.19f, 274.81f);
        path.cubicTo(24.97f, 267.78f, 17.38f, 260.05f, 10.64f, 251.86f);
        path.lineTo(5.38f, 254.37f);
        path.cubicTo(8.31f, 268.61f, 12.76f, 282.18f, 18.97f, 295.86f);
        path.cubicTo(24.76f, 308.59f, 29.36f, 317.82f, 40.28f, 329.81f);
        path.cubicTo(57.71f, 348.94f, 81.85f, 362.55f, 116.26f, 372.65f);
        path.cubicTo(140.61f, 379.80f, 164.71f, 383.42f, 187.88f, 383.42f);
        path.cubicTo(198.95f, 383.42f, 210.10f, 382.60f, 221.02f, 380.98f);
        path.lineTo(221.48f, 380.91f);
        path.lineTo(223.83f, 379.11f);
        path.cubicTo(227.64f, 370.07f, 234.40f, 350.73f, 236.87f, 322.71f);
        path.lineTo(233.47f, 319.48f);
        path.transform(matrix);
        if (erase) {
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

        // Resets the paints again and pops one more saved state, unwinding the saves made before
        // the layers.
        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.restore();
        // Two more rounds of stroke codes around the colour helpers, again without code 0, because
        // those helpers receive the fill colour "#000000" directly.
        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2));
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2));
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Fourteen helper calls, each given the same five codes in the same order the layers
        // passed to configurePaints; they receive only the canvas, not the static paints.
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyOutlineIcon2(new Integer[] {4, 3, 1, 2, 0}, canvas);
        configurePaints(Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0));
        canvas.restore();
        // A final reset with no codes leaves the shared paints at the baseline for whichever draw
        // runs next, before the last restore pops one more saved state.
        configurePaints();
        canvas.restore();
    }

}
