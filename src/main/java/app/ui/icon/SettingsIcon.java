/*
 * Draws one vector glyph, sized to fit inside a square of 512 units that is scaled to the smaller
 * of the target width and height. The glyph is an irregular outline ringed by pointed spikes, plus
 * five small round sub-paths. drawOverlay and drawShape each rebuild the same path into a single
 * set of static paints, matrix and path, and then draw it. Because that state is shared, every
 * instance and both methods overwrite one another's paint, path and scale on each call.
 * applyPaintOptions resets both paints between steps and applies numeric style codes. Code 2 reads
 * scale, so scale has to be computed before any call that passes it. drawOverlay raises the
 * inherited active flag for its whole run, which switches the draw from a black fill to a
 * recolored outline.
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
 * Stateless apart from the static fields below, so any instance draws through the same shared
 * objects.
 */
public class SettingsIcon extends ShapeRenderer {

    /**
     * Optional filter put on both paints at every reset; while it is null, both paints draw
     * unfiltered.
     */
    public static ColorFilter colorFilter;
    /**
     * Reset to identity at the start of each draw and then set up by a helper; the finished path
     * is mapped through it.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Shared by both draw methods and rebuilt by applyPaintOptions, so settings from one draw
     * never survive the next reset.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Fit factor set at the start of each draw; style code 2 and several helpers read it
     * afterwards.
     */
    public static float scale;

