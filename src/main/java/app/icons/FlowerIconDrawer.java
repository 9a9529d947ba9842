/*
 * Draws a fixed vector figure: eight outward lobes, four along the axes and four on the diagonals,
 * around a closed round outline centred near (289.66, 289.66). The figure is scaled to fit a given
 * width and height. drawShape and drawOverlay both compute a uniform scale from a 512-unit box and
 * store it in the shared static scale and matrix. Then, for each shape, they reset the one shared
 * Path, add its cubic segments in design units, transform it by the matrix and draw it between a
 * canvas save and restore. setupPaints must run after scale is set, because its code 2 reads
 * scale. drawShape fills each shape unless ShapeRenderer.active is set; drawOverlay sets that flag
 * for its whole run, so it only strokes, using ShapeRenderer.selectedStyle and strokeWidth.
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
 * Subclass of ShapeRenderer whose drawing state is all static, so every instance and both draw
 * methods share one set of paints, one path, one matrix and one scale.
 */
public class FlowerIconDrawer extends ShapeRenderer {
    /**
     * Optional filter that every setupPaints call re-applies to both paints, because Paint.reset
     * clears it; when null, the paints are left without a filter.
     */
    public static ColorFilter colorFilter;
    /**
     * Holds only a uniform scale, used to map each path from design units to pixels; it is reset
     * and set once near the start of each draw method.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Fill paint for each shape; setupPaints rebuilds its colour, filter and transfer mode before
     * every shape, so settings from the previous shape do not carry over.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Stroke paint; outside active mode its colour is alpha zero, while in active mode it takes
     * selectedStyle and strokeWidth just before drawing.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Single path reused for every shape: each shape calls reset, rebuilds its segments in design
     * units and transforms them in place, so after the transform the stored coordinates are
     * already in pixels.
     */
    public static final Path path = new Path();
    /**
     * Smaller of width/512 and height/512, written by each draw method before setupPaints runs;
     * code 2 in setupPaints multiplies the miter limit by it, so a call made earlier would use the
     * value from the previous draw (0 before any draw).
     */
    public static float scale;

    /**
     * Resets both paints to defaults, then applies each requested code: 0 sets a black fill, 1 a
     * miter join, 2 a miter limit of 4 × scale, 3 a butt cap and 4 a transparent stroke colour.
     * Codes outside 0–4 match no case and are ignored. The varargs array must not hold null,
     * because intValue() is called on each element.
     */
    public static void setupPaints(Integer... paintTypes) {
        // reset also clears any transfer mode the draw methods set, which is why they re-apply
        // clearMode after each setupPaints.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        // These four settings are applied on every call whatever the codes, so even setupPaints()
        // with no arguments yields an anti-aliased fill and stroke pair.
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes are applied in array order, but each code sets a different property, so the order
        // does not change the result; a repeated code just sets the same value again.
        for (Integer paintType : paintTypes) {
            switch (paintType.intValue()) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // With scale 1.5, for example, the miter limit becomes 6.0.
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Alpha 0 makes the stroke invisible under normal blending; active mode
                    // overrides this colour just before drawing.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float margin, float margin2, boolean applyXfermode) {
        // Design space is 512 units per side; for example, width 1024 and height 768 give 2.0 and
        // 1.5.
        float width2 = width / 512.0f;
        float height2 = height / 512.0f;
        // Taking the smaller factor keeps the figure uniform: in the example above scale is 1.5,
        // so 512 units map to 768 pixels on both axes.
        scale = width2 < height2 ? width2 : height2;
        // Runs after scale is set, because setupPaints can read it; called with no codes, it only
        // resets both paints.
        setupPaints();
        canvas.save();
        // Local copy that shadows the static field; it is read once here and used for both the
        // canvas placement and the matrix below.
        float scale = FlowerIconDrawer.scale;
        // Positions the canvas using scale, 512, the view width and height, 2.0f and both margins;
        // the inner helper's result is passed as the last argument of the outer one, so the inner
        // call runs first.
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, margin2, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512.0f, width, 2.0f, margin));

