/*
 * Draws a two-path shape, defined in a 512 by 512 unit box, onto an Android canvas using a shared
 * static Path, Matrix and two Paints. drawShape and drawOverlay run the same sequence: compute a
 * uniform scale, move the canvas, build each path, scale it with the matrix, then fill or stroke
 * it depending on the inherited active flag. drawOverlay turns that flag on for its whole run, so
 * both paths are stroked in the selection style instead of filled. resetPaints rebuilds both
 * paints between steps from small mode codes, so paint settings do not carry from one path to the
 * next. All state is static, so one draw call must finish before another starts, on any instance.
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

public class IconDrawer2 extends ShapeRenderer {
    /**
     * Rebuilt with reset and setScale on every draw; it maps design-box coordinates to canvas
     * units by the current scale.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * Fill and stroke paints are reset by resetPaints before each path, which also drops any
     * xfermode or color set for the previous path.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    /**
     * Reused for every path; each block calls reset before adding segments, and transform rewrites
     * its points in place.
     */
    public static final Path path = new Path();

    /**
     * Must be set before resetPaints runs with mode 2, because that mode reads it to size the
     * miter limit.
     */
    public static float scale;
    /**
     * When non-null it is reapplied to both paints on every resetPaints call, so a change takes
     * effect at the next reset, not mid-path.
     */
    public static ColorFilter filter;

    @Override
    public void drawShape(Canvas canvas, float viewVisibleXmin, float viewVisibleYmin, float viewVisibleXmax, float viewVisibleYmax, boolean viewModeActive) {
        float vw = 512.0f;
        float vh = 512.0f;
        float transferX = viewVisibleXmin / vw;
        float transferY = viewVisibleYmin / vh;
        // Takes the smaller of the two ratios so the 512 box keeps its aspect ratio; for example
        // viewVisibleXmin 1024 and viewVisibleYmin 768 give 2.0 and 1.5, so scale is 1.5.
        IconDrawer2.scale = transferX < transferY ? transferX : transferY;
        // Runs after scale is assigned, so paints start from a known base for this frame.
        resetPaints();


        canvas.save();
        CanvasDrawHelper.translateInverse(IconDrawer2.scale, vh, viewVisibleYmin, 2.0f, viewVisibleYmax, canvas, CanvasDrawHelper.mapLinearInverse(IconDrawer2.scale, vw, viewVisibleXmin, 2.0f, viewVisibleXmax));
        matrix.reset();
        matrix.setScale(IconDrawer2.scale, IconDrawer2.scale);

        canvas.save();
        // A fully transparent stroke makes the stroke pass below invisible unless the active
        // branch replaces the color.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(IconDrawer2.scale, 4.0f, strokePaint, canvas, 2.62f, 2.62f);
        // Points in this path are in design-box units and only become canvas units after the
        // transform call.
        fillPaint.setColor(Color.parseColor("#000000"));


        /* Heart top with pulse line */
        path.reset();
        path.moveTo(6.17f, 98.51f);
        path.lineTo(68.88f, 98.51f);
        path.lineTo(78.74f, 52.06f);
        path.cubicTo(79.24f, 49.7f, 81.34f, 48.02f, 83.77f, 48.1f);
        path.cubicTo(86.18f, 48.16f, 88.2f, 49.94f, 88.57f, 52.32f);
        path.lineTo(96.79f, 104.66f);
        path.lineTo(101.91f, 88.33f);
        path.cubicTo(102.51f, 86.42f, 104.18f, 85.06f, 106.16f, 84.85f);
        path.cubicTo(108.14f, 84.64f, 110.06f, 85.63f, 111.04f, 87.37f);
        path.lineTo(118.23f, 100.13f);
        path.lineTo(188.58f, 99.59f);
        path.cubicTo(191.39f, 94.11f, 193.46f, 88.12f, 194.48f, 81.49f);
        path.cubicTo(197.34f, 63.05f, 192.57f, 44.49f, 181.74f, 31.85f);
        path.cubicTo(172.14f, 20.66f, 158.49f, 14.74f, 142.28f, 14.74f);
        path.cubicTo(117.11f, 14.74f, 102.82f, 31.64f, 97.65f, 39.26f);
        path.cubicTo(92.48f, 31.64f, 78.18f, 14.74f, 53.02f, 14.74f);
        path.cubicTo(36.8f, 14.74f, 23.16f, 20.66f, 13.56f, 31.85f);
        path.cubicTo(2.73f, 44.49f, -2.04f, 63.05f, 0.81f, 81.49f);
        path.cubicTo(1.77f, 87.68f, 3.63f, 93.33f, 6.17f, 98.51f);
        // Scaling the path rather than the canvas leaves stroke width in canvas units, so
        // strokeWidth is not multiplied by scale.
        path.transform(matrix);
        // Switching both paints to clearMode makes the draws erase what lies under the shape
        // instead of painting it.
        if (viewModeActive) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the fill is skipped and only the outline is drawn, in selectedStyle at
        // strokeWidth; otherwise the fill is drawn and the transparent stroke adds nothing
        // visible.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        // Pops the save made just before the stroke setup for this path.
        canvas.restore();
        // Restores transparent stroke, butt cap, miter join and a miter limit of 4 times scale,
        // and clears any clearMode left on the paints, before the second path.
        resetPaints(4, 3, 1, 2);

        /* Heart bottom */
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // Second path, rebuilt from scratch; it shares the same matrix, so both paths stay aligned
        // under one scale.
        path.reset();
        path.moveTo(115.36f, 110.16f);
        path.cubicTo(113.57f, 110.13f, 111.86f, 109.2f, 110.97f, 107.61f);
        path.lineTo(108f, 102.34f);
        path.lineTo(99.93f, 128.05f);
        path.cubicTo(99.27f, 130.15f, 97.33f, 131.55f, 95.16f, 131.55f);
        path.cubicTo(95.04f, 131.55f, 94.91f, 131.55f, 94.79f, 131.54f);
        path.cubicTo(92.47f, 131.37f, 90.58f, 129.62f, 90.22f, 127.33f);
        path.lineTo(82.89f, 80.65f);
        path.lineTo(77.82f, 104.55f);
        path.cubicTo(77.33f, 106.86f, 75.29f, 108.51f, 72.93f, 108.51f);
        path.lineTo(12.25f, 108.51f);
        path.cubicTo(24.14f, 124.72f, 42.53f, 135.64f, 57.25f, 144.37f);
        path.cubicTo(64.46f, 148.64f, 71.28f, 152.68f, 76.01f, 156.55f);
        path.cubicTo(93.51f, 170.82f, 95.11f, 178.02f, 95.17f, 178.32f);
        path.cubicTo(95.32f, 179.57f, 96.38f, 180.56f, 97.64f, 180.56f);
        path.cubicTo(98.94f, 180.56f, 100.01f, 179.62f, 100.13f, 178.33f);
        path.cubicTo(100.14f, 178.26f, 101.5f, 171.06f, 119.28f, 156.55f);
        path.cubicTo(124.02f, 152.68f, 130.84f, 148.64f, 138.05f, 144.37f);
        path.cubicTo(152.42f, 135.84f, 170.3f, 125.23f, 182.2f, 109.64f);
        path.lineTo(115.36f, 110.16f);



        path.transform(matrix);
        // Needed again because resetPaints cleared the xfermode set for the first path.
        if (viewModeActive) {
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
        // Mode 0 also sets the fill back to black, on top of the stroke settings.
        resetPaints(4, 3, 1, 2, 0);
        // Canvas.restore throws when it pops more than was saved, so any save added or removed
        // here, or inside the helper calls, must keep the count matched.
        canvas.restore();
        resetPaints(4, 3, 1, 2);

        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Repeats the reset so the paints hold a black fill and transparent stroke after the
        // helper calls.
        resetPaints(4, 3, 1, 2, 0);
        canvas.restore();
        // An empty mode list leaves only the base settings: filter, anti-aliasing and the fill and
        // stroke styles.
        resetPaints();


        // Pops the outer save made at the start of the method, returning the canvas to the
        // caller's state.
        canvas.restore();

    }

    @Override
    public void drawOverlay(Canvas canvas, float viewVisibleXmin, float viewVisibleYmin, float viewVisibleXmax, float viewVisibleYmax, boolean viewModeActive) {
        // Forces the active branch in both path blocks, so the overlay draws only outlines in
        // selectedStyle.
        ShapeRenderer.active = true;
        float vw = 512.0f;
        float vh = 512.0f;
        float transferX = viewVisibleXmin / vw;
        float transferY = viewVisibleYmin / vh;
        // Same scale rule as drawShape; both methods must use it so the overlay lines up with the
        // shape.
        IconDrawer2.scale = transferX < transferY ? transferX : transferY;
        resetPaints();


        canvas.save();
        // Width of the scaled design box in canvas units; with scale 1.5 it is 768.
        float scaledSize = vw * IconDrawer2.scale;
        // Positions the canvas from the scaled box size, while drawShape passes scale and box size
        // separately to different helpers.
        CanvasDrawHelper.translateForward(viewVisibleYmin, scaledSize, 2.0f, viewVisibleYmax, canvas, CanvasDrawHelper.mapLinearDivided(viewVisibleXmin, scaledSize, 2.0f, viewVisibleXmax));
        matrix.reset();
        matrix.setScale(IconDrawer2.scale, IconDrawer2.scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(IconDrawer2.scale, 4.0f, strokePaint, canvas, 2.62f, 2.62f);
        fillPaint.setColor(Color.parseColor("#000000"));


        /* Heart top with pulse line */
        path.reset();
        path.moveTo(6.17f, 98.51f);
        path.lineTo(68.88f, 98.51f);
        path.lineTo(78.74f, 52.06f);
        path.cubicTo(79.24f, 49.7f, 81.34f, 48.02f, 83.77f, 48.1f);
        path.cubicTo(86.18f, 48.16f, 88.2f, 49.94f, 88.57f, 52.32f);
        path.lineTo(96.79f, 104.66f);
        path.lineTo(101.91f, 88.33f);
        path.cubicTo(102.51f, 86.42f, 104.18f, 85.06f, 106.16f, 84.85f);
        path.cubicTo(108.14f, 84.64f, 110.06f, 85.63f, 111.04f, 87.37f);
        path.lineTo(118.23f, 100.13f);
        path.lineTo(188.58f, 99.59f);
        path.cubicTo(191.39f, 94.11f, 193.46f, 88.12f, 194.48f, 81.49f);
        path.cubicTo(197.34f, 63.05f, 192.57f, 44.49f, 181.74f, 31.85f);
        path.cubicTo(172.14f, 20.66f, 158.49f, 14.74f, 142.28f, 14.74f);
        path.cubicTo(117.11f, 14.74f, 102.82f, 31.64f, 97.65f, 39.26f);
        path.cubicTo(92.48f, 31.64f, 78.18f, 14.74f, 53.02f, 14.74f);
        path.cubicTo(36.8f, 14.74f, 23.16f, 20.66f, 13.56f, 31.85f);
        path.cubicTo(2.73f, 44.49f, -2.04f, 63.05f, 0.81f, 81.49f);
        path.cubicTo(1.77f, 87.68f, 3.63f, 93.33f, 6.17f, 98.51f);
        path.transform(matrix);
        if (viewModeActive) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // The stroke is drawn on every pass; with active set it carries selectedStyle and
        // strokeWidth.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        resetPaints(4, 3, 1, 2);

        /* Heart bottom */
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        path.reset();
        path.moveTo(115.36f, 110.16f);
        path.cubicTo(113.57f, 110.13f, 111.86f, 109.2f, 110.97f, 107.61f);
        path.lineTo(108f, 102.34f);
        path.lineTo(99.93f, 128.05f);
        path.cubicTo(99.27f, 130.15f, 97.33f, 131.55f, 95.16f, 131.55f);
        path.cubicTo(95.04f, 131.55f, 94.91f, 131.55f, 94.79f, 131.54f);
        path.cubicTo(92.47f, 131.37f, 90.58f, 129.62f, 90.22f, 127.33f);
        path.lineTo(82.89f, 80.65f);
        path.lineTo(77.82f, 104.55f);
        path.cubicTo(77.33f, 106.86f, 75.29f, 108.51f, 72.93f, 108.51f);
        path.lineTo(12.25f, 108.51f);
        path.cubicTo(24.14f, 124.72f, 42.53f, 135.64f, 57.25f, 144.37f);
        path.cubicTo(64.46f, 148.64f, 71.28f, 152.68f, 76.01f, 156.55f);
        path.cubicTo(93.51f, 170.82f, 95.11f, 178.02f, 95.17f, 178.32f);
        path.cubicTo(95.32f, 179.57f, 96.38f, 180.56f, 97.64f, 180.56f);
        path.cubicTo(98.94f, 180.56f, 100.01f, 179.62f, 100.13f, 178.33f);
        path.cubicTo(100.14f, 178.26f, 101.5f, 171.06f, 119.28f, 156.55f);
        path.cubicTo(124.02f, 152.68f, 130.84f, 148.64f, 138.05f, 144.37f);
        path.cubicTo(152.42f, 135.84f, 170.3f, 125.23f, 182.2f, 109.64f);
        path.lineTo(115.36f, 110.16f);



        path.transform(matrix);
        // Clears the xfermode again because resetPaints dropped the one set for the first path.
        if (viewModeActive) {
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
        resetPaints(4, 3, 1, 2, 0);
        canvas.restore();
        resetPaints(4, 3, 1, 2);

        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyIconDrawer2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        resetPaints(4, 3, 1, 2, 0);
        canvas.restore();
        resetPaints();


        canvas.restore();

        // Clears the shared flag so later drawShape calls take the fill branch again.
        active = false;

    }

    /**
     * Paint.reset wipes every setting, including color filter and xfermode, so the filter and base
     * styles are reapplied first. The codes then run in the order given: 0 sets a black fill, 1 a
     * miter join, 2 a miter limit of 4 times scale, 3 a butt cap, and 4 a transparent stroke. With
     * scale 1.5, mode 2 gives a limit of 6.0. Codes outside 0 to 4 are ignored, and a null element
     * throws when it is unboxed.
     */
    public static void resetPaints(Integer... modes) {
        fillPaint.reset();
        strokePaint.reset();
        if (filter != null) {
            fillPaint.setColorFilter(filter);
            strokePaint.setColorFilter(filter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Later codes override earlier ones that touch the same setting, although the codes used
        // in this class each touch a different setting.
        for (int mode : modes) {
            switch (mode) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

}
