/*
 * Draws one fixed vector outline onto an Android Canvas, scaled uniformly to fit the width and
 * height it is given. drawShape and drawOverlay each rebuild the same two-contour path from
 * hard-coded coordinates, scale it with a shared Matrix, and paint it with a fill Paint and a
 * stroke Paint. drawOverlay turns the inherited active flag on for its own run, so the stroke
 * takes the selected style and the fill is skipped. The matrix, paints, path, scale and optional
 * color filter are static fields shared by every instance and overwritten on each call.
 * configurePaints resets both paints and replays numbered style steps; step 2 reads scale, so
 * scale must be computed before that step runs.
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

public class BadgeDrawable extends ShapeRenderer {

    /**
     * Reused by every draw: it is reset, then set to a uniform scale, and applied to the path
     * after the path is built, not to the canvas.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * Shared by all instances; configurePaints resets it, so any setting made here lasts only
     * until the next configurePaints call.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    /**
     * Rebuilt from scratch on each draw call, so nothing from a previous call leaks into the
     * geometry.
     */
    public static final Path path = new Path();

    /**
     * When non-null, configurePaints puts this filter back on both paints after each reset,
     * because Paint.reset drops any color filter.
     */
    public static ColorFilter colorFilter31 = null;
    /**
     * Uniform scale from the most recent draw call; configurePaints step 2 reads it to size the
     * miter limit.
     */
    public static float scale;
    /**
     * Draws the outline at a size fitted to cw by ch. Whether the fill is drawn depends on the
     * inherited active flag as it stands when the call starts, and isClear switches both paints to
     * the inherited clearMode before anything is painted.
     */
    @Override
    public void drawShape(Canvas canvas, float cw, float ch, float canvasTx, float canvasTY, boolean isClear) {
        float scalew = cw / 512f;
        float scaleh = ch / 512f;
        // Takes the smaller ratio so both axes share one scale and the aspect ratio is kept. For
        // example, cw 1024 and ch 768 give 2.0 and 1.5, so scale becomes 1.5.
        scale = scalew < scaleh ? scalew : scaleh;

        // Called with no steps, so both paints get only the base setup: anti-alias, fill or stroke
        // style, and the color filter if one is set.
        configurePaints();

        canvas.save();

        CanvasDrawHelper.translateInverse(scale, 512.0f, ch, 2.0f, canvasTY, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512.0f, cw, 2.0f, canvasTx));

        matrix.reset();
        matrix.setScale(scale,scale);
        canvas.save();

        // A fully transparent stroke color, so in the inactive branch the stroke pass paints
        // nothing visible unless an xfermode changes that.
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice( scale,
                4.0f, strokePaint, canvas, 0.88f, 0.88f);

        fillPaint.setColor(Color.parseColor("#000000"));

        // The first contour starts and ends at (565.41, 199.96). Its raw coordinates reach past
        // 512 (x up to 566.5, y up to 579.5), so after scaling they can extend beyond 512 times
        // scale. At scale 1.5 the rightmost x becomes about 849.75.
        path.reset();
        path.moveTo(565.41f, 199.96f);
        path.cubicTo(564.54f, 196.72f, 562.39f, 194.57f, 558.93f, 193.49f);
        path.lineTo(464.45f, 162.44f);
        path.lineTo(464.45f, 63.42f);
        path.cubicTo(464.45f, 59.97f, 463.05f, 57.18f, 460.24f, 55.01f);
        path.cubicTo(457.01f, 52.86f, 453.88f, 52.43f, 450.86f, 53.71f);
        path.lineTo(356.38f, 84.13f);
        path.lineTo(298.14f, 3.89f);
        path.cubicTo(296.22f, 1.3f, 293.41f, 0.0f, 289.74f, 0.0f);
        path.cubicTo(286.07f, 0.0f, 283.27f, 1.3f, 281.33f, 3.89f);
        path.lineTo(223.09f, 84.13f);
        path.lineTo(128.61f, 53.71f);
        path.cubicTo(125.58f, 52.42f, 122.46f, 52.86f, 119.23f, 55.01f);
        path.cubicTo(116.42f, 57.18f, 115.02f, 59.98f, 115.02f, 63.42f);
        path.lineTo(115.02f, 162.44f);
        path.lineTo(20.55f, 193.49f);
        path.cubicTo(17.09f, 194.58f, 14.93f, 196.73f, 14.07f, 199.96f);
        path.cubicTo(12.99f, 203.42f, 13.43f, 206.54f, 15.36f, 209.35f);
        path.lineTo(73.61f, 289.58f);
        path.lineTo(15.36f, 369.83f);
        path.cubicTo(13.42f, 372.41f, 12.99f, 375.55f, 14.07f, 379.21f);
        path.cubicTo(14.93f, 382.45f, 17.09f, 384.61f, 20.55f, 385.68f);
        path.lineTo(115.03f, 416.74f);
        path.lineTo(115.03f, 515.76f);
        path.cubicTo(115.03f, 519.21f, 116.43f, 522.0f, 119.23f, 524.16f);
        path.cubicTo(122.47f, 526.32f, 125.6f, 526.75f, 128.61f, 525.46f);
        path.lineTo(223.09f, 495.04f);
        path.lineTo(281.33f, 575.29f);
        path.cubicTo(283.49f, 578.09f, 286.29f, 579.5f, 289.75f, 579.5f);
        path.cubicTo(293.19f, 579.5f, 296.0f, 578.1f, 298.16f, 575.29f);
        path.lineTo(356.4f, 495.04f);
        path.lineTo(450.88f, 525.46f);
        path.cubicTo(453.9f, 526.75f, 457.02f, 526.32f, 460.26f, 524.16f);
        path.cubicTo(463.06f, 522.0f, 464.47f, 519.2f, 464.47f, 515.76f);
        path.lineTo(464.47f, 416.74f);
        path.lineTo(558.95f, 385.69f);
        path.cubicTo(562.4f, 384.61f, 564.56f, 382.45f, 565.43f, 379.22f);
        path.cubicTo(566.5f, 375.55f, 566.07f, 372.42f, 564.14f, 369.83f);
        path.lineTo(505.89f, 289.58f);
        path.lineTo(564.14f, 209.35f);
        path.cubicTo(566.06f, 206.54f, 566.49f, 203.42f, 565.41f, 199.96f);
        // The second moveTo begins a separate closed loop of 16 cubic segments around (289.74,
        // 289.58), spanning x 103.38 to 476.11. Both contours are filled together in one drawPath
        // call.
        path.moveTo(461.39f, 361.9f);
        path.cubicTo(451.57f, 384.88f, 438.31f, 404.72f, 421.59f, 421.43f);
        path.cubicTo(404.88f, 438.16f, 385.03f, 451.42f, 362.06f, 461.23f);
        path.cubicTo(339.08f, 471.05f, 314.98f, 475.95f, 289.74f, 475.95f);
        path.cubicTo(264.5f, 475.95f, 240.4f, 471.05f, 217.43f, 461.23f);
        path.cubicTo(194.45f, 451.42f, 174.6f, 438.16f, 157.89f, 421.43f);
        path.cubicTo(141.18f, 404.72f, 127.91f, 384.87f, 118.09f, 361.9f);
        path.cubicTo(108.28f, 338.93f, 103.38f, 314.82f, 103.38f, 289.58f);
        path.cubicTo(103.38f, 264.35f, 108.28f, 240.24f, 118.09f, 217.27f);
        path.cubicTo(127.91f, 194.29f, 141.17f, 174.46f, 157.89f, 157.73f);
        path.cubicTo(174.6f, 141.02f, 194.45f, 127.75f, 217.43f, 117.94f);
        path.cubicTo(240.39f, 108.13f, 264.5f, 103.22f, 289.74f, 103.22f);
        path.cubicTo(314.98f, 103.22f, 339.08f, 108.13f, 362.05f, 117.94f);
        path.cubicTo(385.02f, 127.75f, 404.87f, 141.02f, 421.59f, 157.73f);
        path.cubicTo(438.3f, 174.46f, 451.57f, 194.3f, 461.39f, 217.27f);
        path.cubicTo(471.2f, 240.23f, 476.11f, 264.35f, 476.11f, 289.58f);
        path.cubicTo(476.11f, 314.82f, 471.2f, 338.93f, 461.39f, 361.9f);


        // Scales the path coordinates themselves, so stroke width and miter are not multiplied by
        // the matrix. At scale 1.5 the point (289.74, 0) becomes (434.61, 0).
        path.transform(matrix);

        // Set after the paint configuration above, so the clear mode applies to both drawPath
        // calls that follow.
        if(isClear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // When active, the fill is skipped and only the stroke is drawn, using the inherited
        // selectedStyle color and strokeWidth in place of the transparent color.
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path,fillPaint);
        }

        // Runs in both branches; in the inactive branch it uses the transparent stroke color set
        // earlier.
        canvas.drawPath(path,strokePaint);
        canvas.restore();

        // Replays steps 4, 3, 1, 2: transparent stroke, butt cap, miter join, then a miter limit
        // of 4 times scale (6.0 at scale 1.5). The reset also drops any clear mode, which is why
        // isClear is checked again below.
        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorAndSave("#000000",fillPaint, canvas);

        path.reset();

        path.transform(matrix);

        if(isClear) {fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode); }
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,strokePaint);
        canvas.restore();
        configurePaints(4,3,1,2,0);
        canvas.restore();
        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorFromName("#000000",fillPaint, canvas);
        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorAndRestore("#000000",fillPaint, canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        // Step 0 is appended here, which also sets the fill color to black.
        configurePaints(4,3,1,2,0);
        canvas.restore();
        // Leaves both paints in the base state for whichever caller uses these shared paints next.
        configurePaints();
        canvas.restore();

    }

    /**
     * Same drawing sequence as drawShape, but it forces active on for the whole call so the
     * outline is stroked in the selected style and never filled.
     */
    @Override
    public void drawOverlay(Canvas canvas, float cw, float ch, float canvasTx, float canvasTY, boolean isClear) {
        // Must be set before the active check below. It is written to the inherited field, so
        // other code reading active during this call sees true.
        active = true;


        float scalew = cw / 512f;
        float scaleh = ch / 512f;
        scale = scalew < scaleh ? scalew : scaleh;

        configurePaints();
        canvas.save();
        // Side length of the fitted square in canvas units. For example, scale 1.5 gives 768,
        // which leaves 256 units of horizontal slack when cw is 1024.
        float scaledScaleV = 512*scale;
        CanvasDrawHelper.translateForward(ch, scaledScaleV, 2.0f, canvasTY, canvas,
                CanvasDrawHelper.mapLinearDivided(cw, scaledScaleV, 2.0f, canvasTx));

        matrix.reset();
        matrix.setScale(scale,scale);
        canvas.save();

        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice( scale,
                4.0f, strokePaint, canvas, 0.88f, 0.88f);

        fillPaint.setColor(Color.parseColor("#000000"));

        // Duplicates the geometry in drawShape point for point, so any edit to the outline has to
        // be made in both copies.
        path.reset();
        path.moveTo(565.41f, 199.96f);
        path.cubicTo(564.54f, 196.72f, 562.39f, 194.57f, 558.93f, 193.49f);
        path.lineTo(464.45f, 162.44f);
        path.lineTo(464.45f, 63.42f);
        path.cubicTo(464.45f, 59.97f, 463.05f, 57.18f, 460.24f, 55.01f);
        path.cubicTo(457.01f, 52.86f, 453.88f, 52.43f, 450.86f, 53.71f);
        path.lineTo(356.38f, 84.13f);
        path.lineTo(298.14f, 3.89f);
        path.cubicTo(296.22f, 1.3f, 293.41f, 0.0f, 289.74f, 0.0f);
        path.cubicTo(286.07f, 0.0f, 283.27f, 1.3f, 281.33f, 3.89f);
        path.lineTo(223.09f, 84.13f);
        path.lineTo(128.61f, 53.71f);
        path.cubicTo(125.58f, 52.42f, 122.46f, 52.86f, 119.23f, 55.01f);
        path.cubicTo(116.42f, 57.18f, 115.02f, 59.98f, 115.02f, 63.42f);
        path.lineTo(115.02f, 162.44f);
        path.lineTo(20.55f, 193.49f);
        path.cubicTo(17.09f, 194.58f, 14.93f, 196.73f, 14.07f, 199.96f);
        path.cubicTo(12.99f, 203.42f, 13.43f, 206.54f, 15.36f, 209.35f);
        path.lineTo(73.61f, 289.58f);
        path.lineTo(15.36f, 369.83f);
        path.cubicTo(13.42f, 372.41f, 12.99f, 375.55f, 14.07f, 379.21f);
        path.cubicTo(14.93f, 382.45f, 17.09f, 384.61f, 20.55f, 385.68f);
        path.lineTo(115.03f, 416.74f);
        path.lineTo(115.03f, 515.76f);
        path.cubicTo(115.03f, 519.21f, 116.43f, 522.0f, 119.23f, 524.16f);
        path.cubicTo(122.47f, 526.32f, 125.6f, 526.75f, 128.61f, 525.46f);
        path.lineTo(223.09f, 495.04f);
        path.lineTo(281.33f, 575.29f);
        path.cubicTo(283.49f, 578.09f, 286.29f, 579.5f, 289.75f, 579.5f);
        path.cubicTo(293.19f, 579.5f, 296.0f, 578.1f, 298.16f, 575.29f);
        path.lineTo(356.4f, 495.04f);
        path.lineTo(450.88f, 525.46f);
        path.cubicTo(453.9f, 526.75f, 457.02f, 526.32f, 460.26f, 524.16f);
        path.cubicTo(463.06f, 522.0f, 464.47f, 519.2f, 464.47f, 515.76f);
        path.lineTo(464.47f, 416.74f);
        path.lineTo(558.95f, 385.69f);
        path.cubicTo(562.4f, 384.61f, 564.56f, 382.45f, 565.43f, 379.22f);
        path.cubicTo(566.5f, 375.55f, 566.07f, 372.42f, 564.14f, 369.83f);
        path.lineTo(505.89f, 289.58f);
        path.lineTo(564.14f, 209.35f);
        path.cubicTo(566.06f, 206.54f, 566.49f, 203.42f, 565.41f, 199.96f);
        path.moveTo(461.39f, 361.9f);
        path.cubicTo(451.57f, 384.88f, 438.31f, 404.72f, 421.59f, 421.43f);
        path.cubicTo(404.88f, 438.16f, 385.03f, 451.42f, 362.06f, 461.23f);
        path.cubicTo(339.08f, 471.05f, 314.98f, 475.95f, 289.74f, 475.95f);
        path.cubicTo(264.5f, 475.95f, 240.4f, 471.05f, 217.43f, 461.23f);
        path.cubicTo(194.45f, 451.42f, 174.6f, 438.16f, 157.89f, 421.43f);
        path.cubicTo(141.18f, 404.72f, 127.91f, 384.87f, 118.09f, 361.9f);
        path.cubicTo(108.28f, 338.93f, 103.38f, 314.82f, 103.38f, 289.58f);
        path.cubicTo(103.38f, 264.35f, 108.28f, 240.24f, 118.09f, 217.27f);
        path.cubicTo(127.91f, 194.29f, 141.17f, 174.46f, 157.89f, 157.73f);
        path.cubicTo(174.6f, 141.02f, 194.45f, 127.75f, 217.43f, 117.94f);
        path.cubicTo(240.39f, 108.13f, 264.5f, 103.22f, 289.74f, 103.22f);
        path.cubicTo(314.98f, 103.22f, 339.08f, 108.13f, 362.05f, 117.94f);
        path.cubicTo(385.02f, 127.75f, 404.87f, 141.02f, 421.59f, 157.73f);
        path.cubicTo(438.3f, 174.46f, 451.57f, 194.3f, 461.39f, 217.27f);
        path.cubicTo(471.2f, 240.23f, 476.11f, 264.35f, 476.11f, 289.58f);
        path.cubicTo(476.11f, 314.82f, 471.2f, 338.93f, 461.39f, 361.9f);


        // As in drawShape, the scale is applied to the path coordinates, so the stroke width set
        // below is in canvas units.
        path.transform(matrix);

        if(isClear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // This branch is always taken here, because active was set true at the start of this
        // method.
        if(active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path,fillPaint);
        }

        canvas.drawPath(path,strokePaint);
        canvas.restore();

        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorAndSave("#000000",fillPaint, canvas);

        path.reset();

        path.transform(matrix);

        if(isClear) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,strokePaint);
        canvas.restore();
        configurePaints(4,3,1,2,0);
        canvas.restore();
        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorFromName("#000000",fillPaint, canvas);
        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorAndRestore("#000000",fillPaint, canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        CanvasDrawHelper.applyBadgeDrawable(new Integer[]{4,3,1,2,0},canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Sets the shared flag back to false so a later drawShape call takes the fill branch,
        // unless active is set elsewhere.
        active = false;

    }
    // Resets both paints, then applies the given style steps in order.
    public static void configurePaints(Integer... steps) {
        // Both paints are reset on every call, so earlier colors, xfermodes and stroke settings
        // never carry over. Callers must therefore pass every step they need each time.
        fillPaint.reset();
        strokePaint.reset();
        if(colorFilter31 != null) {
            fillPaint.setColorFilter(colorFilter31);
            strokePaint.setColorFilter(colorFilter31);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Steps run in the order given and later steps override earlier ones. Duplicate steps are
        // repeated, and values outside 0 to 4 match no case and are ignored.
        for(int step : steps) {
            switch (step) {
                case 0: {
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                }
                case 1: {
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                }
                case 2:{
                    // Uses the static scale from the latest draw call, so if this runs before any
                    // scale is computed, the miter limit is 0.
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;
                }
                case 3:{
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                }
                case 4: {
                    strokePaint.setColor(Color.argb(0,0,0,0));
                    break;
                }
            }
        }
    }
}