        // The matrix ends up as a pure uniform scale, for example 1.5 on both axes.
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // These three stroke settings match setupPaints codes 4, 3 and 1; they are set by hand
        // here because setupPaints() was called without codes.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4.0f, strokePaint, canvas, 0.88f, 0.88f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // First shape: a lobe above the outline, running from (289.65, 109.2) up to y = 0 and
        // back, in design coordinates that only the transform below scales.
        path.moveTo(289.65f, 109.2f);
        path.cubicTo(311.33f, 109.2f, 332.12f, 113.05f, 351.38f, 120.08f);
        path.cubicTo(352.34f, 102.35f, 349.91f, 70.25f, 323.49f, 50.66f);
        path.cubicTo(285.53f, 22.52f, 312.76f, 0.0f, 312.76f, 0.0f);
        path.cubicTo(312.76f, 0.0f, 242.74f, 14.96f, 252.21f, 113.13f);
        path.cubicTo(264.29f, 110.57f, 276.81f, 109.2f, 289.65f, 109.2f);
        // Scales the stored points in place; with scale 1.5 the start point becomes (434.475,
        // 163.8). It must follow all segment calls, or later segments would stay unscaled.
        path.transform(matrix);
        // Set after setupPaints because reset clears transfer modes; every later shape repeats
        // this check for the same reason.
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // In active mode the fill is skipped and only the outline is drawn, in selectedStyle at
        // strokeWidth; otherwise the fill is drawn and the stroke keeps its alpha-zero colour.
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // Runs in both branches, so the stroke pass is always made; outside active mode it draws
        // with the transparent colour.
        canvas.drawPath(path, strokePaint);
        // Pops the save taken before this shape's stroke setup, dropping any canvas changes made
        // for this shape.
        canvas.restore();

