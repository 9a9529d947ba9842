/*
 * Draws one fixed vector icon, an outer outline with three inner contours, onto an Android Canvas,
 * fitted to a given box. drawShape and drawOverlay follow the same steps: pick a uniform scale
 * from the box, reset the shared static paints, move the canvas through CanvasDrawHelper, rebuild
 * the path in 512-unit design space and scale it to pixels. Then they draw it, either filled in
 * black with a transparent stroke or, when active, as an outline only, and finish with a run of
 * helper calls. The paints, path, matrix and scale are static, so every instance shares them and
 * each draw resets them before use.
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

/**
 * Both draw methods rebuild the path from the same coordinates, so a change to the shape must be
 * made in both.
 */
public class StarIcon extends ShapeRenderer {

    /**
     * Holds only a uniform scale, set on each draw and applied to the path after it is built.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * The fill and stroke paints are reused for every draw, so configurePaints must run before
     * each use to clear state left by the last one.
     */
    public final static Paint fillPaint = new Paint();
    public final static Paint strokePaint = new Paint();
    /**
     * Rebuilt on every draw after reset(); it holds nothing between calls.
     */
    public final static Path path = new Path();

    /**
     * When not null, it is reapplied on every configurePaints call, because Paint.reset() removes
     * any color filter.
     */
    public static ColorFilter colorFilter7;

