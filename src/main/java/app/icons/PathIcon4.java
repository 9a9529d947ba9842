/*
 * Draws a fixed vector icon, authored on a 512 by 512 grid, onto an Android Canvas, either filled
 * (drawShape) or as an outline-only overlay (drawOverlay). Both methods compute one uniform scale,
 * position the canvas through CanvasDrawHelper, then rebuild the shared static path twice (two
 * contours, then one), map it to pixels with the shared matrix and draw it with the shared fill
 * and stroke paints. Between parts, applyPaintFlags resets those paints and applies small integer
 * codes for colour, join, miter limit and cap. All drawing state is static, so every instance
 * shares it and one draw must finish before another starts on any instance.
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

public class PathIcon4 extends ShapeRenderer {

    /**
     * Maps path coordinates from the 512-unit artwork grid to pixels; each draw method resets it
     * and sets a uniform scale before any path is transformed.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    /**
     * Current fitting scale, written by each draw method before applyPaintFlags runs, because flag
     * 2 reads it to size the miter limit.
     */
    public static float scale;
    /**
     * Optional filter reapplied to both paints on every applyPaintFlags call; when null the paints
     * stay without a filter after reset.
     */
    public static ColorFilter colorFilter;

    /**
     * Rebuilds both paints from scratch, then applies each integer code. Paint.reset drops any
     * colour, width and transfer mode from the previous part, which is why the draw methods set
     * the transfer mode again after each call. Codes outside 0 to 4 are ignored, an empty array
     * yields only the anti-aliased fill and stroke baseline, and a null element throws when
     * unboxed.
     */
    public static void applyPaintFlags(Integer... command) {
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

        // Each code touches a different setting, so neither their order nor duplicates change the
        // result.
        for (int i: command) {
            if (i == 0) {
                fillPaint.setColor(Color.parseColor("#000000"));
            } else if (i == 1) {
                strokePaint.setStrokeJoin(Paint.Join.MITER);
            } else if (i == 2) {
                // The miter limit grows with the scale: at scale 1.5 it becomes 6.0.
                strokePaint.setStrokeMiter(4.0f * scale);
            } else if (i == 3) {
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
            } else if (i == 4) {
                // Alpha 0 makes the stroke invisible under normal compositing, unless a caller
                // recolours it afterwards.
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    /**
     * Draws the icon filled: each part is filled in black unless active is set, in which case only
     * its outline is drawn in selectedStyle. When isXfer is true, both paints take the inherited
     * clearMode before each part is drawn.
     */
    @Override
    public void drawShape(Canvas canvas, float viewWidth, float viewHeight, float offsetXPx, float offsetYPx, boolean isXfer) {
        // Fit the 512x512 artwork using the smaller of the two axis scales.
        float scaleX = viewWidth / 512.0f;
        float scaleY = viewHeight / 512.0f;
        // Example: a 1024 by 768 view gives 2.0 and 1.5, so 1.5 is kept and the 512 grid becomes
        // 768 pixels square, fitting the shorter side.
        if (scaleX > scaleY) {
            scaleX = scaleY;
        }
        scale = scaleX;
        // Baseline paints are set up before the helper calls and the explicit stroke settings
        // below.
        applyPaintFlags(new Integer[0]);

        // Outermost save; the matching restore is the last call of the method, which returns the
        // canvas to the caller's state after the positioning and the 1.08 scaling.
        canvas.save();
        // The x value from mapLinearInverse is passed as the last argument, so it is computed
        // before translateInverse runs; each receives the scale, the 512 grid size, 2.0 and the
        // offset for its axis.
        CanvasDrawHelper.translateInverse(scale, 512.0f, viewHeight, 2.0f, offsetYPx, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512.0f, viewWidth, 2.0f, offsetXPx));

        matrix.reset();
        // The scale is applied to the geometry rather than to the canvas, so stroke widths are not
        // multiplied by it, only by the 1.08 canvas factor.
        matrix.setScale(scale, scale);

        canvas.save();
        // Stroke settings are set directly here, matching what codes 4, 3, 1 and 2 would give, but
        // without resetting the paints.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0f);
        // Enlarges everything drawn below by 8 percent around the current origin; because it sits
        // inside the save above, the later restore undoes it.
        canvas.scale(1.08f, 1.08f);

        // These nested saves are consumed by the restores after each part and by the helper calls
        // further down, so adding or removing one shifts which state each restore brings back.
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // The shared path must be cleared before reuse, or the new contours would be appended to
        // the previous part. This first part is an outer contour in 512-unit coordinates, followed
        // by a second contour.
        path.reset();
        path.moveTo(441.53f, 147.98f);
        path.cubicTo(433.48f, 108.49f, 438.61f, 25.75f, 301.82f, 3.94f);
        path.cubicTo(165.06f, -17.91f, 41.84f, 51.5f, 72.8f, 203.16f);
        path.cubicTo(72.8f, 230.82f, 18.09f, 273.71f, 31.26f, 288.22f);
        path.cubicTo(44.44f, 302.75f, 66.83f, 303.31f, 66.83f, 303.31f);
        path.cubicTo(66.83f, 303.31f, 52.28f, 330.92f, 58.8f, 338.56f);
        path.cubicTo(65.39f, 346.21f, 83.54f, 342.94f, 83.54f, 342.94f);
        path.cubicTo(83.54f, 342.94f, 66.67f, 355.13f, 66.67f, 364.57f);
        path.cubicTo(66.67f, 374.0f, 95.2f, 386.59f, 95.2f, 386.59f);
        path.cubicTo(95.2f, 386.59f, 89.97f, 438.92f, 132.82f, 435.3f);
        path.cubicTo(175.71f, 431.65f, 182.88f, 419.57f, 182.88f, 419.57f);
        path.lineTo(195.6f, 472.45f);
        path.lineTo(361.47f, 472.45f);
        path.lineTo(355.66f, 357.48f);
        path.cubicTo(355.66f, 357.48f, 457.52f, 246.9f, 441.53f, 147.98f);
        // Second contour of the same path; the same drawPath call fills it together with the outer
        // one.
        path.moveTo(322.93f, 241.73f);
        path.cubicTo(319.65f, 247.29f, 318.1f, 293.04f, 317.1f, 299.16f);
        path.cubicTo(316.1f, 305.27f, 300.7f, 306.6f, 296.29f, 295.83f);
        path.cubicTo(292.97f, 287.72f, 282.86f, 242.31f, 278.06f, 220.34f);
        path.cubicTo(260.19f, 217.11f, 246.57f, 200.54f, 246.57f, 180.56f);
        path.cubicTo(246.57f, 177.49f, 246.9f, 174.5f, 247.51f, 171.62f);
        path.cubicTo(246.24f, 171.75f, 244.96f, 171.82f, 243.65f, 171.82f);
        path.cubicTo(232.63f, 171.82f, 222.71f, 166.8f, 215.79f, 158.79f);
        path.cubicTo(209.9f, 162.82f, 202.9f, 165.17f, 195.38f, 165.17f);
        path.cubicTo(178.98f, 165.17f, 165.01f, 154.05f, 159.75f, 138.49f);
        path.cubicTo(159.55f, 138.49f, 159.36f, 138.49f, 159.15f, 138.48f);
        path.cubicTo(138.27f, 137.39f, 122.28f, 118.45f, 123.44f, 96.19f);
        path.cubicTo(123.59f, 93.5f, 123.98f, 90.88f, 124.58f, 88.36f);
        path.cubicTo(126.28f, 68.58f, 152.86f, 46.71f, 189.26f, 36.76f);
        path.cubicTo(219.82f, 28.41f, 248.68f, 30.81f, 263.99f, 41.36f);
        path.cubicTo(269.13f, 38.57f, 274.94f, 37.0f, 281.1f, 37.0f);
        path.cubicTo(298.53f, 37.0f, 313.2f, 49.54f, 317.61f, 66.62f);
        path.cubicTo(319.54f, 66.3f, 321.53f, 66.13f, 323.55f, 66.13f);
        path.cubicTo(341.06f, 66.13f, 355.78f, 78.79f, 360.11f, 95.99f);
        path.cubicTo(380.17f, 101.28f, 395.45f, 119.49f, 397.73f, 141.85f);
        path.cubicTo(406.67f, 151.48f, 412.19f, 164.71f, 412.19f, 179.31f);
        path.cubicTo(412.19f, 205.18f, 394.89f, 226.73f, 371.96f, 231.56f);
        path.lineTo(371.85f, 232.18f);
        path.cubicTo(371.86f, 232.18f, 326.2f, 236.17f, 322.93f, 241.73f);
        // Converts the finished path to pixels in place. Example: the start point 441.53, 147.98
        // at scale 1.5 becomes 662.30, 221.97.
        path.transform(matrix);

        // Set after the path is built because the earlier applyPaintFlags reset clears any
        // transfer mode.
        if (isXfer) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Selected state: the fill is skipped and the stroke is recoloured and widened, so only
        // the outline shows. Otherwise the fill is drawn and the stroke keeps the transparent
        // colour set above.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);

        } else {
            canvas.drawPath(path, fillPaint);

        }
        // The stroke is drawn in both states, after the fill, so the outline sits on top.
        canvas.drawPath(path, strokePaint);
        // Pops the innermost save; the positioning and the 1.08 scale stay in effect from the
        // outer saves.
        canvas.restore();

        // Fresh paints for the second part: transparent stroke, butt cap, miter join and a miter
        // limit of 4 times the scale, with no fill colour code.
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // Second part, mirrored about x = 293.0, where the two top curves meet: the points at
        // 272.7 and 313.31 each lie about 20.3 units from it.
        path.moveTo(315.54f, 95.69f);
        path.cubicTo(314.83f, 95.61f, 314.08f, 95.57f, 313.31f, 95.57f);
        path.cubicTo(305.55f, 95.57f, 297.82f, 99.21f, 293.0f, 105.0f);
        path.cubicTo(288.19f, 99.21f, 280.46f, 95.57f, 272.7f, 95.57f);
        path.cubicTo(271.93f, 95.57f, 271.19f, 95.61f, 270.47f, 95.69f);
        path.cubicTo(261.73f, 96.63f, 255.58f, 99.58f, 251.67f, 104.71f);
        path.cubicTo(247.79f, 109.8f, 246.53f, 116.7f, 247.91f, 125.22f);
        path.cubicTo(249.94f, 137.57f, 265.94f, 152.62f, 278.79f, 164.71f);
        path.lineTo(279.09f, 164.98f);
        path.cubicTo(282.67f, 168.36f, 285.76f, 171.27f, 287.78f, 173.44f);
        path.cubicTo(288.05f, 173.74f, 290.5f, 176.43f, 293.19f, 176.43f);
        path.cubicTo(295.89f, 176.43f, 298.29f, 173.7f, 298.51f, 173.44f);
        path.cubicTo(300.65f, 171.12f, 304.13f, 167.83f, 307.56f, 164.58f);
        path.cubicTo(320.27f, 152.53f, 336.09f, 137.52f, 338.09f, 125.21f);
        path.cubicTo(339.49f, 116.7f, 338.23f, 109.81f, 334.35f, 104.71f);
        path.cubicTo(330.44f, 99.58f, 324.29f, 96.62f, 315.54f, 95.69f);
        path.transform(matrix);

        if (isXfer) {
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

        // Code 0 adds the black fill colour; the stroke settings match the previous call.
        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        // Each of these helper calls follows a fresh applyPaintFlags, so it receives paints
        // without settings left over from the call before.
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Fourteen identical calls pass the flag list 4, 3, 1, 2, 0 and the canvas to the helper;
        // all of them run before the final two restores.
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);

        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves both paints at the baseline, with the colour filter reapplied, for whatever draws
        // next.
        applyPaintFlags(new Integer[0]);
        canvas.restore();

    }

    /**
     * Draws the same two parts as an outline overlay. Because active is forced true for the whole
     * call, both parts take the stroke branch with selectedStyle and strokeWidth, and no fill is
     * drawn.
     */
    @Override
    public void drawOverlay(Canvas canvas, float viewWidth, float viewHeight, float offsetXPx, float offsetYPx, boolean isXfer) {
        // Set before the parts are drawn because each active check below reads it; it is cleared
        // only at the end of the method.
        active = true;

        // Fit the 512x512 artwork using the smaller of the two axis scales.
        float scaleX = viewWidth / 512.0f;
        float scaleY = viewHeight / 512.0f;
        if (scaleX > scaleY) {
            scaleX = scaleY;
        }
        scale = scaleX;
        applyPaintFlags(new Integer[0]);

        canvas.save();
        // Positioning differs from drawShape: this helper pair receives the pre-multiplied artwork
        // size, 512 times the scale (768 at scale 1.5), instead of the scale and 512 separately.
        CanvasDrawHelper.translateForward(viewHeight, 512.0f * scale, 2.0f, offsetYPx, canvas,
                CanvasDrawHelper.mapLinearDivided(viewWidth, 512.0f * scale, 2.0f, offsetXPx));


        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0f);
        // Same stroke setup and 8 percent enlargement as in drawShape.
        canvas.scale(1.08f, 1.08f);

        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // Same two contours as the first part of drawShape; a change to one copy of the
        // coordinates must be made in the other to keep both methods drawing the same outline.
        path.reset();
        path.moveTo(441.53f, 147.98f);
        path.cubicTo(433.48f, 108.49f, 438.61f, 25.75f, 301.82f, 3.94f);
        path.cubicTo(165.06f, -17.91f, 41.84f, 51.5f, 72.8f, 203.16f);
        path.cubicTo(72.8f, 230.82f, 18.09f, 273.71f, 31.26f, 288.22f);
        path.cubicTo(44.44f, 302.75f, 66.83f, 303.31f, 66.83f, 303.31f);
        path.cubicTo(66.83f, 303.31f, 52.28f, 330.92f, 58.8f, 338.56f);
        path.cubicTo(65.39f, 346.21f, 83.54f, 342.94f, 83.54f, 342.94f);
        path.cubicTo(83.54f, 342.94f, 66.67f, 355.13f, 66.67f, 364.57f);
        path.cubicTo(66.67f, 374.0f, 95.2f, 386.59f, 95.2f, 386.59f);
        path.cubicTo(95.2f, 386.59f, 89.97f, 438.92f, 132.82f, 435.3f);
        path.cubicTo(175.71f, 431.65f, 182.88f, 419.57f, 182.88f, 419.57f);
        path.lineTo(195.6f, 472.45f);
        path.lineTo(361.47f, 472.45f);
        path.lineTo(355.66f, 357.48f);
        path.cubicTo(355.66f, 357.48f, 457.52f, 246.9f, 441.53f, 147.98f);
        path.moveTo(322.93f, 241.73f);
        path.cubicTo(319.65f, 247.29f, 318.1f, 293.04f, 317.1f, 299.16f);
        path.cubicTo(316.1f, 305.27f, 300.7f, 306.6f, 296.29f, 295.83f);
        path.cubicTo(292.97f, 287.72f, 282.86f, 242.31f, 278.06f, 220.34f);
        path.cubicTo(260.19f, 217.11f, 246.57f, 200.54f, 246.57f, 180.56f);
        path.cubicTo(246.57f, 177.49f, 246.9f, 174.5f, 247.51f, 171.62f);
        path.cubicTo(246.24f, 171.75f, 244.96f, 171.82f, 243.65f, 171.82f);
        path.cubicTo(232.63f, 171.82f, 222.71f, 166.8f, 215.79f, 158.79f);
        path.cubicTo(209.9f, 162.82f, 202.9f, 165.17f, 195.38f, 165.17f);
        path.cubicTo(178.98f, 165.17f, 165.01f, 154.05f, 159.75f, 138.49f);
        path.cubicTo(159.55f, 138.49f, 159.36f, 138.49f, 159.15f, 138.48f);
        path.cubicTo(138.27f, 137.39f, 122.28f, 118.45f, 123.44f, 96.19f);
        path.cubicTo(123.59f, 93.5f, 123.98f, 90.88f, 124.58f, 88.36f);
        path.cubicTo(126.28f, 68.58f, 152.86f, 46.71f, 189.26f, 36.76f);
        path.cubicTo(219.82f, 28.41f, 248.68f, 30.81f, 263.99f, 41.36f);
        path.cubicTo(269.13f, 38.57f, 274.94f, 37.0f, 281.1f, 37.0f);
        path.cubicTo(298.53f, 37.0f, 313.2f, 49.54f, 317.61f, 66.62f);
        path.cubicTo(319.54f, 66.3f, 321.53f, 66.13f, 323.55f, 66.13f);
        path.cubicTo(341.06f, 66.13f, 355.78f, 78.79f, 360.11f, 95.99f);
        path.cubicTo(380.17f, 101.28f, 395.45f, 119.49f, 397.73f, 141.85f);
        path.cubicTo(406.67f, 151.48f, 412.19f, 164.71f, 412.19f, 179.31f);
        path.cubicTo(412.19f, 205.18f, 394.89f, 226.73f, 371.96f, 231.56f);
        path.lineTo(371.85f, 232.18f);
        path.cubicTo(371.86f, 232.18f, 326.2f, 236.17f, 322.93f, 241.73f);
        path.transform(matrix);

        if (isXfer) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Always true here, so the fill branch is not taken and the fill colour set above does not
        // show.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);

        } else {
            canvas.drawPath(path, fillPaint);

        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // Same mirrored second part as in drawShape, drawn here as an outline only.
        path.moveTo(315.54f, 95.69f);
        path.cubicTo(314.83f, 95.61f, 314.08f, 95.57f, 313.31f, 95.57f);
        path.cubicTo(305.55f, 95.57f, 297.82f, 99.21f, 293.0f, 105.0f);
        path.cubicTo(288.19f, 99.21f, 280.46f, 95.57f, 272.7f, 95.57f);
        path.cubicTo(271.93f, 95.57f, 271.19f, 95.61f, 270.47f, 95.69f);
        path.cubicTo(261.73f, 96.63f, 255.58f, 99.58f, 251.67f, 104.71f);
        path.cubicTo(247.79f, 109.8f, 246.53f, 116.7f, 247.91f, 125.22f);
        path.cubicTo(249.94f, 137.57f, 265.94f, 152.62f, 278.79f, 164.71f);
        path.lineTo(279.09f, 164.98f);
        path.cubicTo(282.67f, 168.36f, 285.76f, 171.27f, 287.78f, 173.44f);
        path.cubicTo(288.05f, 173.74f, 290.5f, 176.43f, 293.19f, 176.43f);
        path.cubicTo(295.89f, 176.43f, 298.29f, 173.7f, 298.51f, 173.44f);
        path.cubicTo(300.65f, 171.12f, 304.13f, 167.83f, 307.56f, 164.58f);
        path.cubicTo(320.27f, 152.53f, 336.09f, 137.52f, 338.09f, 125.21f);
        path.cubicTo(339.49f, 116.7f, 338.23f, 109.81f, 334.35f, 104.71f);
        path.cubicTo(330.44f, 99.58f, 324.29f, 96.62f, 315.54f, 95.69f);
        path.transform(matrix);

        if (isXfer) {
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

        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Same fourteen helper calls as in drawShape.
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIcon4(new Integer[] {4, 3, 1, 2, 0}, canvas);

        applyPaintFlags(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintFlags(new Integer[0]);
        canvas.restore();
        // Returns active to false; drawShape reads this flag to choose between filling and
        // outlining.
        active = false;

    }
}
