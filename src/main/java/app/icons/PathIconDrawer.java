/*
 * Draws one fixed icon made of three filled outlines onto an Android Canvas, scaled by the smaller
 * of width/512 and height/512. drawShape and drawOverlay run the same sequence. Each computes the
 * scale, builds a scaling Matrix and sets up the paints. Then, for each outline, it rebuilds the
 * shared Path, scales it and draws it. When the inherited active flag is false each outline is
 * filled and then stroked; drawOverlay sets active to true for its whole run, so outlines are only
 * stroked with the inherited selectedStyle colour and strokeWidth. The matrix, paints, path, scale
 * and colorFilter are static, so every instance shares them, and two draws must not run at the
 * same time.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.util.CanvasDrawHelper;
import app.icon.base.ShapeRenderer;

/**
 * A ShapeRenderer whose two overrides differ only in the active flag and in the helper calls used
 * for the initial translation; keep the path data in both methods identical when editing either
 * one.
 */
public class PathIconDrawer extends ShapeRenderer {

    /**
     * Reused for every draw; it is reset and set to a uniform scale at the start of each draw
     * method before any path is transformed.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Stays null unless assigned elsewhere; when non-null, configurePaints applies it to both
     * paints after every reset.
     */
    public static ColorFilter colorFilter;
    /**
     * Written at the start of each draw method and read later by configurePaints flag 2 and by the
     * CanvasDrawHelper calls, so it always holds the scale of the most recent draw.
     */
    public static float scale;
    /**
     * Only FILL style is set on this paint; configurePaints resets and reconfigures it before each
     * outline.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Drawn over every outline in both modes; it is transparent unless active mode gives it the
     * selectedStyle colour.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Rebuilt from reset() for each outline, so only the outline currently being drawn exists in
     * it.
     */
    public static final Path path = new Path();


