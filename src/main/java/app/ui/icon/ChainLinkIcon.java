/*
 * Draws a figure of four looped outlines onto an Android Canvas, scaled to fit a 512-unit square
 * inside the given width and height. drawShape and drawOverlay follow the same sequence: compute
 * scale, reset the paints through setupPaints, position the canvas and matrix through
 * CanvasDrawHelper, then build each outline in linkPath, map it through matrix and paint it. The
 * scale, matrix, both paints, linkPath and colorFilter are all static, so every instance shares
 * them. drawOverlay differs by forcing the inherited active flag on, so its outlines are only
 * stroked in the selected style.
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
 * Renderer whose two overrides draw the same four outlines, using the inherited clearMode, active,
 * selectedStyle and strokeWidth fields.
 */
public class ChainLinkIcon extends ShapeRenderer {

    /**
     * Fit factor, the smaller of width/512 and height/512, written by each draw call and read by
     * setupPaints step 2 for the miter limit.
     */
    public static float scale;
    /**
     * Maps path units to canvas units; it is reset and then handed to a helper on each draw, and
     * every outline is transformed through it.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * Both paints are rebuilt from defaults by every setupPaints call, so per-outline settings
     * such as the xfermode or the selected stroke colour last only until the next call.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    /**
     * One reusable path: each outline resets it, appends curves, then transform changes it in
     * place, so it must be reset before the next outline or curves would pile up and be
     * transformed again.
     */
    public static final Path linkPath = new Path();

    /**
     * When non-null, setupPaints copies this filter onto both paints; null leaves them unfiltered.
     */
    public static ColorFilter colorFilter;

