/*
 * Draws a fixed vector icon made of eight cubic-Bezier outlines defined in a 512-by-512 unit
 * space, scaled uniformly to fit the given width and height. Both draw methods follow the same
 * path. They compute scale, reset the shared paints through applyPaintOptions, and shift the
 * canvas with CanvasDrawHelper. They then load the scale into the shared matrix and, for each
 * shape, rebuild the shared path, transform it by the matrix and draw it. drawShape leaves the
 * inherited active flag as it finds it, so each shape is filled black when the flag is false.
 * drawOverlay forces the flag true, so each shape is instead outlined with the inherited
 * selectedStyle and strokeWidth.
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
 * The shape coordinates are written out twice, once per draw method, with identical data. The two
 * methods differ only in the translation helpers they call and in forcing active, so a change to
 * any shape must be made in both places.
 */
public class PathIconDrawer extends ShapeRenderer {
    /**
     * Optional filter that applyPaintOptions reapplies to both paints after resetting them, so a
     * new value takes effect from the next reset onward. Null leaves the paints unfiltered.
     */
    public static ColorFilter colorFilter;
    /**
     * Pixels per icon unit, the smaller of width/512 and height/512. Each draw method writes it
     * before calling applyPaintOptions, and option code 2 reads it, so it must be set before that
     * code is used.
     */
    public static float scale;
    /**
     * Holds a uniform scale equal to scale. Each path is transformed by it in place, turning
     * 512-unit coordinates into pixels just before drawing.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Shared fill paint. The reset in applyPaintOptions also drops any xfermode set for clear
     * mode, so that mode lasts only until the next reset.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Shared stroke paint, drawn for every shape. It only becomes visible when the active branch
     * replaces its transparent color with selectedStyle.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Single reused path. Each shape resets it before moveTo, because transform changes the points
     * in place and leftover segments would be scaled again and drawn a second time.
     */
    public static final Path path = new Path();

