/*
 * Draws a five-point star with rounded tips onto an Android Canvas, scaled to fit a width by
 * height box measured against a 512-unit square. Both drawing entry points follow the same path:
 * compute the fit factor, reset the shared paints through applyPaintFlags, position the canvas
 * with CanvasDrawHelper, rebuild the star path, map it through the shared matrix, then draw it and
 * unwind the canvas saves. The paints, path, matrix and scale are static, so every instance shares
 * them and each draw call overwrites what the previous one left. The scale must be stored before
 * applyPaintFlags runs, because flag 2 reads it.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class StarIcon2
  extends ShapeRenderer
{
  /**
   * Uniform fit factor from the most recent draw call, the smaller of width/512 and height/512;
   * applyPaintFlags reads it to size the miter limit.
   */
  public static float scale;
  /**
   * Reset before each use and handed to CanvasDrawHelper, then applied to the star path so the
   * path's local coordinates land in the fitted space.
   */
  public static final Matrix transform = new Matrix();
  /**
   * Fill paint, rebuilt by every applyPaintFlags call, so settings made on it survive only until
   * the next such call.
   */
  public static final Paint fillPaint = new Paint();
  public static final Paint strokePaint = new Paint();
  /**
   * Rebuilt from scratch on each draw; the outline spans roughly 0 to 37.4 horizontally and 0.8 to
   * 36.5 vertically in local units before the transform.
   */
  public static final Path starPath = new Path();
  
  // Flags: 0 = black fill, 1 = miter join, 2 = miter limit, 3 = butt cap, 4 = transparent stroke
  public static void applyPaintFlags(Integer... flags)
  {
    // Paint.reset drops color, xfermode, cap, join and width back to defaults, so a clear mode set
    // during the previous draw does not leak into the next one.
    fillPaint.reset();
    strokePaint.reset();
    // colorFilter is inherited, not declared here; when present it is reapplied to both paints
    // because reset just removed it.
    if (colorFilter != null)
    {
      fillPaint.setColorFilter(colorFilter);
      strokePaint.setColorFilter(colorFilter);
    }
    fillPaint.setAntiAlias(true);
    strokePaint.setAntiAlias(true);
    fillPaint.setStyle(Style.FILL);
    strokePaint.setStyle(Style.STROKE);
    int count = flags.length;
    int index = 0;
    // Flags are applied in array order and a later flag can override an earlier one; values other
    // than 0 to 4 are ignored, and an empty array leaves both paints in the base state set above.
    while (index < count)
    {
      int flag = flags[index].intValue();
      if (flag != 0)
      {
        if (flag == 1) {
          strokePaint.setStrokeJoin(Join.MITER);
        } else if (flag == 2) {
          // Miter limit tracks the current scale, for example scale 2 gives a limit of 8, so scale
          // must already be assigned for this draw.
          strokePaint.setStrokeMiter(scale * 4.0F);
        } else if (flag == 3) {
          strokePaint.setStrokeCap(Cap.BUTT);
        } else if (flag == 4) {
          strokePaint.setColor(Color.argb(0, 0, 0, 0));
        }
      }
      else {
        fillPaint.setColor(Color.parseColor("#000000"));
      }
      index++;
    }
  }
  
  @Override
  public void drawOverlay(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean useXfermode)
  {
    active = true;
    // Fit factor is the smaller axis ratio: width 1024 and height 512 give 2 and 1, the test
    // fails, scaleX takes 1, so the star keeps its proportions inside the shorter side.
    float scaleX = width / 512.0F;
    float scaleY = height / 512.0F;
    if (!(scaleX < scaleY)) {
      scaleX = scaleY;
    }
    scale = scaleX;
    // Called with no flags only to reset both paints before the stroke defaults are set explicitly
    // below.
    applyPaintFlags(new Integer[0]);
    canvas.save();
    // Centers the 512-unit square inside the box from the width, height, offsets and current
    // scale; the horizontal result is computed first and passed into the vertical call.
    CanvasDrawHelper.translateForward(height, 512.0F * scale, 2.0F, offsetY, canvas, CanvasDrawHelper.mapLinearDivided(width, 512.0F * scale, 2.0F, offsetX));
    // Clearing the matrix first keeps scaling from a previous draw from compounding into this one.
    transform.reset();
    CanvasDrawHelper.setUniformScale(scale, 13.73F, transform, canvas);
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Cap.BUTT);
    strokePaint.setStrokeJoin(Join.MITER);
    strokePaint.setStrokeMiter(scale * 4.0F);
    // Shifts the star horizontally by a hundredth of a scaled unit, for example 0.02 pixels at
    // scale 2.
    canvas.translate(scale * 0.01F, 0.0F);
    canvas.save();
    // Two back-to-back saves; the restore right after the star is drawn pops the second of them.
    canvas.save();
    fillPaint.setColor(Color.parseColor("#000000"));
    starPath.reset();
    starPath.moveTo(36.68F, 16.34F);
    starPath.lineTo(29.12F, 23.72F);
    starPath.lineTo(30.9F, 34.13F);
    starPath.cubicTo(31.03F, 34.88F, 30.72F, 35.64F, 30.11F, 36.09F);
    starPath.cubicTo(29.76F, 36.34F, 29.34F, 36.47F, 28.93F, 36.47F);
    starPath.cubicTo(28.61F, 36.47F, 28.29F, 36.4F, 28.0F, 36.24F);
    starPath.lineTo(18.64F, 31.32F);
    starPath.lineTo(9.29F, 36.24F);
    starPath.cubicTo(8.61F, 36.6F, 7.8F, 36.54F, 7.18F, 36.09F);
    starPath.cubicTo(6.57F, 35.64F, 6.26F, 34.89F, 6.39F, 34.13F);
    starPath.lineTo(8.17F, 23.72F);
    starPath.lineTo(0.6F, 16.34F);
    starPath.cubicTo(0.06F, 15.81F, -0.14F, 15.01F, 0.1F, 14.29F);
    starPath.cubicTo(0.33F, 13.57F, 0.96F, 13.04F, 1.71F, 12.93F);
    starPath.lineTo(12.17F, 11.41F);
    starPath.lineTo(16.85F, 1.93F);
    starPath.cubicTo(17.19F, 1.25F, 17.88F, 0.81F, 18.64F, 0.81F);
    starPath.cubicTo(19.41F, 0.81F, 20.1F, 1.25F, 20.44F, 1.93F);
    starPath.lineTo(25.12F, 11.41F);
    starPath.lineTo(35.58F, 12.93F);
    starPath.cubicTo(36.33F, 13.04F, 36.95F, 13.56F, 37.19F, 14.29F);
    starPath.cubicTo(37.42F, 15.01F, 37.23F, 15.81F, 36.68F, 16.34F);
    // Mapping the path itself, rather than concatenating onto the canvas, leaves the canvas matrix
    // untouched for the helper calls that follow.
    starPath.transform(transform);
    if (useXfermode)
    {
      // clearMode is inherited; it is set on both paints so the fill and the stroke draw with the
      // same transfer mode.
      fillPaint.setXfermode(clearMode);
      strokePaint.setXfermode(clearMode);
    }
    // Because active was set to true on entry, this method always takes the stroke branch: the
    // stroke gets the inherited selected color and width, and the black fill is not drawn.
    if (active)
    {
      strokePaint.setColor(selectedStyle);
      strokePaint.setStrokeWidth(strokeWidth);
    }
    else
    {
      canvas.drawPath(starPath, fillPaint);
    }
    // The stroke is drawn on both branches; when the active branch did not run it still carries
    // the transparent color set above and the default hairline width from reset.
    canvas.drawPath(starPath, strokePaint);
    canvas.restore();
    // Flags 4, 3, 1, 2 give a transparent stroke with butt caps, miter joins and a scale-based
    // miter limit; the fill is left at its reset default until the helper sets a color.
    applyPaintFlags(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2) });
    CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
    applyPaintFlags(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2) });
    CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    // Same stroke setup plus flag 0, leaving the fill black before the outer saves are unwound.
    applyPaintFlags(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) });
    canvas.restore();
    // A final reset after the last restore returns both paints to base settings for the next user
    // of the shared state.
    applyPaintFlags(new Integer[0]);
    canvas.restore();
    // Clears the flag set on entry so a later drawShape call, which reads active without setting
    // it, takes the fill branch unless other code sets it again.
    active = false;
  }
  
  @Override
  public void drawShape(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean useXfermode)
  {
    // Same fit rule as the overlay path: the smaller of the two axis ratios becomes the shared
    // scale.
    float scaleX = width / 512.0F;
    float scaleY = height / 512.0F;
    if (!(scaleX < scaleY)) {
      scaleX = scaleY;
    }
    scale = scaleX;
    applyPaintFlags(new Integer[0]);
    canvas.save();
    // Positions the canvas with the inverse helper variants, taking the scale and the 512-unit
    // size first, unlike the overlay path.
    CanvasDrawHelper.translateInverse(scale, 512.0F, height, 2.0F, offsetY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512.0F, width, 2.0F, offsetX));
    transform.reset();
    // The helper also receives the precomputed product of scale and the path factor alongside the
    // reset matrix.
    CanvasDrawHelper.setScaleAndSave(scale, 13.73F, transform, scale * 13.73F, canvas);
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Cap.BUTT);
    strokePaint.setStrokeJoin(Join.MITER);
    strokePaint.setStrokeMiter(scale * 4.0F);
    canvas.translate(scale * 0.01F, 0.0F);
    canvas.save();
    canvas.save();
    fillPaint.setColor(Color.parseColor("#000000"));
    starPath.reset();
    starPath.moveTo(36.68F, 16.34F);
    starPath.lineTo(29.12F, 23.72F);
    starPath.lineTo(30.9F, 34.13F);
    starPath.cubicTo(31.03F, 34.88F, 30.72F, 35.64F, 30.11F, 36.09F);
    starPath.cubicTo(29.76F, 36.34F, 29.34F, 36.47F, 28.93F, 36.47F);
    starPath.cubicTo(28.61F, 36.47F, 28.29F, 36.4F, 28.0F, 36.24F);
    starPath.lineTo(18.64F, 31.32F);
    starPath.lineTo(9.29F, 36.24F);
    starPath.cubicTo(8.61F, 36.6F, 7.8F, 36.54F, 7.18F, 36.09F);
    starPath.cubicTo(6.57F, 35.64F, 6.26F, 34.89F, 6.39F, 34.13F);
    starPath.lineTo(8.17F, 23.72F);
    starPath.lineTo(0.6F, 16.34F);
    starPath.cubicTo(0.06F, 15.81F, -0.14F, 15.01F, 0.1F, 14.29F);
    starPath.cubicTo(0.33F, 13.57F, 0.96F, 13.04F, 1.71F, 12.93F);
    starPath.lineTo(12.17F, 11.41F);
    starPath.lineTo(16.85F, 1.93F);
    starPath.cubicTo(17.19F, 1.25F, 17.88F, 0.81F, 18.64F, 0.81F);
    starPath.cubicTo(19.41F, 0.81F, 20.1F, 1.25F, 20.44F, 1.93F);
    starPath.lineTo(25.12F, 11.41F);
    starPath.lineTo(35.58F, 12.93F);
    starPath.cubicTo(36.33F, 13.04F, 36.95F, 13.56F, 37.19F, 14.29F);
    starPath.cubicTo(37.42F, 15.01F, 37.23F, 15.81F, 36.68F, 16.34F);
    starPath.transform(transform);
    if (useXfermode)
    {
      fillPaint.setXfermode(clearMode);
      strokePaint.setXfermode(clearMode);
    }
    // active is not set in this method, so whether the star is filled black or only stroked
    // depends on the value left by earlier code.
    if (active)
    {
      strokePaint.setColor(selectedStyle);
      strokePaint.setStrokeWidth(strokeWidth);
    }
    else
    {
      canvas.drawPath(starPath, fillPaint);
    }
    canvas.drawPath(starPath, strokePaint);
    canvas.restore();
    applyPaintFlags(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2) });
    CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
    applyPaintFlags(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2) });
    CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    CanvasDrawHelper.applyStarIcon2(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) }, canvas);
    // Leaves a transparent butt-capped stroke and a black fill before the outer save is popped.
    applyPaintFlags(new Integer[] { Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(0) });
    canvas.restore();
    // Resets both shared paints so nothing from this draw carries over to the next icon.
    applyPaintFlags(new Integer[0]);
    canvas.restore();
  }
}
