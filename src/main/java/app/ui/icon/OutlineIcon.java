/*
 * Draws one fixed vector outline, defined in a 512 by 512 coordinate box, onto an Android Canvas
 * scaled to fit the requested width and height. Both draw methods rebuild the same static path and
 * paints on every call. They scale the path by the smaller of the two axis ratios and draw it with
 * a fill paint and a stroke paint. configurePaints resets both paints and applies numbered style
 * steps; it reads the static scale, so each draw method sets scale first. drawOverlay sets the
 * inherited active flag while it runs, which skips the fill and strokes the outline in the
 * selected style instead.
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
 * Every field is static, so all instances and both draw methods share one matrix, one path, one
 * paint pair and one scale, and each draw overwrites what the previous one left.
 */
public class OutlineIcon extends ShapeRenderer {

  public static final Matrix matrix = new Matrix();
  public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
  public static final Path outlinePath = new Path();
  /**
   * When non-null, configurePaints puts this filter back on both paints after every reset, so it
   * survives the resets that clear other settings.
   */
  public static ColorFilter colorFilter59;
  /**
   * Uniform factor from 512-unit design space to pixels, set at the start of each draw; step 2 of
   * configurePaints reads it, so running that step before any draw uses 0.
   */
  public static float scale;

  /**
   * Resets both paints to defaults, reapplies the filter, anti-aliasing and the FILL and STROKE
   * styles, then applies each listed step; values outside 0 to 4 do nothing. The steps touch
   * different properties, so their order does not change the result. With no arguments the paints
   * are left plain, and the reset also drops any transfer mode set earlier.
   */
  public static void configurePaints(Integer... steps) {
    fillPaint.reset();
    strokePaint.reset();
    if (colorFilter59 != null) {
      fillPaint.setColorFilter(colorFilter59);
      strokePaint.setColorFilter(colorFilter59);
    }
    fillPaint.setAntiAlias(true);
    strokePaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint.setStyle(Paint.Style.STROKE);
    for (int step : steps) {
      switch (step) {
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
        // Alpha 0 makes the stroke fully transparent, so outlines stay invisible unless a later
        // call gives the stroke a color.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        break;
      }
    }
  }