    /**
     * Draws the icon with fills when the inherited active flag is false; the clearMode argument
     * swaps in the inherited Xfermode on both paints for every outline.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float x, float y, boolean clearMode) {

        float minScale;
        // With width 1024 and height 768, scaleX is 2 and scaleY is 1.5, so minScale becomes 1.5
        // and the icon keeps its aspect ratio.
        float scaleX = width / 512;
        float scaleY = height / 512;

        if (scaleX < scaleY) {
            minScale = scaleX;
        } else {
            minScale = scaleY;
        }

        // Must be stored before configurePaints, because configurePaints flag 2 and the helper
        // calls read this static value.
        PathIconDrawer.scale = minScale;

        configurePaints();

        // Explicit save calls in this method number four and explicit restore calls seven, so the
        // order of save, restore and helper calls here must be kept exactly as is.
        canvas.save();

        // Receives the scale, the 512 design size, the target size and position and the divisor 2
        // for each axis; the x result is computed first and passed into the y call.
        CanvasDrawHelper.translateInverse(PathIconDrawer.scale, 512f, height, 2f, y, canvas,
                CanvasDrawHelper.mapLinearInverse(PathIconDrawer.scale, 512f, width, 2f, x));

        // Without this reset a previous setting could linger; setScale replaces the whole matrix,
        // so any later transform maps (px, py) to (px*scale, py*scale).
        matrix.reset();
        matrix.setScale(PathIconDrawer.scale, PathIconDrawer.scale);

        canvas.save();

        // A zero-alpha colour, so the stroke drawn after the fill leaves no visible mark unless
        // active mode replaces it.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(PathIconDrawer.scale, 4f, strokePaint, canvas, 0.56f, 0.56f);
        // Color.parseColor of this string gives opaque black for the fill.
        fillPaint.setColor(Color.parseColor("#000000"));
        //first path shape

        path.reset();
        path.moveTo(39.45f, 803.1f);
        path.cubicTo(39.45f, 803, 39.45f, 803, 39.45f, 803.1f);
        path.cubicTo(39.45f, 803, 39.45f, 803, 39.45f, 803.1f);
        path.lineTo(39.45f, 803.1f);
        // Design coordinates become pixels here; with scale 1.5 the point (39.45, 803.1) maps to
        // about (59.2, 1204.7).
        path.transform(matrix);
        // Paint.reset in configurePaints clears any Xfermode, so the clear mode must be applied
        // again for every outline.
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // In active mode the fill is skipped and only the stroke, recoloured and widened, outlines
        // the shape.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // Drawn in both modes; it follows the fill so the stroke lies on top.
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Resets both paints and sets the transparent stroke colour, butt cap, miter join and
        // miter limit of 4 times scale for the next outline.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        path.reset();
        // A single closed outline spanning x from 39.45 to 880.55 and y from about 268 to 920,
        // with a straight bottom edge at y 920.
        path.moveTo(795.95f, 690.6f);
        path.cubicTo(795.95f, 690.5f, 795.95f, 690.5f, 795.95f, 690.6f);
        path.cubicTo(795.95f, 690.5f, 795.95f, 690.5f, 795.95f, 690.6f);
        path.cubicTo(805.85f, 673.3f, 811.45f, 653.4f, 811.45f, 632.1f);
        path.cubicTo(811.45f, 567.8f, 759.75f, 515.7f, 695.65f, 515.1f);
        path.lineTo(695.65f, 515.1f);
        path.cubicTo(706.45f, 488.8f, 706.45f, 464.8f, 706.45f, 464.8f);
        path.cubicTo(706.45f, 304.0f, 597.25f, 273.6f, 547.55f, 268.1f);
        path.cubicTo(539.45f, 267.2f, 533.75f, 275.8f, 537.75f, 282.9f);
        path.cubicTo(542.45f, 291.2f, 545.45f, 302.7f, 541.45f, 317.2f);
        path.cubicTo(531.45f, 353.0f, 492.75f, 348.0f, 474.05f, 348.0f);
        path.lineTo(335.05f, 348.0f);
        path.cubicTo(270.65f, 348.0f, 218.45f, 400.2f, 218.45f, 464.6f);
        path.lineTo(218.45f, 464.9f);
        path.cubicTo(218.45f, 482.8f, 222.45f, 500.0f, 229.65f, 515.0f);
        path.lineTo(225.85f, 515.0f);
        path.cubicTo(161.25f, 515.0f, 108.45f, 567.4f, 108.45f, 632.0f);
        path.lineTo(108.45f, 632.0f);
        path.cubicTo(108.45f, 653.3f, 114.35f, 673.3f, 124.35f, 690.5f);
        path.cubicTo(124.35f, 690.5f, 124.35f, 690.5f, 124.55f, 690.5f);
        path.cubicTo(124.35f, 690.5f, 124.35f, 690.5f, 124.35f, 690.5f);
        path.cubicTo(75.45f, 704.5f, 39.45f, 749.6f, 39.45f, 803.0f);
        path.cubicTo(39.45f, 867.6f, 92.15f, 920.0f, 156.85f, 920.0f);
        path.lineTo(763.75f, 920.0f);
        path.cubicTo(828.35f, 920.0f, 880.55f, 867.7f, 880.55f, 803.0f);
        path.cubicTo(880.45f, 749.6f, 844.85f, 704.6f, 795.95f, 690.6f);
        // Scaled with the same matrix, so all outlines keep their relative positions.
        path.transform(matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // The extra flag 0 also sets the fill to opaque black, because the reset in
        // configurePaints would otherwise leave the default fill colour.
        configurePaints(4, 3, 1, 2, 0);

        canvas.save();
        path.reset();
        // A closed outline that starts and ends at (335.65, 304.3) and reaches up to about y 0,
        // inside x 277.75 to 412.25.
        path.moveTo(335.65f, 304.3f);
        path.cubicTo(346.05f, 301.8f, 356.85f, 295.7f, 364.85f, 289.4f);
        path.cubicTo(401.55f, 260.8f, 412.25f, 209.3f, 397.65f, 166.4f);
        path.cubicTo(385.55f, 131.0f, 361.25f, 101.6f, 346.05f, 67.8f);
        path.cubicTo(343.35f, 61.8f, 340.95f, 55.8f, 339.25f, 49.8f);
        path.cubicTo(334.75f, 34.9f, 334.85f, 18.8f, 336.15f, 3.4f);
        path.lineTo(336.15f, 3.3f);
        path.cubicTo(336.35f, 1.1f, 334.15f, -0.6f, 332.05f, 0.2f);
        path.lineTo(332.05f, 0.2f);
        path.cubicTo(298.85f, 11.7f, 280.05f, 45.7f, 277.75f, 79.3f);
        path.cubicTo(275.55f, 111.1f, 286.35f, 141.9f, 301.05f, 169.6f);
        path.cubicTo(315.45f, 196.8f, 331.35f, 220.8f, 334.55f, 252.5f);
        path.cubicTo(336.05f, 267.1f, 333.25f, 291.3f, 331.95f, 300.9f);
        path.cubicTo(331.75f, 303.0f, 333.65f, 304.7f, 335.65f, 304.3f);
        path.transform(matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2, 0);

        canvas.save();
        path.reset();
        // The same kind of outline as the previous one, moved toward the left and down: it starts
        // and ends at (137.75, 420.9) and tops out at about y 116.8.
        path.moveTo(137.75f, 420.9f);
        path.cubicTo(148.15f, 418.4f, 158.95f, 412.3f, 166.95f, 406.0f);
        path.cubicTo(203.65f, 377.4f, 214.35f, 325.9f, 199.75f, 283.0f);
        path.cubicTo(187.65f, 247.6f, 163.35f, 218.2f, 148.15f, 184.4f);
        path.cubicTo(145.45f, 178.4f, 143.05f, 172.4f, 141.35f, 166.4f);
        path.cubicTo(136.85f, 151.5f, 136.95f, 135.4f, 138.25f, 120.0f);
        path.lineTo(138.25f, 119.9f);
        path.cubicTo(138.45f, 117.7f, 136.25f, 116.0f, 134.15f, 116.8f);
        path.lineTo(134.15f, 116.8f);
        path.cubicTo(100.95f, 128.3f, 82.15f, 162.3f, 79.85f, 195.9f);
        path.cubicTo(77.65f, 227.7f, 88.45f, 258.5f, 103.15f, 286.2f);
        path.cubicTo(117.55f, 313.4f, 133.45f, 337.4f, 136.65f, 369.1f);
        path.cubicTo(138.15f, 383.7f, 135.35f, 407.9f, 134.05f, 417.5f);
        path.cubicTo(133.85f, 419.7f, 135.75f, 421.4f, 137.75f, 420.9f);
        path.transform(matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2, 0);

        // Starts unwinding the save stack; the restores, helper calls and paint resets from here
        // to the end of the method must stay in this order.
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Fourteen identical calls in a row, each given a new flag array and the canvas; keep
        // their number unchanged.
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();

        // Leaves the shared paints reset with only the default setup and no flags when the method
        // ends.
        configurePaints();

        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float x, float y, boolean clearMode) {
        // Forces stroke-only drawing for every outline in this call; it is switched back off at
        // the end of the method.
        active = true;
        float minScale;
        float scaleX = width / 512;
        float scaleY = height / 512;

        if (scaleX < scaleY) {
            minScale = scaleX;
        } else {
            minScale = scaleY;
        }

        PathIconDrawer.scale = minScale;

        configurePaints();

        canvas.save();

        // The icon's design size in pixels, for example 512 * 1.5 = 768 when scale is 1.5; it is
        // passed to the helpers instead of scale and 512 separately.
        float scaledSize = 512 * PathIconDrawer.scale;
        CanvasDrawHelper.translateForward(height, scaledSize, 2f, y, canvas,
                CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2f, x));

        matrix.reset();
        matrix.setScale(PathIconDrawer.scale, PathIconDrawer.scale);

        canvas.save();

        // The stroke starts transparent here as well, but the active branch gives it the
        // selectedStyle colour before each stroke is drawn.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(PathIconDrawer.scale, 4f, strokePaint, canvas, 0.56f, 0.56f);
        fillPaint.setColor(Color.parseColor("#000000"));
        //first path shape

        path.reset();
        path.moveTo(39.45f, 803.1f);
        path.cubicTo(39.45f, 803, 39.45f, 803, 39.45f, 803.1f);
        path.cubicTo(39.45f, 803, 39.45f, 803, 39.45f, 803.1f);
        path.lineTo(39.45f, 803.1f);
        // Uses the same matrix as drawShape, so the overlay lines up with the filled icon for the
        // same width, height, x and y.
        path.transform(matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        path.reset();
        path.moveTo(795.95f, 690.6f);
        path.cubicTo(795.95f, 690.5f, 795.95f, 690.5f, 795.95f, 690.6f);
        path.cubicTo(795.95f, 690.5f, 795.95f, 690.5f, 795.95f, 690.6f);
        path.cubicTo(805.85f, 673.3f, 811.45f, 653.4f, 811.45f, 632.1f);
        path.cubicTo(811.45f, 567.8f, 759.75f, 515.7f, 695.65f, 515.1f);
        path.lineTo(695.65f, 515.1f);
        path.cubicTo(706.45f, 488.8f, 706.45f, 464.8f, 706.45f, 464.8f);
        path.cubicTo(706.45f, 304.0f, 597.25f, 273.6f, 547.55f, 268.1f);
        path.cubicTo(539.45f, 267.2f, 533.75f, 275.8f, 537.75f, 282.9f);
        path.cubicTo(542.45f, 291.2f, 545.45f, 302.7f, 541.45f, 317.2f);
        path.cubicTo(531.45f, 353.0f, 492.75f, 348.0f, 474.05f, 348.0f);
        path.lineTo(335.05f, 348.0f);
        path.cubicTo(270.65f, 348.0f, 218.45f, 400.2f, 218.45f, 464.6f);
        path.lineTo(218.45f, 464.9f);
        path.cubicTo(218.45f, 482.8f, 222.45f, 500.0f, 229.65f, 515.0f);
        path.lineTo(225.85f, 515.0f);
        path.cubicTo(161.25f, 515.0f, 108.45f, 567.4f, 108.45f, 632.0f);
        path.lineTo(108.45f, 632.0f);
        path.cubicTo(108.45f, 653.3f, 114.35f, 673.3f, 124.35f, 690.5f);
        path.cubicTo(124.35f, 690.5f, 124.35f, 690.5f, 124.55f, 690.5f);
        path.cubicTo(124.35f, 690.5f, 124.35f, 690.5f, 124.35f, 690.5f);
        path.cubicTo(75.45f, 704.5f, 39.45f, 749.6f, 39.45f, 803.0f);
        path.cubicTo(39.45f, 867.6f, 92.15f, 920.0f, 156.85f, 920.0f);
        path.lineTo(763.75f, 920.0f);
        path.cubicTo(828.35f, 920.0f, 880.55f, 867.7f, 880.55f, 803.0f);
        path.cubicTo(880.45f, 749.6f, 844.85f, 704.6f, 795.95f, 690.6f);
        path.transform(matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // active is always true at this point in this method, so the fill draw in the else branch
        // is skipped.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2, 0);

        canvas.save();
        path.reset();
        path.moveTo(335.65f, 304.3f);
        path.cubicTo(346.05f, 301.8f, 356.85f, 295.7f, 364.85f, 289.4f);
        path.cubicTo(401.55f, 260.8f, 412.25f, 209.3f, 397.65f, 166.4f);
        path.cubicTo(385.55f, 131.0f, 361.25f, 101.6f, 346.05f, 67.8f);
        path.cubicTo(343.35f, 61.8f, 340.95f, 55.8f, 339.25f, 49.8f);
        path.cubicTo(334.75f, 34.9f, 334.85f, 18.8f, 336.15f, 3.4f);
        path.lineTo(336.15f, 3.3f);
        path.cubicTo(336.35f, 1.1f, 334.15f, -0.6f, 332.05f, 0.2f);
        path.lineTo(332.05f, 0.2f);
        path.cubicTo(298.85f, 11.7f, 280.05f, 45.7f, 277.75f, 79.3f);
        path.cubicTo(275.55f, 111.1f, 286.35f, 141.9f, 301.05f, 169.6f);
        path.cubicTo(315.45f, 196.8f, 331.35f, 220.8f, 334.55f, 252.5f);
        path.cubicTo(336.05f, 267.1f, 333.25f, 291.3f, 331.95f, 300.9f);
        path.cubicTo(331.75f, 303.0f, 333.65f, 304.7f, 335.65f, 304.3f);
        path.transform(matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2, 0);

        canvas.save();
        path.reset();
        path.moveTo(137.75f, 420.9f);
        path.cubicTo(148.15f, 418.4f, 158.95f, 412.3f, 166.95f, 406.0f);
        path.cubicTo(203.65f, 377.4f, 214.35f, 325.9f, 199.75f, 283.0f);
        path.cubicTo(187.65f, 247.6f, 163.35f, 218.2f, 148.15f, 184.4f);
        path.cubicTo(145.45f, 178.4f, 143.05f, 172.4f, 141.35f, 166.4f);
        path.cubicTo(136.85f, 151.5f, 136.95f, 135.4f, 138.25f, 120.0f);
        path.lineTo(138.25f, 119.9f);
        path.cubicTo(138.45f, 117.7f, 136.25f, 116.0f, 134.15f, 116.8f);
        path.lineTo(134.15f, 116.8f);
        path.cubicTo(100.95f, 128.3f, 82.15f, 162.3f, 79.85f, 195.9f);
        path.cubicTo(77.65f, 227.7f, 88.45f, 258.5f, 103.15f, 286.2f);
        path.cubicTo(117.55f, 313.4f, 133.45f, 337.4f, 136.65f, 369.1f);
        path.cubicTo(138.15f, 383.7f, 135.35f, 407.9f, 134.05f, 417.5f);
        path.cubicTo(133.85f, 419.7f, 135.75f, 421.4f, 137.75f, 420.9f);
        path.transform(matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyPathIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Clears the paints again before the last restores, matching the sequence in drawShape.
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();

        configurePaints();

        canvas.restore();

        // Turns stroke-only mode off again so that later drawShape calls fill their outlines; if
        // an exception escapes earlier, the flag stays true.
        active = false;
    }

    // Flags: 0 black fill, 1 miter join, 2 scaled miter limit, 3 butt cap, 4 transparent stroke
    public static void configurePaints(Integer... flags) {
        // Both paints go back to their defaults, including colour, Xfermode, stroke width and
        // filter, so any setting an outline needs must be applied again after this call.
        fillPaint.reset();
        strokePaint.reset();

        // The shared filter is applied again after each reset; with no filter set, the paint
        // colours are drawn unchanged.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        // Anti-aliasing and the fill and stroke styles are applied on every call, even when no
        // flags are passed.
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Flags are applied in the order given, and repeating a flag only repeats the same
        // setting. Any value outside 0 to 4 matches no case and is ignored. A null element fails
        // when it is unboxed, and a null array fails the loop.
        for (int i : flags) {
            switch (i) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // The miter limit follows the current scale: with scale 1.5 it becomes 6, so
                    // configurePaints must run after scale is assigned.
                    strokePaint.setStrokeMiter(scale * 4);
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
