/*
 * Draws a heart icon, made of a rounded square with a heart-shaped hole and a smaller heart inside
 * that hole, sized to a canvas of any size. The shapes are laid out on a 297-unit grid inside a
 * 512-unit box. Both draw methods compute one uniform scale, reset the shared static paints
 * through configurePaints, build each outline in the static path, scale it with the static matrix
 * and draw it, wrapping the steps in canvas save and restore calls. drawShape fills the shapes
 * unless the inherited active flag is set, while drawOverlay sets active for its whole run so only
 * strokes in selectedStyle are drawn.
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
 * Uses active, selectedStyle, strokeWidth and clearMode from ShapeRenderer; none of them is
 * declared here.
 */
public class HeartIcon3 extends ShapeRenderer {

    /**
     * configurePaints applies this to both paints after every reset, so it survives the resets
     * between shapes; null leaves both paints without a filter.
     */
    public static ColorFilter colorFilter;
    /**
     * All of these statics are shared by every instance and by both draw methods, which overwrite
     * them on each call, so two draws running at once on different threads would mix their paints,
     * path and scale.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * The smaller of canvasWidth/512 and canvasHeight/512, set at the start of each draw; step 2
     * of configurePaints reads it, so using step 2 before any draw gives a miter limit of 4 * 0 =
     * 0.
     */
    public static float scale;

    /**
     * Resets both paints and applies the given steps: 0 black fill, 1 miter join,
     * 2 scaled miter limit, 3 butt cap, 4 transparent stroke.
     */
    public static void configurePaints(Integer... types) {
        // Resetting drops everything set earlier, including colour, stroke width and xfermode,
        // which is why the draw methods set the xfermode again after each reset.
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

        // The steps change separate properties, so their order and any duplicates do not change
        // the result, and numbers outside 0 to 4 match no case and are ignored; a null element
        // throws NullPointerException when unboxed to int. Example: (4, 3, 1, 2, 0) at scale 1.5
        // gives a transparent, butt-capped, miter-joined stroke with limit 6 and a black fill.
        for (int type : types) {
            switch (type) {
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
            }
        }
    }

    /**
     * Each shape is filled unless active is set, in which case only its outline is stroked; when
     * xferBool is true, clearMode is set on both paints before each shape is drawn.
     */
    @Override
    public void drawShape(Canvas canvas, float canvasWidth, float canvasHeight, float translateX, float translateY, boolean xferBool) {

        // Taking the smaller ratio keeps the icon's proportions: for a 1024 by 768 canvas, scaleX
        // is 2, scaleY is 1.5 and scale becomes 1.5, so the 297-unit shapes span 445.5 pixels.
        float scaleX = canvasWidth / 512f;
        float scaleY = canvasHeight / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        // With no steps, both paints keep only the base state: the filter, anti-aliasing and their
        // fill and stroke styles.
        configurePaints();
        canvas.save();

        CanvasDrawHelper.translateInverse(scale, 512f, canvasHeight, 2f, translateY,
            canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, canvasWidth, 2f, translateX));