  @Override
  public void drawShape(Canvas canvas, float w, float h, float adjustX, float adjustY, boolean colorizing) {
    // Fitting by the smaller ratio keeps the 512 box inside both dimensions: for w 1024 and h 512
    // the ratios are 2 and 1, scale is 1, and the icon is 512 pixels square.
    float widthRatio = w / 512f, heightRatio = h / 512f;
    scale = widthRatio < heightRatio ? widthRatio : heightRatio;
    configurePaints();
    canvas.save();
    // Positions the canvas through CanvasDrawHelper from the scale, the 512 reference size, the
    // target size, a divisor of 2 and the adjust offsets; the inner call's result becomes the last
    // argument of the outer one.
    CanvasDrawHelper.translateInverse(scale, 512f, h, 2f, adjustY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, w, 2f, adjustX));
    matrix.reset();
    // The fit scale goes on the path points through this matrix, not on the canvas, so the stroke
    // width is enlarged only by the 1.04 canvas scale below.
    matrix.setScale(scale, scale);
    canvas.save();
    // Same stroke setup as configurePaints steps 4, 3, 1 and 2, with a miter limit of 4 times
    // scale.
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Paint.Cap.BUTT);
    strokePaint.setStrokeJoin(Paint.Join.MITER);
    strokePaint.setStrokeMiter(4 * scale);
    // Enlarges the drawing by 4 percent about the current origin, so the icon extends past the
    // fitted box: at scale 1 it spans about 532 pixels instead of 512.
    canvas.scale(1.04f, 1.04f);
    canvas.save();
    fillPaint.setColor(Color.parseColor("#000000"));
    // The path is shared, so it must be cleared first; without this each draw would append another
    // copy of the shape.
    outlinePath.reset();
    // Fill Path
    outlinePath.moveTo(489.74f, 236.59f);
    outlinePath.cubicTo(489.14f, 233.99f, 487.52f, 231.8f, 485.35f, 230.43f);
    outlinePath.cubicTo(486.8f, 228.22f, 487.34f, 225.46f, 486.72f, 222.76f);
    outlinePath.cubicTo(485.67f, 218.21f, 481.66f, 215.14f, 476.74f, 215.14f);
    outlinePath.cubicTo(476.16f, 215.14f, 475.57f, 215.18f, 475.0f, 215.27f);
    outlinePath.cubicTo(465.85f, 216.69f, 457.42f, 217.4f, 449.93f, 217.4f);
    outlinePath.cubicTo(449.93f, 217.4f, 449.93f, 217.4f, 449.92f, 217.4f);
    outlinePath.cubicTo(403.81f, 217.4f, 391.82f, 191.48f, 373.68f, 152.25f);
    outlinePath.cubicTo(369.99f, 144.26f, 366.16f, 136.01f, 361.75f, 127.33f);
    outlinePath.cubicTo(354.91f, 113.89f, 343.41f, 101.29f, 327.57f, 89.86f);
    outlinePath.cubicTo(313.07f, 79.42f, 295.25f, 70.16f, 274.6f, 62.34f);
    outlinePath.cubicTo(235.93f, 47.73f, 190.07f, 39.35f, 148.75f, 39.35f);
    outlinePath.cubicTo(126.65f, 39.35f, 107.31f, 41.7f, 91.24f, 46.34f);
    outlinePath.cubicTo(73.84f, 51.37f, 61.1f, 58.8f, 53.67f, 68.63f);
    outlinePath.cubicTo(24.76f, 106.91f, 71.4f, 132.45f, 73.81f, 179.52f);
    outlinePath.cubicTo(48.73f, 158.17f, 20.13f, 145.62f, 2.19f, 150.08f);
    outlinePath.cubicTo(1.35f, 150.29f, 0.63f, 150.82f, 0.29f, 151.61f);
    outlinePath.cubicTo(-0.04f, 152.41f, 0.04f, 153.32f, 0.51f, 154.05f);
    outlinePath.cubicTo(29.9f, 199.02f, 29.89f, 257.35f, 0.49f, 302.63f);
    outlinePath.cubicTo(0.02f, 303.36f, -0.23f, 304.38f, 0.29f, 305.08f);
    outlinePath.cubicTo(1.69f, 306.96f, 5.97f, 307.07f, 7.93f, 307.07f);
    outlinePath.cubicTo(26.73f, 307.07f, 61.5f, 293.25f, 73.92f, 275.52f);
    outlinePath.cubicTo(78.69f, 349.54f, -54.85f, 431.11f, 205.35f, 390.81f);
    outlinePath.cubicTo(189.04f, 415.81f, 155.71f, 433.74f, 161.04f, 445.38f);
    outlinePath.cubicTo(167.71f, 459.98f, 279.33f, 446.86f, 306.4f, 372.85f);
    outlinePath.cubicTo(391.74f, 346.49f, 396.72f, 250.74f, 479.24f, 250.74f);
    outlinePath.cubicTo(490.88f, 250.51f, 490.35f, 239.23f, 489.74f, 236.59f);
    // Second subpath: a closed loop of four curves around (357.16, 213.38) with a radius of about
    // 12.45 units.
    outlinePath.moveTo(357.16f, 225.83f);
    outlinePath.cubicTo(350.28f, 225.83f, 344.71f, 220.26f, 344.71f, 213.38f);
    outlinePath.cubicTo(344.71f, 206.51f, 350.28f, 200.93f, 357.16f, 200.93f);
    outlinePath.cubicTo(364.03f, 200.93f, 369.61f, 206.51f, 369.61f, 213.38f);
    outlinePath.cubicTo(369.61f, 220.26f, 364.03f, 225.83f, 357.16f, 225.83f);
    // Scales the points in place, so from here the path is in pixel units for this draw only.
    outlinePath.transform(matrix);
    // When colorizing, both paints take the inherited clearMode; the configurePaints calls further
    // down reset it away.
    if (colorizing) {
      fillPaint.setXfermode(clearMode);
      strokePaint.setXfermode(clearMode);
    }
    // When active, only the stroke is drawn, in selectedStyle and strokeWidth; otherwise the fill
    // is drawn, followed by the stroke, which is still transparent.
    if (active) {
      strokePaint.setColor(selectedStyle);
      strokePaint.setStrokeWidth(strokeWidth);
    } else {
      canvas.drawPath(outlinePath, fillPaint);
    }
    canvas.drawPath(outlinePath, strokePaint);
    // Undoes the save made just before the fill color was set.
    canvas.restore();
    // Each configurePaints call resets both paints before applying its steps, so only the last
    // call's result remains: a transparent stroke and a black fill.
    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    canvas.restore();
    // Leaves both paints plain after drawing, without the colorizing transfer mode.
    configurePaints();
    canvas.restore();
  }

  @Override
  public void drawOverlay(Canvas canvas, float w, float h, float adjustX, float adjustY, boolean colorizing) {
    // Set before drawing so the shared steps below stroke only, and cleared at the end so a later
    // drawShape fills again.
    active = true;
    float widthRatio = w / 512f, heightRatio = h / 512f;
    scale = widthRatio < heightRatio ? widthRatio : heightRatio;
    configurePaints();
    canvas.save();
    // Unlike drawShape, the scaled size of 512 times scale is computed here once and passed to
    // different CanvasDrawHelper positioning methods.
    float scaledSize = 512f * scale;
    CanvasDrawHelper.translateForward(h, scaledSize, 2f, adjustY, canvas, CanvasDrawHelper.mapLinearDivided(w, scaledSize, 2f, adjustX));
    matrix.reset();
    matrix.setScale(scale, scale);
    canvas.save();
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Paint.Cap.BUTT);
    strokePaint.setStrokeJoin(Paint.Join.MITER);
    strokePaint.setStrokeMiter(4 * scale);
    canvas.scale(1.04f, 1.04f);
    canvas.save();
    fillPaint.setColor(Color.parseColor("#000000"));
    outlinePath.reset();
    // Fill Path
    outlinePath.moveTo(489.74f, 236.59f);
    outlinePath.cubicTo(489.14f, 233.99f, 487.52f, 231.8f, 485.35f, 230.43f);
    outlinePath.cubicTo(486.8f, 228.22f, 487.34f, 225.46f, 486.72f, 222.76f);
    outlinePath.cubicTo(485.67f, 218.21f, 481.66f, 215.14f, 476.74f, 215.14f);
    outlinePath.cubicTo(476.16f, 215.14f, 475.57f, 215.18f, 475.0f, 215.27f);
    outlinePath.cubicTo(465.85f, 216.69f, 457.42f, 217.4f, 449.93f, 217.4f);
    outlinePath.cubicTo(449.93f, 217.4f, 449.93f, 217.4f, 449.92f, 217.4f);
    outlinePath.cubicTo(403.81f, 217.4f, 391.82f, 191.48f, 373.68f, 152.25f);
    outlinePath.cubicTo(369.99f, 144.26f, 366.16f, 136.01f, 361.75f, 127.33f);
    outlinePath.cubicTo(354.91f, 113.89f, 343.41f, 101.29f, 327.57f, 89.86f);
    outlinePath.cubicTo(313.07f, 79.42f, 295.25f, 70.16f, 274.6f, 62.34f);
    outlinePath.cubicTo(235.93f, 47.73f, 190.07f, 39.35f, 148.75f, 39.35f);
    outlinePath.cubicTo(126.65f, 39.35f, 107.31f, 41.7f, 91.24f, 46.34f);
    outlinePath.cubicTo(73.84f, 51.37f, 61.1f, 58.8f, 53.67f, 68.63f);
    outlinePath.cubicTo(24.76f, 106.91f, 71.4f, 132.45f, 73.81f, 179.52f);
    outlinePath.cubicTo(48.73f, 158.17f, 20.13f, 145.62f, 2.19f, 150.08f);
    outlinePath.cubicTo(1.35f, 150.29f, 0.63f, 150.82f, 0.29f, 151.61f);
    outlinePath.cubicTo(-0.04f, 152.41f, 0.04f, 153.32f, 0.51f, 154.05f);
    outlinePath.cubicTo(29.9f, 199.02f, 29.89f, 257.35f, 0.49f, 302.63f);
    outlinePath.cubicTo(0.02f, 303.36f, -0.23f, 304.38f, 0.29f, 305.08f);
    outlinePath.cubicTo(1.69f, 306.96f, 5.97f, 307.07f, 7.93f, 307.07f);
    outlinePath.cubicTo(26.73f, 307.07f, 61.5f, 293.25f, 73.92f, 275.52f);
    outlinePath.cubicTo(78.69f, 349.54f, -54.85f, 431.11f, 205.35f, 390.81f);
    outlinePath.cubicTo(189.04f, 415.81f, 155.71f, 433.74f, 161.04f, 445.38f);
    outlinePath.cubicTo(167.71f, 459.98f, 279.33f, 446.86f, 306.4f, 372.85f);
    outlinePath.cubicTo(391.74f, 346.49f, 396.72f, 250.74f, 479.24f, 250.74f);
    outlinePath.cubicTo(490.88f, 250.51f, 490.35f, 239.23f, 489.74f, 236.59f);
    outlinePath.moveTo(357.16f, 225.83f);
    outlinePath.cubicTo(350.28f, 225.83f, 344.71f, 220.26f, 344.71f, 213.38f);
    outlinePath.cubicTo(344.71f, 206.51f, 350.28f, 200.93f, 357.16f, 200.93f);
    outlinePath.cubicTo(364.03f, 200.93f, 369.61f, 206.51f, 369.61f, 213.38f);
    outlinePath.cubicTo(369.61f, 220.26f, 364.03f, 225.83f, 357.16f, 225.83f);
    outlinePath.transform(matrix);
    if (colorizing) {
      fillPaint.setXfermode(clearMode);
      strokePaint.setXfermode(clearMode);
    }
    // Because active was set at the top of this method, this branch applies the selected stroke
    // style and the fill is skipped.
    if (active) {
      strokePaint.setColor(selectedStyle);
      strokePaint.setStrokeWidth(strokeWidth);
    } else {
      canvas.drawPath(outlinePath, fillPaint);
    }
    canvas.drawPath(outlinePath, strokePaint);
    canvas.restore();
    // As in drawShape, each call resets the paints, so only the last step list takes effect.
    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    configurePaints(new Integer[]{4, 3, 1, 2, 0});
    canvas.restore();
    configurePaints();
    canvas.restore();
    // Clears the flag so the next drawShape call draws the fill again.
    active = false;
  }
}