        // Code 0 is left out here, so fillPaint keeps its reset colour unless the next helper,
        // given "#000000" and fillPaint, changes it.
        setupPaints(4, 3, 1, 2);
        // No explicit canvas.save comes before this shape; the restore after it pairs with any
        // save this helper makes, so keep the two together when editing.
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        // Second shape: a lobe to the right, reaching x = 579.3, beyond the 512-unit box used to
        // compute scale.
        path.moveTo(528.65f, 255.82f);
        path.cubicTo(509.06f, 229.4f, 476.95f, 226.96f, 459.22f, 227.92f);
        path.cubicTo(466.26f, 247.19f, 470.11f, 267.98f, 470.11f, 289.65f);
        path.cubicTo(470.11f, 302.49f, 468.74f, 315.01f, 466.17f, 327.1f);
        path.cubicTo(564.35f, 336.57f, 579.3f, 266.54f, 579.3f, 266.54f);
        path.cubicTo(579.3f, 266.54f, 556.79f, 293.78f, 528.65f, 255.82f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Codes 4, 3, 1, 2 and 0 rebuild the same paint state as the first shape: transparent
        // stroke, butt cap, miter join, limit 4 × scale and black fill.
        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Third shape: a lobe below, reaching y = 579.31; it starts and ends at the same point,
        // closing the loop.
        path.moveTo(266.55f, 579.31f);
        path.cubicTo(266.55f, 579.31f, 336.57f, 564.35f, 327.1f, 466.18f);
        path.cubicTo(315.02f, 468.74f, 302.5f, 470.11f, 289.66f, 470.11f);
        path.cubicTo(267.98f, 470.11f, 247.19f, 466.26f, 227.93f, 459.23f);
        path.cubicTo(226.97f, 476.96f, 229.4f, 509.06f, 255.82f, 528.65f);
        path.cubicTo(293.78f, 556.79f, 266.55f, 579.31f, 266.55f, 579.31f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Fourth shape: a lobe to the left, reaching x = 0.
        path.moveTo(50.66f, 323.5f);
        path.cubicTo(70.25f, 349.91f, 102.36f, 352.35f, 120.09f, 351.39f);
        path.cubicTo(113.05f, 332.12f, 109.21f, 311.33f, 109.21f, 289.66f);
        path.cubicTo(109.21f, 276.82f, 110.58f, 264.3f, 113.14f, 252.21f);
        path.cubicTo(14.96f, 242.74f, 0.0f, 312.76f, 0.0f, 312.76f);
        path.cubicTo(0.0f, 312.76f, 22.52f, 285.53f, 50.66f, 323.5f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Fifth shape: a lobe toward the upper-right corner, around (478.13, 68.5).
        path.moveTo(440.88f, 191.37f);
        path.cubicTo(517.1f, 128.63f, 478.13f, 68.5f, 478.13f, 68.5f);
        path.cubicTo(478.13f, 68.5f, 481.47f, 103.68f, 434.72f, 96.73f);
        path.cubicTo(402.16f, 91.89f, 377.72f, 112.93f, 365.87f, 126.14f);
        path.cubicTo(396.54f, 140.5f, 422.52f, 163.22f, 440.88f, 191.37f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Upper-left lobe around (101.18, 68.5), which mirrors the previous lobe across x ≈
        // 289.65.
        path.moveTo(138.43f, 191.37f);
        path.cubicTo(156.79f, 163.22f, 182.77f, 140.5f, 213.44f, 126.14f);
        path.cubicTo(201.6f, 112.93f, 177.15f, 91.89f, 144.59f, 96.73f);
        path.cubicTo(97.84f, 103.68f, 101.18f, 68.5f, 101.18f, 68.5f);
        path.cubicTo(101.18f, 68.5f, 62.22f, 128.63f, 138.43f, 191.37f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Lower-left lobe around (101.18, 510.81).
        path.moveTo(144.59f, 482.57f);
        path.cubicTo(177.15f, 487.41f, 201.6f, 466.38f, 213.44f, 453.17f);
        path.cubicTo(182.77f, 438.82f, 156.79f, 416.09f, 138.43f, 387.94f);
        path.cubicTo(62.22f, 450.68f, 101.18f, 510.81f, 101.18f, 510.81f);
        path.cubicTo(101.18f, 510.81f, 97.84f, 475.63f, 144.59f, 482.57f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Lower-right lobe around (478.13, 510.81).
        path.moveTo(440.88f, 387.94f);
        path.cubicTo(422.52f, 416.09f, 396.54f, 438.82f, 365.87f, 453.17f);
        path.cubicTo(377.71f, 466.38f, 402.16f, 487.41f, 434.72f, 482.57f);
        path.cubicTo(481.47f, 475.63f, 478.13f, 510.81f, 478.13f, 510.81f);
        path.cubicTo(478.13f, 510.81f, 517.1f, 450.69f, 440.88f, 387.94f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        // Ninth shape: twenty cubic segments forming a closed round outline centred near (289.66,
        // 289.66) and reaching 125.52 and 453.79 on each axis, a radius of about 164.13 units.
        path.moveTo(427.9f, 378.08f);
        path.cubicTo(438.19f, 362.04f, 445.76f, 344.1f, 449.96f, 324.89f);
        path.cubicTo(452.44f, 313.53f, 453.79f, 301.75f, 453.79f, 289.66f);
        path.cubicTo(453.79f, 272.73f, 451.22f, 256.4f, 446.47f, 241.04f);
        path.cubicTo(442.07f, 226.84f, 435.76f, 213.49f, 427.9f, 201.23f);
        path.cubicTo(412.63f, 177.4f, 391.39f, 157.78f, 366.26f, 144.49f);
        path.cubicTo(357.37f, 139.8f, 348.02f, 135.87f, 338.27f, 132.85f);
        path.cubicTo(322.91f, 128.09f, 306.58f, 125.52f, 289.66f, 125.52f);
        path.cubicTo(277.56f, 125.52f, 265.78f, 126.87f, 254.42f, 129.35f);
        path.cubicTo(239.81f, 132.55f, 225.93f, 137.69f, 213.05f, 144.49f);
        path.cubicTo(187.92f, 157.78f, 166.68f, 177.4f, 151.41f, 201.23f);
        path.cubicTo(141.12f, 217.27f, 133.55f, 235.21f, 129.35f, 254.43f);
        path.cubicTo(126.87f, 265.78f, 125.52f, 277.56f, 125.52f, 289.66f);
        path.cubicTo(125.52f, 306.58f, 128.09f, 322.91f, 132.84f, 338.27f);
        path.cubicTo(137.24f, 352.47f, 143.55f, 365.82f, 151.41f, 378.08f);
        path.cubicTo(166.68f, 401.91f, 187.92f, 421.53f, 213.05f, 434.82f);
        path.cubicTo(221.94f, 439.51f, 231.29f, 443.45f, 241.04f, 446.47f);
        path.cubicTo(256.4f, 451.22f, 272.73f, 453.79f, 289.66f, 453.79f);
        path.cubicTo(301.75f, 453.79f, 313.54f, 452.44f, 324.89f, 449.96f);
        path.cubicTo(339.5f, 446.76f, 353.38f, 441.62f, 366.26f, 434.82f);
        path.cubicTo(391.39f, 421.53f, 412.63f, 401.91f, 427.9f, 378.08f);
        path.transform(matrix);
        if (applyXfermode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Resets the paints once more with the usual codes before the canvas state is popped.
        setupPaints(4, 3, 1, 2, 0);
        // Pops one level of the canvas stack; Canvas throws if restore runs more often than save,
        // so this restore, the helper calls and the restores below must stay matched with the
        // saves made earlier.
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Fourteen identical calls, each passing a fresh array of codes 4, 3, 1, 2, 0 along with
        // the canvas; any effect they have on the canvas stack counts toward the restores that end
        // this method.
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        // With no codes, both paints are left in their reset state plus filter, anti-aliasing and
        // styles; the restore after it pops the outermost remaining level.
        setupPaints();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float margin, float margin2, boolean forceActive) {
        // Set before anything is drawn, so every active check below takes the stroke-only branch;
        // it is cleared only at the method's last line, so an exception part-way leaves it true.
        ShapeRenderer.active = true;
        float width2 = width / 512.0f;
        float height2 = height / 512.0f;
        // Same fit rule as drawShape: width 600 and height 1200 give 1.171875 and 2.34375, so
        // scale is 1.171875.
        scale = width2 < height2 ? width2 : height2;
        setupPaints();
        canvas.save();
        // 512 × scale, for example 600 pixels with the scale above; the placement helpers receive
        // this instead of the scale itself.
        float scaledSize = 512.0f * scale;
        // Unlike drawShape, uses the forward helpers, with the view size, the scaled size, 2.0f
        // and the margins; the inner call runs first and its result becomes the last argument.
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, margin2, canvas, CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, margin));

        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4.0f, strokePaint, canvas, 0.88f, 0.88f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(289.65f, 109.2f);
        path.cubicTo(311.33f, 109.2f, 332.12f, 113.05f, 351.38f, 120.08f);
        path.cubicTo(352.34f, 102.35f, 349.91f, 70.25f, 323.49f, 50.66f);
        path.cubicTo(285.53f, 22.52f, 312.76f, 0.0f, 312.76f, 0.0f);
        path.cubicTo(312.76f, 0.0f, 242.74f, 14.96f, 252.21f, 113.13f);
        path.cubicTo(264.29f, 110.57f, 276.81f, 109.2f, 289.65f, 109.2f);
        path.transform(matrix);
        // forceActive plays the role here that applyXfermode plays in drawShape: it decides
        // whether clearMode goes onto both paints.
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // True here because of the flag set at the top, so the fill branch is not taken and each
        // shape is stroked in selectedStyle at strokeWidth.
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // The same shape order and coordinates as in drawShape follow; editing a path there needs
        // the same edit here to keep the overlay aligned with the figure.
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.moveTo(528.65f, 255.82f);
        path.cubicTo(509.06f, 229.4f, 476.95f, 226.96f, 459.22f, 227.92f);
        path.cubicTo(466.26f, 247.19f, 470.11f, 267.98f, 470.11f, 289.65f);
        path.cubicTo(470.11f, 302.49f, 468.74f, 315.01f, 466.17f, 327.1f);
        path.cubicTo(564.35f, 336.57f, 579.3f, 266.54f, 579.3f, 266.54f);
        path.cubicTo(579.3f, 266.54f, 556.79f, 293.78f, 528.65f, 255.82f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(266.55f, 579.31f);
        path.cubicTo(266.55f, 579.31f, 336.57f, 564.35f, 327.1f, 466.18f);
        path.cubicTo(315.02f, 468.74f, 302.5f, 470.11f, 289.66f, 470.11f);
        path.cubicTo(267.98f, 470.11f, 247.19f, 466.26f, 227.93f, 459.23f);
        path.cubicTo(226.97f, 476.96f, 229.4f, 509.06f, 255.82f, 528.65f);
        path.cubicTo(293.78f, 556.79f, 266.55f, 579.31f, 266.55f, 579.31f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(50.66f, 323.5f);
        path.cubicTo(70.25f, 349.91f, 102.36f, 352.35f, 120.09f, 351.39f);
        path.cubicTo(113.05f, 332.12f, 109.21f, 311.33f, 109.21f, 289.66f);
        path.cubicTo(109.21f, 276.82f, 110.58f, 264.3f, 113.14f, 252.21f);
        path.cubicTo(14.96f, 242.74f, 0.0f, 312.76f, 0.0f, 312.76f);
        path.cubicTo(0.0f, 312.76f, 22.52f, 285.53f, 50.66f, 323.5f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(440.88f, 191.37f);
        path.cubicTo(517.1f, 128.63f, 478.13f, 68.5f, 478.13f, 68.5f);
        path.cubicTo(478.13f, 68.5f, 481.47f, 103.68f, 434.72f, 96.73f);
        path.cubicTo(402.16f, 91.89f, 377.72f, 112.93f, 365.87f, 126.14f);
        path.cubicTo(396.54f, 140.5f, 422.52f, 163.22f, 440.88f, 191.37f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(138.43f, 191.37f);
        path.cubicTo(156.79f, 163.22f, 182.77f, 140.5f, 213.44f, 126.14f);
        path.cubicTo(201.6f, 112.93f, 177.15f, 91.89f, 144.59f, 96.73f);
        path.cubicTo(97.84f, 103.68f, 101.18f, 68.5f, 101.18f, 68.5f);
        path.cubicTo(101.18f, 68.5f, 62.22f, 128.63f, 138.43f, 191.37f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(144.59f, 482.57f);
        path.cubicTo(177.15f, 487.41f, 201.6f, 466.38f, 213.44f, 453.17f);
        path.cubicTo(182.77f, 438.82f, 156.79f, 416.09f, 138.43f, 387.94f);
        path.cubicTo(62.22f, 450.68f, 101.18f, 510.81f, 101.18f, 510.81f);
        path.cubicTo(101.18f, 510.81f, 97.84f, 475.63f, 144.59f, 482.57f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(440.88f, 387.94f);
        path.cubicTo(422.52f, 416.09f, 396.54f, 438.82f, 365.87f, 453.17f);
        path.cubicTo(377.71f, 466.38f, 402.16f, 487.41f, 434.72f, 482.57f);
        path.cubicTo(481.47f, 475.63f, 478.13f, 510.81f, 478.13f, 510.81f);
        path.cubicTo(478.13f, 510.81f, 517.1f, 450.69f, 440.88f, 387.94f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // The round outline, stroked the same way as the lobes.
        setupPaints(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(427.9f, 378.08f);
        path.cubicTo(438.19f, 362.04f, 445.76f, 344.1f, 449.96f, 324.89f);
        path.cubicTo(452.44f, 313.53f, 453.79f, 301.75f, 453.79f, 289.66f);
        path.cubicTo(453.79f, 272.73f, 451.22f, 256.4f, 446.47f, 241.04f);
        path.cubicTo(442.07f, 226.84f, 435.76f, 213.49f, 427.9f, 201.23f);
        path.cubicTo(412.63f, 177.4f, 391.39f, 157.78f, 366.26f, 144.49f);
        path.cubicTo(357.37f, 139.8f, 348.02f, 135.87f, 338.27f, 132.85f);
        path.cubicTo(322.91f, 128.09f, 306.58f, 125.52f, 289.66f, 125.52f);
        path.cubicTo(277.56f, 125.52f, 265.78f, 126.87f, 254.42f, 129.35f);
        path.cubicTo(239.81f, 132.55f, 225.93f, 137.69f, 213.05f, 144.49f);
        path.cubicTo(187.92f, 157.78f, 166.68f, 177.4f, 151.41f, 201.23f);
        path.cubicTo(141.12f, 217.27f, 133.55f, 235.21f, 129.35f, 254.43f);
        path.cubicTo(126.87f, 265.78f, 125.52f, 277.56f, 125.52f, 289.66f);
        path.cubicTo(125.52f, 306.58f, 128.09f, 322.91f, 132.84f, 338.27f);
        path.cubicTo(137.24f, 352.47f, 143.55f, 365.82f, 151.41f, 378.08f);
        path.cubicTo(166.68f, 401.91f, 187.92f, 421.53f, 213.05f, 434.82f);
        path.cubicTo(221.94f, 439.51f, 231.29f, 443.45f, 241.04f, 446.47f);
        path.cubicTo(256.4f, 451.22f, 272.73f, 453.79f, 289.66f, 453.79f);
        path.cubicTo(301.75f, 453.79f, 313.54f, 452.44f, 324.89f, 449.96f);
        path.cubicTo(339.5f, 446.76f, 353.38f, 441.62f, 366.26f, 434.82f);
        path.cubicTo(391.39f, 421.53f, 412.63f, 401.91f, 427.9f, 378.08f);
        path.transform(matrix);
        if (forceActive) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Same unwind sequence as in drawShape; keep the helper calls and restores in step with
        // the saves.
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyFlowerIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints();
        canvas.restore();
        // Cleared last, so later drawShape calls fill their shapes again.
        ShapeRenderer.active = false;
    }
}
