/*
 * Fills one outline, defined in a 512-unit square, onto an Android Canvas and scales it evenly to
 * fit the given width and height. Like the other renderers here, it shares static paints, path,
 * matrix and scale across draws. It builds the outline in unit space, maps it to pixels through
 * the matrix and draws the fill, then the stroke. The active flag is not checked, so the fill is
 * drawn on every call.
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

public class ShapeIconDrawable extends ShapeRenderer {

  public static final Matrix matrix = new Matrix();
  public static final Paint fillPaint = new Paint();
  public static final Paint strokePaint = new Paint();
  public static final Path path = new Path();
  public static float scale;

  /**
   * Codes are 0 miter join, 1 miter limit 4 × scale, 2 butt cap, 3 transparent stroke, and any
   * other code is ignored. No code sets a fill color, so fillPaint keeps the color it has after
   * reset.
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
          strokePaint.setStrokeMiter(4f * ShapeIconDrawable.scale);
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
      // Takes the smaller ratio; for width 1024 and height 512 the scale is 1.
      scale = (width / 512f) < (height / 512f) ? width / 512f : height / 512f;

      // 0
      configurePaints();

      // 1
      canvas.save();
      CanvasDrawHelper.translateInverse(scale, 512f, height, 2f, left, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, width, 2f, right));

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

      // 5
      canvas.translate(0.13f * scale,0);

      // 6
      canvas.scale(1f, 1f);
      {
        {
          // 7

          canvas.save();

          // 8
          path.reset();

          // 9
          path.moveTo(512.33f, 448.7f);
          // The outline starts and ends at (512.33, 448.7). Counting control points, its
          // coordinates run from x -2.33 to 512.33 and y 0 to 512.17, slightly past the 512-unit
          // box.
          path.cubicTo(512.33f, 448.7f, 499.13f, 456.93f, 479.36f, 469.7f);
          path.cubicTo(448.92f, 486.73f, 387.33f, 516.39f, 338.16f, 512.17f);
          path.cubicTo(310.11f, 483.15f, 241.38f, 395.1f, 241.38f, 395.1f);
          path.lineTo(179.39f, 303.59f);
          path.lineTo(104.6f, 238.64f);
          path.lineTo(0.3f, 176.65f);
          path.cubicTo(0.3f, 176.65f, -2.33f, 149.75f, 8f, 112.36f);
          path.cubicTo(18.54f, 71.88f, 39.38f, 29.88f, 64.44f, 1.15f);
          path.lineTo(511.51f, 0f);
          path.lineTo(512.33f, 448.7f);
          // The fill drawn next uses fillPaint's color after the reset, passed through colorFilter
          // when one is set.
          path.transform(matrix);

          // 10
          canvas.drawPath(path, fillPaint);

          // 11
          canvas.drawPath(path, strokePaint);

          // 12
          canvas.restore();
        }
        // 13
        configurePaints(3,2,0,1);

        // 14
        canvas.restore();
      }
      // 15
      configurePaints();

      // 16
      canvas.restore();
    }
  }
}
