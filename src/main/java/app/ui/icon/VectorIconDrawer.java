/*
 * Renders one fixed vector icon onto an Android Canvas, sized to a vkW by vkH box and positioned
 * from posX and posY. The icon is twelve closed outlines whose points lie roughly between 0 and 46
 * on both axes. drawShape and drawOverlay follow the same pipeline: compute a uniform scale, set
 * up canvas offsets and the shared matrix through helper calls, then for each outline rebuild the
 * shared Path, transform it by the matrix and paint it with the shared fill and stroke Paints,
 * resetting those paints through configurePaints between outlines. drawShape fills each outline,
 * while drawOverlay raises the inherited active flag so each outline is only stroked in
 * selectedStyle. Because scale, matrix, path and both paints are static, all instances share them
 * and one draw must complete before another begins.
 */
package app.ui.icon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class VectorIconDrawer extends app.icon.base.ShapeRenderer {

    /**
     * Filter copied onto both paints each time configurePaints runs, right after their reset; when
     * null the paints carry no filter, since the reset has already cleared any earlier one.
     */
    public static ColorFilter colorFilter;
    /**
     * Uniform scale factor for the current draw, assigned from the box size before any paint
     * setup; configurePaints command 2 reads it, so that command must run after the assignment or
     * it uses the previous draw's value.
     */
    public static float scale;
    /**
     * Shared transform applied to every outline after the outline is built; it is reset at the
     * start of each draw so the previous draw's mapping cannot compound with the new one.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * Fill paint for the solid body of each outline; it is only drawn when the active flag is
     * false.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Stroke paint drawn for every outline; its color stays fully transparent unless the active
     * flag sets selectedStyle, so outside erase mode it leaves no visible mark in normal drawing.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Single reusable path; each outline calls reset before adding points, otherwise the new
     * segments would be appended to the previous shape.
     */
    public static final Path path = new Path();

    // Command codes: 0 black fill, 1 miter join, 2 scaled miter limit, 3 butt cap, 4 transparent stroke
    public static void configurePaints(Integer... command) {

        // Both paints are reset first so settings from the previous outline, including any clear
        // xfermode, selectedStyle color and stroke width, never leak into the next one; callers
        // must therefore reapply those after each call.
        fillPaint.reset(); strokePaint.reset();

        // The filter is applied after the reset, since the reset would otherwise remove it again.
        if (colorFilter != null) {

            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        // Antialiasing and the fill and stroke styles are the base settings every call restores,
        // whatever commands follow.
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Codes are applied in the order given, so a later code can override an earlier one for
        // the same property; codes outside 0 to 4 fall through the switch and change nothing, and
        // an empty call leaves just the base settings.
        for (int cmd: command) {

            switch (cmd) {

                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // The miter limit follows the current scale: scale 0.25 gives a limit of 1.0
                    // and scale 2 gives 8.0, so this must run after scale has been set for this
                    // draw.
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Alpha 0 makes the stroke invisible, which is why a stroke call can follow
                    // every fill without changing what the fill painted when erase mode is off.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    /**
     * Draws all twelve outlines with black fill and an invisible stroke, or with isErase paints
     * them using clearMode; if the active flag is already true on entry, each outline is stroked
     * in selectedStyle instead of filled.
     */
    @Override
    public void drawShape(Canvas canvas, float vkW, float vkH, float posX, float posY, boolean isErase) {

        // Dividing by 512 treats the box as a 512 unit square; for example vkW 1024 and vkH 768
        // give scaleX 2.0 and scaleY 1.5.
        float scaleX = vkW / 512f;
        float scaleY = vkH / 512f;

        // The smaller ratio wins so the icon fits both dimensions without distortion; in the
        // example above scale is 1.5, leaving spare width.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Paints start from base settings, and the canvas state is saved before any offset is
        // applied so that a later restore can undo the offsets below.
        configurePaints(); canvas.save();

        final float canvasSize = 512f;

        // The horizontal offset is computed first because the vertical helper takes it as its
        // final argument; both helpers receive the same scale, the 512 size, the box extent, the
        // divisor 2 and the position.
        float translateX = app.icon.util.CanvasDrawHelper.mapLinearInverse(scale,  canvasSize,  vkW,  2f,  posX);
        app.icon.util.CanvasDrawHelper.translateInverse(scale,  canvasSize,  vkH,  2f,  posY,  canvas,  translateX);

        // Resetting the matrix before the helper call means what the helper sets into it reflects
        // only this draw's scale and viewport value.
        float viewport = 11.19f; matrix.reset();
        app.icon.util.CanvasDrawHelper.setScaleAndSave(scale, viewport, matrix, scale * viewport, canvas);

        // The stroke gets its transparent color, butt cap and miter join directly here, matching
        // commands 4, 3 and 1, before the helper receives the paint along with the scale and the
        // base limit 4.0.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        app.icon.util.CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);

        // Black fill for the first outline, the same color command 0 sets.
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // First outline: a small shape with x from 27.12 to 31.41 and y from 0.89 to 5.37, ending
        // on its start point.
        path.moveTo(31.41f, 5.37f);
        path.lineTo(31.41f, 4.34f);
        path.cubicTo(31.41f, 3.95f, 31.3f, 3.58f, 31.11f, 3.25f);
        path.lineTo(29.91f, 1.25f);
        path.cubicTo(29.77f, 1.02f, 29.52f, 0.89f, 29.26f, 0.89f);
        path.cubicTo(28.99f, 0.89f, 28.74f, 1.03f, 28.61f, 1.25f);
        path.lineTo(27.42f, 3.25f);
        path.cubicTo(27.22f, 3.58f, 27.12f, 3.96f, 27.12f, 4.34f);
        path.lineTo(27.12f, 5.37f);
        path.cubicTo(27.79f, 5.25f, 28.53f, 5.18f, 29.27f, 5.18f);
        path.cubicTo(30.0f, 5.18f, 30.7f, 5.25f, 31.41f, 5.37f);
        // The points above are in icon units; transforming once the path is complete maps all of
        // them at once through the matrix set up earlier.
        path.transform(matrix);

        // The clear mode has to be set per outline, because each configurePaints call between
        // outlines resets the xfermode.
        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // With the active flag set, the fill is skipped and only the outline is painted, in
        // selectedStyle at the base class strokeWidth; otherwise the outline is filled.
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        // The stroke is always drawn; outside erase mode it leaves a visible mark only when active
        // has given it a color.
        canvas.drawPath(path, strokePaint);

        // After restoring, the paints are rebuilt with transparent stroke, butt cap, miter join
        // and scaled miter limit, while the black fill color goes to a helper together with the
        // canvas instead of through command 0.
        canvas.restore(); configurePaints(4, 3, 1, 2); app.icon.util.CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // Second outline, spanning x 36.22 to about 41.18 and y 5.45 to 10.41.
        path.moveTo(39.26f, 10.41f);
        path.lineTo(40.0f, 9.68f);
        path.cubicTo(40.27f, 9.41f, 40.46f, 9.07f, 40.55f, 8.69f);
        path.lineTo(41.12f, 6.44f);
        path.cubicTo(41.18f, 6.18f, 41.11f, 5.9f, 40.92f, 5.71f);
        path.cubicTo(40.73f, 5.53f, 40.45f, 5.45f, 40.19f, 5.51f);
        path.lineTo(37.94f, 6.08f);
        path.cubicTo(37.56f, 6.17f, 37.23f, 6.37f, 36.95f, 6.64f);
        path.lineTo(36.22f, 7.37f);
        path.cubicTo(37.4f, 8.2f, 38.43f, 9.23f, 39.26f, 10.41f);
        path.transform(matrix);

        // Same per-outline tail as before: erase mode and the active outline settings are
        // reapplied because configurePaints has just cleared them.
        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        // From here on every outline starts with the same prelude: restore, paints rebuilt with
        // all five commands including black fill, then save, so each outline draws inside its own
        // saved canvas level.
        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Third outline, at the far right of the icon: x 41.26 to 45.74, y 15.22 to 19.55.
        path.moveTo(45.38f, 16.72f);
        path.lineTo(43.38f, 15.52f);
        path.cubicTo(43.05f, 15.32f, 42.67f, 15.22f, 42.29f, 15.22f);
        path.lineTo(41.26f, 15.22f);
        path.cubicTo(41.38f, 15.92f, 41.45f, 16.65f, 41.45f, 17.38f);
        path.cubicTo(41.45f, 18.12f, 41.38f, 18.84f, 41.26f, 19.55f);
        path.lineTo(42.29f, 19.55f);
        path.cubicTo(42.67f, 19.55f, 43.05f, 19.43f, 43.38f, 19.23f);
        path.lineTo(45.38f, 18.03f);
        path.cubicTo(45.6f, 17.89f, 45.74f, 17.64f, 45.74f, 17.38f);
        path.cubicTo(45.74f, 17.11f, 45.6f, 16.86f, 45.38f, 16.72f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Fourth outline, x 17.33 to 22.29 and y 5.45 to 10.41, closing with a final line back to
        // its starting point.
        path.moveTo(17.96f, 8.7f);
        path.cubicTo(18.05f, 9.07f, 18.25f, 9.41f, 18.52f, 9.68f);
        path.lineTo(19.25f, 10.41f);
        path.cubicTo(20.08f, 9.23f, 21.11f, 8.2f, 22.29f, 7.37f);
        path.lineTo(21.56f, 6.64f);
        path.cubicTo(21.29f, 6.37f, 20.95f, 6.17f, 20.58f, 6.08f);
        path.lineTo(18.32f, 5.52f);
        path.cubicTo(18.06f, 5.45f, 17.78f, 5.53f, 17.6f, 5.72f);
        path.cubicTo(17.41f, 5.9f, 17.33f, 6.18f, 17.4f, 6.44f);
        path.lineTo(17.96f, 8.7f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Fifth outline, the shortest with six segments, within x 38.4 to 40.72 and y 24.34 to
        // 26.73.
        path.moveTo(40.72f, 26.73f);
        path.lineTo(40.55f, 26.05f);
        path.cubicTo(40.46f, 25.68f, 40.27f, 25.34f, 39.99f, 25.07f);
        path.lineTo(39.26f, 24.34f);
        path.cubicTo(38.99f, 24.72f, 38.71f, 25.08f, 38.4f, 25.43f);
        path.cubicTo(39.23f, 25.77f, 40.01f, 26.21f, 40.72f, 26.73f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Sixth outline, x 31.89 to 36.46 and y 2.05 to 7.13.
        path.moveTo(36.26f, 6.17f);
        path.cubicTo(36.41f, 5.81f, 36.46f, 5.43f, 36.4f, 5.05f);
        path.lineTo(36.06f, 2.75f);
        path.cubicTo(36.03f, 2.48f, 35.85f, 2.26f, 35.6f, 2.15f);
        path.cubicTo(35.36f, 2.05f, 35.08f, 2.08f, 34.86f, 2.24f);
        path.lineTo(32.99f, 3.62f);
        path.cubicTo(32.68f, 3.85f, 32.44f, 4.16f, 32.29f, 4.51f);
        path.lineTo(31.89f, 5.47f);
        path.cubicTo(33.33f, 5.79f, 34.67f, 6.36f, 35.86f, 7.13f);
        path.lineTo(36.26f, 6.17f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Seventh outline, x 39.53 to 44.61 and y 10.23 to 14.8.
        path.moveTo(39.53f, 10.82f);
        path.cubicTo(40.3f, 12.02f, 40.86f, 13.36f, 41.17f, 14.8f);
        path.lineTo(42.13f, 14.4f);
        path.cubicTo(42.48f, 14.26f, 42.79f, 14.02f, 43.02f, 13.71f);
        path.lineTo(44.41f, 11.84f);
        path.cubicTo(44.57f, 11.63f, 44.61f, 11.35f, 44.51f, 11.1f);
        path.cubicTo(44.4f, 10.85f, 44.18f, 10.68f, 43.91f, 10.64f);
        path.lineTo(41.62f, 10.29f);
        path.cubicTo(41.24f, 10.23f, 40.85f, 10.28f, 40.49f, 10.43f);
        path.lineTo(39.53f, 10.82f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Eighth outline, x 13.93 to 19.01 and y 10.18 to 12.56.
        path.moveTo(14.43f, 12.18f);
        path.cubicTo(14.58f, 12.18f, 14.73f, 12.17f, 14.88f, 12.17f);
        path.cubicTo(15.97f, 12.17f, 17.03f, 12.31f, 18.06f, 12.56f);
        path.cubicTo(18.33f, 11.93f, 18.65f, 11.34f, 19.01f, 10.77f);
        path.lineTo(18.05f, 10.37f);
        path.cubicTo(17.7f, 10.23f, 17.31f, 10.18f, 16.93f, 10.23f);
        path.lineTo(14.63f, 10.57f);
        path.cubicTo(14.36f, 10.61f, 14.14f, 10.78f, 14.04f, 11.03f);
        path.cubicTo(13.93f, 11.28f, 13.97f, 11.56f, 14.13f, 11.77f);
        path.lineTo(14.43f, 12.18f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Ninth outline, x 39.5 to 44.58 and y 20.01 to 24.57.
        path.moveTo(43.01f, 21.1f);
        path.cubicTo(42.78f, 20.79f, 42.47f, 20.55f, 42.12f, 20.41f);
        path.lineTo(41.16f, 20.01f);
        path.cubicTo(40.84f, 21.44f, 40.27f, 22.78f, 39.5f, 23.98f);
        path.lineTo(40.46f, 24.38f);
        path.cubicTo(40.81f, 24.52f, 41.2f, 24.57f, 41.58f, 24.52f);
        path.lineTo(43.88f, 24.18f);
        path.cubicTo(44.15f, 24.14f, 44.38f, 23.97f, 44.48f, 23.72f);
        path.cubicTo(44.58f, 23.47f, 44.55f, 23.19f, 44.39f, 22.98f);
        path.lineTo(43.01f, 21.1f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Tenth outline, x 22.11 to 26.68 and y 2.03 to 7.1.
        path.moveTo(22.7f, 7.1f);
        path.cubicTo(23.9f, 6.33f, 25.24f, 5.77f, 26.68f, 5.46f);
        path.lineTo(26.28f, 4.5f);
        path.cubicTo(26.14f, 4.15f, 25.9f, 3.84f, 25.59f, 3.61f);
        path.lineTo(23.73f, 2.22f);
        path.cubicTo(23.51f, 2.06f, 23.23f, 2.03f, 22.98f, 2.13f);
        path.cubicTo(22.73f, 2.23f, 22.56f, 2.45f, 22.52f, 2.72f);
        path.lineTo(22.17f, 5.02f);
        path.cubicTo(22.11f, 5.39f, 22.16f, 5.78f, 22.31f, 6.14f);
        path.lineTo(22.7f, 7.1f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Eleventh outline, a larger curved shape spanning x 19.96 to 39.46 and y 7.17 to 24.22,
        // built from six cubic segments that end on the start point.
        path.moveTo(29.25f, 7.17f);
        path.cubicTo(25.12f, 7.17f, 21.56f, 9.63f, 19.96f, 13.17f);
        path.cubicTo(22.62f, 14.26f, 24.88f, 16.19f, 26.37f, 18.7f);
        path.cubicTo(26.82f, 18.64f, 27.28f, 18.61f, 27.73f, 18.61f);
        path.cubicTo(31.67f, 18.61f, 35.14f, 20.85f, 36.82f, 24.22f);
        path.cubicTo(38.46f, 22.41f, 39.46f, 20.01f, 39.46f, 17.37f);
        path.cubicTo(39.46f, 11.74f, 34.89f, 7.17f, 29.25f, 7.17f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Twelfth and largest outline, spanning x 0 to 42.32 and y 15.16 to 44.86; its bottom edge
        // is the straight run at y 44.86 from x 8.44 to 34.12.
        path.moveTo(34.81f, 27.59f);
        path.cubicTo(34.24f, 24.19f, 31.3f, 21.59f, 27.74f, 21.59f);
        path.cubicTo(26.66f, 21.59f, 25.66f, 21.83f, 24.74f, 22.25f);
        path.cubicTo(23.35f, 18.13f, 19.47f, 15.16f, 14.88f, 15.16f);
        path.cubicTo(9.12f, 15.16f, 4.46f, 19.82f, 4.46f, 25.58f);
        path.cubicTo(4.46f, 26.55f, 4.52f, 27.49f, 4.77f, 28.38f);
        path.cubicTo(2.0f, 29.71f, 0.0f, 32.54f, 0.0f, 35.82f);
        path.lineTo(0.0f, 36.17f);
        path.cubicTo(0.0f, 40.73f, 3.88f, 44.86f, 8.44f, 44.86f);
        path.lineTo(34.12f, 44.86f);
        path.cubicTo(38.68f, 44.86f, 42.32f, 40.74f, 42.32f, 36.17f);
        path.lineTo(42.32f, 35.82f);
        path.cubicTo(42.32f, 31.5f, 39.04f, 27.96f, 34.81f, 27.59f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        // The closing sequence alternates paint resets with canvas restores and helper calls; the
        // saves and restores spread across this method and the helpers must stay balanced, so
        // adding or removing an outline means keeping its restore and save pair.
        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.restore(); configurePaints(4, 3, 1, 2); app.icon.util.CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2); app.icon.util.CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // The helper runs fourteen times with the same codes that configurePaints(4, 3, 1, 2, 0)
        // takes, and a fresh array is built on each pass.
        for (int i = 0; i < 14; ++i) app.icon.util.CanvasDrawHelper.applyVectorIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // The final argument-free configurePaints leaves the shared paints at base settings, with
        // no erase mode or active styling, for whatever draws next.
        configurePaints(4, 3, 1, 2, 0); canvas.restore(); configurePaints();

        // Last canvas restore of the draw; it always runs, since nothing in the method returns
        // early.
        canvas.restore();
    }

    /**
     * Draws the same twelve outlines as a highlight: the active flag is raised on entry and
     * lowered on exit, so every outline takes the stroke branch in selectedStyle at strokeWidth
     * and nothing is filled; with isErase the stroke uses clearMode as well.
     */
    @Override
    public void drawOverlay(Canvas canvas, float vkW, float vkH, float posX, float posY, boolean isErase) {

        // The flag is static in the base class, so while this method runs, any other code reading
        // it also sees it set.
        app.icon.base.ShapeRenderer.active = true; float scaleX = vkW / 512f;

        float scaleY = vkH / 512f;

        // Same uniform scale rule as drawShape; a 300 by 600 box gives ratios of about 0.586 and
        // 1.172, so scale is about 0.586.
        scale = scaleX < scaleY ? scaleX : scaleY;

        configurePaints(); canvas.save();

        final float canvasSize = 512f;

        // Offsets come from a different pair of helpers than in drawShape, and here the 512 size
        // is multiplied by scale before being passed; the X result again feeds the Y call.
        float translateX = app.icon.util.CanvasDrawHelper.mapLinearDivided(vkW,  canvasSize * scale,  2f,  posX);
        app.icon.util.CanvasDrawHelper.translateForward(vkH,  canvasSize * scale,  2f,  posY,  canvas,  translateX);

        float viewport = 11.19f; matrix.reset();
        // The matrix is reset and then passed to a helper with scale and viewport, here without
        // the extra product argument that drawShape supplies.
        app.icon.util.CanvasDrawHelper.setUniformScale(scale, viewport, matrix, canvas);

        // Stroke setup mirrors drawShape; the transparent color is replaced by selectedStyle in
        // every outline below because active is true.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        app.icon.util.CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);

        // Fill color setup keeps the paint state the same as in drawShape; with active set, only
        // the stroke call paints.
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The geometry from here to the end repeats drawShape outline for outline, so any change
        // to the icon's points must be made in both methods to keep the overlay aligned with the
        // shape.
        path.moveTo(31.41f, 5.37f);
        path.lineTo(31.41f, 4.34f);
        path.cubicTo(31.41f, 3.95f, 31.3f, 3.58f, 31.11f, 3.25f);
        path.lineTo(29.91f, 1.25f);
        path.cubicTo(29.77f, 1.02f, 29.52f, 0.89f, 29.26f, 0.89f);
        path.cubicTo(28.99f, 0.89f, 28.74f, 1.03f, 28.61f, 1.25f);
        path.lineTo(27.42f, 3.25f);
        path.cubicTo(27.22f, 3.58f, 27.12f, 3.96f, 27.12f, 4.34f);
        path.lineTo(27.12f, 5.37f);
        path.cubicTo(27.79f, 5.25f, 28.53f, 5.18f, 29.27f, 5.18f);
        path.cubicTo(30.0f, 5.18f, 30.7f, 5.25f, 31.41f, 5.37f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // This holds for the whole method unless the flag is changed elsewhere during the call, so
        // each outline becomes a selectedStyle stroke.
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        // This stroke is the only visible output per outline in this method.
        canvas.drawPath(path, strokePaint);

        // Same paint rebuild as drawShape uses before its second outline, with the fill color
        // handed to the helper.
        canvas.restore(); configurePaints(4, 3, 1, 2); app.icon.util.CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // Second outline, identical to drawShape's.
        path.moveTo(39.26f, 10.41f);
        path.lineTo(40.0f, 9.68f);
        path.cubicTo(40.27f, 9.41f, 40.46f, 9.07f, 40.55f, 8.69f);
        path.lineTo(41.12f, 6.44f);
        path.cubicTo(41.18f, 6.18f, 41.11f, 5.9f, 40.92f, 5.71f);
        path.cubicTo(40.73f, 5.53f, 40.45f, 5.45f, 40.19f, 5.51f);
        path.lineTo(37.94f, 6.08f);
        path.cubicTo(37.56f, 6.17f, 37.23f, 6.37f, 36.95f, 6.64f);
        path.lineTo(36.22f, 7.37f);
        path.cubicTo(37.4f, 8.2f, 38.43f, 9.23f, 39.26f, 10.41f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        // Each following outline repeats the restore, rebuild and save prelude; the rebuild wipes
        // selectedStyle and the stroke width, which is why the active branch sets them again every
        // time.
        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Third outline, identical to drawShape's.
        path.moveTo(45.38f, 16.72f);
        path.lineTo(43.38f, 15.52f);
        path.cubicTo(43.05f, 15.32f, 42.67f, 15.22f, 42.29f, 15.22f);
        path.lineTo(41.26f, 15.22f);
        path.cubicTo(41.38f, 15.92f, 41.45f, 16.65f, 41.45f, 17.38f);
        path.cubicTo(41.45f, 18.12f, 41.38f, 18.84f, 41.26f, 19.55f);
        path.lineTo(42.29f, 19.55f);
        path.cubicTo(42.67f, 19.55f, 43.05f, 19.43f, 43.38f, 19.23f);
        path.lineTo(45.38f, 18.03f);
        path.cubicTo(45.6f, 17.89f, 45.74f, 17.64f, 45.74f, 17.38f);
        path.cubicTo(45.74f, 17.11f, 45.6f, 16.86f, 45.38f, 16.72f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Fourth outline, identical to drawShape's.
        path.moveTo(17.96f, 8.7f);
        path.cubicTo(18.05f, 9.07f, 18.25f, 9.41f, 18.52f, 9.68f);
        path.lineTo(19.25f, 10.41f);
        path.cubicTo(20.08f, 9.23f, 21.11f, 8.2f, 22.29f, 7.37f);
        path.lineTo(21.56f, 6.64f);
        path.cubicTo(21.29f, 6.37f, 20.95f, 6.17f, 20.58f, 6.08f);
        path.lineTo(18.32f, 5.52f);
        path.cubicTo(18.06f, 5.45f, 17.78f, 5.53f, 17.6f, 5.72f);
        path.cubicTo(17.41f, 5.9f, 17.33f, 6.18f, 17.4f, 6.44f);
        path.lineTo(17.96f, 8.7f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Fifth outline, identical to drawShape's.
        path.moveTo(40.72f, 26.73f);
        path.lineTo(40.55f, 26.05f);
        path.cubicTo(40.46f, 25.68f, 40.27f, 25.34f, 39.99f, 25.07f);
        path.lineTo(39.26f, 24.34f);
        path.cubicTo(38.99f, 24.72f, 38.71f, 25.08f, 38.4f, 25.43f);
        path.cubicTo(39.23f, 25.77f, 40.01f, 26.21f, 40.72f, 26.73f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Sixth outline, identical to drawShape's.
        path.moveTo(36.26f, 6.17f);
        path.cubicTo(36.41f, 5.81f, 36.46f, 5.43f, 36.4f, 5.05f);
        path.lineTo(36.06f, 2.75f);
        path.cubicTo(36.03f, 2.48f, 35.85f, 2.26f, 35.6f, 2.15f);
        path.cubicTo(35.36f, 2.05f, 35.08f, 2.08f, 34.86f, 2.24f);
        path.lineTo(32.99f, 3.62f);
        path.cubicTo(32.68f, 3.85f, 32.44f, 4.16f, 32.29f, 4.51f);
        path.lineTo(31.89f, 5.47f);
        path.cubicTo(33.33f, 5.79f, 34.67f, 6.36f, 35.86f, 7.13f);
        path.lineTo(36.26f, 6.17f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Seventh outline, identical to drawShape's.
        path.moveTo(39.53f, 10.82f);
        path.cubicTo(40.3f, 12.02f, 40.86f, 13.36f, 41.17f, 14.8f);
        path.lineTo(42.13f, 14.4f);
        path.cubicTo(42.48f, 14.26f, 42.79f, 14.02f, 43.02f, 13.71f);
        path.lineTo(44.41f, 11.84f);
        path.cubicTo(44.57f, 11.63f, 44.61f, 11.35f, 44.51f, 11.1f);
        path.cubicTo(44.4f, 10.85f, 44.18f, 10.68f, 43.91f, 10.64f);
        path.lineTo(41.62f, 10.29f);
        path.cubicTo(41.24f, 10.23f, 40.85f, 10.28f, 40.49f, 10.43f);
        path.lineTo(39.53f, 10.82f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Eighth outline, identical to drawShape's.
        path.moveTo(14.43f, 12.18f);
        path.cubicTo(14.58f, 12.18f, 14.73f, 12.17f, 14.88f, 12.17f);
        path.cubicTo(15.97f, 12.17f, 17.03f, 12.31f, 18.06f, 12.56f);
        path.cubicTo(18.33f, 11.93f, 18.65f, 11.34f, 19.01f, 10.77f);
        path.lineTo(18.05f, 10.37f);
        path.cubicTo(17.7f, 10.23f, 17.31f, 10.18f, 16.93f, 10.23f);
        path.lineTo(14.63f, 10.57f);
        path.cubicTo(14.36f, 10.61f, 14.14f, 10.78f, 14.04f, 11.03f);
        path.cubicTo(13.93f, 11.28f, 13.97f, 11.56f, 14.13f, 11.77f);
        path.lineTo(14.43f, 12.18f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Ninth outline, identical to drawShape's.
        path.moveTo(43.01f, 21.1f);
        path.cubicTo(42.78f, 20.79f, 42.47f, 20.55f, 42.12f, 20.41f);
        path.lineTo(41.16f, 20.01f);
        path.cubicTo(40.84f, 21.44f, 40.27f, 22.78f, 39.5f, 23.98f);
        path.lineTo(40.46f, 24.38f);
        path.cubicTo(40.81f, 24.52f, 41.2f, 24.57f, 41.58f, 24.52f);
        path.lineTo(43.88f, 24.18f);
        path.cubicTo(44.15f, 24.14f, 44.38f, 23.97f, 44.48f, 23.72f);
        path.cubicTo(44.58f, 23.47f, 44.55f, 23.19f, 44.39f, 22.98f);
        path.lineTo(43.01f, 21.1f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Tenth outline, identical to drawShape's.
        path.moveTo(22.7f, 7.1f);
        path.cubicTo(23.9f, 6.33f, 25.24f, 5.77f, 26.68f, 5.46f);
        path.lineTo(26.28f, 4.5f);
        path.cubicTo(26.14f, 4.15f, 25.9f, 3.84f, 25.59f, 3.61f);
        path.lineTo(23.73f, 2.22f);
        path.cubicTo(23.51f, 2.06f, 23.23f, 2.03f, 22.98f, 2.13f);
        path.cubicTo(22.73f, 2.23f, 22.56f, 2.45f, 22.52f, 2.72f);
        path.lineTo(22.17f, 5.02f);
        path.cubicTo(22.11f, 5.39f, 22.16f, 5.78f, 22.31f, 6.14f);
        path.lineTo(22.7f, 7.1f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Eleventh outline, identical to drawShape's.
        path.moveTo(29.25f, 7.17f);
        path.cubicTo(25.12f, 7.17f, 21.56f, 9.63f, 19.96f, 13.17f);
        path.cubicTo(22.62f, 14.26f, 24.88f, 16.19f, 26.37f, 18.7f);
        path.cubicTo(26.82f, 18.64f, 27.28f, 18.61f, 27.73f, 18.61f);
        path.cubicTo(31.67f, 18.61f, 35.14f, 20.85f, 36.82f, 24.22f);
        path.cubicTo(38.46f, 22.41f, 39.46f, 20.01f, 39.46f, 17.37f);
        path.cubicTo(39.46f, 11.74f, 34.89f, 7.17f, 29.25f, 7.17f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.save();
        path.reset();
        // Twelfth and largest outline, identical to drawShape's.
        path.moveTo(34.81f, 27.59f);
        path.cubicTo(34.24f, 24.19f, 31.3f, 21.59f, 27.74f, 21.59f);
        path.cubicTo(26.66f, 21.59f, 25.66f, 21.83f, 24.74f, 22.25f);
        path.cubicTo(23.35f, 18.13f, 19.47f, 15.16f, 14.88f, 15.16f);
        path.cubicTo(9.12f, 15.16f, 4.46f, 19.82f, 4.46f, 25.58f);
        path.cubicTo(4.46f, 26.55f, 4.52f, 27.49f, 4.77f, 28.38f);
        path.cubicTo(2.0f, 29.71f, 0.0f, 32.54f, 0.0f, 35.82f);
        path.lineTo(0.0f, 36.17f);
        path.cubicTo(0.0f, 40.73f, 3.88f, 44.86f, 8.44f, 44.86f);
        path.lineTo(34.12f, 44.86f);
        path.cubicTo(38.68f, 44.86f, 42.32f, 40.74f, 42.32f, 36.17f);
        path.lineTo(42.32f, 35.82f);
        path.cubicTo(42.32f, 31.5f, 39.04f, 27.96f, 34.81f, 27.59f);
        path.transform(matrix);

        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (app.icon.base.ShapeRenderer.active) {

            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(app.icon.base.ShapeRenderer.strokeWidth);
        }
        else canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);

        // Closing sequence identical to drawShape's, keeping the save and restore counts in step
        // with that method.
        canvas.restore(); configurePaints(4, 3, 1, 2, 0); canvas.restore(); configurePaints(4, 3, 1, 2); app.icon.util.CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2); app.icon.util.CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // The same fourteen helper calls as at the end of drawShape.
        for (int i = 0; i < 14; ++i) app.icon.util.CanvasDrawHelper.applyVectorIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Paints return to base settings so the selectedStyle color and stroke width do not remain
        // on the shared stroke paint.
        configurePaints(4, 3, 1, 2, 0); canvas.restore(); configurePaints();

        // The active flag is lowered after the last restore, so a following drawShape call fills
        // its outlines again.
        canvas.restore(); app.icon.base.ShapeRenderer.active = false;
    }
}
