/*
 * Draws one fixed vector icon, laid out on a 512-unit square, into a box given by the caller on an
 * Android Canvas. Both draw methods take a uniform scale as the smaller of w/512 and h/512. They
 * then position the canvas through helper calls, rebuild a shared static path from hard-coded
 * curves, scale it with a shared matrix, and draw it with two shared paints. configurePaints
 * resets those paints and applies numbered style codes, and it reads the static scale, so callers
 * set scale first. drawShape fills the icon in black unless the inherited active flag is set;
 * drawOverlay sets that flag while it runs, so only the outline is stroked, in the selection
 * colour and width.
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
 * Keeps all drawing state in static fields, so every instance shares one matrix, two paints, one
 * path and one scale, and each draw call rebuilds them before use.
 */
public class IconDrawer extends ShapeRenderer {
  /**
   * Holds only a uniform scale, set on each draw, that maps the 512-unit artwork coordinates onto
   * the path in pixels.
   */
  public final static Matrix matrix = new Matrix();
  /**
   * Rebuilt by configurePaints, so anything set on it between draws is lost at the next call.
   */
  public final static Paint fillPaint = new Paint();
  public final static Paint strokePaint = new Paint();
  /**
   * Emptied and refilled on each draw call; after path.transform its coordinates are already in
   * scaled pixels.
   */
  public final static Path path = new Path();
  /**
   * Smaller of w/512 and h/512 from the latest draw call; code 2 in configurePaints reads it, so
   * it must be assigned before that code is applied.
   */
  public static float scale;

  /**
   * When non-null, configurePaints puts it back on both paints after every reset, so it lasts
   * across reconfigurations; when null, the paints carry no filter.
   */
  public static ColorFilter colorFilter24;

  // Resets both paints, then applies the style codes in order
  public static void configurePaints(Integer... args) {
    // Paint.reset clears colour, width, cap, join and xfermode, so a clear mode or selection
    // stroke from the previous draw does not leak into the next one.
    fillPaint.reset();
    strokePaint.reset();
    if (colorFilter24 != null) {
      fillPaint.setColorFilter(colorFilter24);
      strokePaint.setColorFilter(colorFilter24);
    }
    fillPaint.setAntiAlias(true);
    strokePaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint.setStyle(Paint.Style.STROKE);

    // Unknown codes are ignored, and duplicates just reapply the same setting. An empty call
    // leaves only the base setup above, and a null element throws NullPointerException when it is
    // unboxed to int.
    for (int i : args) {
      switch (i) {
      case 0:
        fillPaint.setColor(Color.parseColor("#000000"));
        break;
      case 4:
        // Code 4 makes the stroke fully transparent, so stroking draws nothing visible unless a
        // later step sets another colour.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        break;
      case 3:
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        break;
      case 1:
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        break;
      case 2:
        // Code 2 scales the miter limit with the drawing; for example, scale 0.25 gives a limit of
        // 1.0.
        strokePaint.setStrokeMiter(4 * scale);
        break;
      }
    }
  }