    @Override
    public void drawShape(Canvas canvas, float width, float height,
                          float centerXScreen, float centerYScreen, boolean mode1) {

        // Example: width 256 and height 1024 give scaleX 0.5 and scaleY 2, so scale is 0.5 and the
        // 512 square becomes 256 by 256, fitting the narrower side; a zero width or height gives
        // scale 0.
        float viewSize = 512f;
        float scaleX = width / viewSize;
        float scaleY = height / viewSize;
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Must come after scale is set; with no step codes the paints are only reset to
        // anti-aliased fill and stroke plus the current color filter.
        setupPaints();

        canvas.save();
        // Both helpers receive scale, the 512 view size, one dimension, the divisor 2.0 and the
        // screen centre; the value returned by the first is passed on to the second along with the
        // canvas.
        float mappedCenterX = CanvasDrawHelper.mapLinearInverse(scale, viewSize, width, 2.0f, centerXScreen);
        CanvasDrawHelper.translateInverse(scale, viewSize, height, 2.0f, centerYScreen, canvas, mappedCenterX);
        float matScale = scale;
        // Reset to identity first, so the helper does not start from the matrix left behind by the
        // previous draw.
        matrix.reset();
        CanvasDrawHelper.setScaleAndSave(scale, 11.59f, matrix, matScale * 11.59f, canvas);

        // Stroke starts fully transparent with butt caps and miter joins; the miter limit follows
        // the fit, so scale 0.5 gives a limit of 2.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        // Shifts drawing right by a hundredth of scale, which is 0.005 pixels at scale 0.5.
        canvas.translate(scale * 0.01f, 0);
        canvas.save(); {
            canvas.save(); {
                // Innermost save, restored right after the first outline and before the paints are
                // rebuilt.
                canvas.save(); {
                    fillPaint.setColor(Color.parseColor("#000000"));
                    linkPath.reset();
                    // First outline sits in the upper part of path space, y from about -0.67 to
                    // 20.84; its last curve ends on the start point, so it encloses a region
                    // without a close() call.
                    linkPath.moveTo(21.23f, 20.38f);
                    linkPath.cubicTo(21.70f, 20.84f, 22.46f, 20.84f, 22.93f, 20.38f);
                    linkPath.cubicTo(25.26f, 18.06f, 31.58f, 11.77f, 31.71f, 11.64f);
                    linkPath.cubicTo(34.37f, 8.98f, 34.37f, 4.66f, 31.71f, 2.00f);
                    linkPath.cubicTo(29.05f, -0.66f, 24.75f, -0.67f, 22.08f, 1.98f);
                    linkPath.cubicTo(19.42f, -0.67f, 15.12f, -0.66f, 12.46f, 2.00f);
                    linkPath.cubicTo(9.80f, 4.66f, 9.80f, 8.98f, 12.46f, 11.64f);
                    linkPath.cubicTo(12.59f, 11.77f, 18.91f, 18.06f, 21.23f, 20.38f);
                    // Mapping into canvas units happens only once the outline is complete, so
                    // every coordinate above stays in path units.
                    linkPath.transform(matrix);
                    // Repeated after each rebuild because Paint.reset inside setupPaints clears
                    // the xfermode; both paints get the inherited clearMode, so fill and stroke
                    // draw with it.
                    if (mode1) {
                        fillPaint.setXfermode(this.clearMode);
                        strokePaint.setXfermode(this.clearMode);
                    }
                    // When active, the fill is skipped and the stroke takes the selected colour
                    // and width; otherwise the fill is drawn and the stroke keeps its transparent
                    // colour and the default zero (hairline) width.
                    if (ShapeRenderer.active) {
                        strokePaint.setColor(ShapeRenderer.selectedStyle);
                        strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                    } else {
                        canvas.drawPath(linkPath, fillPaint);
                    }
                    // The stroke is drawn in both cases and after the fill, so in the inactive
                    // case its pixels land on top.
                    canvas.drawPath(linkPath, strokePaint);
                }
                canvas.restore();
                // Rebuilds the paints with codes 4, 3, 1, 2 (transparent stroke, butt cap, miter
                // join, miter limit); there is no code 0, so the fill keeps the default colour
                // left by Paint.reset.
                ChainLinkIcon.setupPaints(4, 3, 1, 2);
                CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
                linkPath.reset();
                // Second outline, in the lower part of path space with y from about 23.32 to
                // 44.83, mirrors the first across y 22.08, e.g. 20.38 maps to 23.79.
                linkPath.moveTo(22.93f, 23.79f);
                linkPath.cubicTo(22.46f, 23.32f, 21.70f, 23.32f, 21.23f, 23.79f);
                linkPath.cubicTo(18.91f, 26.11f, 12.59f, 32.40f, 12.46f, 32.52f);
                linkPath.cubicTo(9.80f, 35.19f, 9.80f, 39.50f, 12.46f, 42.17f);
                linkPath.cubicTo(15.12f, 44.82f, 19.42f, 44.83f, 22.08f, 42.19f);
                linkPath.cubicTo(24.75f, 44.83f, 29.05f, 44.83f, 31.71f, 42.17f);
                linkPath.cubicTo(34.37f, 39.51f, 34.37f, 35.19f, 31.71f, 32.52f);
                linkPath.cubicTo(31.58f, 32.40f, 25.26f, 26.11f, 22.93f, 23.79f);
                linkPath.transform(matrix);
                if (mode1) {
                    fillPaint.setXfermode(this.clearMode);
                    strokePaint.setXfermode(this.clearMode);
                }
                // This branch has to be repeated for every outline because setupPaints has just
                // restored the transparent stroke colour and default width.
                if (ShapeRenderer.active) {
                    strokePaint.setColor(ShapeRenderer.selectedStyle);
                    strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                } else {
                    canvas.drawPath(linkPath, fillPaint);
                }
                canvas.drawPath(linkPath, strokePaint);
            }
            canvas.restore();
            // Code 0 is included from here on, so the fill is set to opaque black before the third
            // and fourth outlines.
            setupPaints(4, 3, 1, 2, 0);
            canvas.save(); {
                linkPath.reset();
                // Third outline, in the right part of path space with x from about 23.32 to 44.83.
                linkPath.moveTo(42.17f, 12.46f);
                linkPath.cubicTo(39.51f, 9.80f, 35.19f, 9.80f, 32.52f, 12.46f);
                linkPath.cubicTo(32.39f, 12.59f, 26.10f, 18.91f, 23.79f, 21.23f);
                linkPath.cubicTo(23.32f, 21.70f, 23.32f, 22.46f, 23.79f, 22.93f);
                linkPath.cubicTo(26.10f, 25.26f, 32.39f, 31.58f, 32.52f, 31.71f);
                linkPath.cubicTo(35.18f, 34.37f, 39.50f, 34.37f, 42.17f, 31.71f);
                linkPath.cubicTo(44.82f, 29.05f, 44.83f, 24.75f, 42.19f, 22.08f);
                linkPath.cubicTo(44.83f, 19.42f, 44.83f, 15.12f, 42.17f, 12.46f);
                linkPath.transform(matrix);
                if (mode1) {
                    fillPaint.setXfermode(this.clearMode);
                    strokePaint.setXfermode(this.clearMode);
                }
                if (ShapeRenderer.active) {
                    ChainLinkIcon.strokePaint.setColor(ShapeRenderer.selectedStyle);
                    ChainLinkIcon.strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                } else {
                    canvas.drawPath(linkPath, fillPaint);
                }
                canvas.drawPath(linkPath, strokePaint);
            }
            canvas.restore();
            setupPaints(4, 3, 1, 2, 0);
            canvas.save(); {
                linkPath.reset();
                // Fourth outline, in the left part with x from about -0.66 to 20.84; it mirrors
                // the third across x 22.08, e.g. 42.17 maps to 2.00.
                linkPath.moveTo(20.38f, 22.93f);
                linkPath.cubicTo(20.84f, 22.46f, 20.84f, 21.70f, 20.38f, 21.23f);
                linkPath.cubicTo(18.06f, 18.91f, 11.77f, 12.59f, 11.64f, 12.46f);
                linkPath.cubicTo(8.98f, 9.80f, 4.66f, 9.80f, 2.00f, 12.46f);
                linkPath.cubicTo(-0.66f, 15.12f, -0.66f, 19.42f, 1.98f, 22.08f);
                linkPath.cubicTo(-0.66f, 24.75f, -0.66f, 29.05f, 2.00f, 31.71f);
                linkPath.cubicTo(4.66f, 34.37f, 8.98f, 34.37f, 11.64f, 31.71f);
                linkPath.cubicTo(11.77f, 31.58f, 18.06f, 25.26f, 20.38f, 22.93f);
                linkPath.transform(matrix);
                if (mode1) {
                    fillPaint.setXfermode(this.clearMode);
                    strokePaint.setXfermode(this.clearMode);
                }
                if (ShapeRenderer.active) {
                    strokePaint.setColor(ShapeRenderer.selectedStyle);
                    strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                } else {
                    canvas.drawPath(linkPath, fillPaint);
                }
                canvas.drawPath(linkPath, strokePaint);
            }
            canvas.restore();
            setupPaints(4, 3, 1, 2, 0);
        }
        // Undoes the save taken at the start of the outline block.
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        // Each setupPaints call resets fillPaint, so any colour a helper puts on it does not carry
        // into the next step.
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Fourteen calls, each with a fresh array of the same step codes plus the canvas; whatever
        // they do comes from the helper.
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves the paints at reset defaults with anti-alias, their styles and any color filter;
        // the next draw starts from this state before running its own setupPaints.
        setupPaints();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float width, float height,
                           float centerXScreen, float centerYScreen, boolean mode1) {

        // Static inherited flag, set before anything is drawn so every outline below takes the
        // stroke-only branch; it is shared with every other renderer until it is cleared on exit.
        active = true;

        float canvasSize = 512f;
        float scaleX = width / canvasSize;
        float scaleY = height / canvasSize;
        scale = scaleX < scaleY ? scaleX : scaleY;
        setupPaints();

        canvas.save();
        // Side length of the fitted square in pixels, e.g. 512 × 0.5 = 256; the overlay helpers
        // take this product instead of scale and view size separately.
        float scaledSize = canvasSize * scale;
        float centerX = CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, centerXScreen);
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, centerYScreen, canvas, centerX);
        float scaledFactor = 11.59f;
        matrix.reset();
        // Unlike drawShape, this helper gets scale and 11.59 as separate values with no
        // precomputed product.
        CanvasDrawHelper.setUniformScale(scale, scaledFactor, matrix, canvas);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4f * scale);
        canvas.translate(scale * 0.01f, 0);
        canvas.save(); {
            canvas.save(); {
                canvas.save(); {
                    fillPaint.setColor(Color.parseColor("#000000"));
                    linkPath.reset();
                    linkPath.moveTo(21.23f, 20.38f);
                    linkPath.cubicTo(21.70f, 20.84f, 22.46f, 20.84f, 22.93f, 20.38f);
                    linkPath.cubicTo(25.26f, 18.06f, 31.58f, 11.77f, 31.71f, 11.64f);
                    linkPath.cubicTo(34.37f, 8.98f, 34.37f, 4.66f, 31.71f, 2.00f);
                    linkPath.cubicTo(29.05f, -0.66f, 24.75f, -0.67f, 22.08f, 1.98f);
                    linkPath.cubicTo(19.42f, -0.67f, 15.12f, -0.66f, 12.46f, 2.00f);
                    linkPath.cubicTo(9.80f, 4.66f, 9.80f, 8.98f, 12.46f, 11.64f);
                    linkPath.cubicTo(12.59f, 11.77f, 18.91f, 18.06f, 21.23f, 20.38f);
                    linkPath.transform(matrix);
                    if (mode1) {
                        fillPaint.setXfermode(this.clearMode);
                        strokePaint.setXfermode(this.clearMode);
                    }
                    // Always true in this method because of the flag set on entry, so the fill
                    // call is never reached here and each outline is only stroked in selectedStyle
                    // at strokeWidth.
                    if (ShapeRenderer.active) {
                        strokePaint.setColor(ShapeRenderer.selectedStyle);
                        strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                    } else {
                        canvas.drawPath(linkPath, fillPaint);
                    }
                    canvas.drawPath(linkPath, strokePaint);
                }
                canvas.restore();
                // Same rebuild as in drawShape; the stroke colour goes back to transparent and is
                // replaced again by the next active branch.
                ChainLinkIcon.setupPaints(4, 3, 1, 2);
                CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
                linkPath.reset();
                linkPath.moveTo(22.93f, 23.79f);
                linkPath.cubicTo(22.46f, 23.32f, 21.70f, 23.32f, 21.23f, 23.79f);
                linkPath.cubicTo(18.91f, 26.11f, 12.59f, 32.40f, 12.46f, 32.52f);
                linkPath.cubicTo(9.80f, 35.19f, 9.80f, 39.50f, 12.46f, 42.17f);
                linkPath.cubicTo(15.12f, 44.82f, 19.42f, 44.83f, 22.08f, 42.19f);
                linkPath.cubicTo(24.75f, 44.83f, 29.05f, 44.83f, 31.71f, 42.17f);
                linkPath.cubicTo(34.37f, 39.51f, 34.37f, 35.19f, 31.71f, 32.52f);
                linkPath.cubicTo(31.58f, 32.40f, 25.26f, 26.11f, 22.93f, 23.79f);
                linkPath.transform(matrix);
                if (mode1) {
                    fillPaint.setXfermode(this.clearMode);
                    strokePaint.setXfermode(this.clearMode);
                }
                if (ShapeRenderer.active) {
                    strokePaint.setColor(ShapeRenderer.selectedStyle);
                    strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                } else {
                    canvas.drawPath(linkPath, fillPaint);
                }
                canvas.drawPath(linkPath, strokePaint);
            }
            canvas.restore();
            setupPaints(4, 3, 1, 2, 0);
            canvas.save(); {
                linkPath.reset();
                linkPath.moveTo(42.17f, 12.46f);
                linkPath.cubicTo(39.51f, 9.80f, 35.19f, 9.80f, 32.52f, 12.46f);
                linkPath.cubicTo(32.39f, 12.59f, 26.10f, 18.91f, 23.79f, 21.23f);
                linkPath.cubicTo(23.32f, 21.70f, 23.32f, 22.46f, 23.79f, 22.93f);
                linkPath.cubicTo(26.10f, 25.26f, 32.39f, 31.58f, 32.52f, 31.71f);
                linkPath.cubicTo(35.18f, 34.37f, 39.50f, 34.37f, 42.17f, 31.71f);
                linkPath.cubicTo(44.82f, 29.05f, 44.83f, 24.75f, 42.19f, 22.08f);
                linkPath.cubicTo(44.83f, 19.42f, 44.83f, 15.12f, 42.17f, 12.46f);
                linkPath.transform(matrix);
                if (mode1) {
                    fillPaint.setXfermode(this.clearMode);
                    strokePaint.setXfermode(this.clearMode);
                }
                if (ShapeRenderer.active) {
                    ChainLinkIcon.strokePaint.setColor(ShapeRenderer.selectedStyle);
                    ChainLinkIcon.strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                } else {
                    canvas.drawPath(linkPath, fillPaint);
                }
                canvas.drawPath(linkPath, strokePaint);
            }
            canvas.restore();
            setupPaints(4, 3, 1, 2, 0);
            canvas.save(); {
                linkPath.reset();
                linkPath.moveTo(20.38f, 22.93f);
                linkPath.cubicTo(20.84f, 22.46f, 20.84f, 21.70f, 20.38f, 21.23f);
                linkPath.cubicTo(18.06f, 18.91f, 11.77f, 12.59f, 11.64f, 12.46f);
                linkPath.cubicTo(8.98f, 9.80f, 4.66f, 9.80f, 2.00f, 12.46f);
                linkPath.cubicTo(-0.66f, 15.12f, -0.66f, 19.42f, 1.98f, 22.08f);
                linkPath.cubicTo(-0.66f, 24.75f, -0.66f, 29.05f, 2.00f, 31.71f);
                linkPath.cubicTo(4.66f, 34.37f, 8.98f, 34.37f, 11.64f, 31.71f);
                linkPath.cubicTo(11.77f, 31.58f, 18.06f, 25.26f, 20.38f, 22.93f);
                linkPath.transform(matrix);
                if (mode1) {
                    fillPaint.setXfermode(this.clearMode);
                    strokePaint.setXfermode(this.clearMode);
                }
                if (ShapeRenderer.active) {
                    strokePaint.setColor(ShapeRenderer.selectedStyle);
                    strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
                } else {
                    canvas.drawPath(linkPath, fillPaint);
                }
                canvas.drawPath(linkPath, strokePaint);
            }
            canvas.restore();
            setupPaints(4, 3, 1, 2, 0);
        }
        canvas.restore();
        // The closing sequence matches drawShape step for step, including the fourteen helper
        // calls.
        ChainLinkIcon.setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints();
        canvas.restore();
        // Cleared so that drawShape and any other renderer reading the shared flag see the
        // inactive state again.
        active = false;
    }

    // Resets both paints, then applies each step code:
    // 0 black fill, 1 miter join, 2 scaled miter limit, 3 butt cap, 4 transparent stroke.
    public static void setupPaints(Integer... steps) {
        // Paint.reset clears colour, xfermode, color filter, stroke width, cap and join, so
        // callers must re-apply anything else they need after each call.
        fillPaint.reset();
        ChainLinkIcon.strokePaint.reset();
        // Re-applied after the reset because the reset removes any filter that was set before.
        if (ChainLinkIcon.colorFilter != null) {
            fillPaint.setColorFilter(ChainLinkIcon.colorFilter);
            ChainLinkIcon.strokePaint.setColorFilter(ChainLinkIcon.colorFilter);
        }
        fillPaint.setAntiAlias(true);
        ChainLinkIcon.strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        ChainLinkIcon.strokePaint.setStyle(Paint.Style.STROKE);
        // Codes run in the order given and a later code wins over an earlier one; e.g. {4, 3, 1,
        // 2, 0} leaves a transparent stroke, butt cap, miter join, limit 4 × scale and a black
        // fill. Codes outside 0–4 match no case and are ignored, and an empty call applies none.
        for (Integer step : steps) {
            // Unboxing a null element here throws a NullPointerException.
            int value = step;
            switch (value) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    ChainLinkIcon.strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Reads the static scale, so the limit reflects the most recent draw's fit;
                    // before any draw, scale is 0 and so is the limit.
                    ChainLinkIcon.strokePaint.setStrokeMiter(4f * scale);
                    break;
                case 3:
                    ChainLinkIcon.strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    ChainLinkIcon.strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }

    }
}