    /**
     * Puts both paints into a base state and then applies option codes in argument order: 0 black
     * fill color, 1 miter join, 2 miter limit of 4 scaled by scale, 3 butt cap, 4 fully
     * transparent stroke color. Unknown codes are ignored, and an empty call gives just the base
     * state. A null element throws NullPointerException when the switch unboxes it. Example: with
     * scale 0.5, (4, 3, 1, 2, 0) yields a transparent, butt-capped, mitered stroke with miter
     * limit 2 and a black fill.
     */
    public static void applyPaintOptions(Integer... args) {
        // Resetting first discards the color, stroke width and xfermode left by the previous
        // shape, so each shape starts from the same defaults.
        fillPaint.reset();
        strokePaint.reset();
        // The filter has to be set again after every reset, since reset removes it.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        // Styles are set here rather than by a code because reset restores the default fill style,
        // which would make the stroke paint fill.
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Each code touches a different property, so order and duplicates do not matter; (4, 3, 1,
        // 2, 0) gives the same paints as (0, 1, 2, 3, 4).
        for (Integer arg : args) {
            switch (arg) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                // The miter limit grows with the icon so corners keep their proportions; scale 2
                // gives a limit of 8.
                case 2:
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                // Alpha 0 makes the stroke draw invisible unless the active branch later
                // overwrites this color.
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    /**
     * Draws the icon into width by height at the given translation. withClearMode applies the
     * inherited clearMode to both paints, and the inherited active flag chooses between fill and
     * outline.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float translationX, float translationY, boolean withClearMode) {
        float rate1 = width / 512.0f;
        float rate2 = height / 512.0f;
        // Uniform fit example: width 1024 and height 768 give rates 2 and 1.5, so scale is 1.5.
        // The scaled icon is then 768 pixels square, filling the height and leaving 256 pixels of
        // width.
        scale = rate1 < rate2 ? rate1 : rate2;
        // The empty call resets both paints before the outer save, so nothing set by an earlier
        // draw or another instance carries over.
        applyPaintOptions();
        // The saves in this method pair with later restores, and the helpers named for save and
        // restore take part in the same count. Canvas.restore throws IllegalStateException when
        // called more times than save, so a shape can only be added or removed together with its
        // save and restore.
        canvas.save();
        // mapLinearInverse receives scale, the 512 unit size, the width, a divisor of 2 and
        // translationX. Its result goes to translateInverse, which also receives the height-side
        // values and the canvas.
        float translateX = CanvasDrawHelper.mapLinearInverse(scale, 512.0f, width, 2.0f, translationX);
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, translationY, canvas, translateX);
        matrix.reset();
        // setScale replaces whatever the matrix held, so the transform always matches this call's
        // scale. The matrix scales about the origin, so any offset comes only from the canvas
        // calls above.
        matrix.setScale(scale, scale);
        canvas.save();
        // These settings match option codes 4, 3, 1 and 2 for the first shape, which has no
        // applyPaintOptions call of its own.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        // Enlarges everything drawn after this point by 5 percent about the current canvas origin,
        // on top of the matrix. A 768-pixel icon therefore spans about 806 pixels and can exceed
        // the fitted area.
        canvas.scale(1.05f, 1.05f);
        {
            // Four nested saves open here and are closed by the restores that come between the
            // following shapes.
            canvas.save();
            canvas.save();
            canvas.save();
            canvas.save();
            fillPaint.setColor(Color.parseColor("#000000"));
            // These coordinates are in icon units from 0 to 512. The path is built unscaled, and
            // the matrix maps it to pixels afterwards.
            path.reset();
            path.moveTo(264.32f, 39.49f);
            path.cubicTo(269.85f, 32.16f, 268.96f, 16.62f, 268.17f, 2.91f);
            path.cubicTo(268.14f, 2.31f, 268.11f, 1.74f, 268.08f, 1.15f);
            path.cubicTo(260.33f, 0.41f, 252.48f, 0f, 244.54f, 0f);
            path.cubicTo(214.12f, 0f, 185.0f, 5.61f, 158.14f, 15.77f);
            path.cubicTo(177.3f, 24.98f, 206.97f, 40.83f, 239.95f, 64.26f);
            path.cubicTo(251.2f, 54.57f, 259.69f, 45.63f, 264.32f, 39.49f);
            // The transform runs once per build; because the next shape resets the path, no point
            // is scaled twice.
            path.transform(matrix);
            // Clear mode is set after this shape's options, and the next applyPaintOptions reset
            // removes it, which is why every shape sets it again.
            if (withClearMode) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            // When active, only the outline is drawn, in selectedStyle at strokeWidth. Otherwise
            // the fill is drawn and the stroke below keeps its transparent color.
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else {
                canvas.drawPath(path, fillPaint);
            }
            // Runs in both branches. In the inactive case the stroke color has alpha 0, so outside
            // clear mode this draw adds nothing visible.
            canvas.drawPath(path, strokePaint);
        }
        // Closes one of the nested saves before the next shape's options are applied.
        canvas.restore();
        // Without code 0 the fill color stays at the reset default. The following helper receives
        // the black color string, the fill paint and the canvas.
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.moveTo(388.16f, 178.96f);
        path.cubicTo(376.12f, 180.32f, 365.96f, 182.29f, 357.27f, 185.07f);
        path.cubicTo(398.8f, 257.59f, 415.0f, 349.21f, 418.96f, 415.59f);
        path.cubicTo(460.11f, 373.66f, 486.25f, 316.98f, 488.72f, 254.19f);
        path.cubicTo(460.36f, 219.34f, 422.8f, 175.03f, 388.16f, 178.96f);
        path.transform(matrix);
        if (withClearMode) {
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
        {
            canvas.restore();
            // Each shape from here on follows the same cycle: restore, options (4, 3, 1, 2, 0),
            // save, rebuild and transform the path, optional clear mode, then fill or outline.
            applyPaintOptions(4, 3, 1, 2, 0);
            canvas.save();
            path.reset();
            path.moveTo(141.23f, 116.36f);
            path.cubicTo(170.42f, 110.28f, 197.84f, 95.59f, 219.7f, 80.09f);
            path.cubicTo(174.09f, 48.68f, 136.05f, 32.38f, 128.48f, 29.27f);
            path.cubicTo(81.17f, 54.85f, 43.3f, 95.61f, 21.27f, 144.99f);
            path.cubicTo(49.91f, 133.58f, 80.91f, 127.77f, 111.37f, 122.12f);
            path.cubicTo(121.22f, 120.29f, 131.41f, 118.4f, 141.23f, 116.36f);
            path.transform(matrix);
            if (withClearMode) {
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
        }
        canvas.restore();
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(310.17f, 123.46f);
        path.cubicTo(312.78f, 126.08f, 315.37f, 128.74f, 317.95f, 131.46f);
        path.cubicTo(327.48f, 141.45f, 336.11f, 152.38f, 344.04f, 163.95f);
        path.cubicTo(355.57f, 159.59f, 369.15f, 156.5f, 385.41f, 154.67f);
        path.cubicTo(423.72f, 150.33f, 457.78f, 180.68f, 487.02f, 214.09f);
        path.cubicTo(480.75f, 163.44f, 459.03f, 117.6f, 426.66f, 81.46f);
        path.cubicTo(409.0f, 83.58f, 389.3f, 87.19f, 369.23f, 93.18f);
        path.cubicTo(356.06f, 97.11f, 335.09f, 107.8f, 310.17f, 123.46f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(278.01f, 249.69f);
        path.cubicTo(288.04f, 215.73f, 299.65f, 191.26f, 322.15f, 175.37f);
        path.cubicTo(315.39f, 165.67f, 308.13f, 156.58f, 300.26f, 148.31f);
        path.cubicTo(296.62f, 144.49f, 292.93f, 140.8f, 289.24f, 137.17f);
        path.cubicTo(198.97f, 198.61f, 75.33f, 311.47f, 64.09f, 409.25f);
        path.cubicTo(101.62f, 450.32f, 152.98f, 478.48f, 210.8f, 486.47f);
        path.cubicTo(231.85f, 444.55f, 251.67f, 359.34f, 263.44f, 308.67f);
        path.cubicTo(269.1f, 284.32f, 273.99f, 263.31f, 278.01f, 249.69f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(175.67f, 195.84f);
        path.cubicTo(207.14f, 166.84f, 240.38f, 140.84f, 270.77f, 119.93f);
        path.cubicTo(260.64f, 110.97f, 250.48f, 102.71f, 240.5f, 95.13f);
        path.cubicTo(215.25f, 114.11f, 182.19f, 132.8f, 146.21f, 140.28f);
        path.cubicTo(136.13f, 142.38f, 125.81f, 144.3f, 115.84f, 146.15f);
        path.cubicTo(77.4f, 153.29f, 40.5f, 160.2f, 9.47f, 177.51f);
        path.cubicTo(3.43f, 198.79f, 0.12f, 221.21f, 0.12f, 244.42f);
        path.cubicTo(0.12f, 296.34f, 16.36f, 344.44f, 43.96f, 384.02f);
        path.cubicTo(61.84f, 313.23f, 123.17f, 244.21f, 175.67f, 195.84f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(291.83f, 105.97f);
        path.cubicTo(320.91f, 87.44f, 345.98f, 74.62f, 362.24f, 69.76f);
        path.cubicTo(376.85f, 65.4f, 391.18f, 62.22f, 404.74f, 59.91f);
        path.cubicTo(373.39f, 32.66f, 335.06f, 13.24f, 292.76f, 4.78f);
        path.cubicTo(293.69f, 21.85f, 294.1f, 40.59f, 283.83f, 54.21f);
        path.cubicTo(278.96f, 60.67f, 270.7f, 69.54f, 259.96f, 79.16f);
        path.cubicTo(270.48f, 87.35f, 281.17f, 96.28f, 291.83f, 105.97f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(301.45f, 256.61f);
        path.cubicTo(297.63f, 269.54f, 292.82f, 290.23f, 287.25f, 314.2f);
        path.cubicTo(270.81f, 384.95f, 255.07f, 448.26f, 236.7f, 488.64f);
        path.cubicTo(239.3f, 488.72f, 241.91f, 488.84f, 244.54f, 488.84f);
        path.cubicTo(301.5f, 488.84f, 353.87f, 469.3f, 395.43f, 436.63f);
        path.cubicTo(393.79f, 367.17f, 377.13f, 268.92f, 335.19f, 195.99f);
        path.cubicTo(318.92f, 208.08f, 310.17f, 227.1f, 301.45f, 256.61f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        // Closes the last of the nested saves opened before the first shape.
        canvas.restore();
        // Each of these three option resets comes before a CanvasDrawHelper call that receives the
        // black color, the fill paint and the canvas. The last call is named for a restore and so
        // counts toward the save and restore balance.
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each of these fourteen calls passes a fresh array of codes that applyPaintOptions
        // understands, together with the canvas.
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // A final option set comes first, and then the two restores close the saves made at the
        // start of the method.
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // The empty reset before the last restore clears the selected color, stroke width and
        // xfermode, so the next draw by any instance starts from default paints.
        applyPaintOptions();
        canvas.restore();
    }

    /**
     * Draws the same eight shapes as outlines only. active is forced true so every shape takes the
     * stroke branch and the fill is never drawn, then it is set to false at the end.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float translationX, float translationY, boolean withClearMode) {
        // Set before anything is drawn, because every shape below checks it.
        active = true;
        float rate1 = width / 512.0f;
        float rate2 = height / 512.0f;
        scale = rate1 < rate2 ? rate1 : rate2;
        applyPaintOptions();
        canvas.save();
        // scaledSize is the icon's edge in pixels; with scale 1.5 it is 768. The helpers receive
        // it in place of the separate scale and 512 values that drawShape passes.
        float scaledSize = 512.0f * scale;
        // The translateX result is passed to translateForward along with the height-side values
        // and the canvas, using different helpers from those in drawShape.
        float translateX = CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, translationX);
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, translationY, canvas, translateX);
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        // Applies the same 5 percent enlargement that drawShape applies after its matrix setup.
        canvas.scale(1.05f, 1.05f);
        {
            canvas.save();
            canvas.save();
            canvas.save();
            canvas.save();
            fillPaint.setColor(Color.parseColor("#000000"));
            path.reset();
            path.moveTo(264.32f, 39.49f);
            path.cubicTo(269.85f, 32.16f, 268.96f, 16.62f, 268.17f, 2.91f);
            path.cubicTo(268.14f, 2.31f, 268.11f, 1.74f, 268.08f, 1.15f);
            path.cubicTo(260.33f, 0.41f, 252.48f, 0f, 244.54f, 0f);
            path.cubicTo(214.12f, 0f, 185.0f, 5.61f, 158.14f, 15.77f);
            path.cubicTo(177.3f, 24.98f, 206.97f, 40.83f, 239.95f, 64.26f);
            path.cubicTo(251.2f, 54.57f, 259.69f, 45.63f, 264.32f, 39.49f);
            path.transform(matrix);
            if (withClearMode) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }
            // In this method active is already true here, so the fill branch is not reached and
            // the stroke takes selectedStyle and strokeWidth for every shape.
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else {
                canvas.drawPath(path, fillPaint);
            }
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        path.reset();
        path.moveTo(388.16f, 178.96f);
        path.cubicTo(376.12f, 180.32f, 365.96f, 182.29f, 357.27f, 185.07f);
        path.cubicTo(398.8f, 257.59f, 415.0f, 349.21f, 418.96f, 415.59f);
        path.cubicTo(460.11f, 373.66f, 486.25f, 316.98f, 488.72f, 254.19f);
        path.cubicTo(460.36f, 219.34f, 422.8f, 175.03f, 388.16f, 178.96f);
        path.transform(matrix);
        if (withClearMode) {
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
        {
            canvas.restore();
            applyPaintOptions(4, 3, 1, 2, 0);
            canvas.save();
            path.reset();
            path.moveTo(141.23f, 116.36f);
            path.cubicTo(170.42f, 110.28f, 197.84f, 95.59f, 219.7f, 80.09f);
            path.cubicTo(174.09f, 48.68f, 136.05f, 32.38f, 128.48f, 29.27f);
            path.cubicTo(81.17f, 54.85f, 43.3f, 95.61f, 21.27f, 144.99f);
            path.cubicTo(49.91f, 133.58f, 80.91f, 127.77f, 111.37f, 122.12f);
            path.cubicTo(121.22f, 120.29f, 131.41f, 118.4f, 141.23f, 116.36f);
            path.transform(matrix);
            if (withClearMode) {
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
        }
        canvas.restore();
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(310.17f, 123.46f);
        path.cubicTo(312.78f, 126.08f, 315.37f, 128.74f, 317.95f, 131.46f);
        path.cubicTo(327.48f, 141.45f, 336.11f, 152.38f, 344.04f, 163.95f);
        path.cubicTo(355.57f, 159.59f, 369.15f, 156.5f, 385.41f, 154.67f);
        path.cubicTo(423.72f, 150.33f, 457.78f, 180.68f, 487.02f, 214.09f);
        path.cubicTo(480.75f, 163.44f, 459.03f, 117.6f, 426.66f, 81.46f);
        path.cubicTo(409.0f, 83.58f, 389.3f, 87.19f, 369.23f, 93.18f);
        path.cubicTo(356.06f, 97.11f, 335.09f, 107.8f, 310.17f, 123.46f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(278.01f, 249.69f);
        path.cubicTo(288.04f, 215.73f, 299.65f, 191.26f, 322.15f, 175.37f);
        path.cubicTo(315.39f, 165.67f, 308.13f, 156.58f, 300.26f, 148.31f);
        path.cubicTo(296.62f, 144.49f, 292.93f, 140.8f, 289.24f, 137.17f);
        path.cubicTo(198.97f, 198.61f, 75.33f, 311.47f, 64.09f, 409.25f);
        path.cubicTo(101.62f, 450.32f, 152.98f, 478.48f, 210.8f, 486.47f);
        path.cubicTo(231.85f, 444.55f, 251.67f, 359.34f, 263.44f, 308.67f);
        path.cubicTo(269.1f, 284.32f, 273.99f, 263.31f, 278.01f, 249.69f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(175.67f, 195.84f);
        path.cubicTo(207.14f, 166.84f, 240.38f, 140.84f, 270.77f, 119.93f);
        path.cubicTo(260.64f, 110.97f, 250.48f, 102.71f, 240.5f, 95.13f);
        path.cubicTo(215.25f, 114.11f, 182.19f, 132.8f, 146.21f, 140.28f);
        path.cubicTo(136.13f, 142.38f, 125.81f, 144.3f, 115.84f, 146.15f);
        path.cubicTo(77.4f, 153.29f, 40.5f, 160.2f, 9.47f, 177.51f);
        path.cubicTo(3.43f, 198.79f, 0.12f, 221.21f, 0.12f, 244.42f);
        path.cubicTo(0.12f, 296.34f, 16.36f, 344.44f, 43.96f, 384.02f);
        path.cubicTo(61.84f, 313.23f, 123.17f, 244.21f, 175.67f, 195.84f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(291.83f, 105.97f);
        path.cubicTo(320.91f, 87.44f, 345.98f, 74.62f, 362.24f, 69.76f);
        path.cubicTo(376.85f, 65.4f, 391.18f, 62.22f, 404.74f, 59.91f);
        path.cubicTo(373.39f, 32.66f, 335.06f, 13.24f, 292.76f, 4.78f);
        path.cubicTo(293.69f, 21.85f, 294.1f, 40.59f, 283.83f, 54.21f);
        path.cubicTo(278.96f, 60.67f, 270.7f, 69.54f, 259.96f, 79.16f);
        path.cubicTo(270.48f, 87.35f, 281.17f, 96.28f, 291.83f, 105.97f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        path.reset();
        path.moveTo(301.45f, 256.61f);
        path.cubicTo(297.63f, 269.54f, 292.82f, 290.23f, 287.25f, 314.2f);
        path.cubicTo(270.81f, 384.95f, 255.07f, 448.26f, 236.7f, 488.64f);
        path.cubicTo(239.3f, 488.72f, 241.91f, 488.84f, 244.54f, 488.84f);
        path.cubicTo(301.5f, 488.84f, 353.87f, 469.3f, 395.43f, 436.63f);
        path.cubicTo(393.79f, 367.17f, 377.13f, 268.92f, 335.19f, 195.99f);
        path.cubicTo(318.92f, 208.08f, 310.17f, 227.1f, 301.45f, 256.61f);
        path.transform(matrix);
        if (withClearMode) {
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
        applyPaintOptions(4, 3, 1, 2, 0);
        // Closes the last nested save, as in drawShape.
        canvas.restore();
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // These are the same fourteen helper calls as in drawShape, placed at the same point
        // relative to the final restores.
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathOutlineDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // The empty reset drops the overlay's selectedStyle color, stroke width and any clear-mode
        // xfermode from the shared paints before the final restore.
        applyPaintOptions();
        canvas.restore();
        // Clears the flag unconditionally instead of restoring its earlier value, so a following
        // drawShape fills its shapes.
        active = false;
    }
}
