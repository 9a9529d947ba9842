/*
 * Draws a cloud-shaped vector icon onto an Android Canvas, either filled in black or as an outline
 * in the inherited selection color and stroke width. Both draw methods share the same flow: they
 * take a uniform scale from the 512-unit design box, reset the shared paints through
 * configurePaints, position the canvas with CanvasDrawHelper, then rebuild the one static Path and
 * scale it through the static Matrix. configurePaints reads the static scale, so each draw method
 * assigns scale before calling it. drawOverlay forces the outline mode by setting the inherited
 * active flag for the length of the call and clearing it at the end.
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

public class CloudIcon extends ShapeRenderer {

    /**
     * When non-null, every configurePaints call copies this filter onto both paints, so setting it
     * changes all later draws by any instance.
     */
    public static ColorFilter colorFilter;
    /**
     * Written at the start of each draw call as the smaller of width/512 and height/512; step 2 of
     * configurePaints reads it, so it must be set before that step runs.
     */
    public static float scale;
    /**
     * Static scratch objects shared by every instance; each draw call resets and refills them
     * before use.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();


    public CloudIcon() {
    }

    // Resets both paints, then applies the numbered style steps in the given order.
    public static void configurePaints(Integer... order) {
        // Resetting first also clears any xfermode and stroke width left by a previous clear-mode
        // or active draw, so those settings never carry into the next call.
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

        // Each code is unboxed, so a null entry would throw; codes outside 0 to 4 match no case
        // and are ignored, and a repeated code simply reapplies the same setting. An empty call
        // leaves only the base setup above.
        for (int type : order) {
            switch (type) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Scales the miter limit with the icon, e.g. scale 0.5 gives a limit of 2.
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // A fully transparent stroke, so outlines stay invisible unless the active
                    // branch recolors the stroke later.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    /**
     * Renders the cloud to fit a width by height area. The fill is drawn only when the inherited
     * active flag is false; the stroke is always drawn.
     */
    @Override
    public void drawShape(Canvas canvas, float width, float height, float x, float y, boolean clearMode) {
        float scaleHeight = height / 512;
        float scaleWidth = width / 512;
        // The smaller factor keeps the aspect ratio, e.g. width 1024 and height 512 give 2 and 1,
        // so scale is 1.
        scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
        // No step codes, so this gives only base paint setup; scale was set on the line before
        // because later calls with code 2 depend on it.
        configurePaints();

        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 512, height, 2, y, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512, width, 2, x));
        matrix.reset();
        // The scale is applied to the path coordinates rather than to the canvas, so stroke widths
        // set on strokePaint are not multiplied by it.
        matrix.setScale(scale, scale);

        canvas.save();
        // These match configurePaints steps 4, 3 and 1 (transparent stroke, butt cap, miter join),
        // set directly on the paints.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 0.87f, 0.87f);
        fillPaint.setColor(Color.parseColor("#000000"));
        // The path is rebuilt from scratch on each call: one outer contour, then three more
        // contours, each started by moveTo. Path.reset keeps the fill type, and nothing here
        // changes it, so each contour is filled under the winding rule.
        path.reset();
        path.moveTo(537.8f, 174.69f);
        path.cubicTo(537.8f, 129.92f, 503.83f, 93.09f, 460.25f, 88.57f);
        path.cubicTo(448.02f, 55.59f, 416.37f, 32.03f, 379.12f, 32.03f);
        path.cubicTo(362.82f, 32.03f, 347.62f, 36.62f, 334.61f, 44.46f);
        path.cubicTo(319.81f, 17.95f, 291.51f, 0.0f, 258.99f, 0.0f);
        path.cubicTo(215.87f, 0.0f, 180.21f, 31.56f, 173.6f, 72.81f);
        path.cubicTo(170.08f, 72.38f, 166.52f, 72.08f, 162.89f, 72.08f);
        path.cubicTo(115.07f, 72.08f, 76.29f, 110.85f, 76.29f, 158.68f);
        path.cubicTo(76.29f, 161.02f, 76.46f, 163.32f, 76.64f, 165.61f);
        path.cubicTo(52.39f, 180.96f, 36.25f, 207.95f, 36.25f, 238.77f);
        path.cubicTo(36.25f, 266.01f, 48.86f, 290.28f, 68.52f, 306.15f);
        path.cubicTo(68.44f, 307.71f, 68.29f, 309.26f, 68.29f, 310.84f);
        path.cubicTo(68.29f, 358.66f, 107.05f, 397.44f, 154.88f, 397.44f);
        path.cubicTo(169.22f, 397.44f, 182.7f, 393.9f, 194.61f, 387.74f);
        path.cubicTo(211.1f, 399.59f, 234.72f, 414.41f, 246.16f, 411.46f);
        path.cubicTo(246.16f, 411.46f, 250.41f, 477.36f, 249.49f, 494.1f);
        path.cubicTo(247.74f, 525.94f, 238.19f, 561.39f, 231.47f, 590.07f);
        path.lineTo(335.59f, 590.07f);
        path.cubicTo(335.59f, 590.07f, 320.24f, 526.12f, 319.57f, 504.77f);
        path.cubicTo(318.9f, 483.41f, 326.24f, 444.09f, 326.24f, 444.09f);
        path.lineTo(362.36f, 406.73f);
        path.cubicTo(376.26f, 416.24f, 393.06f, 421.64f, 411.17f, 421.64f);
        path.cubicTo(455.94f, 421.64f, 492.77f, 387.58f, 497.29f, 344.0f);
        path.cubicTo(530.27f, 331.77f, 553.82f, 300.03f, 553.82f, 262.79f);
        path.cubicTo(553.82f, 240.79f, 545.56f, 220.79f, 532.06f, 205.51f);
        path.cubicTo(535.71f, 195.93f, 537.8f, 185.56f, 537.8f, 174.69f);
        // The winding rule decides whether this contour shows as a hole, depending on its
        // direction relative to the outer contour.
        path.moveTo(214.61f, 373.44f);
        path.cubicTo(221.55f, 366.82f, 227.38f, 359.07f, 231.82f, 350.48f);
        path.lineTo(248.82f, 386.1f);
        path.cubicTo(248.82f, 386.1f, 239.57f, 390.18f, 214.61f, 373.44f);
        path.moveTo(278.18f, 395.44f);
        path.cubicTo(269.38f, 397.03f, 254.4f, 369.94f, 243.77f, 347.92f);
        path.cubicTo(255.56f, 353.94f, 268.87f, 357.4f, 283.02f, 357.4f);
        path.cubicTo(286.66f, 357.4f, 290.22f, 357.1f, 293.74f, 356.66f);
        path.cubicTo(291.01f, 374.29f, 286.19f, 393.98f, 278.18f, 395.44f);
        path.moveTo(315.56f, 412.77f);
        path.cubicTo(295.21f, 418.43f, 307.4f, 376.27f, 313.23f, 351.87f);
        path.cubicTo(317.45f, 350.3f, 321.53f, 348.46f, 325.41f, 346.27f);
        path.cubicTo(327.75f, 364.05f, 335.48f, 380.1f, 346.93f, 392.79f);
        path.cubicTo(337.01f, 401.6f, 325.59f, 409.99f, 315.56f, 412.77f);
        // Transforming once, after every segment is added, lets the coordinates above stay in
        // design units.
        path.transform(matrix);
        // The boolean parameter only decides whether the inherited Xfermode field of the same name
        // is put on both paints; the next configurePaints reset removes it again.
        if (clearMode)
        {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // In active mode the stroke takes the selection color and width and the fill is skipped.
        // Otherwise the fill is drawn and the stroke that follows keeps its alpha-0 color, so only
        // the fill is visible.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else canvas.drawPath( path, fillPaint);
        canvas.drawPath( path, strokePaint);
        canvas.restore();
        // Reapplies the stroke steps (4, 3, 1, 2) without the black fill before handing fillPaint
        // and the canvas to the helper.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each call receives a new array of the same step codes that configurePaints understands,
        // including 0 for the black fill.
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);

        // Runs all five steps once more, in the order stroke, cap, join, miter, fill.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves both paints in the base state, with no step-specific settings, once the canvas is
        // restored.
        configurePaints();
        canvas.restore();
    }

    /**
     * Same drawing as drawShape, but always as an outline, and the canvas is positioned through a
     * different pair of helper calls.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float x, float y, boolean clearMode) {
        // Forcing active on makes the shared branch below skip the fill and color the stroke with
        // the selection style.
        active = true;
        float scaleHeight = height / 512;
        float scaleWidth = width / 512;
        scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
        configurePaints();

        canvas.save();
        // The fitted size of the 512 box in pixels, e.g. width 300 and height 200 give scale
        // 0.390625 and val 200.
        float val = 512 * scale;
        CanvasDrawHelper.translateForward(height, val, 2, y, canvas,
                CanvasDrawHelper.mapLinearDivided(width, val, 2, x));
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 0.87f, 0.87f);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(537.8f, 174.69f);
        path.cubicTo(537.8f, 129.92f, 503.83f, 93.09f, 460.25f, 88.57f);
        path.cubicTo(448.02f, 55.59f, 416.37f, 32.03f, 379.12f, 32.03f);
        path.cubicTo(362.82f, 32.03f, 347.62f, 36.62f, 334.61f, 44.46f);
        path.cubicTo(319.81f, 17.95f, 291.51f, 0.0f, 258.99f, 0.0f);
        path.cubicTo(215.87f, 0.0f, 180.21f, 31.56f, 173.6f, 72.81f);
        path.cubicTo(170.08f, 72.38f, 166.52f, 72.08f, 162.89f, 72.08f);
        path.cubicTo(115.07f, 72.08f, 76.29f, 110.85f, 76.29f, 158.68f);
        path.cubicTo(76.29f, 161.02f, 76.46f, 163.32f, 76.64f, 165.61f);
        path.cubicTo(52.39f, 180.96f, 36.25f, 207.95f, 36.25f, 238.77f);
        path.cubicTo(36.25f, 266.01f, 48.86f, 290.28f, 68.52f, 306.15f);
        path.cubicTo(68.44f, 307.71f, 68.29f, 309.26f, 68.29f, 310.84f);
        path.cubicTo(68.29f, 358.66f, 107.05f, 397.44f, 154.88f, 397.44f);
        path.cubicTo(169.22f, 397.44f, 182.7f, 393.9f, 194.61f, 387.74f);
        path.cubicTo(211.1f, 399.59f, 234.72f, 414.41f, 246.16f, 411.46f);
        path.cubicTo(246.16f, 411.46f, 250.41f, 477.36f, 249.49f, 494.1f);
        path.cubicTo(247.74f, 525.94f, 238.19f, 561.39f, 231.47f, 590.07f);
        path.lineTo(335.59f, 590.07f);
        path.cubicTo(335.59f, 590.07f, 320.24f, 526.12f, 319.57f, 504.77f);
        path.cubicTo(318.9f, 483.41f, 326.24f, 444.09f, 326.24f, 444.09f);
        path.lineTo(362.36f, 406.73f);
        path.cubicTo(376.26f, 416.24f, 393.06f, 421.64f, 411.17f, 421.64f);
        path.cubicTo(455.94f, 421.64f, 492.77f, 387.58f, 497.29f, 344.0f);
        path.cubicTo(530.27f, 331.77f, 553.82f, 300.03f, 553.82f, 262.79f);
        path.cubicTo(553.82f, 240.79f, 545.56f, 220.79f, 532.06f, 205.51f);
        path.cubicTo(535.71f, 195.93f, 537.8f, 185.56f, 537.8f, 174.69f);
        path.moveTo(214.61f, 373.44f);
        path.cubicTo(221.55f, 366.82f, 227.38f, 359.07f, 231.82f, 350.48f);
        path.lineTo(248.82f, 386.1f);
        path.cubicTo(248.82f, 386.1f, 239.57f, 390.18f, 214.61f, 373.44f);
        path.moveTo(278.18f, 395.44f);
        path.cubicTo(269.38f, 397.03f, 254.4f, 369.94f, 243.77f, 347.92f);
        path.cubicTo(255.56f, 353.94f, 268.87f, 357.4f, 283.02f, 357.4f);
        path.cubicTo(286.66f, 357.4f, 290.22f, 357.1f, 293.74f, 356.66f);
        path.cubicTo(291.01f, 374.29f, 286.19f, 393.98f, 278.18f, 395.44f);
        path.moveTo(315.56f, 412.77f);
        path.cubicTo(295.21f, 418.43f, 307.4f, 376.27f, 313.23f, 351.87f);
        path.cubicTo(317.45f, 350.3f, 321.53f, 348.46f, 325.41f, 346.27f);
        path.cubicTo(327.75f, 364.05f, 335.48f, 380.1f, 346.93f, 392.79f);
        path.cubicTo(337.01f, 401.6f, 325.59f, 409.99f, 315.56f, 412.77f);
        path.transform(matrix);
        if (clearMode)
        {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // Always true here because of the assignment at the top of the method, so only the
        // selection-colored stroke is drawn.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else canvas.drawPath( path, fillPaint);
        canvas.drawPath( path, strokePaint);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);
        CanvasDrawHelper.applyCloudOutlineIcon(new Integer[]{4, 3, 1, 2 , 0}, canvas);

        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Cleared unconditionally, so a later drawShape draws the fill even if active was true
        // before this call.
        active = false;
    }

}
