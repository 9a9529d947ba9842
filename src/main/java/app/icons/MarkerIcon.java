/*
 * Draws one fixed vector path, fitted to a box, onto an Android Canvas through two ShapeRenderer
 * overrides that share static Paint, Path, Matrix and scale objects. Each draw call first computes
 * a uniform scale from the box and resets the paints with applyPaintOps. It then nests canvas
 * saves, shifts and scales the canvas, rebuilds the three-contour path in its own coordinates,
 * scales the path by the matrix and paints it. drawOverlay sets the inherited active flag for the
 * length of its call, so it strokes the outline in the selected style; drawShape fills or strokes
 * depending on whatever active already holds.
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

public class MarkerIcon extends ShapeRenderer {
    /**
     * These objects are static, so every instance and every call reuses and overwrites them; each
     * draw resets the path, the matrix and both paints before use, so nothing from an earlier call
     * carries over.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    /**
     * Set at the start of each draw call and read by applyPaintOps op 2, so it must be assigned
     * before that op runs.
     */
    public static float scale;

    /**
     * Reapplied after every paint reset, because Paint.reset clears any color filter; when null,
     * the paints keep no filter.
     */
    public static ColorFilter colorFilter30;

    /**
     * Resets both paints to defaults, restores antialiasing, the fill and stroke styles and the
     * optional color filter, then applies each numbered op in turn. Codes outside 0 to 4 are
     * ignored, and each op sets a different property, so their order has no effect. With no
     * arguments only the base setup runs, which leaves a clean state between draws.
     */
    public static void applyPaintOps(Integer... ops) {
        final Paint fillPaint = MarkerIcon.fillPaint;
        final Paint strokePaint = MarkerIcon.strokePaint;
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter30 != null) {
            fillPaint.setColorFilter(colorFilter30);
            strokePaint.setColorFilter(colorFilter30);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Example: ops 4, 3, 1, 2 give a fully transparent stroke with butt caps, mitered joins
        // and a miter limit of 4 * scale, which is 6 when scale is 1.5.
        for (int op : ops) {
            switch (op) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4 * scale);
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

    @Override
    public void drawOverlay(Canvas canvas, float scaleX, float scaleY, float xOffset, float yOffset, boolean clear) {
        // Set before the paint branch below and not changed until the end of the method, so this
        // call always takes the stroke branch and skips the fill.
        active = true;
        // Fits the 512-unit design square into the box without distortion; for example, scaleX
        // 1024 and scaleY 768 give min(2, 1.5) = 1.5, so the square becomes 768 units on each
        // side.
        scale = Math.min(scaleX / 512, scaleY / 512);
        applyPaintOps();
        // The saves are numbered so each restore further down can be matched to the save it
        // undoes.
        canvas.save(); // canvas.save = 1
        float width = 512 * scale;
        CanvasDrawHelper.translateForward(scaleY, width, 2.0f, yOffset, canvas, CanvasDrawHelper.mapLinearDivided(scaleX, width, 2.0f, xOffset));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save(); // canvas.save = 2
        // Inline equivalent of applyPaintOps(4, 3, 1, 2), set up before the path is drawn.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        // Applied on top of the matrix scale; the path spans about 12.4 to 209.8 in x and 0 to
        // 222.3 in y, so times 2.3 it reaches about 483 by 511 units of the 512 square.
        canvas.scale(2.3f, 2.3f);
        canvas.save(); // canvas.save = 3
        fillPaint.setColor(Color.parseColor("#000000"));
        // The path is shared, so it must be emptied before it is rebuilt or the new contours would
        // be appended to the old ones.
        path.reset();
        // The first contour is the closed outer outline; it ends where it began at (209.13,
        // 109.1).
        path.moveTo(209.130004f, 109.099998f);
        path.cubicTo(208.399994f, 94.010002f, 202.500000f, 79.820000f, 192.800003f, 69.139999f);
        path.cubicTo(186.550003f, 62.270000f, 178.839996f, 57.320000f, 170.839996f, 54.590000f);
        path.lineTo(170.839996f, 0.000000f);
        path.lineTo(49.840000f, 0.000000f);
        path.lineTo(49.840000f, 54.959999f);
        path.cubicTo(42.840000f, 57.750000f, 35.209999f, 62.549999f, 29.219999f, 69.139999f);
        path.cubicTo(19.520000f, 79.820000f, 13.870000f, 94.010002f, 13.140000f, 109.099998f);
        path.cubicTo(12.420000f, 124.120003f, 15.900000f, 137.179993f, 24.330000f, 151.470001f);
        path.cubicTo(37.900002f, 174.460007f, 105.639999f, 218.630005f, 108.519997f, 220.500000f);
        path.lineTo(111.250000f, 222.270004f);
        path.lineTo(113.980003f, 220.500000f);
        path.cubicTo(116.839996f, 218.639999f, 184.330002f, 174.649994f, 197.979996f, 151.460007f);
        path.cubicTo(206.410004f, 137.149994f, 209.839996f, 124.080002f, 209.130004f, 109.099998f);
        // The second contour is an inner closed shape centred near (111, 123) that extends down to
        // y = 162.
        path.moveTo(100.769997f, 132.880005f);
        path.cubicTo(98.269997f, 130.039993f, 96.980003f, 126.529999f, 96.980003f, 123.000000f);
        path.cubicTo(96.980003f, 115.279999f, 103.349998f, 109.000000f, 111.129997f, 109.000000f);
        path.cubicTo(118.760002f, 109.000000f, 124.989998f, 115.279999f, 124.989998f, 123.000000f);
        path.cubicTo(124.989998f, 127.120003f, 123.449997f, 130.399994f, 120.739998f, 132.740005f);
        path.lineTo(118.839996f, 134.240005f);
        path.lineTo(118.839996f, 162.000000f);
        path.lineTo(101.839996f, 162.000000f);
        path.lineTo(101.839996f, 134.300003f);
        path.lineTo(100.769997f, 132.880005f);
        // The third contour is a closed region between x 74.84 and 145.84 along the top edge.
        path.moveTo(145.839996f, 25.000000f);
        path.lineTo(145.839996f, 53.090000f);
        path.cubicTo(129.839996f, 56.169998f, 116.940002f, 65.849998f, 110.919998f, 71.160004f);
        path.cubicTo(104.919998f, 65.660004f, 91.839996f, 55.650002f, 74.839996f, 52.860001f);
        path.lineTo(74.839996f, 25.000000f);
        path.lineTo(145.839996f, 25.000000f);
        // Scales the path coordinates by scale in place; this has to follow all the moveTo, lineTo
        // and cubicTo calls so that every contour is scaled.
        path.transform(matrix);
        // The transfer mode stays on both paints until the next reset in applyPaintOps, which
        // clears it.
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the outline is stroked in selectedStyle at strokeWidth. Otherwise the path
        // is filled black, and the stroke that follows uses the transparent color set earlier.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        // Pops save 3, which undoes nothing the path drawing added, since the path was scaled
        // through the matrix and not the canvas.
        canvas.restore(); // canvas.restore 3
        // Resets the paints, which also drops any transfer mode set for clear, before the helper
        // calls that follow.
        applyPaintOps(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintOps(4, 3, 1, 2, 0);
        canvas.restore(); // canvas.restore 2
        // Leaves both paints in their base state for the next call.
        applyPaintOps();
        canvas.restore(); // canvas.restore 1
        // Resetting the flag here means a later drawShape call sees active as false unless
        // something else sets it.
        active = false;
    }

    /**
     * Uses the same path, the same paint steps and the same save and restore order as drawOverlay,
     * but shifts the canvas with the inverse helpers and never changes active itself.
     */
    @Override
    public void drawShape(Canvas canvas, float scaleX, float scaleY, float xOffset, float yOffset, boolean clear) {
        // The same uniform fit as in drawOverlay: the smaller of the two box ratios to 512 wins.
        scale = Math.min(scaleX / 512, scaleY / 512);
        applyPaintOps();
        canvas.save(); // canvas.save = 1
        CanvasDrawHelper.translateInverse(scale, 512.0f, scaleY, 2.0f, yOffset, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512.0f, scaleX, 2.0f, xOffset));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save(); // canvas.save = 2
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.scale(2.3f, 2.3f);
        canvas.save(); // canvas.save = 3
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(209.130004f, 109.099998f);
        path.cubicTo(208.399994f, 94.010002f, 202.500000f, 79.820000f, 192.800003f, 69.139999f);
        path.cubicTo(186.550003f, 62.270000f, 178.839996f, 57.320000f, 170.839996f, 54.590000f);
        path.lineTo(170.839996f, 0.000000f);
        path.lineTo(49.840000f, 0.000000f);
        path.lineTo(49.840000f, 54.959999f);
        path.cubicTo(42.840000f, 57.750000f, 35.209999f, 62.549999f, 29.219999f, 69.139999f);
        path.cubicTo(19.520000f, 79.820000f, 13.870000f, 94.010002f, 13.140000f, 109.099998f);
        path.cubicTo(12.420000f, 124.120003f, 15.900000f, 137.179993f, 24.330000f, 151.470001f);
        path.cubicTo(37.900002f, 174.460007f, 105.639999f, 218.630005f, 108.519997f, 220.500000f);
        path.lineTo(111.250000f, 222.270004f);
        path.lineTo(113.980003f, 220.500000f);
        path.cubicTo(116.839996f, 218.639999f, 184.330002f, 174.649994f, 197.979996f, 151.460007f);
        path.cubicTo(206.410004f, 137.149994f, 209.839996f, 124.080002f, 209.130004f, 109.099998f);
        path.moveTo(100.769997f, 132.880005f);
        path.cubicTo(98.269997f, 130.039993f, 96.980003f, 126.529999f, 96.980003f, 123.000000f);
        path.cubicTo(96.980003f, 115.279999f, 103.349998f, 109.000000f, 111.129997f, 109.000000f);
        path.cubicTo(118.760002f, 109.000000f, 124.989998f, 115.279999f, 124.989998f, 123.000000f);
        path.cubicTo(124.989998f, 127.120003f, 123.449997f, 130.399994f, 120.739998f, 132.740005f);
        path.lineTo(118.839996f, 134.240005f);
        path.lineTo(118.839996f, 162.000000f);
        path.lineTo(101.839996f, 162.000000f);
        path.lineTo(101.839996f, 134.300003f);
        path.lineTo(100.769997f, 132.880005f);
        path.moveTo(145.839996f, 25.000000f);
        path.lineTo(145.839996f, 53.090000f);
        path.cubicTo(129.839996f, 56.169998f, 116.940002f, 65.849998f, 110.919998f, 71.160004f);
        path.cubicTo(104.919998f, 65.660004f, 91.839996f, 55.650002f, 74.839996f, 52.860001f);
        path.lineTo(74.839996f, 25.000000f);
        path.lineTo(145.839996f, 25.000000f);
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Whether this fills or strokes depends on active as it stands when the method is called,
        // since nothing in this method sets it.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore(); // canvas.restore 3
        applyPaintOps(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyMarkerIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Ends with the same paint and canvas unwinding as drawOverlay, so the shared paints are
        // left reset for the next draw.
        applyPaintOps(4, 3, 1, 2, 0);
        canvas.restore(); // canvas.restore 2
        applyPaintOps();
        canvas.restore(); // canvas.restore 1
    }
}