  /**
   * Draws the filled icon unless active is set, in which case only the outline is stroked. The
   * canvas is saved twice and the paints are rebuilt several times along the way.
   */
  @Override
  public void drawShape(Canvas canvas, float w, float h, float x, float y, boolean clear) {
    // Example: w=256 and h=128 give scaleX 0.5 and scaleY 0.25, so scale is 0.25 and the 512-unit
    // artwork becomes 128 by 128 pixels, fitting the shorter side.
    float scaleX = w / 512;
    float scaleY = h / 512;
    scale = (scaleX < scaleY) ? scaleX : scaleY;
    // Called with no codes, so both paints start from the base fill and stroke styles before any
    // colour is chosen.
    configurePaints();
    canvas.save();

    // Java evaluates mapLinearInverse first, and its result is passed as the last argument to
    // translateInverse along with the height and y offset.
    CanvasDrawHelper.translateInverse(scale, 512, h, 2, y,
      canvas, CanvasDrawHelper.mapLinearInverse(scale, 512, w, 2, x));
    // setScale replaces the whole matrix, so the path is scaled about the origin by the same
    // factor on both axes.
    matrix.reset();
    matrix.setScale(scale, scale);
    // This save is undone by the restore right after the icon path is drawn, so canvas changes
    // made by the helper between them do not reach the later calls.
    canvas.save();
    // The stroke starts transparent, so in the inactive case only the black fill shows.
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Paint.Cap.BUTT);
    strokePaint.setStrokeJoin(Paint.Join.MITER);
    CanvasDrawHelper.setMiterScaleTwice(scale, 4, strokePaint, canvas, 1.03f, 1.03f);
    fillPaint.setColor(Color.parseColor("#000000"));
    // The path must be emptied first, because it is static and still holds the previous draw's
    // contours.
    path.reset();
    // The outer contour runs over the top, down the left side to the bottom point, and back up the
    // right side, ending at its start point so the outline closes.
    path.moveTo(303.96f, 129.45f);
    path.cubicTo(318.19f, 110.7f, 334.86f, 93.62f, 351.19f, 78.84f);
    path.cubicTo(361.92f, 69.13f, 353.66f, 55.17f, 342.61f, 52.79f);
    path.cubicTo(341.04f, 52.32f, 339.36f, 51.99f, 337.43f, 52.03f);
    path.cubicTo(312.5f, 52.55f, 292.66f, 60.35f, 276.11f, 73.31f);
    path.cubicTo(279.75f, 56.24f, 284.81f, 39.5f, 291.97f, 23.31f);
    path.cubicTo(297.82f, 10.07f, 288.43f, -1.88f, 274.18f, 0.25f);
    path.cubicTo(260.57f, 2.29f, 247.05f, 1.21f, 233.49f, 4.18f);
    path.cubicTo(225.96f, 5.82f, 222.52f, 11.22f, 222.21f, 17.03f);
    path.cubicTo(221.9f, 18.52f, 221.74f, 20.12f, 221.93f, 21.94f);
    path.cubicTo(223.95f, 40.8f, 224.76f, 59.69f, 224.33f, 78.56f);
    path.cubicTo(207.24f, 64.31f, 184.69f, 56.37f, 161.55f, 54.66f);
    path.cubicTo(145.13f, 53.45f, 141.16f, 76.12f, 153.61f, 83.92f);
    path.cubicTo(174.25f, 96.87f, 191.71f, 113.31f, 201.21f, 133.82f);
    path.cubicTo(168.14f, 115.26f, 122.37f, 104.93f, 79.91f, 148.29f);
    path.cubicTo(1.54f, 228.34f, 70.12f, 416.14f, 248.09f, 496.2f);
    path.lineTo(250.95f, 497.25f);
    path.cubicTo(428.92f, 417.19f, 495.3f, 228.33f, 416.92f, 148.29f);
    path.cubicTo(377.94f, 108.47f, 336.14f, 113.92f, 303.96f, 129.45f);
    // Eight small contours follow, each a vertical pill about 19.13 units wide with a 38.25-unit
    // straight section between rounded ends. They wind the opposite way to the outer contour, so
    // under a winding or even-odd fill they leave holes in it.
    path.moveTo(110.63f, 287.8f);
    path.cubicTo(110.63f, 293.09f, 106.35f, 297.36f, 101.06f, 297.36f);
    path.cubicTo(95.78f, 297.36f, 91.5f, 293.09f, 91.5f, 287.8f);
    path.lineTo(91.5f, 249.55f);
    path.cubicTo(91.5f, 244.26f, 95.78f, 239.99f, 101.06f, 239.99f);
    path.cubicTo(106.35f, 239.99f, 110.63f, 244.26f, 110.63f, 249.55f);
    path.lineTo(110.63f, 287.8f);
    path.moveTo(177.56f, 364.3f);
    path.cubicTo(177.56f, 369.59f, 173.29f, 373.86f, 168.0f, 373.86f);
    path.cubicTo(162.71f, 373.86f, 158.44f, 369.59f, 158.44f, 364.3f);
    path.lineTo(158.44f, 326.05f);
    path.cubicTo(158.44f, 320.76f, 162.71f, 316.49f, 168.0f, 316.49f);
    path.cubicTo(173.29f, 316.49f, 177.56f, 320.76f, 177.56f, 326.05f);
    path.lineTo(177.56f, 364.3f);
    path.moveTo(177.56f, 201.74f);
    path.cubicTo(177.56f, 207.03f, 173.29f, 211.3f, 168.0f, 211.3f);
    path.cubicTo(162.71f, 211.3f, 158.44f, 207.03f, 158.44f, 201.74f);
    path.lineTo(158.44f, 163.49f);
    path.cubicTo(158.44f, 158.2f, 162.71f, 153.93f, 168.0f, 153.93f);
    path.cubicTo(173.29f, 153.93f, 177.56f, 158.2f, 177.56f, 163.49f);
    path.lineTo(177.56f, 201.74f);
    path.moveTo(254.06f, 459.93f);
    path.cubicTo(254.06f, 465.22f, 249.79f, 469.49f, 244.5f, 469.49f);
    path.cubicTo(239.21f, 469.49f, 234.94f, 465.22f, 234.94f, 459.93f);
    path.lineTo(234.94f, 421.68f);
    path.cubicTo(234.94f, 416.39f, 239.21f, 412.12f, 244.5f, 412.12f);
    path.cubicTo(249.79f, 412.12f, 254.06f, 416.39f, 254.06f, 421.68f);
    path.lineTo(254.06f, 459.93f);
    path.moveTo(254.06f, 287.8f);
    path.cubicTo(254.06f, 293.09f, 249.79f, 297.36f, 244.5f, 297.36f);
    path.cubicTo(239.21f, 297.36f, 234.94f, 293.09f, 234.94f, 287.8f);
    path.lineTo(234.94f, 249.55f);
    path.cubicTo(234.94f, 244.26f, 239.21f, 239.99f, 244.5f, 239.99f);
    path.cubicTo(249.79f, 239.99f, 254.06f, 244.26f, 254.06f, 249.55f);
    path.lineTo(254.06f, 287.8f);
    path.moveTo(340.13f, 364.3f);
    path.cubicTo(340.13f, 369.59f, 335.85f, 373.86f, 330.56f, 373.86f);
    path.cubicTo(325.27f, 373.86f, 321.0f, 369.59f, 321.0f, 364.3f);
    path.lineTo(321.0f, 326.05f);
    path.cubicTo(321.0f, 320.76f, 325.27f, 316.49f, 330.56f, 316.49f);
    path.cubicTo(335.85f, 316.49f, 340.12f, 320.76f, 340.12f, 326.05f);
    path.lineTo(340.12f, 364.3f);
    path.moveTo(340.13f, 201.74f);
    path.cubicTo(340.13f, 207.03f, 335.85f, 211.3f, 330.56f, 211.3f);
    path.cubicTo(325.27f, 211.3f, 321.0f, 207.03f, 321.0f, 201.74f);
    path.lineTo(321.0f, 163.49f);
    path.cubicTo(321.0f, 158.2f, 325.27f, 153.93f, 330.56f, 153.93f);
    path.cubicTo(335.85f, 153.93f, 340.12f, 158.2f, 340.12f, 163.49f);
    path.lineTo(340.12f, 201.74f);
    path.moveTo(407.06f, 287.8f);
    path.cubicTo(407.06f, 293.09f, 402.79f, 297.36f, 397.5f, 297.36f);
    path.cubicTo(392.21f, 297.36f, 387.94f, 293.09f, 387.94f, 287.8f);
    path.lineTo(387.94f, 249.55f);
    path.cubicTo(387.94f, 244.26f, 392.21f, 239.99f, 397.5f, 239.99f);
    path.cubicTo(402.79f, 239.99f, 407.06f, 244.26f, 407.06f, 249.55f);
    path.lineTo(407.06f, 287.8f);
    // Maps every coordinate by the scale; with scale 0.25, the point (407.06, 287.8) becomes
    // (101.765, 71.95).
    path.transform(matrix);
    // clearMode is inherited; once it is set on both paints it stays until the next
    // configurePaints resets them.
    if (clear) {
      fillPaint.setXfermode(clearMode);
      strokePaint.setXfermode(clearMode);
    }