    //Reinicia los pinceles y aplica las opciones indicadas
    public static void configurePaints(Integer... param){

        // Resetting clears whatever the last draw left, including the clear xfermode set for
        // eraser mode, so that mode never carries into the next draw.
        fillPaint.reset();
        strokePaint.reset();

        if (colorFilter7 != null) {
            fillPaint.setColorFilter(colorFilter7);
            strokePaint.setColorFilter(colorFilter7);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Options are applied in the order given and unknown values are ignored, so
        // configurePaints() with no options leaves only antialiasing and the two styles. A null
        // element would throw NullPointerException when unboxed to int.
        for (int value : param) {
            switch (value) {
                case 0:
                    // Option 0 gives an opaque black fill.
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Option 2 reads the static scale, so it depends on a draw method having set
                    // scale first. With scale 0.5 the miter limit is 2.
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Option 4 makes the stroke fully transparent, so a stroke drawn with it
                    // leaves no visible mark.
                    strokePaint.setColor(Color.argb(0,0,0,0));
                    break;
            }
        }
    }
    /**
     * Written by both draw methods before configurePaints runs, and read by option 2 of
     * configurePaints.
     */
    public static float scale;


    /**
     * Draws the icon into a box of heightIc by widthIc centred on (centerIcX, centerIcY). It fills
     * in black unless active is set, and clears pixels instead of painting when isEraser is true.
     */
    @Override
    public void drawShape(Canvas canvas, float heightIc, float widthIc, float centerIcX, float centerIcY, boolean isEraser) {

        // The design is laid out in 512 units. Taking the smaller of the two ratios keeps the
        // whole design inside both sides: with heightIc 256 and widthIc 1024, zoomX is 0.5, zoomY
        // is 2, and scale is 0.5.
        float newimgbase = 512;
        float zoomX = heightIc / newimgbase;
        float zoomY = widthIc / newimgbase;
        scale = zoomX < zoomY ? zoomX : zoomY;
        configurePaints();
        //Definir la cuadrícula dinámica de trabajo
        canvas.save();
        // The inner mapLinearInverse result is computed first and passed as the last argument of
        // translateInverse. Both get the unscaled 512 base together with the scale.
        CanvasDrawHelper.translateInverse(scale, newimgbase, widthIc, 2, centerIcY, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, newimgbase, heightIc, 2, centerIcX));

        //escalar el diseño al tamaño del lienzo
        matrix.reset();
        // Scaling the path rather than the canvas maps design units to pixels: at scale 0.5 the
        // start point (608.07, 333.25) becomes (304.035, 166.625).
        matrix.setScale(scale, scale);

        // This save pairs with the restore right after the path is drawn.
        canvas.save();
        // The stroke starts transparent, so in the non-active case only the black fill shows.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));

        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Receives the scale, the base miter of 4, the stroke paint and the canvas, with the two
        // 0.84 factors.
        CanvasDrawHelper.setMiterScale(scale, 4, strokePaint, canvas, 0.84f, 0.84f);
        fillPaint.setColor(Color.parseColor("#000000"));

        //Comienzo del diseño-----------------------------------------------------------------------------
        path.reset();

        // The outer outline starts and ends at (608.07, 333.25). Its coordinates run from about -3
        // to 615, so they reach past the 512-unit base.
        path.moveTo(608.07f, 333.25f);
        path.lineTo(563.09f, 261.89f);
        path.cubicTo(559.53f, 256.23f, 558.33f, 249.4f, 559.74f, 242.87f);
        path.lineTo(577.60f, 160.43f);
        path.cubicTo(580.38f, 147.58f, 572.95f, 134.72f, 560.43f, 130.70f);
        path.lineTo(480.11f, 104.94f);
        path.cubicTo(473.74f, 102.90f, 468.43f, 98.44f, 465.31f, 92.53f);
        path.lineTo(426.00f, 17.90f);
        path.cubicTo(419.88f, 6.27f, 405.92f, 1.19f, 393.75f, 6.16f);
        path.lineTo(315.65f, 38.06f);
        path.cubicTo(309.46f, 40.58f, 302.53f, 40.58f, 296.34f, 38.06f);
        path.lineTo(218.26f, 6.17f);
        path.cubicTo(206.09f, 1.20f, 192.13f, 6.28f, 186.00f, 17.91f);
        path.lineTo(146.69f, 92.53f);
        path.cubicTo(143.57f, 98.44f, 138.26f, 102.90f, 131.89f, 104.94f);
        path.lineTo(51.57f, 130.70f);
        path.cubicTo(39.05f, 134.72f, 31.62f, 147.58f, 34.41f, 160.43f);
        path.lineTo(52.25f, 242.87f);
        path.cubicTo(53.67f, 249.40f, 52.46f, 256.23f, 48.90f, 261.89f);
        path.lineTo(3.93f, 333.25f);
        path.cubicTo(-3.08f, 344.38f, -0.49f, 359.00f, 9.90f, 367.06f);
        path.lineTo(76.56f, 418.74f);
        path.cubicTo(81.85f, 422.84f, 85.32f, 428.84f, 86.22f, 435.47f);
        path.lineTo(97.65f, 519.04f);
        path.cubicTo(99.42f, 532.07f, 110.81f, 541.61f, 123.94f, 541.10f);
        path.lineTo(208.22f, 537.84f);
        path.cubicTo(214.90f, 537.58f, 221.42f, 539.95f, 226.38f, 544.44f);
        path.lineTo(288.84f, 601.12f);
        path.cubicTo(298.58f, 609.95f, 313.44f, 609.95f, 323.17f, 601.12f);
        path.lineTo(385.64f, 544.44f);
        path.cubicTo(390.59f, 539.95f, 397.11f, 537.58f, 403.79f, 537.84f);
        path.lineTo(488.07f, 541.10f);
        path.cubicTo(501.21f, 541.61f, 512.59f, 532.06f, 514.37f, 519.04f);
        path.lineTo(525.79f, 435.47f);
        path.cubicTo(526.70f, 428.84f, 530.16f, 422.84f, 535.45f, 418.74f);
        path.lineTo(602.11f, 367.06f);
        path.cubicTo(612.50f, 359.00f, 615.08f, 344.38f, 608.07f, 333.25f);
        // Each moveTo begins a separate contour inside the outline. All of them are drawn with one
        // drawPath call.
        path.moveTo(235.23f, 407.92f);
        path.lineTo(160.80f, 355.93f);
        path.lineTo(191.39f, 426.83f);
        path.lineTo(171.00f, 435.63f);
        path.lineTo(124.08f, 326.91f);
        path.lineTo(145.44f, 317.69f);
        path.lineTo(221.28f, 371.09f);
        path.lineTo(189.94f, 298.49f);
        path.lineTo(210.32f, 289.69f);
        path.lineTo(257.26f, 398.41f);
        path.lineTo(235.23f, 407.92f);
        path.moveTo(280.47f, 388.39f);
        path.lineTo(233.55f, 279.67f);
        path.lineTo(314.16f, 244.87f);
        path.lineTo(322.09f, 263.27f);
        path.lineTo(263.43f, 288.59f);
        path.lineTo(273.83f, 312.69f);
        path.lineTo(328.42f, 289.12f);
        path.lineTo(336.32f, 307.44f);
        path.lineTo(281.73f, 331.00f);
        path.lineTo(294.50f, 360.59f);
        path.lineTo(355.24f, 334.38f);
        path.lineTo(363.15f, 352.70f);
        path.lineTo(280.47f, 388.39f);
        path.moveTo(464.25f, 309.08f);
        path.lineTo(407.51f, 237.13f);
        path.lineTo(421.00f, 327.73f);
        path.lineTo(397.20f, 338.01f);
        path.lineTo(324.33f, 240.49f);
        path.lineTo(346.79f, 230.79f);
        path.lineTo(395.42f, 298.40f);
        path.lineTo(383.06f, 215.14f);
        path.lineTo(409.18f, 203.87f);
        path.lineTo(461.01f, 271.59f);
        path.lineTo(444.92f, 188.45f);
        path.lineTo(467.02f, 178.91f);
        path.lineTo(487.53f, 299.03f);
        path.lineTo(464.25f, 309.08f);

        // The transform is applied after every point is added, so any new segment must be added
        // before this line or it will stay unscaled.
        path.transform(matrix);
        //Fin del diseño----------------------------------------------------------------------------------
        if (isEraser) {
            // Both paints clear the pixels they cover. The mode stays on them until the next
            // configurePaints call resets them.
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, only the outline is drawn, in selectedStyle at strokeWidth. Otherwise the
        // black fill is drawn and the stroke, still transparent, adds nothing visible.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // The stroke is drawn in both cases, after the fill when there is one.
        canvas.drawPath(path, strokePaint);

        // Undoes the save made just before the stroke setup, so the helper calls below run on the
        // translated canvas.
        canvas.restore();
        // Options 4, 3, 1 and 2 give a transparent stroke, butt caps, miter joins and a miter
        // limit of 4 times scale, with no fill color set. The helper then receives the fill paint.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Fourteen identical calls follow, each passing the full option list 4, 3, 1, 2, 0 and the
        // canvas.
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // After this call the paints hold the full option set, including the black fill.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();

        // Resetting with no options leaves the shared paints at defaults with antialiasing, so the
        // next icon to use them starts clean.
        configurePaints();
        canvas.restore();
    }

    /**
     * Draws the same path as drawShape, but sets active for the whole call, so it always takes the
     * outline-only branch, then sets active back to false.
     */
    @Override
    public void drawOverlay(Canvas canvas, float heightIc, float widthIc, float centerIcX, float centerIcY, boolean isEraser) {

        // Because active is true from here on, the branch further down strokes in selectedStyle
        // and skips the fill.
        active = true;
        float newimgbase = 512;
        float zoomX = heightIc / newimgbase;
        float zoomY = widthIc / newimgbase;
        scale = zoomX < zoomY ? zoomX : zoomY;
        configurePaints();
        //Definir la cuadrícula dinámica de trabajo
        newimgbase *= scale;
        canvas.save();
        CanvasDrawHelper.translateForward(widthIc, newimgbase, 2, centerIcY, canvas,
                CanvasDrawHelper.mapLinearDivided(heightIc, newimgbase, 2, centerIcX));

        //escalar el diseño al tamaño del lienzo
        matrix.reset();
        matrix.setScale(scale, scale);

        //Comienzo del diseño-----------------------------------------------------------------------------
        canvas.save();
        // It starts transparent like in drawShape and is recolored to selectedStyle once the
        // branch below runs.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));

        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4, strokePaint, canvas, 0.84f, 0.84f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        //Dibujo---------------------------------------------------------------
        path.moveTo(608.07f, 333.25f);
        path.lineTo(563.09f, 261.89f);
        path.cubicTo(559.53f, 256.23f, 558.33f, 249.4f, 559.74f, 242.87f);
        path.lineTo(577.60f, 160.43f);
        path.cubicTo(580.38f, 147.58f, 572.95f, 134.72f, 560.43f, 130.70f);
        path.lineTo(480.11f, 104.94f);
        path.cubicTo(473.74f, 102.90f, 468.43f, 98.44f, 465.31f, 92.53f);
        path.lineTo(426.00f, 17.90f);
        path.cubicTo(419.88f, 6.27f, 405.92f, 1.19f, 393.75f, 6.16f);
        path.lineTo(315.65f, 38.06f);
        path.cubicTo(309.46f, 40.58f, 302.53f, 40.58f, 296.34f, 38.06f);
        path.lineTo(218.26f, 6.17f);
        path.cubicTo(206.09f, 1.20f, 192.13f, 6.28f, 186.00f, 17.91f);
        path.lineTo(146.69f, 92.53f);
        path.cubicTo(143.57f, 98.44f, 138.26f, 102.90f, 131.89f, 104.94f);
        path.lineTo(51.57f, 130.70f);
        path.cubicTo(39.05f, 134.72f, 31.62f, 147.58f, 34.41f, 160.43f);
        path.lineTo(52.25f, 242.87f);
        path.cubicTo(53.67f, 249.40f, 52.46f, 256.23f, 48.90f, 261.89f);
        path.lineTo(3.93f, 333.25f);
        path.cubicTo(-3.08f, 344.38f, -0.49f, 359.00f, 9.90f, 367.06f);
        path.lineTo(76.56f, 418.74f);
        path.cubicTo(81.85f, 422.84f, 85.32f, 428.84f, 86.22f, 435.47f);
        path.lineTo(97.65f, 519.04f);
        path.cubicTo(99.42f, 532.07f, 110.81f, 541.61f, 123.94f, 541.10f);
        path.lineTo(208.22f, 537.84f);
        path.cubicTo(214.90f, 537.58f, 221.42f, 539.95f, 226.38f, 544.44f);
        path.lineTo(288.84f, 601.12f);
        path.cubicTo(298.58f, 609.95f, 313.44f, 609.95f, 323.17f, 601.12f);
        path.lineTo(385.64f, 544.44f);
        path.cubicTo(390.59f, 539.95f, 397.11f, 537.58f, 403.79f, 537.84f);
        path.lineTo(488.07f, 541.10f);
        path.cubicTo(501.21f, 541.61f, 512.59f, 532.06f, 514.37f, 519.04f);
        path.lineTo(525.79f, 435.47f);
        path.cubicTo(526.70f, 428.84f, 530.16f, 422.84f, 535.45f, 418.74f);
        path.lineTo(602.11f, 367.06f);
        path.cubicTo(612.50f, 359.00f, 615.08f, 344.38f, 608.07f, 333.25f);
        path.moveTo(235.23f, 407.92f);
        path.lineTo(160.80f, 355.93f);
        path.lineTo(191.39f, 426.83f);
        path.lineTo(171.00f, 435.63f);
        path.lineTo(124.08f, 326.91f);
        path.lineTo(145.44f, 317.69f);
        path.lineTo(221.28f, 371.09f);
        path.lineTo(189.94f, 298.49f);
        path.lineTo(210.32f, 289.69f);
        path.lineTo(257.26f, 398.41f);
        path.lineTo(235.23f, 407.92f);
        path.moveTo(280.47f, 388.39f);
        path.lineTo(233.55f, 279.67f);
        path.lineTo(314.16f, 244.87f);
        path.lineTo(322.09f, 263.27f);
        path.lineTo(263.43f, 288.59f);
        path.lineTo(273.83f, 312.69f);
        path.lineTo(328.42f, 289.12f);
        path.lineTo(336.32f, 307.44f);
        path.lineTo(281.73f, 331.00f);
        path.lineTo(294.50f, 360.59f);
        path.lineTo(355.24f, 334.38f);
        path.lineTo(363.15f, 352.70f);
        path.lineTo(280.47f, 388.39f);
        path.moveTo(464.25f, 309.08f);
        path.lineTo(407.51f, 237.13f);
        path.lineTo(421.00f, 327.73f);
        path.lineTo(397.20f, 338.01f);
        path.lineTo(324.33f, 240.49f);
        path.lineTo(346.79f, 230.79f);
        path.lineTo(395.42f, 298.40f);
        path.lineTo(383.06f, 215.14f);
        path.lineTo(409.18f, 203.87f);
        path.lineTo(461.01f, 271.59f);
        path.lineTo(444.92f, 188.45f);
        path.lineTo(467.02f, 178.91f);
        path.lineTo(487.53f, 299.03f);
        path.lineTo(464.25f, 309.08f);
        // As in drawShape, this transform must come after the last segment is added.
        path.transform(matrix);
        //Fin del diseño----------------------------------------------------------------------------------
        if (isEraser) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // With active set at the start of this method, this branch always applies here, and the
        // fill line below is not reached.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        // Undoes the save made before the stroke setup, in the same order as in drawShape.
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyStarIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Leaves the paints fully configured before the canvas state is restored.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        // Resets the shared paints so that the eraser mode and selection colour do not carry into
        // the next draw.
        configurePaints();

        canvas.restore();
        // Clearing the flag lets a later drawShape call fill the icon again, since drawShape reads
        // active but never sets it.
        active = false;
    }

}