    // Style codes: 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke.
    public static void applyPaintOptions(Integer... styles) {
        // Paint.reset clears everything, including any xfermode, color or stroke settings left by
        // earlier steps, before the defaults are rebuilt.
        fillPaint.reset();
        strokePaint.reset();
        ColorFilter filter = colorFilter;
        // When no filter is set, the paints keep the unfiltered state that reset gave them.
        if (filter != null) {
            fillPaint.setColorFilter(filter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes are applied in array order, so a later code overrides an earlier one that touches
        // the same property. Values outside 0 to 4 are ignored, and an empty call leaves only the
        // defaults. A null array, or a null element when it is unboxed, throws
        // NullPointerException.
        int length = styles.length;
        for (int index = 0; index < length; index++) {
            int style = styles[index];
            if (style != 0) {
                if (style == 1) {
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                } else if (style == 2) {
                    // The miter limit grows with the glyph: at scale 0.5 it is 2.0, and at scale 2
                    // it is 8.0.
                    strokePaint.setStrokeMiter(scale * 4.0f);
                } else if (style == 3) {
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                } else if (style == 4) {
                    // A fully transparent stroke draws nothing unless a later step recolors it.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                }
            } else {
                fillPaint.setColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * Draws the glyph in outline mode by raising the shared active flag at entry and lowering it
     * again at the end.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float centerX, float centerY, boolean invert) {
        // The flag is static on ShapeRenderer, so it stays raised for every reader until this
        // method clears it.
        ShapeRenderer.active = true;

        // The smaller ratio wins so the glyph keeps its aspect. For a 1024x600 area, widthScale is
        // 2.0 and heightScale is about 1.17, so scale is about 1.17 and the glyph spans about 600
        // px each way.
        float widthScale = width / 512.0f;
        float heightScale = height / 512.0f;
        scale = widthScale < heightScale ? widthScale : heightScale;
        // With no codes this only resets the paints. Scale is already set, so the later calls that
        // pass code 2 read the current value.
        applyPaintOptions();
        
        canvas.save();
        // Side of the scaled square; for example 512 × 1.17 is about 600. It is passed with the
        // center and 2.0 to the helpers that position the canvas.
        float scaledSize = 512.0f * scale;
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, centerY, canvas,
                CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, centerX));
        
        // Starting from identity keeps the previous draw's transform from compounding with this
        // one.
        matrix.reset();
        CanvasDrawHelper.setUniformScale(scale, 11.62f, matrix, canvas);
        // Transparent stroke, butt cap and miter join are the same settings that codes 4, 3 and 1
        // give, so in the fill branch only the black fill is visible.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);
        // The coordinates below are in the glyph's own units, roughly 0 to 44 across; they reach
        // the canvas only through the matrix.
        fillPaint.setColor(Color.parseColor("#000000"));
        
        path.reset();
        // The outer outline starts and ends at (44.04, 16.04). Each pair of lineTo calls juts out
        // to a point and comes back, adding a pointed spike to the rim.
        path.moveTo(44.04f, 16.04f);
        path.cubicTo(43.97f, 15.64f, 43.9f, 15.24f, 43.79f, 14.84f);
        path.cubicTo(43.64f, 14.41f, 43.46f, 13.98f, 43.26f, 13.57f);
        path.cubicTo(43.01f, 13.15f, 42.72f, 12.74f, 42.42f, 12.35f);
        path.cubicTo(42.08f, 12.0f, 41.73f, 11.65f, 41.35f, 11.34f);
        path.cubicTo(40.97f, 11.07f, 40.57f, 10.84f, 40.18f, 10.62f);
        path.cubicTo(39.79f, 10.45f, 39.41f, 10.31f, 39.03f, 10.19f);
        path.cubicTo(38.65f, 10.07f, 38.31f, 10.04f, 37.96f, 9.99f);
        path.cubicTo(37.26f, 9.88f, 36.66f, 9.97f, 36.07f, 10.02f);
        path.cubicTo(35.51f, 10.13f, 34.99f, 10.26f, 34.53f, 10.45f);
        path.cubicTo(34.07f, 10.64f, 33.65f, 10.85f, 33.29f, 11.06f);
        path.cubicTo(32.93f, 11.27f, 32.61f, 11.53f, 32.36f, 11.73f);
        path.cubicTo(32.29f, 11.78f, 32.23f, 11.84f, 32.16f, 11.9f);
        path.cubicTo(29.22f, 9.25f, 25.21f, 7.45f, 20.67f, 7.09f);
        path.cubicTo(19.28f, 6.97f, 17.92f, 7.02f, 16.6f, 7.17f);
        path.lineTo(15.42f, 4.73f);
        path.lineTo(15.32f, 7.35f);
        path.cubicTo(12.06f, 7.95f, 9.15f, 9.34f, 6.85f, 11.28f);
        path.cubicTo(6.81f, 10.21f, 5.94f, 9.36f, 4.86f, 9.36f);
        path.cubicTo(3.76f, 9.36f, 2.86f, 10.26f, 2.86f, 11.36f);
        path.cubicTo(2.86f, 13.02f, 2.74f, 13.66f, 2.66f, 13.9f);
        path.cubicTo(2.55f, 13.92f, 2.35f, 13.94f, 2.0f, 13.94f);
        path.cubicTo(0.9f, 13.94f, 0.0f, 14.84f, 0.0f, 15.94f);
        path.cubicTo(0.0f, 17.05f, 0.9f, 17.94f, 2.0f, 17.94f);
        path.cubicTo(2.12f, 17.94f, 2.22f, 17.93f, 2.34f, 17.93f);
        path.cubicTo(2.05f, 18.84f, 1.86f, 19.79f, 1.78f, 20.78f);
        path.cubicTo(1.65f, 22.43f, 1.84f, 24.05f, 2.3f, 25.59f);
        path.lineTo(0.92f, 26.71f);
        path.lineTo(2.57f, 26.39f);
        path.cubicTo(3.18f, 28.05f, 4.1f, 29.59f, 5.3f, 30.97f);
        path.lineTo(4.02f, 33.09f);
        path.lineTo(6.09f, 31.85f);
        path.cubicTo(6.71f, 32.47f, 7.4f, 33.05f, 8.13f, 33.58f);
        path.lineTo(7.53f, 36.61f);
        path.lineTo(9.34f, 34.4f);
        path.cubicTo(10.85f, 35.33f, 12.54f, 36.08f, 14.36f, 36.58f);
        path.lineTo(14.8f, 39.35f);
        path.lineTo(15.64f, 36.89f);
        path.cubicTo(16.5f, 37.07f, 17.36f, 37.21f, 18.26f, 37.29f);
        path.cubicTo(20.01f, 37.43f, 21.71f, 37.34f, 23.34f, 37.06f);
        path.lineTo(24.63f, 39.18f);
        path.lineTo(24.49f, 36.82f);
        path.cubicTo(27.51f, 36.12f, 30.22f, 34.76f, 32.35f, 32.88f);
        path.lineTo(34.89f, 34.59f);
        path.lineTo(33.42f, 31.84f);
        path.cubicTo(34.81f, 30.35f, 35.87f, 28.62f, 36.51f, 26.72f);
        path.lineTo(38.08f, 26.89f);
        path.lineTo(36.72f, 25.97f);
        path.cubicTo(36.93f, 25.2f, 37.09f, 24.41f, 37.16f, 23.6f);
        path.cubicTo(37.22f, 22.81f, 37.19f, 22.04f, 37.11f, 21.27f);
        path.cubicTo(37.63f, 21.1f, 38.13f, 20.88f, 38.63f, 20.63f);
        path.cubicTo(39.07f, 21.25f, 39.55f, 21.85f, 39.93f, 22.3f);
        path.cubicTo(40.12f, 22.54f, 40.34f, 22.74f, 40.46f, 22.86f);
        path.cubicTo(40.6f, 23.0f, 40.68f, 23.07f, 40.68f, 23.07f);
        path.cubicTo(40.68f, 23.07f, 40.76f, 23.01f, 40.92f, 22.89f);
        path.cubicTo(41.05f, 22.78f, 41.3f, 22.61f, 41.51f, 22.39f);
        path.cubicTo(41.74f, 22.17f, 42.04f, 21.92f, 42.3f, 21.6f);
        path.cubicTo(42.57f, 21.27f, 42.84f, 20.89f, 43.1f, 20.45f);
        path.cubicTo(43.35f, 20.01f, 43.56f, 19.52f, 43.76f, 18.99f);
        path.cubicTo(43.85f, 18.71f, 43.89f, 18.41f, 43.96f, 18.1f);
        path.cubicTo(44.04f, 17.8f, 44.08f, 17.48f, 44.08f, 17.12f);
        path.cubicTo(44.08f, 16.77f, 44.09f, 16.43f, 44.04f, 16.04f);
        // Five small round sub-paths follow. Each one opens with moveTo and is traced by four
        // cubic arcs back to its start; this one is centered near (14.97, 24.68) with a radius of
        // about 1.44.
        path.moveTo(14.97f, 26.12f);
        path.cubicTo(14.18f, 26.12f, 13.53f, 25.47f, 13.53f, 24.68f);
        path.cubicTo(13.53f, 23.88f, 14.17f, 23.24f, 14.97f, 23.24f);
        path.cubicTo(15.77f, 23.24f, 16.41f, 23.88f, 16.41f, 24.68f);
        path.cubicTo(16.41f, 25.47f, 15.77f, 26.12f, 14.97f, 26.12f);
        path.moveTo(13.83f, 15.94f);
        path.cubicTo(12.3f, 15.94f, 11.07f, 14.71f, 11.07f, 13.19f);
        path.cubicTo(11.07f, 11.66f, 12.3f, 10.43f, 13.83f, 10.43f);
        path.cubicTo(15.35f, 10.43f, 16.58f, 11.66f, 16.58f, 13.19f);
        path.cubicTo(16.58f, 14.71f, 15.35f, 15.94f, 13.83f, 15.94f);
        path.moveTo(18.26f, 19.75f);
        path.cubicTo(17.79f, 19.75f, 17.4f, 19.37f, 17.4f, 18.9f);
        path.cubicTo(17.4f, 18.42f, 17.79f, 18.04f, 18.26f, 18.04f);
        path.cubicTo(18.73f, 18.04f, 19.12f, 18.42f, 19.12f, 18.9f);
        path.cubicTo(19.12f, 19.37f, 18.73f, 19.75f, 18.26f, 19.75f);
        path.moveTo(23.09f, 31.13f);
        path.cubicTo(22.62f, 31.13f, 22.23f, 30.75f, 22.23f, 30.28f);
        path.cubicTo(22.23f, 29.8f, 22.62f, 29.42f, 23.09f, 29.42f);
        path.cubicTo(23.56f, 29.42f, 23.95f, 29.81f, 23.95f, 30.28f);
        path.cubicTo(23.95f, 30.75f, 23.56f, 31.13f, 23.09f, 31.13f);
        path.moveTo(23.09f, 23.93f);
        path.cubicTo(22.49f, 23.93f, 22.01f, 23.45f, 22.01f, 22.85f);
        path.cubicTo(22.01f, 22.26f, 22.49f, 21.77f, 23.09f, 21.77f);
        path.cubicTo(23.69f, 21.77f, 24.17f, 22.26f, 24.17f, 22.85f);
        path.cubicTo(24.17f, 23.45f, 23.69f, 23.93f, 23.09f, 23.93f);
        // The transform is applied once, after every segment exists, so all six sub-paths get the
        // same mapping.
        path.transform(matrix);

        // Both paints take clearMode instead of normal drawing. The setting lasts until the next
        // applyPaintOptions reset.
        if (invert) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Reads the flag raised at entry. When it is set, the fill is skipped and the stroke takes
        // selectedStyle at strokeWidth, giving an outline only. When it is clear, the black fill
        // is drawn and the transparent stroke after it adds nothing.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // This reset drops the clearMode set above, which is why the invert check runs again
        // before the next pair of draws.
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        // Resetting empties the shared path before the matrix is applied again.
        path.reset();
        path.transform(matrix);

        if (invert) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Code 0 is added here, so the fill paint is set explicitly to opaque black rather than
        // left at the reset default.
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // Codes 4, 3, 1 and 2 give a transparent, butt-capped, miter-joined stroke with a miter
        // limit of 4 × scale.
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each call receives a fresh array holding the same five codes together with the canvas.
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Leaves both paints in the full five-code state before the next restore.
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // A reset with no codes, so the shared paints leave the draw at plain defaults, apart from
        // the color filter.
        applyPaintOptions();
        canvas.restore();
        // Lowering the shared flag means a later drawShape takes the fill branch unless something
        // else raises the flag.
        active = false;
    }

    /**
     * Draws the same glyph without touching the active flag, so it fills black or outlines in
     * selectedStyle depending on the flag's value when called. Its steps mirror drawOverlay,
     * except that the positioning and scaling helpers receive scale and 512 separately instead of
     * a precomputed size.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height,
            float centerX, float centerY, boolean invert) {
        float widthScale = width / 512.0f;
        float heightScale = height / 512.0f;
        // Same fit rule: a 256x512 area gives ratios of 0.5 and 1.0, so scale is 0.5.
        scale = widthScale < heightScale ? widthScale : heightScale;
        applyPaintOptions();
        
        canvas.save();
        // The mapped x position is computed first and handed to the translate helper along with
        // the y values.
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, centerY, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512.0f, width, 2.0f, centerX));
        
        matrix.reset();
        // The precomputed product is passed too; at scale 0.5 it is 0.5 × 11.62 = 5.81.
        CanvasDrawHelper.setScaleAndSave(scale, 11.62f, matrix, scale * 11.62f, canvas);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);
        // Fill is set to opaque black and the stroke to transparent, as in drawOverlay, so an
        // unflagged draw shows only the fill.
        fillPaint.setColor(Color.parseColor("#000000"));
        
        path.reset();
        // The geometry is identical to drawOverlay, so any change to the glyph must be made in
        // both methods.
        path.moveTo(44.04f, 16.04f);
        path.cubicTo(43.97f, 15.64f, 43.9f, 15.24f, 43.79f, 14.84f);
        path.cubicTo(43.64f, 14.41f, 43.46f, 13.98f, 43.26f, 13.57f);
        path.cubicTo(43.01f, 13.15f, 42.72f, 12.74f, 42.42f, 12.35f);
        path.cubicTo(42.08f, 12.0f, 41.73f, 11.65f, 41.35f, 11.34f);
        path.cubicTo(40.97f, 11.07f, 40.57f, 10.84f, 40.18f, 10.62f);
        path.cubicTo(39.79f, 10.45f, 39.41f, 10.31f, 39.03f, 10.19f);
        path.cubicTo(38.65f, 10.07f, 38.31f, 10.04f, 37.96f, 9.99f);
        path.cubicTo(37.26f, 9.88f, 36.66f, 9.97f, 36.07f, 10.02f);
        path.cubicTo(35.51f, 10.13f, 34.99f, 10.26f, 34.53f, 10.45f);
        path.cubicTo(34.07f, 10.64f, 33.65f, 10.85f, 33.29f, 11.06f);
        path.cubicTo(32.93f, 11.27f, 32.61f, 11.53f, 32.36f, 11.73f);
        path.cubicTo(32.29f, 11.78f, 32.23f, 11.84f, 32.16f, 11.9f);
        path.cubicTo(29.22f, 9.25f, 25.21f, 7.45f, 20.67f, 7.09f);
        path.cubicTo(19.28f, 6.97f, 17.92f, 7.02f, 16.6f, 7.17f);
        path.lineTo(15.42f, 4.73f);
        path.lineTo(15.32f, 7.35f);
        path.cubicTo(12.06f, 7.95f, 9.15f, 9.34f, 6.85f, 11.28f);
        path.cubicTo(6.81f, 10.21f, 5.94f, 9.36f, 4.86f, 9.36f);
        path.cubicTo(3.76f, 9.36f, 2.86f, 10.26f, 2.86f, 11.36f);
        path.cubicTo(2.86f, 13.02f, 2.74f, 13.66f, 2.66f, 13.9f);
        path.cubicTo(2.55f, 13.92f, 2.35f, 13.94f, 2.0f, 13.94f);
        path.cubicTo(0.9f, 13.94f, 0.0f, 14.84f, 0.0f, 15.94f);
        path.cubicTo(0.0f, 17.05f, 0.9f, 17.94f, 2.0f, 17.94f);
        path.cubicTo(2.12f, 17.94f, 2.22f, 17.93f, 2.34f, 17.93f);
        path.cubicTo(2.05f, 18.84f, 1.86f, 19.79f, 1.78f, 20.78f);
        path.cubicTo(1.65f, 22.43f, 1.84f, 24.05f, 2.3f, 25.59f);
        path.lineTo(0.92f, 26.71f);
        path.lineTo(2.57f, 26.39f);
        path.cubicTo(3.18f, 28.05f, 4.1f, 29.59f, 5.3f, 30.97f);
        path.lineTo(4.02f, 33.09f);
        path.lineTo(6.09f, 31.85f);
        path.cubicTo(6.71f, 32.47f, 7.4f, 33.05f, 8.13f, 33.58f);
        path.lineTo(7.53f, 36.61f);
        path.lineTo(9.34f, 34.4f);
        path.cubicTo(10.85f, 35.33f, 12.54f, 36.08f, 14.36f, 36.58f);
        path.lineTo(14.8f, 39.35f);
        path.lineTo(15.64f, 36.89f);
        path.cubicTo(16.5f, 37.07f, 17.36f, 37.21f, 18.26f, 37.29f);
        path.cubicTo(20.01f, 37.43f, 21.71f, 37.34f, 23.34f, 37.06f);
        path.lineTo(24.63f, 39.18f);
        path.lineTo(24.49f, 36.82f);
        path.cubicTo(27.51f, 36.12f, 30.22f, 34.76f, 32.35f, 32.88f);
        path.lineTo(34.89f, 34.59f);
        path.lineTo(33.42f, 31.84f);
        path.cubicTo(34.81f, 30.35f, 35.87f, 28.62f, 36.51f, 26.72f);
        path.lineTo(38.08f, 26.89f);
        path.lineTo(36.72f, 25.97f);
        path.cubicTo(36.93f, 25.2f, 37.09f, 24.41f, 37.16f, 23.6f);
        path.cubicTo(37.22f, 22.81f, 37.19f, 22.04f, 37.11f, 21.27f);
        path.cubicTo(37.63f, 21.1f, 38.13f, 20.88f, 38.63f, 20.63f);
        path.cubicTo(39.07f, 21.25f, 39.55f, 21.85f, 39.93f, 22.3f);
        path.cubicTo(40.12f, 22.54f, 40.34f, 22.74f, 40.46f, 22.86f);
        path.cubicTo(40.6f, 23.0f, 40.68f, 23.07f, 40.68f, 23.07f);
        path.cubicTo(40.68f, 23.07f, 40.76f, 23.01f, 40.92f, 22.89f);
        path.cubicTo(41.05f, 22.78f, 41.3f, 22.61f, 41.51f, 22.39f);
        path.cubicTo(41.74f, 22.17f, 42.04f, 21.92f, 42.3f, 21.6f);
        path.cubicTo(42.57f, 21.27f, 42.84f, 20.89f, 43.1f, 20.45f);
        path.cubicTo(43.35f, 20.01f, 43.56f, 19.52f, 43.76f, 18.99f);
        path.cubicTo(43.85f, 18.71f, 43.89f, 18.41f, 43.96f, 18.1f);
        path.cubicTo(44.04f, 17.8f, 44.08f, 17.48f, 44.08f, 17.12f);
        path.cubicTo(44.08f, 16.77f, 44.09f, 16.43f, 44.04f, 16.04f);
        path.moveTo(14.97f, 26.12f);
        path.cubicTo(14.18f, 26.12f, 13.53f, 25.47f, 13.53f, 24.68f);
        path.cubicTo(13.53f, 23.88f, 14.17f, 23.24f, 14.97f, 23.24f);
        path.cubicTo(15.77f, 23.24f, 16.41f, 23.88f, 16.41f, 24.68f);
        path.cubicTo(16.41f, 25.47f, 15.77f, 26.12f, 14.97f, 26.12f);
        path.moveTo(13.83f, 15.94f);
        path.cubicTo(12.3f, 15.94f, 11.07f, 14.71f, 11.07f, 13.19f);
        path.cubicTo(11.07f, 11.66f, 12.3f, 10.43f, 13.83f, 10.43f);
        path.cubicTo(15.35f, 10.43f, 16.58f, 11.66f, 16.58f, 13.19f);
        path.cubicTo(16.58f, 14.71f, 15.35f, 15.94f, 13.83f, 15.94f);
        path.moveTo(18.26f, 19.75f);
        path.cubicTo(17.79f, 19.75f, 17.4f, 19.37f, 17.4f, 18.9f);
        path.cubicTo(17.4f, 18.42f, 17.79f, 18.04f, 18.26f, 18.04f);
        path.cubicTo(18.73f, 18.04f, 19.12f, 18.42f, 19.12f, 18.9f);
        path.cubicTo(19.12f, 19.37f, 18.73f, 19.75f, 18.26f, 19.75f);
        path.moveTo(23.09f, 31.13f);
        path.cubicTo(22.62f, 31.13f, 22.23f, 30.75f, 22.23f, 30.28f);
        path.cubicTo(22.23f, 29.8f, 22.62f, 29.42f, 23.09f, 29.42f);
        path.cubicTo(23.56f, 29.42f, 23.95f, 29.81f, 23.95f, 30.28f);
        path.cubicTo(23.95f, 30.75f, 23.56f, 31.13f, 23.09f, 31.13f);
        path.moveTo(23.09f, 23.93f);
        path.cubicTo(22.49f, 23.93f, 22.01f, 23.45f, 22.01f, 22.85f);
        path.cubicTo(22.01f, 22.26f, 22.49f, 21.77f, 23.09f, 21.77f);
        path.cubicTo(23.69f, 21.77f, 24.17f, 22.26f, 24.17f, 22.85f);
        path.cubicTo(24.17f, 23.45f, 23.69f, 23.93f, 23.09f, 23.93f);
        // Mapped once after the outline and all five round sub-paths are built.
        path.transform(matrix);
        
        // clearMode stays on both paints until the reset below removes it.
        if (invert) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // This method never sets the flag, so the branch depends on what the caller or an earlier
        // drawOverlay left in place.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // The reset drops clearMode, which is why the invert check is repeated before the next
        // draws.
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.transform(matrix);
        
        if (invert) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Code 0 adds an explicit opaque black fill on top of the four stroke codes.
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // The paints are reset again without code 0, so the fill color is left at its reset
        // default.
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each call gets its own new array holding codes 4, 3, 1, 2 and 0, with the canvas.
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applySettingsIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Restores the full five-code paint state before the next restore.
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // A final reset with no codes leaves the shared paints at defaults for whichever renderer
        // draws next.
        applyPaintOptions();
        canvas.restore();
    }

}