    // In the active case the fill is skipped and the stroke alone shows, using the shared
    // selection colour and width; otherwise the stroke keeps its transparent colour.
    if (active) {
      strokePaint.setColor(ShapeRenderer.selectedStyle);
      strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
    } else {
      canvas.drawPath(path, fillPaint);
    }
    // Runs in both cases, after the fill, so a visible outline is drawn on top of the fill.
    canvas.drawPath(path, strokePaint);
    canvas.restore();

    // Codes 4, 3, 1 and 2 give a transparent stroke, butt cap, miter join and a miter limit of 4
    // times scale; each call resets both paints first.
    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
    // Each call passes a fresh array of the same five codes, which also include 0 for a black
    // fill.
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    // Leaves both paints in that five-code state before the canvas is restored.
    configurePaints(4, 3, 1, 2, 0);
    canvas.restore();
    // Both paints are static, so this leaves them at the base styles for whichever drawer uses
    // them next.
    configurePaints();
    canvas.restore();
  }

  /**
   * Draws the same icon as an outline only. The scale and offset are worked out another way, and
   * the inherited active flag is raised for the duration of the call.
   */
  @Override
  public void drawOverlay(Canvas canvas, float w, float h, float x, float y, boolean clear) {
    // Setting active here means the check below always takes the stroke-only branch, so the icon
    // is never filled in this method.
    active = true;
    float scaleX = w / 512;
    float scaleY = h / 512;
    scale = (scaleX < scaleY) ? scaleX : scaleY;
    configurePaints();
    canvas.save();

    // Pixel size of the scaled artwork; with w=256 and h=128, scale is 0.25 and both values are
    // 128, leaving 128 pixels spare across and none down.
    float adjustedWidth = 512 * scale;
    float adjustedHeight = 512 * scale;
    // mapLinearDivided runs first, using the width and the artwork width; its result is handed to
    // translateForward with the height values and y.
    CanvasDrawHelper.translateForward(h, adjustedHeight, 2, y,
      canvas, CanvasDrawHelper.mapLinearDivided(w, adjustedWidth, 2, x));
    matrix.reset();
    matrix.setScale(scale, scale);
    canvas.save();
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Paint.Cap.BUTT);
    strokePaint.setStrokeJoin(Paint.Join.MITER);
    CanvasDrawHelper.setMiterScaleTwice(scale, 4, strokePaint, canvas, 1.03f, 1.03f);
    fillPaint.setColor(Color.parseColor("#000000"));
    path.reset();
    path.moveTo(303.96f, 129.45f);
    path.cubicTo(318.19f, 110.7f, 334.86f, 93.62f, 351.19f, 78.84f);
    path.cubicTo(361.92f, 69.13f, 353.66f, 55.17f, 342.61f, 52.79f);
    path.cubicTo(341.04f, 52.32f, 339.36f, 51.99f, 337.43f, 52.03f);
    path.cubicTo(312.5f, 52.55f, 292.66f, 60.35f, 276.11f, 73.31f);
    path.cubicTo(279.75f, 56.24f, 284.81f, 39.5f, 291.97f, 23.31f);
    path.cubicTo(297.82f, 10.07f, 288.43f, -1.88f, 274.18f, 0.25f);
    path.cubicTo(260.57f, 2.29f, 247.05f, 1.21f, 233.49f, 4.18f);
    path.cubicTo(225.96f, 5.82f, 222.52f, 11.22f, 222.21f, 17.03f);
    path.cubicTo(221.9f, 18.52f, 221.74f, 20.12f, 221.93f, 21.94f);
    path.cubicTo(223.95f, 40.8f, 224.76f, 59.69f, 224.33f, 78.56f);
    path.cubicTo(207.24f, 64.31f, 184.69f, 56.37f, 161.55f, 54.66f);
    path.cubicTo(145.13f, 53.45f, 141.16f, 76.12f, 153.61f, 83.92f);
    path.cubicTo(174.25f, 96.87f, 191.71f, 113.31f, 201.21f, 133.82f);
    path.cubicTo(168.14f, 115.26f, 122.37f, 104.93f, 79.91f, 148.29f);
    path.cubicTo(1.54f, 228.34f, 70.12f, 416.14f, 248.09f, 496.2f);
    path.lineTo(250.95f, 497.25f);
    path.cubicTo(428.92f, 417.19f, 495.3f, 228.33f, 416.92f, 148.29f);
    path.cubicTo(377.94f, 108.47f, 336.14f, 113.92f, 303.96f, 129.45f);
    path.moveTo(110.63f, 287.8f);
    path.cubicTo(110.63f, 293.09f, 106.35f, 297.36f, 101.06f, 297.36f);
    path.cubicTo(95.78f, 297.36f, 91.5f, 293.09f, 91.5f, 287.8f);
    path.lineTo(91.5f, 249.55f);
    path.cubicTo(91.5f, 244.26f, 95.78f, 239.99f, 101.06f, 239.99f);
    path.cubicTo(106.35f, 239.99f, 110.63f, 244.26f, 110.63f, 249.55f);
    path.lineTo(110.63f, 287.8f);
    path.moveTo(177.56f, 364.3f);
    path.cubicTo(177.56f, 369.59f, 173.29f, 373.86f, 168.0f, 373.86f);
    path.cubicTo(162.71f, 373.86f, 158.44f, 369.59f, 158.44f, 364.3f);
    path.lineTo(158.44f, 326.05f);
    path.cubicTo(158.44f, 320.76f, 162.71f, 316.49f, 168.0f, 316.49f);
    path.cubicTo(173.29f, 316.49f, 177.56f, 320.76f, 177.56f, 326.05f);
    path.lineTo(177.56f, 364.3f);
    path.moveTo(177.56f, 201.74f);
    path.cubicTo(177.56f, 207.03f, 173.29f, 211.3f, 168.0f, 211.3f);
    path.cubicTo(162.71f, 211.3f, 158.44f, 207.03f, 158.44f, 201.74f);
    path.lineTo(158.44f, 163.49f);
    path.cubicTo(158.44f, 158.2f, 162.71f, 153.93f, 168.0f, 153.93f);
    path.cubicTo(173.29f, 153.93f, 177.56f, 158.2f, 177.56f, 163.49f);
    path.lineTo(177.56f, 201.74f);
    path.moveTo(254.06f, 459.93f);
    path.cubicTo(254.06f, 465.22f, 249.79f, 469.49f, 244.5f, 469.49f);
    path.cubicTo(239.21f, 469.49f, 234.94f, 465.22f, 234.94f, 459.93f);
    path.lineTo(234.94f, 421.68f);
    path.cubicTo(234.94f, 416.39f, 239.21f, 412.12f, 244.5f, 412.12f);
    path.cubicTo(249.79f, 412.12f, 254.06f, 416.39f, 254.06f, 421.68f);
    path.lineTo(254.06f, 459.93f);
    path.moveTo(254.06f, 287.8f);
    path.cubicTo(254.06f, 293.09f, 249.79f, 297.36f, 244.5f, 297.36f);
    path.cubicTo(239.21f, 297.36f, 234.94f, 293.09f, 234.94f, 287.8f);
    path.lineTo(234.94f, 249.55f);
    path.cubicTo(234.94f, 244.26f, 239.21f, 239.99f, 244.5f, 239.99f);
    path.cubicTo(249.79f, 239.99f, 254.06f, 244.26f, 254.06f, 249.55f);
    path.lineTo(254.06f, 287.8f);
    path.moveTo(340.13f, 364.3f);
    path.cubicTo(340.13f, 369.59f, 335.85f, 373.86f, 330.56f, 373.86f);
    path.cubicTo(325.27f, 373.86f, 321.0f, 369.59f, 321.0f, 364.3f);
    path.lineTo(321.0f, 326.05f);
    path.cubicTo(321.0f, 320.76f, 325.27f, 316.49f, 330.56f, 316.49f);
    path.cubicTo(335.85f, 316.49f, 340.12f, 320.76f, 340.12f, 326.05f);
    path.lineTo(340.12f, 364.3f);
    path.moveTo(340.13f, 201.74f);
    path.cubicTo(340.13f, 207.03f, 335.85f, 211.3f, 330.56f, 211.3f);
    path.cubicTo(325.27f, 211.3f, 321.0f, 207.03f, 321.0f, 201.74f);
    path.lineTo(321.0f, 163.49f);
    path.cubicTo(321.0f, 158.2f, 325.27f, 153.93f, 330.56f, 153.93f);
    path.cubicTo(335.85f, 153.93f, 340.12f, 158.2f, 340.12f, 163.49f);
    path.lineTo(340.12f, 201.74f);
    path.moveTo(407.06f, 287.8f);
    path.cubicTo(407.06f, 293.09f, 402.79f, 297.36f, 397.5f, 297.36f);
    path.cubicTo(392.21f, 297.36f, 387.94f, 293.09f, 387.94f, 287.8f);
    path.lineTo(387.94f, 249.55f);
    path.cubicTo(387.94f, 244.26f, 392.21f, 239.99f, 397.5f, 239.99f);
    path.cubicTo(402.79f, 239.99f, 407.06f, 244.26f, 407.06f, 249.55f);
    path.lineTo(407.06f, 287.8f);
    // The overlay path is built from the same coordinates as drawShape, so both methods cover
    // exactly the same pixels for the same box.
    path.transform(matrix);
    if (clear) {
      fillPaint.setXfermode(clearMode);
      strokePaint.setXfermode(clearMode);
    }

    // Always true here, so the outline is stroked with the shared selection colour and width over
    // a canvas that gets no fill.
    if (active) {
      strokePaint.setColor(ShapeRenderer.selectedStyle);
      strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
    } else {
      canvas.drawPath(path, fillPaint);
    }
    // With clear set, this stroke uses the clear mode instead of painting the selection colour.
    canvas.drawPath(path, strokePaint);
    canvas.restore();

    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
    configurePaints(4, 3, 1, 2);
    CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    CanvasDrawHelper.applyIconDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
    configurePaints(4, 3, 1, 2, 0);
    canvas.restore();
    configurePaints();
    canvas.restore();
    // Lowers the flag again so a later drawShape call fills the icon; any code that reads active
    // while this method runs sees it raised.
    active = false;
  }
}
