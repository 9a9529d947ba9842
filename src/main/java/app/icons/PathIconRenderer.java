/*
 * Draws one outlined figure from a 512 by 512 unit path, scaled uniformly to the target size and
 * enlarged by a further 4 percent. drawShape and drawOverlay follow the same flow: compute the
 * static scale, reset the static paints with configurePaints, offset the canvas through
 * CanvasDrawHelper, rebuild iconPath and scale it with scaleMatrix, then draw inside nested saved
 * canvas states. The inherited active flag chooses between a fill with a transparent stroke and an
 * outline in selectedStyle at strokeWidth. drawOverlay sets active for its own run and clears it
 * afterwards. eraseOut switches both paints to the inherited clearMode before drawing.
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

public class PathIconRenderer extends ShapeRenderer {

    /**
     * Applied to both paints on every configurePaints call; null leaves the paints without a color
     * filter.
     */
    public static ColorFilter iconColorFilter;

    /**
     * Rebuilt on each draw as a uniform scale, so path units become pixels.
     */
    public static final Matrix scaleMatrix = new Matrix();
    /**
     * Written at the start of each draw and read by configurePaints for flag 1, so the miter limit
     * follows the size of the latest draw.
     */
    public static float scale;

    /**
     * These are static, so every instance draws with the same two paints; each draw resets them at
     * its start and end.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();

    /**
     * Resets both paints, which drops any transfer mode, color or stroke width left by a previous
     * draw. It then restores anti-aliasing, the fill and stroke styles and iconColorFilter. Each
     * flag then sets one stroke property: 3 a fully transparent color, 2 butt caps, 1 a miter
     * limit of 4 times scale, 0 miter joins. The flags change separate properties, so their order
     * makes no difference. Values outside 0 to 3, and an empty call, leave the stroke at its reset
     * defaults.
     */
    public static void configurePaints(Integer... flags) {
        fillPaint.reset();
        strokePaint.reset();

        if (iconColorFilter != null) {
            fillPaint.setColorFilter(iconColorFilter);
            strokePaint.setColorFilter(iconColorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (int flag : flags) {
            switch (flag) {
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 1:
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;

                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float w, float h, float dpi, float dimen, boolean eraseOut) {
        // Taking the smaller ratio fits the square path inside both sides without distortion. For
        // w 300 and h 600, scaleX is about 0.586 and scaleY about 1.172, so scale is about 0.586
        // and the path spans about 300 pixels per side before the 1.04 enlargement.
        float scaleX = w / 512f;
        float scaleY = h / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;

        configurePaints();
        canvas.save();
        {
            // Offset the canvas for the scaled image
            CanvasDrawHelper.translateInverse(scale, 512f, h, 2f, dimen, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, w, 2f, dpi));

            // Prepare path transform matrix
            scaleMatrix.reset();
            // This matrix is baked into the path points, so unlike the canvas scale below it does
            // not widen the stroke.
            scaleMatrix.setScale(scale, scale);

            canvas.save();
            {
                // Apply static paint settings
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                // This is the same value flag 1 gives; with scale 0.5 the miter limit is 2.0.
                strokePaint.setStrokeMiter(4.0F * scale);

                // 1. Apply scale to vector bounds
                canvas.scale(1.04F, 1.04F);
                // The state is saved after the 1.04 scale, so restoring it keeps that enlargement
                // for the steps that follow, until the outer restore.
                canvas.save();
                {
                    // 2. Paint path
                    iconPath.reset();
                    // Points are in 512-unit box coordinates. The outline ends with a curve back
                    // to its starting point 481.45, 72.88 instead of a close call.
                    iconPath.moveTo(481.45f, 72.88f);
                    iconPath.cubicTo(467.9f, 58.95f, 446.79f, 55.62f, 429.62f, 64.73f);
                    iconPath.cubicTo(371.1f, 95.71f, 303.93f, 150.16f, 262.71f, 244.29f);
                    iconPath.cubicTo(266.77f, 154.39f, 266.55f, 160.12f, 266.49f, 158.77f);
                    iconPath.cubicTo(266.27f, 153.93f, 264.28f, 149.61f, 261.21f, 146.33f);
                    iconPath.cubicTo(269.07f, 139.24f, 294.21f, 115.29f, 314.16f, 82.04f);
                    iconPath.cubicTo(329.78f, 56.01f, 337.9f, 37.59f, 341.66f, 27.91f);
                    iconPath.cubicTo(342.41f, 25.98f, 342.27f, 23.82f, 341.27f, 22.01f);
                    iconPath.cubicTo(340.27f, 20.2f, 338.52f, 18.91f, 336.49f, 18.52f);
                    iconPath.lineTo(330.75f, 17.4f);
                    iconPath.cubicTo(327.41f, 16.74f, 324.1f, 18.59f, 322.9f, 21.77f);
                    iconPath.cubicTo(318.31f, 33.85f, 307.15f, 62.56f, 300.31f, 74.99f);
                    iconPath.cubicTo(284.59f, 103.51f, 265.92f, 127.2f, 256.28f, 138.69f);
                    iconPath.cubicTo(253.95f, 141.47f, 250.51f, 143.08f, 246.88f, 143.08f);
                    iconPath.lineTo(246.86f, 143.08f);
                    iconPath.cubicTo(243.28f, 143.08f, 239.88f, 141.49f, 237.58f, 138.75f);
                    iconPath.cubicTo(227.95f, 127.28f, 209.25f, 103.56f, 193.51f, 74.99f);
                    iconPath.cubicTo(186.66f, 62.56f, 175.51f, 33.85f, 170.92f, 21.77f);
                    iconPath.cubicTo(169.71f, 18.59f, 166.4f, 16.74f, 163.06f, 17.4f);
                    iconPath.lineTo(157.32f, 18.52f);
                    iconPath.cubicTo(155.29f, 18.91f, 153.54f, 20.2f, 152.54f, 22.01f);
                    iconPath.cubicTo(151.55f, 23.82f, 151.4f, 25.98f, 152.15f, 27.91f);
                    iconPath.cubicTo(155.91f, 37.59f, 164.03f, 56.01f, 179.65f, 82.04f);
                    iconPath.cubicTo(199.74f, 115.53f, 225.12f, 139.59f, 232.78f, 146.49f);
                    iconPath.cubicTo(229.27f, 150.17f, 227.07f, 155.06f, 227.33f, 160.54f);
                    iconPath.lineTo(231.11f, 244.33f);
                    iconPath.cubicTo(189.88f, 150.16f, 122.7f, 95.71f, 64.19f, 64.71f);
                    iconPath.cubicTo(47.01f, 55.61f, 25.9f, 58.92f, 12.36f, 72.86f);
                    iconPath.cubicTo(-1.18f, 86.79f, -3.89f, 107.99f, 5.7f, 124.89f);
                    iconPath.lineTo(10.86f, 133.97f);
                    iconPath.cubicTo(25.84f, 160.35f, 32.67f, 190.57f, 30.49f, 220.81f);
                    iconPath.cubicTo(29.53f, 234.17f, 34.16f, 247.32f, 43.28f, 257.12f);
                    iconPath.cubicTo(52.4f, 266.92f, 65.18f, 272.49f, 78.57f, 272.49f);
                    iconPath.lineTo(131.08f, 272.49f);
                    iconPath.cubicTo(111.36f, 277.07f, 90.9f, 283.62f, 71.64f, 293.14f);
                    iconPath.cubicTo(63.74f, 297.05f, 57.54f, 303.73f, 54.24f, 311.91f);
                    iconPath.lineTo(23.29f, 388.68f);
                    iconPath.cubicTo(17.36f, 403.41f, 21.68f, 420.28f, 33.95f, 430.34f);
                    iconPath.lineTo(80.38f, 468.4f);
                    iconPath.cubicTo(91.0f, 477.1f, 105.67f, 478.99f, 118.16f, 473.26f);
                    iconPath.cubicTo(148.12f, 459.53f, 200.82f, 427.34f, 220.3f, 365.18f);
                    iconPath.lineTo(232.68f, 279.12f);
                    iconPath.lineTo(238.67f, 411.65f);
                    iconPath.cubicTo(238.87f, 415.85f, 242.25f, 419.33f, 246.54f, 419.52f);
                    iconPath.cubicTo(251.09f, 419.72f, 254.95f, 416.2f, 255.16f, 411.65f);
                    iconPath.lineTo(261.14f, 279.16f);
                    iconPath.lineTo(273.52f, 365.18f);
                    iconPath.cubicTo(292.98f, 427.33f, 345.69f, 459.52f, 375.66f, 473.28f);
                    iconPath.cubicTo(388.13f, 479.0f, 402.81f, 477.11f, 413.43f, 468.41f);
                    iconPath.lineTo(459.86f, 430.34f);
                    iconPath.cubicTo(472.13f, 420.3f, 476.45f, 403.41f, 470.53f, 388.69f);
                    iconPath.lineTo(439.58f, 311.92f);
                    iconPath.cubicTo(436.28f, 303.73f, 430.08f, 297.05f, 422.19f, 293.15f);
                    iconPath.cubicTo(402.92f, 283.62f, 382.45f, 277.07f, 362.72f, 272.49f);
                    iconPath.lineTo(415.25f, 272.49f);
                    iconPath.cubicTo(428.64f, 272.49f, 441.42f, 266.92f, 450.54f, 257.12f);
                    iconPath.cubicTo(459.66f, 247.33f, 464.28f, 234.18f, 463.31f, 220.83f);
                    iconPath.cubicTo(461.14f, 190.57f, 467.98f, 160.35f, 482.95f, 133.97f);
                    iconPath.lineTo(488.12f, 124.91f);
                    iconPath.cubicTo(497.71f, 108.0f, 494.99f, 86.81f, 481.45f, 72.88f);
                    // Scales the stored points in place. Because iconPath is reset and rebuilt
                    // first, the scale is applied only once per draw.
                    iconPath.transform(scaleMatrix);
                    // Set before either draw, so the fill and the stroke both use clearMode. The
                    // configurePaints calls at the end reset the transfer mode for later draws.
                    if (eraseOut) {
                        fillPaint.setXfermode(clearMode);
                        strokePaint.setXfermode(clearMode);
                    }
                    // When active, the fill is skipped and only the outline is drawn, in
                    // selectedStyle at strokeWidth. Otherwise the path is filled and then stroked
                    // with the transparent stroke color set above and the reset default width.
                    if (active) {
                        strokePaint.setColor(selectedStyle);
                        strokePaint.setStrokeWidth(strokeWidth);
                    } else {
                        canvas.drawPath(iconPath, fillPaint);
                    }
                    // Runs in both branches, after the fill when there is one, so the outline sits
                    // on top.
                    canvas.drawPath(iconPath, strokePaint);
                }
                // Drops the inner saved state; the 1.04 canvas scale stays in force until the next
                // restore.
                canvas.restore();

                // Each call hands the helper a new array of the flags 3, 2, 0, 1 together with the
                // canvas, which is still under the offset and the 1.04 scale.
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
            }
            // Resets both paints and reapplies the transparent color, butt cap, miter join and
            // miter limit flags before leaving the scaled state.
            configurePaints(3, 2, 0, 1);
            // Pairs with the save taken just after the matrix setup, removing the 1.04 scale.
            canvas.restore();
        }
        // A final reset with no flags, so the shared paints leave this method with defaults and
        // with no clearMode or selected color.
        configurePaints();
        // Pairs with the first save, removing the offset applied through CanvasDrawHelper.
        canvas.restore();
    }

    /**
     * Draws the same figure as drawShape, but as an outline: active is forced on for the call. The
     * offset is computed with translateForward and mapLinearDivided from the scaled size, instead
     * of with the inverse helpers.
     */
    @Override
    public void drawOverlay(Canvas canvas, float w, float h, float dpi, float dimen, boolean eraseOut) {

        // Set before any drawing, so the branch below takes the outline path; it is reset at the
        // very end.
        active = true;
        float scaleX = w / 512f;
        float scaleY = h / 512f;
        scale = (scaleX < scaleY) ? scaleX : scaleY;

        configurePaints();
        canvas.save();
        {

            // The pixel size of the 512-unit box before the 1.04 enlargement: with scale 0.5 it is
            // 256.
            float scaledSize = 512f * scale;
            // mapLinearDivided is evaluated first, because it is the last argument of
            // translateForward.
            CanvasDrawHelper.translateForward(h, scaledSize, 2f, dimen, canvas, CanvasDrawHelper.mapLinearDivided(w, scaledSize, 2f, dpi));
            scaleMatrix.reset();
            scaleMatrix.setScale(scale, scale);


            canvas.save();
            {
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                strokePaint.setStrokeMiter(4.0f * scale);

                // Enlarges the scaled path by 4 percent, so a 256 pixel box draws at about 266
                // pixels.
                canvas.scale(1.04F, 1.04F);
                canvas.save();
                {
                    // The same outline as in drawShape, point for point.
                    iconPath.reset();
                    iconPath.moveTo(481.45f, 72.88f);
                    iconPath.cubicTo(467.90f, 58.95f, 446.79f, 55.62f, 429.62f, 64.73f);
                    iconPath.cubicTo(371.10f, 95.71f, 303.93f, 150.16f, 262.71f, 244.29f);
                    iconPath.cubicTo(266.77f, 154.39f, 266.55f, 160.12f, 266.49f, 158.77f);
                    iconPath.cubicTo(266.27f, 153.93f, 264.28f, 149.61f, 261.21f, 146.33f);
                    iconPath.cubicTo(269.07f, 139.24f, 294.21f, 115.29f, 314.16f, 82.04f);
                    iconPath.cubicTo(329.78f, 56.01f, 337.90f, 37.59f, 341.66f, 27.91f);
                    iconPath.cubicTo(342.41f, 25.98f, 342.27f, 23.82f, 341.27f, 22.01f);
                    iconPath.cubicTo(340.27f, 20.20f, 338.52f, 18.91f, 336.49f, 18.52f);
                    iconPath.lineTo(330.75f, 17.40f);
                    iconPath.cubicTo(327.41f, 16.74f, 324.10f, 18.59f, 322.90f, 21.77f);
                    iconPath.cubicTo(318.31f, 33.85f, 307.15f, 62.56f, 300.31f, 74.99f);
                    iconPath.cubicTo(284.59f, 103.51f, 265.92f, 127.20f, 256.28f, 138.69f);
                    iconPath.cubicTo(253.95f, 141.47f, 250.51f, 143.08f, 246.88f, 143.08f);
                    iconPath.lineTo(246.86f, 143.08f);
                    iconPath.cubicTo(243.28f, 143.08f, 239.88f, 141.49f, 237.58f, 138.75f);
                    iconPath.cubicTo(227.95f, 127.28f, 209.25f, 103.56f, 193.51f, 74.99f);
                    iconPath.cubicTo(186.66f, 62.56f, 175.51f, 33.85f, 170.92f, 21.77f);
                    iconPath.cubicTo(169.71f, 18.59f, 166.40f, 16.74f, 163.06f, 17.40f);
                    iconPath.lineTo(157.32f, 18.52f);
                    iconPath.cubicTo(155.29f, 18.91f, 153.54f, 20.20f, 152.54f, 22.01f);
                    iconPath.cubicTo(151.55f, 23.82f, 151.40f, 25.98f, 152.15f, 27.91f);
                    iconPath.cubicTo(155.91f, 37.59f, 164.03f, 56.01f, 179.65f, 82.04f);
                    iconPath.cubicTo(199.74f, 115.53f, 225.12f, 139.59f, 232.78f, 146.49f);
                    iconPath.cubicTo(229.27f, 150.17f, 227.07f, 155.06f, 227.33f, 160.54f);
                    iconPath.lineTo(231.11f, 244.33f);
                    iconPath.cubicTo(189.88f, 150.16f, 122.70f, 95.71f, 64.19f, 64.71f);
                    iconPath.cubicTo(47.01f, 55.61f, 25.90f, 58.92f, 12.36f, 72.86f);
                    iconPath.cubicTo(-1.18f, 86.79f, -3.89f, 107.99f, 5.70f, 124.89f);
                    iconPath.lineTo(10.86f, 133.97f);
                    iconPath.cubicTo(25.84f, 160.35f, 32.67f, 190.57f, 30.49f, 220.81f);
                    iconPath.cubicTo(29.53f, 234.17f, 34.16f, 247.32f, 43.28f, 257.12f);
                    iconPath.cubicTo(52.40f, 266.92f, 65.18f, 272.49f, 78.57f, 272.49f);
                    iconPath.lineTo(131.08f, 272.49f);
                    iconPath.cubicTo(111.36f, 277.07f, 90.90f, 283.62f, 71.64f, 293.14f);
                    iconPath.cubicTo(63.74f, 297.05f, 57.54f, 303.73f, 54.24f, 311.91f);
                    iconPath.lineTo(23.29f, 388.68f);
                    iconPath.cubicTo(17.36f, 403.41f, 21.68f, 420.28f, 33.95f, 430.34f);
                    iconPath.lineTo(80.38f, 468.40f);
                    iconPath.cubicTo(91.00f, 477.10f, 105.67f, 478.99f, 118.16f, 473.26f);
                    iconPath.cubicTo(148.12f, 459.53f, 200.82f, 427.34f, 220.30f, 365.18f);
                    iconPath.lineTo(232.68f, 279.12f);
                    iconPath.lineTo(238.67f, 411.65f);
                    iconPath.cubicTo(238.87f, 415.85f, 242.25f, 419.33f, 246.54f, 419.52f);
                    iconPath.cubicTo(251.09f, 419.72f, 254.95f, 416.20f, 255.16f, 411.65f);
                    iconPath.lineTo(261.14f, 279.16f);
                    iconPath.lineTo(273.52f, 365.18f);
                    iconPath.cubicTo(292.98f, 427.33f, 345.69f, 459.52f, 375.66f, 473.28f);
                    iconPath.cubicTo(388.13f, 479.00f, 402.81f, 477.11f, 413.43f, 468.41f);
                    iconPath.lineTo(459.86f, 430.34f);
                    iconPath.cubicTo(472.13f, 420.30f, 476.45f, 403.41f, 470.53f, 388.69f);
                    iconPath.lineTo(439.58f, 311.92f);
                    iconPath.cubicTo(436.28f, 303.73f, 430.08f, 297.05f, 422.19f, 293.15f);
                    iconPath.cubicTo(402.92f, 283.62f, 382.45f, 277.07f, 362.72f, 272.49f);
                    iconPath.lineTo(415.25f, 272.49f);
                    iconPath.cubicTo(428.64f, 272.49f, 441.42f, 266.92f, 450.54f, 257.12f);
                    iconPath.cubicTo(459.66f, 247.33f, 464.28f, 234.18f, 463.31f, 220.83f);
                    iconPath.cubicTo(461.14f, 190.57f, 467.98f, 160.35f, 482.95f, 133.97f);
                    iconPath.lineTo(488.12f, 124.91f);
                    iconPath.cubicTo(497.71f, 108.00f, 494.99f, 86.81f, 481.45f, 72.88f);
                    iconPath.transform(scaleMatrix);
                    if (eraseOut) {
                        fillPaint.setXfermode(clearMode);
                        strokePaint.setXfermode(clearMode);
                    }
                    // active was set at the top of this method, so this takes the outline branch:
                    // a stroke in selectedStyle at strokeWidth, with no fill.
                    if (active) {
                        strokePaint.setColor(selectedStyle);
                        strokePaint.setStrokeWidth(strokeWidth);
                    } else {
                        canvas.drawPath(iconPath, fillPaint);
                    }
                    canvas.drawPath(iconPath, strokePaint);
                }
                canvas.restore();

                // The same helper calls as in drawShape, with the flags 3, 2, 0, 1 and the
                // still-scaled canvas.
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
                CanvasDrawHelper.applyPathStyleRenderer(new Integer[]{3, 2, 0, 1}, canvas);
            }
            // Resets the paints, undoing the selected color and stroke width, then reapplies the
            // four stroke flags.
            configurePaints(3, 2, 0, 1);
            canvas.restore();
        }
        configurePaints();
        canvas.restore();
        // Cleared last, so a later drawShape call fills the path again unless active is set
        // elsewhere.
        active = false;
    }
}
