/*
 * Draws a fixed figure made of four subpaths, using hard-coded coordinates in a 32-unit box,
 * centered and scaled to fit any view rectangle. drawShape and drawOverlay run the same steps.
 * drawOverlay turns on the inherited active flag for its whole call, so each subpath is only
 * stroked in the selection colour and width. drawShape, while that flag is off, fills each subpath
 * in black under a transparent stroke. Both methods share static state (one Matrix, one Path, two
 * Paints and the scale value), which each draw call recomputes, and applyPaintStyles resets the
 * paints before each subpath. Canvas save and restore pairs bracket the centering translate, the
 * 16x scale and each subpath.
 */
package app.ui.icon;

import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.STROKE;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

/**
 * Supplies drawShape and drawOverlay to ShapeRenderer and reads its active, selectedStyle,
 * strokeWidth and clearMode members.
 */
public class ShapeIcon2 extends ShapeRenderer {

    /**
     * Static, so every instance shares this matrix, the paints and the path below; each draw call
     * rebuilds them, so two draws must not run at once on different threads.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Fit factor from the last draw call, the smaller of width/512 and height/512; it is 0 until a
     * draw runs, and code 2 of applyPaintStyles reads it, so a miter limit set before any draw is
     * 0.
     */
    public static float scale;
    /**
     * Fill for the subpath bodies, drawn only when the active flag is off.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Drawn for every subpath, but fully transparent unless the active branch gives it the
     * selection colour and width.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Single reusable path; each subpath calls reset before adding its segments, so only the
     * current subpath is drawn.
     */
    public static final Path path = new Path();
    /**
     * Optional filter copied onto both paints on every applyPaintStyles call; while null, the
     * paints carry no filter after their reset.
     */
    public static ColorFilter colorFilter54;

