/*
 * Draws a filled circle, defined in a 386 by 377 unit box, onto an Android Canvas and scales it
 * evenly to fit the given width and height. It shares a static matrix, paints, path and scale
 * between its two draw methods. Each draw resets the paints through configurePaints, builds the
 * circle in unit space, maps it to pixels with the matrix and places it with canvas translations.
 * drawShape fills the circle in opaque black unless ShapeRenderer.active is set. drawOverlay sets
 * that flag for its own duration and only strokes the circle with the selected color and width.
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

public class RingIconDrawable extends ShapeRenderer {

  public static final Matrix matrix = new Matrix();
  public static final Paint fillPaint = new Paint();
  public static final Paint strokePaint = new Paint();
  public static final Path path = new Path();
  public static float scale;

  /**
   * Uses the same base reset as the logo renderer, but the codes mean different things here: 0
   * miter join, 1 miter limit 4 × scale, 2 butt cap, 3 transparent stroke. Other codes are
   * ignored, and no code sets a fill color, so callers set it directly afterwards.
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
          strokePaint.setStrokeMiter(4f * RingIconDrawable.scale);
          break;
        }
        case 2: {
          strokePaint.setStrokeCap(Cap.BUTT);
          break;
        }
        case 3: {
          strokePaint.setColor(Color.argb(0, 0, 0, 0));
          break;
        }
      }
    }
  }

  @Override
  public void drawShape(Canvas canvas, float width, float height, float right, float left, boolean fromIcon) {
    {
      // The box is not square, so each axis has its own divisor. For width 772 and height 377 the
      // ratios are 2 and 1, so scale is 1 and the box fills 386 by 377 pixels.
      scale = (width / 386f) < (height / 377f) ? width / 386f : height / 377f;

      // 0
      configurePaints();

      // 1
      canvas.save();
      // The x argument is half the leftover width plus right plus 16. For width 500 at scale 1 it
      // is (500 - 386) / 2 + right + 16 = 73 + right.
      CanvasDrawHelper.translateInverse(scale, 377f, height, 2f, left, canvas, (width - 386f * scale) / 2f + right + 16f);

      // 2
      matrix.reset();
      matrix.setScale(scale, scale);

      // 3
      canvas.save();

      // 4
      strokePaint.setColor(Color.argb(0, 0, 0, 0));
      strokePaint.setStrokeCap(Cap.BUTT);
      strokePaint.setStrokeJoin(Join.MITER);
      strokePaint.setStrokeMiter(4f * scale);
      {
        {
          // 5

          canvas.save();

          // 6
          CanvasDrawHelper.setColorFromName("#FFFFFF", fillPaint, canvas);

          // 7
          configurePaints(3,2,0,1);
          {
            // 8

            canvas.save();
            {
              // 9
            }
            canvas.restore();
          }
          // 10
          configurePaints(3,2,0,1);

          // 11

          canvas.save();

          // 12
          canvas.translate(-197.14f * scale, -338.08f * scale);
          {
            // 13

            canvas.save();

            // 14
            fillPaint.setColor(Color.argb(255, 0, 0, 0));

            // 15
            canvas.translate(31.43f * scale, 2.86f * scale); // Apply offset position

            // 16
            path.reset();

            // 17
            path.moveTo(542.86f, 523.79f);
            // Four cubic quarter arcs around the centre (354.29, 523.79) with a radius of about
            // 188.57, starting and ending at the rightmost point. The circle spans about 377 units
            // each way, which matches the box height.
            path.cubicTo(542.86f, 627.94f, 458.43f, 712.36f, 354.29f, 712.36f);
            path.cubicTo(250.14f, 712.36f, 165.71f, 627.94f, 165.71f, 523.79f);
            path.cubicTo(165.71f, 419.65f, 250.14f, 335.22f, 354.29f, 335.22f);
            path.cubicTo(458.43f, 335.22f, 542.86f, 419.65f, 542.86f, 523.79f);
            // The canvas translations above are multiplied by scale, so they work in the same
            // pixel space as this transformed path.
            path.transform(matrix);

            // 18
            if (fromIcon) {
              fillPaint.setXfermode(this.clearMode);
              strokePaint.setXfermode(this.clearMode);
            }
            // When active is set, the fill is skipped and only the stroke, in the selected color,
            // is drawn. Otherwise the opaque black fill is drawn, and the stroke keeps its
            // transparent color.
            if (ShapeRenderer.active) {
              strokePaint.setColor(ShapeRenderer.selectedStyle);
              strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
            } else {
              // 19
              canvas.drawPath(path, fillPaint);
            }

            // 20
            canvas.drawPath(path, strokePaint);
            // 21
          }
          canvas.restore();

          // 22
          configurePaints(3,2,0,1);

          // 23
          fillPaint.setColor(Color.argb(255, 0, 0, 0));

          // 24
          canvas.restore();
        }
        // 25
        configurePaints(3,2,0,1);

        // 26
        fillPaint.setColor(Color.argb(255, 0, 0, 0));

        // 27
        canvas.restore();
      }
      // 28
      configurePaints();

      // 29
      canvas.restore();
    }
  }

  /**
   * Performs the same drawing as drawShape with active forced true, so only the outline is
   * stroked. top and horizontalBias take the places of right and left in the offset.
   */
  @Override
  public void drawOverlay(Canvas canvas, float width, float height, float top, float horizontalBias, boolean fromIcon) {
    {
      // Set first so the active check further down always takes the stroke-only path.
      ShapeRenderer.active=true;
      scale = (width / 386f) < (height / 377f) ? width / 386f : height / 377f;

      // 0
      configurePaints();

      // 1
      canvas.save();
      CanvasDrawHelper.translateInverse(scale, 377f, height, 2f, horizontalBias, canvas, (width - 386f * scale) / 2f + top + 16f);

      // 2
      matrix.reset();
      matrix.setScale(scale, scale);

      // 3
      canvas.save();

      // 4
      strokePaint.setColor(Color.argb(0, 0, 0, 0));
      strokePaint.setStrokeCap(Cap.BUTT);
      strokePaint.setStrokeJoin(Join.MITER);
      strokePaint.setStrokeMiter(4f * scale);
      {
        {
          // 5

          canvas.save();

          // 6
          CanvasDrawHelper.setColorFromName("#FFFFFF", fillPaint, canvas);

          // 7
          configurePaints(3,2,0,1);
          {
            // 8

            canvas.save();
            {
              // 9
            }
            canvas.restore();
          }
          // 10
          configurePaints(3,2,0,1);

          // 11

          canvas.save();

          // 12
          canvas.translate(-197.14f * scale, -338.08f * scale);
          {
            // 13

            canvas.save();

            // 14
            fillPaint.setColor(Color.argb(255, 0, 0, 0));

            // 15
            canvas.translate(31.43f * scale, 2.86f * scale); // Apply offset position

            // 16
            path.reset();

            // 17
            path.moveTo(542.86f, 523.79f);
            path.cubicTo(542.86f, 627.94f, 458.43f, 712.36f, 354.29f, 712.36f);
            path.cubicTo(250.14f, 712.36f, 165.71f, 627.94f, 165.71f, 523.79f);
            path.cubicTo(165.71f, 419.65f, 250.14f, 335.22f, 354.29f, 335.22f);
            path.cubicTo(458.43f, 335.22f, 542.86f, 419.65f, 542.86f, 523.79f);
            path.transform(matrix);

            // 18
            if (fromIcon) {
              fillPaint.setXfermode(this.clearMode);
              strokePaint.setXfermode(this.clearMode);
            }
            if(ShapeRenderer.active){
              strokePaint.setColor(ShapeRenderer.selectedStyle);
              strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
            }else {
              // 19
              canvas.drawPath(path, fillPaint);
            }
            // 20
            canvas.drawPath(path, strokePaint);
            // 21
          }
          canvas.restore();

          // 22
          configurePaints(3,2,0,1);

          // 23
          fillPaint.setColor(Color.argb(255, 0, 0, 0));

          // 24
          canvas.restore();
        }
        // 25
        configurePaints(3,2,0,1);

        // 26
        fillPaint.setColor(Color.argb(255, 0, 0, 0));

        // 27
        canvas.restore();
      }
      // 28
      configurePaints();

      // 29
      canvas.restore();
      // Cleared on return so later drawShape calls fill again; the flag's earlier value is not
      // restored.
      ShapeRenderer.active=false;
    }
  }
}
