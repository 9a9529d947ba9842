/*
 * Draws one filled outline, defined in a 512-unit square, onto an Android Canvas and scales it
 * evenly to fit the given width and height. Both draw methods share one static matrix, pair of
 * paints, path and scale. Each call therefore rebuilds all of them in the same order: compute the
 * scale, reset the paints through configurePaints, save and offset the canvas, build the path in
 * unit space, map it to pixels with the matrix, then draw. drawShape fills the outline unless the
 * shared ShapeRenderer.active flag is set. drawOverlay sets that flag for its own duration, so it
 * only strokes the outline.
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

public class LogoIconDrawable extends ShapeRenderer {

  /**
   * Shared by every instance and by both draw methods, so each draw must reset it before use.
   */
  public static final Matrix matrix = new Matrix();
  public static final Paint fillPaint = new Paint();
  public static final Paint strokePaint = new Paint();
  public static final Path path = new Path();
  /**
   * Pixels per viewbox unit, written at the start of each draw. configurePaints code 1 reads it,
   * so it has to be set before that code is applied.
   */
  public static float scale;

  /**
   * Resets both paints to anti-aliased fill and stroke and re-applies the inherited colorFilter
   * when it is non-null. It then applies each code in order: 0 miter join, 1 miter limit 4 ×
   * scale, 2 transparent stroke color, 3 butt cap, 4 the parsed fill color; any other code does
   * nothing. With no arguments only the base state remains, and a null element throws when the
   * switch unboxes it. Example: at scale 0.5, codes (2,3,0,1) give a transparent, butt-capped,
   * miter-joined stroke with limit 2.
   */
  public static void configurePaints(Integer... integers) {
    fillPaint.reset();
    strokePaint.reset();
    if (colorFilter != null) {
      fillPaint.setColorFilter(colorFilter);
      strokePaint.setColorFilter(colorFilter);
    }
    fillPaint.setAntiAlias(true);
    strokePaint.setAntiAlias(true);
    fillPaint.setStyle(Style.FILL);
    strokePaint.setStyle(Style.STROKE);

    for (Integer step : integers) {
      switch (step) {
        case 0: {
          strokePaint.setStrokeJoin(Join.MITER);
          break;
        }
        case 1: {
          strokePaint.setStrokeMiter(4f * scale);
          break;
        }
        case 3: {
          strokePaint.setStrokeCap(Cap.BUTT);
          break;
        }
        case 4: {
          fillPaint.setColor(Color.parseColor("#010002"));
          break;
        }
        case 2:
          strokePaint.setColor(Color.argb(0,0,0,0));
          break;
        default: {
          break;
        }
      }
    }
  }

  @Override
  public void drawShape(Canvas canvas, float width, float height, float right, float left, boolean fromIcon) {
    {
      // Takes the smaller ratio so the 512 by 512 box fits both dimensions. For width 256 and
      // height 1024 the ratios are 0.5 and 2, so scale is 0.5 and the drawing is 256 pixels
      // square.
      scale = (width / 512f) < (height / 512f) ? width / 512f : height / 512f;

      // 0
      configurePaints();

      // 1
      canvas.save();
      // A helper derives the x offset from the scale, the 512 size, width and right, while the y
      // side uses height and left.
      CanvasDrawHelper.translateInverse(scale, 512f, height, 2f, left, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, width, 2f, right));

      // 2
      matrix.reset();
      matrix.setScale(scale, scale);

      // 3
      canvas.save();

      // 4
      strokePaint.setColor(Color.argb(0, 0, 0, 0));
      // The stroke starts transparent here, so in the non-active case the stroke pass adds no
      // visible color and only the fill shows.
      strokePaint.setStrokeCap(Cap.BUTT);
      strokePaint.setStrokeJoin(Join.MITER);
      CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.64f, 1.64f);
      {
        {
          // 5
          fillPaint.setColor(Color.parseColor("#010002"));

          // 6
          path.reset();

          // 7
          path.moveTo(169.13f, 285.97f);
          // The outline starts and ends at (169.13, 285.97) and its coordinates stay within x 0 to
          // 312.33 and y 26.36 to 285.97. At any scale it therefore covers only the upper-left
          // part of the 512-unit box.
          path.cubicTo(143.05f, 285.97f, 117.84f, 275.52f, 99.27f, 257.16f);
          path.cubicTo(93.07f, 259.82f, 86.35f, 261.23f, 79.57f, 261.23f);
          path.cubicTo(52.15f, 261.23f, 29.85f, 238.92f, 29.85f, 211.5f);
          path.cubicTo(29.85f, 208.57f, 30.13f, 205.6f, 30.67f, 202.63f);
          path.cubicTo(11.39f, 188.36f, 0f, 165.94f, 0f, 141.83f);
          path.cubicTo(0f, 103.92f, 28.62f, 71.73f, 65.85f, 66.89f);
          path.cubicTo(75.18f, 42.49f, 98.41f, 26.36f, 124.84f, 26.36f);
          path.cubicTo(147.92f, 26.36f, 169.02f, 38.97f, 180.08f, 58.93f);
          path.cubicTo(188.06f, 56.17f, 196.37f, 54.78f, 204.88f, 54.78f);
          path.cubicTo(246.83f, 54.78f, 280.95f, 88.9f, 280.95f, 130.84f);
          path.cubicTo(280.95f, 132.6f, 280.88f, 134.39f, 280.72f, 136.29f);
          path.cubicTo(299.56f, 143.66f, 312.33f, 162.02f, 312.33f, 182.55f);
          path.cubicTo(312.33f, 211.67f, 286.99f, 235f, 257.48f, 232.01f);
          path.cubicTo(240.5f, 264.93f, 206.3f, 285.97f, 169.13f, 285.97f);
          // Transforms the path in place. At scale 0.5 the point (312.33, 182.55) becomes
          // (156.165, 91.275).
          path.transform(matrix);

          // 8
          if (fromIcon) {
            // When drawing for an icon, both paints use the superclass's clearMode transfer mode
            // instead of normal compositing.
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
          }
          // active is a static ShapeRenderer flag shared by all renderers. When it is set, the
          // fill pass is skipped and the stroke takes the selected color and width, so only the
          // outline is drawn.
          if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
          } else {
            // 9
            canvas.drawPath(path, fillPaint);
          }

          // 10
          canvas.drawPath(path, strokePaint);

          // 11
          canvas.restore();
        }
        // 12
        configurePaints(2,3,0,1);
        // The paints are reset to the same stroke codes before each helper call, so each helper
        // receives fillPaint from one known base.
        CanvasDrawHelper.setColorFromName("#010002", fillPaint, canvas);

        // 13
        configurePaints(2,3,0,1);
        CanvasDrawHelper.setColorAndRestore("#010002", fillPaint, canvas);

        // 14
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);

        // 15
        configurePaints(2,3,0,1,4);

        // 16
        canvas.restore();
      }
      // 17
      configurePaints();

      // 18
      canvas.restore();
    }
  }

  /**
   * Performs the same drawing as drawShape, but with active forced true for the whole call. The
   * fill is never drawn, and the path is stroked with ShapeRenderer.selectedStyle at
   * ShapeRenderer.strokeWidth. The canvas offset comes from top and horizontalBias through
   * different helpers.
   */
  @Override
  public void drawOverlay(Canvas canvas, float width, float height, float top, float horizontalBias, boolean fromIcon) {
    {
      ShapeRenderer.active = true;
      scale = (width / 512f) < (height / 512f) ? width / 512f : height / 512f;

      // 0
      configurePaints();

      // 1
      canvas.save();
      // Side of the viewbox in pixels, for example 256 at scale 0.5, which both translation
      // helpers receive.
      float scaledSize = 512f * scale;
      CanvasDrawHelper.translateForward(height, scaledSize, 2f, horizontalBias, canvas, CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2f, top));

      // 2
      matrix.reset();
      matrix.setScale(scale, scale);

      // 3
      canvas.save();

      // 4
      strokePaint.setColor(Color.argb(0, 0, 0, 0));
      strokePaint.setStrokeCap(Cap.BUTT);
      strokePaint.setStrokeJoin(Join.MITER);
      CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.64f, 1.64f);
      {
        {
          // 5
          fillPaint.setColor(Color.parseColor("#010002"));

          // 6
          path.reset();

          // 7
          path.moveTo(169.13f, 285.97f);
          path.cubicTo(143.05f, 285.97f, 117.84f, 275.52f, 99.27f, 257.16f);
          path.cubicTo(93.07f, 259.82f, 86.35f, 261.23f, 79.57f, 261.23f);
          path.cubicTo(52.15f, 261.23f, 29.85f, 238.92f, 29.85f, 211.5f);
          path.cubicTo(29.85f, 208.57f, 30.13f, 205.6f, 30.67f, 202.63f);
          path.cubicTo(11.39f, 188.36f, 0f, 165.94f, 0f, 141.83f);
          path.cubicTo(0f, 103.92f, 28.62f, 71.73f, 65.85f, 66.89f);
          path.cubicTo(75.18f, 42.49f, 98.41f, 26.36f, 124.84f, 26.36f);
          path.cubicTo(147.92f, 26.36f, 169.02f, 38.97f, 180.08f, 58.93f);
          path.cubicTo(188.06f, 56.17f, 196.37f, 54.78f, 204.88f, 54.78f);
          path.cubicTo(246.83f, 54.78f, 280.95f, 88.9f, 280.95f, 130.84f);
          path.cubicTo(280.95f, 132.6f, 280.88f, 134.39f, 280.72f, 136.29f);
          path.cubicTo(299.56f, 143.66f, 312.33f, 162.02f, 312.33f, 182.55f);
          path.cubicTo(312.33f, 211.67f, 286.99f, 235f, 257.48f, 232.01f);
          path.cubicTo(240.5f, 264.93f, 206.3f, 285.97f, 169.13f, 285.97f);
          path.transform(matrix);

          // 8
          if (fromIcon) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
          }
          // Always true here because of the assignment at the start of the method, so fillPaint is
          // not drawn in this method.
          if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
          } else {
            // 9
            canvas.drawPath(path, fillPaint);
          }

          // 10
          canvas.drawPath(path, strokePaint);

          // 11
          canvas.restore();
        }
        // 12
        configurePaints(2,3,0,1);
        CanvasDrawHelper.setColorFromName("#010002", fillPaint, canvas);

        // 13
        configurePaints(2,3,0,1);
        CanvasDrawHelper.setColorAndRestore("#010002", fillPaint, canvas);

        // 14
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);
        CanvasDrawHelper.applyLogoIconDrawable(new Integer[]{2, 3, 0, 1, 4}, canvas);

        // 15
        configurePaints(2,3,0,1,4);

        // 16
        canvas.restore();
      }
      // 17
      configurePaints();

      // 18
      canvas.restore();
      // Cleared so that later drawShape calls on any renderer fill again. The flag's earlier value
      // is not restored, so a caller that had set it finds it false afterwards.
      ShapeRenderer.active = false;
    }
  }
}