    // Style codes: 0 = black fill, 1 = miter join, 2 = scaled miter limit, 3 = butt cap, 4 = transparent stroke
    public static void applyPaintStyles(Integer... styles) {
        // The reset wipes the previous subpath's colour, stroke width and xfermode, which is why
        // the erase xfermode and the active-mode stroke settings are set again after every call.
        fillPaint.reset();
        strokePaint.reset();
        // Reapplied because reset drops it, so assigning colorFilter54 takes effect from the next
        // call onward.
        if (colorFilter54 != null) {
            fillPaint.setColorFilter(colorFilter54);
            strokePaint.setColorFilter(colorFilter54);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(FILL);
        strokePaint.setStyle(STROKE);
        // Each code sets a different property, so order and repeats do not change the result. An
        // unknown code matches no case and is ignored. An empty list leaves just the defaults
        // above, and a null element throws NullPointerException when the switch unboxes it.
        for (Integer style : styles) {
            switch (style) {
                case 0: fillPaint.setColor(Color.parseColor("#000000")); break;
                case 1: strokePaint.setStrokeJoin(Join.MITER); break;
                // The miter limit follows the fit factor: a 1024x768 view gives scale 1.5 and a
                // limit of 6.
                case 2: strokePaint.setStrokeMiter(scale * (float) 4); break;
                case 3: strokePaint.setStrokeCap(Cap.BUTT); break;
                case 4: strokePaint.setColor(Color.argb(0, 0, 0, 0)); break;
            }
        }
    }

    /**
     * Draws into the view rectangle. It fits the scale, centers by translate, then multiplies path
     * units by 16 times the fit. For each of the four subpaths it resets the paints, rebuilds the
     * path and draws. The fill is drawn only when active is off, and erase puts clearMode on both
     * paints before each draw.
     */
    @Override
    public void drawShape(final Canvas canvas, final float widthView, final float heightView, final float leftView, final float topView, final boolean erase) {
        // The design square is 512 units on a side; each ratio says how far that axis can grow.
        float scaleW = widthView / 512;
        float scaleH = heightView / 512;
        // Taking the smaller ratio keeps the whole square visible: 1024x768 gives ratios 2 and
        // 1.5, so scale is 1.5 and the square is 768 pixels wide.
        scale = scaleW < scaleH ? scaleW : scaleH;
        applyPaintStyles();
        canvas.save();
        // Centers the square: in the same example x shifts by left plus (1024 - 768) / 2 = 128 and
        // y by top plus 0, so the spare space is split evenly on the wider axis.
        canvas.translate(leftView + (widthView - (512 * scale)) / 2, topView + (heightView - (512 * scale)) / 2);
        matrix.reset();
        matrix.setScale(1, 1);
        canvas.save();
        // Path coordinates run from about 0 to 32, and 32 times 16 is 512, so this maps them onto
        // the whole fitted square; at scale 1.5 a point at 32 lands 768 pixels from the corner.
        // Stroke widths are in these units too and grow by the same factor.
        canvas.scale(scale * 16, scale * 16);
        // Same settings as codes 4, 3, 1 and 2 of applyPaintStyles, set inline for the first
        // subpath: a transparent stroke with butt caps and miter joins.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(scale * (float) 4);
        // Each subpath has its own save and restore pair, so canvas changes made while drawing it
        // are undone before the next one.
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset(); // Start a new path
        // First subpath: an outline that the second lineTo brings back to its start, then a
        // separate loop of four curves around 20.6,9.85 with a radius near 0.93.
        path.moveTo(15.15f, 14.71f); //M 15.15 14.71                                    >                               .moveTo( 15.15f, 14.71f);
        path.cubicTo(15.15f, 14.71f, 15.31f, 15.03f, 15.45f, 15.06f);//C 15.15 14.71, 15.31 15.03, 15.45 15.06
        path.cubicTo(16.5f, 15.31f, 21.19f, 16.38f, 22.54f, 15.53f);//c 1.05.25 5.74 1.32 7.09.47
        path.cubicTo(23.26f, 15.06f, 20.62f, 12.8f, 20.62f, 12.8f); //.72-.47-1.92-2.73-1.92-2.73
        path.cubicTo(20.62f, 12.8f, 23.74f, 14.24f, 24.27f, 13.71f);// 0 0 3.12 1.44 3.65.91
        path.cubicTo(26.19f, 10.61f, 21.23f, 5.5f, 19.96f, 4.3f);// 1.92-3.1-3.04-8.21-4.31-9.41
        path.cubicTo(19.65f, 3.94f, 19.41f, 4.21f, 19.41f, 4.21f);// -.31-.36-.55-.09-.55-.09
        path.lineTo(13.52f, 8.29f); // L 13.52 8.29                          >              .lineTo(13.52f, 8.29f);
        path.lineTo(15.15f, 14.71f); // L 15.15 14.71
        path.moveTo(20.6f, 8.92f);
        path.cubicTo(21.11f, 8.92f, 21.53f, 9.34f, 21.53f, 9.85f); // = c 0.51, 0, 0.93, 0.42, 0.93, 0.93
        path.cubicTo(21.53f, 10.37f, 21.11f, 10.79f, 20.6f, 10.79f);
        path.cubicTo(20.08f, 10.79f, 19.66f, 10.37f, 19.66f, 9.85f);
        path.cubicTo(19.66f, 9.34f, 20.08f, 8.92f, 20.6f, 8.92f); // = C 19.66 9.34, 20.08 8.92, 20.6 8.92
        // The path is transformed here by an identity matrix, so the canvas scale alone sizes it,
        // and the same matrix is reused for every subpath.
        path.transform(matrix); // this scaled Path !!!
        // The erase xfermode must be set again for each subpath, because applyPaintStyles resets
        // it.
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the stroke takes the selection colour and width and nothing is filled;
        // otherwise the fill is drawn and the following stroke keeps its zero alpha.
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else  // need to FILL background if not selected
            canvas.drawPath(path, fillPaint); // Draw Path
        // Runs in both branches; in the inactive case its alpha is 0, so only the fill shows.
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        // Codes 4, 3, 1 and 2 without 0; the next line sets the black fill instead, which has the
        // same effect as adding code 0.
        applyPaintStyles(4, 3, 1, 2);
        fillPaint.setColor(Color.parseColor("#000000"));
        canvas.save();
        path.reset(); // Start a new path
        // Second subpath: a single outline with no inner loop, whose end points reach the box
        // edges at x 0.33 and y 0.0.
        path.moveTo(13.64f, 14.44f); //M 13.64 14.44                                    >                               .moveTo( 13.64f, 14.44f);
        path.cubicTo(14.29f, 14.48f, 14.1f, 13.76f, 14.1f, 13.76f);
        path.lineTo(12.61f, 7.86f); // L 12.61 7.86                          >              .lineTo(12.61f, 7.86f);
        path.lineTo(18.92f, 3.74f); // L 18.92 3.74                          >              .lineTo(18.92f, 3.74f);
        path.cubicTo(18.92f, 3.74f, 19.34f, 3.46f, 18.94f, 3.21f);
        path.cubicTo(17.94f, 2.35f, 15.0f, -0.08f, 14.01f, 0.0f);
        path.cubicTo(12.81f, 0.1f, 13.1f, 3.26f, 12.23f, 3.07f);
        path.cubicTo(3.22f, 3.5f, 0.02f, 19.05f, 0.44f, 19.56f); //C 3.22 3.5, 0.02 19.05, 0.44 19.56
        path.cubicTo(0.86f, 20.07f, 1.2f, 20.43f, 1.97f, 19.85f);
        path.cubicTo(2.76f, 21.56f, 0.94f, 25.43f, 0.33f, 27.02f); //C 2.76 21.56, 0.94 25.43, 0.33 27.02
        path.cubicTo(0.17f, 27.49f, 0.57f, 27.37f, 0.85f, 27.13f); //c -.16.47.24.35.52.11
        path.cubicTo(2.24f, 25.74f, 3.23f, 25.25f, 3.79f, 25.3f); //C 2.24 25.74, 3.23 25.25, 3.79 25.3
        path.cubicTo(4.34f, 25.36f, 5.63f, 25.84f, 6.38f, 26.26f);
        path.cubicTo(6.74f, 26.52f, 7.15f, 26.45f, 6.77f, 25.91f);
        path.cubicTo(0.95f, 13.65f, 10.9f, 14.16f, 13.64f, 14.44f);
        path.transform(matrix); // this scaled Path !!!
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint); // Draw Path
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        // From here on, code 0 in the list gives the black fill, so no separate setColor call
        // follows.
        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.save();
        path.reset(); // Start a new path
        // Third subpath is the first one turned about the point 16,16: each coordinate c becomes
        // 32 minus c. So 15.15,14.71 maps to 16.85,17.29 (written 17.28), and the inner loop
        // centre 20.6,9.85 maps to 11.4,22.15.
        path.moveTo(16.85f, 17.28f); //M 16.85 17.28                                    >                               .moveTo( 16.85f, 17.28f);
        path.cubicTo(16.85f, 17.28f, 16.69f, 16.97f, 16.55f, 16.93f); //C 16.85 17.28, 16.69 16.97, 16.55 16.93
        path.cubicTo(15.5f, 16.68f, 10.81f, 15.62f, 9.46f, 16.46f);
        path.cubicTo(8.74f, 16.94f, 11.38f, 19.19f, 11.38f, 19.19f);
        path.cubicTo(11.38f, 19.19f, 8.26f, 17.76f, 7.74f, 18.28f);
        path.cubicTo(5.81f, 21.39f, 10.78f, 26.49f, 12.04f, 27.7f);
        path.cubicTo(12.36f, 28.05f, 12.59f, 27.79f, 12.59f, 27.79f);
        path.lineTo(18.48f, 23.7f); // L 18.48 23.7                          >              .lineTo(18.48f, 23.7f);
        path.lineTo(16.85f, 17.28f); // L 16.85 17.28
        path.moveTo(11.4f, 23.08f); // M 11.4 23.08
        path.cubicTo(10.89f, 23.08f, 10.47f, 22.66f, 10.47f, 22.14f); // = c -0.51, 0, -0.93-0.42, -0.93-0.94
        path.cubicTo(10.47f, 21.63f, 10.89f, 21.21f, 11.4f, 21.21f);
        path.cubicTo(11.92f, 21.21f, 12.34f, 21.63f, 12.34f, 22.14f);
        path.cubicTo(12.34f, 22.66f, 11.92f, 23.08f, 11.4f, 23.08f);
        path.transform(matrix); // this scaled Path !!!
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint); // Draw Path
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.save();
        path.reset(); // Start a new path
        // Fourth subpath mirrors the second about 16,16 in the same way: its start 13.64,14.44
        // becomes 18.36,17.56, the end point of the fourth curve below.
        path.moveTo(31.15f, 4.87f); //M 31.15 4.87                                    >                               .moveTo( 31.15f, 4.87f);
        path.cubicTo(29.76f, 6.26f, 28.77f, 6.75f, 28.21f, 6.7f);
        path.cubicTo(27.65f, 6.64f, 26.37f, 6.15f, 25.62f, 5.74f);
        path.cubicTo(25.26f, 5.47f, 24.85f, 5.55f, 25.23f, 6.09f);
        path.cubicTo(31.05f, 18.35f, 21.1f, 17.84f, 18.36f, 17.56f);
        path.cubicTo(17.71f, 17.52f, 17.9f, 18.24f, 17.9f, 18.24f);
        path.lineTo(19.38f, 24.14f); // L  19.38 24.14                          >              .lineTo(19.38f, 24.14f);
        path.lineTo(13.08f, 28.26f); // L  13.08 28.26                          >              .lineTo(13.08f, 28.26f);
        path.cubicTo(13.08f, 28.26f, 12.66f, 28.54f, 13.06f, 28.79f);
        path.cubicTo(14.06f, 29.64f, 17.0f, 32.08f, 17.99f, 32.0f);
        path.cubicTo(19.19f, 31.9f, 18.9f, 28.73f, 19.77f, 28.93f);
        path.cubicTo(28.78f, 28.5f, 31.98f, 12.95f, 31.56f, 12.44f); //C 28.78 28.5, 31.98 12.95, 31.56 12.44
        path.cubicTo(31.14f, 11.93f, 30.8f, 11.57f, 30.02f, 12.15f);
        path.cubicTo(29.24f, 10.44f, 31.06f, 6.57f, 31.67f, 4.98f);
        path.cubicTo(31.83f, 4.5f, 31.43f, 4.63f, 31.15f, 4.87f);
        path.transform(matrix); // this scaled Path !!!
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint); // Draw Path
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        // The next restore pops back to the state saved before the 16x scale, so the helper calls
        // start from a canvas with only the centering translate.
        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintStyles(4, 3, 1, 2);
        // Both this save helper and the restore helper two calls later receive a fill paint that
        // applyPaintStyles has just reset.
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        applyPaintStyles(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Fourteen identical calls, each given a new array holding codes 4, 3, 1, 2 and 0 together
        // with the canvas; what each changes is up to CanvasDrawHelper.
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.restore();
        // A final reset with no codes leaves both paints at defaults plus anti-aliasing, their
        // styles and any colour filter, so later users do not inherit this figure's stroke
        // settings.
        applyPaintStyles();
        canvas.restore();
    }

    /**
     * Same geometry and steps as drawShape, but with the shared active flag on for the whole call,
     * so each subpath is stroked in selectedStyle at strokeWidth and none is filled.
     */
    @Override
    public void drawOverlay(final Canvas canvas, final float widthView, final float heightView, final float leftView, final float topView, final boolean erase) {
        // Set before any drawing, because every subpath's branch reads this flag.
        ShapeRenderer.active = true;
        float scaleW = widthView / 512;
        float scaleH = heightView / 512;
        scale = scaleW < scaleH ? scaleW : scaleH;
        applyPaintStyles();
        canvas.save();
        canvas.translate(leftView + (widthView - (512 * scale)) / 2, topView + (heightView - (512 * scale)) / 2);
        matrix.reset();
        matrix.setScale(1, 1);
        canvas.save();
        // strokeWidth is given in path units under this scale, so on screen it is multiplied by 16
        // times scale: 0.5 at scale 1.5 becomes 12 pixels.
        canvas.scale(scale * 16, scale * 16);
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(scale * (float) 4);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset(); // Start a new path
        path.moveTo(15.15f, 14.71f); //M 15.15 14.71                                    >                               .moveTo( 15.15f, 14.71f);
        path.cubicTo(15.15f, 14.71f, 15.31f, 15.03f, 15.45f, 15.06f);//C 15.15 14.71, 15.31 15.03, 15.45 15.06
        path.cubicTo(16.5f, 15.31f, 21.19f, 16.38f, 22.54f, 15.53f);//c 1.05.25 5.74 1.32 7.09.47
        path.cubicTo(23.26f, 15.06f, 20.62f, 12.8f, 20.62f, 12.8f); //.72-.47-1.92-2.73-1.92-2.73
        path.cubicTo(20.62f, 12.8f, 23.74f, 14.24f, 24.27f, 13.71f);// 0 0 3.12 1.44 3.65.91
        path.cubicTo(26.19f, 10.61f, 21.23f, 5.5f, 19.96f, 4.3f);// 1.92-3.1-3.04-8.21-4.31-9.41
        path.cubicTo(19.65f, 3.94f, 19.41f, 4.21f, 19.41f, 4.21f);// -.31-.36-.55-.09-.55-.09
        path.lineTo(13.52f, 8.29f); // L 13.52 8.29                          >              .lineTo(13.52f, 8.29f);
        path.lineTo(15.15f, 14.71f); // L 15.15 14.71
        path.moveTo(20.6f, 8.92f);
        path.cubicTo(21.11f, 8.92f, 21.53f, 9.34f, 21.53f, 9.85f); // = c 0.51, 0, 0.93, 0.42, 0.93, 0.93
        path.cubicTo(21.53f, 10.37f, 21.11f, 10.79f, 20.6f, 10.79f);
        path.cubicTo(20.08f, 10.79f, 19.66f, 10.37f, 19.66f, 9.85f);
        path.cubicTo(19.66f, 9.34f, 20.08f, 8.92f, 20.6f, 8.92f); // = C 19.66 9.34, 20.08 8.92, 20.6 8.92
        path.transform(matrix); // this scaled Path !!!
        // With erase, the selection-coloured outline is drawn through clearMode.
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Always true in this method, so the fill draw in the else branch is skipped for each of
        // the four subpaths.
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint); // Draw Path
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        applyPaintStyles(4, 3, 1, 2);
        fillPaint.setColor(Color.parseColor("#000000"));
        canvas.save();
        path.reset(); // Start a new path
        path.moveTo(13.64f, 14.44f); //M 13.64 14.44                                    >                               .moveTo( 13.64f, 14.44f);
        path.cubicTo(14.29f, 14.48f, 14.1f, 13.76f, 14.1f, 13.76f);
        path.lineTo(12.61f, 7.86f); // L 12.61 7.86                          >              .lineTo(12.61f, 7.86f);
        path.lineTo(18.92f, 3.74f); // L 18.92 3.74                          >              .lineTo(18.92f, 3.74f);
        path.cubicTo(18.92f, 3.74f, 19.34f, 3.46f, 18.94f, 3.21f);
        path.cubicTo(17.94f, 2.35f, 15.0f, -0.08f, 14.01f, 0.0f);
        path.cubicTo(12.81f, 0.1f, 13.1f, 3.26f, 12.23f, 3.07f);
        path.cubicTo(3.22f, 3.5f, 0.02f, 19.05f, 0.44f, 19.56f); //C 3.22 3.5, 0.02 19.05, 0.44 19.56
        path.cubicTo(0.86f, 20.07f, 1.2f, 20.43f, 1.97f, 19.85f);
        path.cubicTo(2.76f, 21.56f, 0.94f, 25.43f, 0.33f, 27.02f); //C 2.76 21.56, 0.94 25.43, 0.33 27.02
        path.cubicTo(0.17f, 27.49f, 0.57f, 27.37f, 0.85f, 27.13f); //c -.16.47.24.35.52.11
        path.cubicTo(2.24f, 25.74f, 3.23f, 25.25f, 3.79f, 25.3f); //C 2.24 25.74, 3.23 25.25, 3.79 25.3
        path.cubicTo(4.34f, 25.36f, 5.63f, 25.84f, 6.38f, 26.26f);
        path.cubicTo(6.74f, 26.52f, 7.15f, 26.45f, 6.77f, 25.91f);
        path.cubicTo(0.95f, 13.65f, 10.9f, 14.16f, 13.64f, 14.44f);
        path.transform(matrix); // this scaled Path !!!
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint); // Draw Path
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        // Each later subpath resets the paints and then takes the selection colour and width again
        // inside the active branch.
        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.save();
        path.reset(); // Start a new path
        path.moveTo(16.85f, 17.28f); //M 16.85 17.28                                    >                               .moveTo( 16.85f, 17.28f);
        path.cubicTo(16.85f, 17.28f, 16.69f, 16.97f, 16.55f, 16.93f); //C 16.85 17.28, 16.69 16.97, 16.55 16.93
        path.cubicTo(15.5f, 16.68f, 10.81f, 15.62f, 9.46f, 16.46f);
        path.cubicTo(8.74f, 16.94f, 11.38f, 19.19f, 11.38f, 19.19f);
        path.cubicTo(11.38f, 19.19f, 8.26f, 17.76f, 7.74f, 18.28f);
        path.cubicTo(5.81f, 21.39f, 10.78f, 26.49f, 12.04f, 27.7f);
        path.cubicTo(12.36f, 28.05f, 12.59f, 27.79f, 12.59f, 27.79f);
        path.lineTo(18.48f, 23.7f); // L 18.48 23.7                          >              .lineTo(18.48f, 23.7f);
        path.lineTo(16.85f, 17.28f); // L 16.85 17.28
        path.moveTo(11.4f, 23.08f); // M 11.4 23.08
        path.cubicTo(10.89f, 23.08f, 10.47f, 22.66f, 10.47f, 22.14f); // = c -0.51, 0, -0.93-0.42, -0.93-0.94
        path.cubicTo(10.47f, 21.63f, 10.89f, 21.21f, 11.4f, 21.21f);
        path.cubicTo(11.92f, 21.21f, 12.34f, 21.63f, 12.34f, 22.14f);
        path.cubicTo(12.34f, 22.66f, 11.92f, 23.08f, 11.4f, 23.08f);
        path.transform(matrix); // this scaled Path !!!
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint); // Draw Path
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.save();
        path.reset(); // Start a new path
        path.moveTo(31.15f, 4.87f); //M 31.15 4.87                                    >                               .moveTo( 31.15f, 4.87f);
        path.cubicTo(29.76f, 6.26f, 28.77f, 6.75f, 28.21f, 6.7f);
        path.cubicTo(27.65f, 6.64f, 26.37f, 6.15f, 25.62f, 5.74f);
        path.cubicTo(25.26f, 5.47f, 24.85f, 5.55f, 25.23f, 6.09f);
        path.cubicTo(31.05f, 18.35f, 21.1f, 17.84f, 18.36f, 17.56f);
        path.cubicTo(17.71f, 17.52f, 17.9f, 18.24f, 17.9f, 18.24f);
        path.lineTo(19.38f, 24.14f); // L  19.38 24.14                          >              .lineTo(19.38f, 24.14f);
        path.lineTo(13.08f, 28.26f); // L  13.08 28.26                          >              .lineTo(13.08f, 28.26f);
        path.cubicTo(13.08f, 28.26f, 12.66f, 28.54f, 13.06f, 28.79f);
        path.cubicTo(14.06f, 29.64f, 17.0f, 32.08f, 17.99f, 32.0f);
        path.cubicTo(19.19f, 31.9f, 18.9f, 28.73f, 19.77f, 28.93f);
        path.cubicTo(28.78f, 28.5f, 31.98f, 12.95f, 31.56f, 12.44f); //C 28.78 28.5, 31.98 12.95, 31.56 12.44
        path.cubicTo(31.14f, 11.93f, 30.8f, 11.57f, 30.02f, 12.15f);
        path.cubicTo(29.24f, 10.44f, 31.06f, 6.57f, 31.67f, 4.98f);
        path.cubicTo(31.83f, 4.5f, 31.43f, 4.63f, 31.15f, 4.87f);
        path.transform(matrix); // this scaled Path !!!
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint); // Draw Path
        canvas.drawPath(path, strokePaint); // Draw Path
        canvas.restore();

        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintStyles(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        applyPaintStyles(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyShapeIcon2(new Integer[]{4, 3, 1, 2, 0}, canvas);
        applyPaintStyles(4, 3, 1, 2, 0);
        canvas.restore();
        applyPaintStyles();
        canvas.restore();

        // The flag is set to false whatever it was before the call, so later drawShape calls fill
        // again.
        ShapeRenderer.active = false;
    }

}