        // The matrix scales only the path geometry, not the canvas, so this matrix does not
        // multiply strokeWidth by scale.
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // These match configurePaints steps 4, 3 and 1, applied directly on top of the reset
        // above.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, 1.72f, 1.72f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // First subpath: the outer 297 by 297 square with corners rounded by cubic curves of about
        // 33.47 units, traced leftwards from the top edge.
        path.moveTo(263.54f, 0);
        path.lineTo(33.47f, 0);
        path.cubicTo(15.01f, 0, 0, 15.01f, 0, 33.47f);
        path.lineTo(0, 263.53f);
        path.cubicTo(0, 281.99f, 15.01f, 297, 33.47f, 297);
        path.lineTo(263.53f, 297);
        path.cubicTo(281.99f, 297, 297, 281.99f, 297, 263.54f);
        path.lineTo(297, 33.47f);
        path.cubicTo(297, 15.01f, 281.99f, 0, 263.54f, 0);
        // Second subpath: the heart, symmetric about x = 148.5 (half of 297) and traced in the
        // opposite rotation to the square, so the path's default winding fill leaves the heart as
        // a hole in the square.
        path.moveTo(258.38f, 173.36f);
        path.cubicTo(248.82f, 188.37f, 235.58f, 203.16f, 219.03f, 217.33f);
        path.cubicTo(191.09f, 241.26f, 162.85f, 255.66f, 159.73f, 257.22f);
        path.cubicTo(156.26f, 258.96f, 152.38f, 259.87f, 148.5f, 259.87f);
        path.cubicTo(144.62f, 259.87f, 140.74f, 258.96f, 137.28f, 257.23f);
        path.cubicTo(134.15f, 255.66f, 105.91f, 241.26f, 77.97f, 217.33f);
        path.cubicTo(61.42f, 203.16f, 48.18f, 188.37f, 38.62f, 173.36f);
        path.cubicTo(26.18f, 153.85f, 19.87f, 133.88f, 19.87f, 113.99f);
        path.cubicTo(19.87f, 71.61f, 54.35f, 37.13f, 96.73f, 37.13f);
        // The two curves that meet at (148.5, 57.2) form the dip between the heart's top lobes.
        path.cubicTo(116.13f, 37.13f, 134.49f, 44.41f, 148.5f, 57.2f);
        path.cubicTo(162.5f, 44.41f, 180.87f, 37.13f, 200.26f, 37.13f);
        path.cubicTo(242.65f, 37.13f, 277.13f, 71.61f, 277.13f, 113.99f);
        path.cubicTo(277.13f, 133.88f, 270.82f, 153.85f, 258.38f, 173.36f);
        // Coordinates are scaled in place; at scale 1.5 the corner (297, 297) moves to (445.5,
        // 445.5).
        path.transform(matrix);
        if (xferBool) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active is set, the fill is skipped and the outline takes selectedStyle and
        // strokeWidth; otherwise the shape is filled and then stroked with the paint's current
        // stroke settings.
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        // This reset discards whatever setColorFromName left on the paints, so the fill colour is
        // set to black again before the inner heart.
        configurePaints(4, 3, 1, 2);
        fillPaint.setColor(Color.parseColor("#000000"));
        canvas.save();
        canvas.save();
        path.reset();
        // The inner heart is the outer heart inset by about 14.64 units on each side (for example
        // 34.51 against 19.87 on the left and 245.24 against 259.87 at the bottom), leaving an
        // empty ring between them that is about 22 pixels wide at scale 1.5.
        path.moveTo(200.27f, 51.77f);
        path.cubicTo(178.7f, 51.77f, 159.67f, 62.79f, 148.5f, 79.5f);
        path.cubicTo(137.33f, 62.79f, 118.3f, 51.77f, 96.73f, 51.77f);
        path.cubicTo(62.42f, 51.77f, 34.51f, 79.68f, 34.51f, 113.99f);
        path.cubicTo(34.51f, 188.62f, 139.36f, 241.9f, 143.82f, 244.13f);
        path.cubicTo(145.3f, 244.87f, 146.9f, 245.24f, 148.5f, 245.24f);
        path.cubicTo(150.1f, 245.24f, 151.71f, 244.87f, 153.18f, 244.13f);
        path.cubicTo(157.64f, 241.9f, 262.49f, 188.62f, 262.49f, 113.99f);
        path.cubicTo(262.49f, 79.68f, 234.58f, 51.77f, 200.27f, 51.77f);
        path.transform(matrix);
        // This must be set again because the paints have been reset since the outer square was
        // drawn.
        if (xferBool) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        // Pairs with the second of the two back-to-back saves above, since no canvas call comes
        // between them.
        canvas.restore();
        configurePaints(4, 3, 1, 2, 0);
        // Pairs with the first of those two saves.
        canvas.restore();
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each call receives a new array holding the same five steps and the same canvas; this
        // call is repeated fourteen times with no change.
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves the shared paints in their base state, with no colour or stroke steps, for
        // whatever uses them next.
        configurePaints();
        canvas.restore();
    }

    /**
     * Draws the same two shapes as drawShape but only as outlines, using a different pair of
     * helpers to place them on the canvas.
     */
    @Override
    public void drawOverlay(Canvas canvas, float canvasWidth, float canvasHeight, float translateX, float translateY, boolean xferBool) {
        // Because active stays set for the whole run, every active check below takes the stroke
        // branch, so no fill is drawn and each outline uses selectedStyle and strokeWidth.
        active = true;
        float scaleX = canvasWidth / 512f;
        float scaleY = canvasHeight / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        configurePaints();
        canvas.save();

        // Unlike drawShape, this passes the fitted box size already multiplied by scale; at scale
        // 1.5 that is 768.
        CanvasDrawHelper.translateForward(canvasHeight, 512f * scale, 2f, translateY,
            canvas, CanvasDrawHelper.mapLinearDivided(canvasWidth, 512f * scale, 2f, translateX));

        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, 1.72f, 1.72f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(263.54f, 0);
        path.lineTo(33.47f, 0);
        path.cubicTo(15.01f, 0, 0, 15.01f, 0, 33.47f);
        path.lineTo(0, 263.53f);
        path.cubicTo(0, 281.99f, 15.01f, 297, 33.47f, 297);
        path.lineTo(263.53f, 297);
        path.cubicTo(281.99f, 297, 297, 281.99f, 297, 263.54f);
        path.lineTo(297, 33.47f);
        path.cubicTo(297, 15.01f, 281.99f, 0, 263.54f, 0);
        path.moveTo(258.38f, 173.36f);
        path.cubicTo(248.82f, 188.37f, 235.58f, 203.16f, 219.03f, 217.33f);
        path.cubicTo(191.09f, 241.26f, 162.85f, 255.66f, 159.73f, 257.22f);
        path.cubicTo(156.26f, 258.96f, 152.38f, 259.87f, 148.5f, 259.87f);
        path.cubicTo(144.62f, 259.87f, 140.74f, 258.96f, 137.28f, 257.23f);
        path.cubicTo(134.15f, 255.66f, 105.91f, 241.26f, 77.97f, 217.33f);
        path.cubicTo(61.42f, 203.16f, 48.18f, 188.37f, 38.62f, 173.36f);
        path.cubicTo(26.18f, 153.85f, 19.87f, 133.88f, 19.87f, 113.99f);
        path.cubicTo(19.87f, 71.61f, 54.35f, 37.13f, 96.73f, 37.13f);
        path.cubicTo(116.13f, 37.13f, 134.49f, 44.41f, 148.5f, 57.2f);
        path.cubicTo(162.5f, 44.41f, 180.87f, 37.13f, 200.26f, 37.13f);
        path.cubicTo(242.65f, 37.13f, 277.13f, 71.61f, 277.13f, 113.99f);
        path.cubicTo(277.13f, 133.88f, 270.82f, 153.85f, 258.38f, 173.36f);
        // Same square-with-heart-hole outline as in drawShape, scaled by the same matrix.
        path.transform(matrix);
        if (xferBool) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        fillPaint.setColor(Color.parseColor("#000000"));
        canvas.save();
        canvas.save();
        path.reset();
        path.moveTo(200.27f, 51.77f);
        path.cubicTo(178.7f, 51.77f, 159.67f, 62.79f, 148.5f, 79.5f);
        path.cubicTo(137.33f, 62.79f, 118.3f, 51.77f, 96.73f, 51.77f);
        path.cubicTo(62.42f, 51.77f, 34.51f, 79.68f, 34.51f, 113.99f);
        path.cubicTo(34.51f, 188.62f, 139.36f, 241.9f, 143.82f, 244.13f);
        path.cubicTo(145.3f, 244.87f, 146.9f, 245.24f, 148.5f, 245.24f);
        path.cubicTo(150.1f, 245.24f, 151.71f, 244.87f, 153.18f, 244.13f);
        path.cubicTo(157.64f, 241.9f, 262.49f, 188.62f, 262.49f, 113.99f);
        path.cubicTo(262.49f, 79.68f, 234.58f, 51.77f, 200.27f, 51.77f);
        path.transform(matrix);
        if (xferBool) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // With active set, this stroke is the only mark made for the inner heart.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyHeartIcon3(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Clearing active after drawing means a later drawShape fills its shapes unless active is
        // set again somewhere else.
        active = false;
    }
}
