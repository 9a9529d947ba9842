/*
 * Draws a cloud outline and two zigzag polygons beneath it, all laid out in a 512-unit square and
 * scaled evenly to fit the given width and height. Both drawing methods share the static matrix,
 * paints and path. For each shape they reset the path, rebuild it in 512-unit coordinates, scale
 * it with the matrix and draw it, so one call's leftovers can reach the next. configurePaints
 * rebuilds the paint state between shapes from small option codes, and option 2 reads the static
 * scale, so scale must be set before that option runs. drawOverlay sets active so the shapes are
 * outlined in the selected style instead of filled, then clears it; drawShape uses whatever active
 * holds.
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

public class CloudIcon extends ShapeRenderer {
    /**
     * Holds only an even scale by scale, reset before each draw, and maps every path from 512-unit
     * space to pixels.
     */
    public final static Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public final static Path path = new Path();
    /**
     * Applied to both paints on every configurePaints call when non-null; Paint.reset drops it, so
     * it has to be applied again after each reset.
     */
    public static  ColorFilter colorFilter;
    /**
     * Set at the start of each draw to the smaller of width/512 and height/512; option 2 in
     * configurePaints multiplies it, so it must be set before that option is used.
     */
    public static float scale;

    // Resets both paints, then applies each option code in order
    public static void configurePaints(Integer... parameters) {
        fillPaint.reset(); strokePaint.reset();
        
        // Because reset also clears the transfer mode, any clearMode set for the previous shape is
        // dropped here, and the filter comes back only through this check.
        if (colorFilter != null) {
           fillPaint.setColorFilter(colorFilter);
           strokePaint.setColorFilter(colorFilter);
        }
        
        fillPaint.setAntiAlias(true); strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL); strokePaint.setStyle(Paint.Style.STROKE);
        // Codes run left to right, and a later code wins over an earlier one on the same property;
        // values outside 0 to 4 are ignored, and an empty call leaves just anti-aliasing and the
        // two styles.
        for (int param : parameters) {
            switch (param) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000")); break;
                case 1: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
                // The miter limit grows with the icon: at scale 0.25 it is 1.0, at scale 2 it is
                // 8.
                case 2: strokePaint.setStrokeMiter(scale * 4); break;
                case 3: strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
                // A fully transparent stroke, so outside active mode the stroke pass adds nothing
                // visible and only the fill shows.
                case 4: strokePaint.setColor(Color.argb(0, 0, 0, 0)); break;
            }
        }
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float x, float y, boolean flag) {
        float scaleX, scaleY;

        // Turns on outline mode for every shape below; it is cleared at the end of this method.
        active = true;
        scaleX = width / 512;
        scaleY = height / 512;
        // For width 256 and height 128, scaleX is 0.5 and scaleY is 0.25, so scale is 0.25 and the
        // icon fits a 128 by 128 square without stretching; the cloud's right edge at 444.13 lands
        // near 111 pixels.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        configurePaints();
        canvas.save();
        
        // The inner call is evaluated first from width, the scaled icon size 512 * scale and x,
        // and its result is passed to the vertical call along with height and y.
        CanvasDrawHelper.translateForward(height, 512 * scale, 2, y, canvas, CanvasDrawHelper.mapLinearDivided(width, 512 * scale, 2, x));
        matrix.reset();
        // setScale replaces the matrix contents instead of adding to them, so the same matrix
        // serves every shape in this call.
        matrix.setScale(scale, scale);
        {
            canvas.save();
           
           // These lines set by hand the same properties that codes 4, 3, 1 and 0 set, with the
           // miter going through the helper instead of code 2.
           strokePaint.setColor(Color.argb(0, 0, 0, 0));
           strokePaint.setStrokeCap(Paint.Cap.BUTT);
           strokePaint.setStrokeJoin(Paint.Join.MITER);
           CanvasDrawHelper.setMiterScaleTwice(scale, 4, strokePaint, canvas, 1.15f, 1.15f);
           fillPaint.setColor(Color.parseColor("#000000"));
           // The path is static and shared, so it must be emptied before each shape or the new
           // outline would be added to the previous one.
           path.reset();

            // Cloud outline in 512-unit space, spanning x from 0 to 444.13 and y from 0.43 to
            // 272.02; cubic curves join it back to its starting point, with one straight run along
            // the bottom at y 272.02.
            path.moveTo(375.77f, 103.23f);
            path.cubicTo(376.91f ,98.03f ,377.51f ,92.67f ,377.51f ,87.19f);
            path.cubicTo(377.51f, 39.27f ,332.12f ,0.43f, 276.13f, 0.43f);
            path.cubicTo(236.21f, 0.43f ,201.68f ,20.18f, 185.15f, 48.88f);
            path.cubicTo(181.73f, 48.59f, 178.26f, 48.43f ,174.75f ,48.43f);
            path.cubicTo(133.36f ,48.43f, 97.76f, 69.67f, 82.02f, 100.1f);
            path.cubicTo(35.29f, 107.84f ,0f, 143.02f ,0f, 185.27f);
            path.cubicTo(0f, 233.18f, 45.39f, 272.02f, 101.38f, 272.02f);
            path.lineTo(342.75f, 272.02f);
            path.cubicTo(398.74f ,272.02f ,444.13f ,233.18f ,444.13f ,185.27f);
            path.cubicTo(444.13f ,147.25f, 415.55f, 114.94f, 375.77f, 103.23f);
            // Scales the points in place, turning the coordinates above into pixels; a second
            // transform would scale them again.
            path.transform(matrix);
            // The transfer mode is set again for each shape because configurePaints between shapes
            // resets the paints and drops it.
            if (flag) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            // In active mode the fill pass is skipped and the stroke takes the selected style and
            // width, giving an outline; otherwise the black fill draws and the transparent stroke
            // adds nothing.
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            }
            else canvas.drawPath(path, fillPaint);
           canvas.drawPath(path, strokePaint); canvas.restore();
            // Applies in order a transparent stroke, butt cap, miter join and a miter limit of 4
            // times scale; code 0 is absent here, so this call does not set the fill colour.
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
            path.reset();
            // A seven-point zigzag under the cloud, from x 203.68 to 327.89 and y 280.02 to 443.7;
            // the last lineTo returns to the first point to finish the outline.
            path.moveTo(289.23f ,280.02f);
            path.lineTo(203.68f, 371.37f);
            path.lineTo(279.62f, 371.37f);
            path.lineTo(239.52f, 443.7f);
            path.lineTo(327.89f, 347.63f);
            path.lineTo(251.94f, 347.63f);
            path.lineTo(289.23f, 280.02f);
            path.transform(matrix);
            if (flag) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            }
            else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            // Code 0 is included this time, so the fill is black again before the next shape.
            configurePaints(4, 3, 1, 2, 0);
            canvas.save();
            path.reset();
            // A smaller zigzag to the left, from x 116.25 to 192.45 and y 294.85 to 395.27, built
            // and drawn the same way as the one above.
            path.moveTo(168.74f, 294.85f);
            path.lineTo(116.25f, 350.89f);
            path.lineTo(162.84f, 350.89f);
            path.lineTo(138.24f, 395.27f);
            path.lineTo(192.45f, 336.33f);
            path.lineTo(145.86f, 336.33f);
            path.lineTo(168.74f, 294.85f);
            path.transform(matrix);
            if (flag) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            }
            else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            configurePaints(4, 3, 1, 2, 0);
            canvas.restore();
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            configurePaints(4, 3, 1, 2, 0);
            canvas.restore();
        }
        // Leaves the shared paints with only the base setup, without clearMode or the selected
        // stroke, for whatever draws with them next.
        configurePaints();
        canvas.restore();
        // Cleared after drawing so that outline mode does not carry over into a later drawShape
        // call.
        active = false;
    }

    /**
     * Draws the same three shapes as drawOverlay but never touches active, so fill or outline
     * depends on its current value, which drawOverlay leaves false.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float x, float y, boolean flag) {
        float scaleX, scaleY;

        scaleX = width / 512;
        scaleY = height / 512;
        // Same fit rule as drawOverlay: the smaller axis ratio wins, so a 512 by 1024 area gives
        // scale 1.0 and the icon keeps its native size.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        configurePaints();
        canvas.save();
       // Unlike drawOverlay, the offset comes from the inverse helpers, which take scale and 512
       // as separate arguments; the horizontal result again feeds the vertical call.
       CanvasDrawHelper.translateInverse(scale, 512, height, 2, y, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512, width, 2, x));
        matrix.reset();
        matrix.setScale(scale, scale);
        {
            canvas.save();
           
           strokePaint.setColor(Color.argb(0, 0, 0, 0));
           strokePaint.setStrokeCap(Paint.Cap.BUTT);
           strokePaint.setStrokeJoin(Paint.Join.MITER);
           CanvasDrawHelper.setMiterScaleTwice(scale, 4, strokePaint, canvas, 1.15f, 1.15f);
           fillPaint.setColor(Color.parseColor("#000000"));
            path.reset();

            path.moveTo(375.77f, 103.23f);
            path.cubicTo(376.91f ,98.03f ,377.51f ,92.67f ,377.51f ,87.19f);
            path.cubicTo(377.51f, 39.27f ,332.12f ,0.43f, 276.13f, 0.43f);
            path.cubicTo(236.21f, 0.43f ,201.68f ,20.18f, 185.15f, 48.88f);
            path.cubicTo(181.73f, 48.59f, 178.26f, 48.43f ,174.75f ,48.43f);
            path.cubicTo(133.36f ,48.43f, 97.76f, 69.67f, 82.02f, 100.1f);
            path.cubicTo(35.29f, 107.84f ,0f, 143.02f ,0f, 185.27f);
            path.cubicTo(0f, 233.18f, 45.39f, 272.02f, 101.38f, 272.02f);
            path.lineTo(342.75f, 272.02f);
            path.cubicTo(398.74f ,272.02f ,444.13f ,233.18f ,444.13f ,185.27f);
            path.cubicTo(444.13f ,147.25f, 415.55f, 114.94f, 375.77f, 103.23f);
            path.transform(matrix);
            if (flag) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            // When active is false, as drawOverlay leaves it, each shape is filled black and
            // stroked with a transparent paint.
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            }
            else canvas.drawPath(path, fillPaint);
           canvas.drawPath(path, strokePaint); canvas.restore();
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
            path.reset();
            path.moveTo(289.23f ,280.02f);
            path.lineTo(203.68f, 371.37f);
            path.lineTo(279.62f, 371.37f);
            path.lineTo(239.52f, 443.7f);
            path.lineTo(327.89f, 347.63f);
            path.lineTo(251.94f, 347.63f);
            path.lineTo(289.23f, 280.02f);
            path.transform(matrix);
            if (flag) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            }
            else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            configurePaints(4, 3, 1, 2, 0);
            canvas.save();
            path.reset();
            path.moveTo(168.74f, 294.85f);
            path.lineTo(116.25f, 350.89f);
            path.lineTo(162.84f, 350.89f);
            path.lineTo(138.24f, 395.27f);
            path.lineTo(192.45f, 336.33f);
            path.lineTo(145.86f, 336.33f);
            path.lineTo(168.74f, 294.85f);
            path.transform(matrix);
            if (flag) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            }
            else canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            canvas.restore();
            configurePaints(4, 3, 1, 2, 0);
            canvas.restore();
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
            configurePaints(4, 3, 1, 2);
            CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            CanvasDrawHelper.applyCloudIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
            configurePaints(4, 3, 1, 2, 0);
            canvas.restore();
        }
        // Same closing reset as drawOverlay, but active is not cleared, since this method never
        // sets it.
        configurePaints();
        canvas.restore();
    }
}
