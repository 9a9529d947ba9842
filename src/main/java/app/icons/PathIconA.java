/*
 * Draws one fixed closed outline, defined in a 512-by-512 design space, onto an Android Canvas,
 * scaled uniformly so it fits the given width and height. Both draw methods rebuild the same shape
 * in the shared static Path, scale its points with the shared static Matrix, and paint it with the
 * two shared static Paints. drawOverlay sets the inherited active flag for its duration, so the
 * outline is stroked with selectedStyle and strokeWidth and not filled. drawShape leaves active as
 * it finds it, so it fills black only when active is false. configurePaints rebuilds the paints
 * and reads the static scale, which both draw methods set before any step uses it.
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

public class PathIconA extends ShapeRenderer {
    /**
     * When non-null, attached to both paints on every configurePaints call, because Paint.reset
     * drops any color filter.
     */
    public static ColorFilter colorFilter16;
    /**
     * Reset and set to a uniform scale at each draw; it scales the path points, mapping design
     * units to pixels.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Smaller of width/512 and height/512, written by each draw method and read by configurePaints
     * step 2; being static it is shared by all instances, so the latest draw's value is the one in
     * effect.
     */
    public static float scale;

    // Resets both paints, then applies each numbered style step in order.
    public static void configurePaints(Integer... steps) {
        // Resetting first means each call starts from default paints, so style steps from an
        // earlier call never carry over and only the last call's steps remain in effect.
        fillPaint.reset();
        strokePaint.reset();

        // Reapplied here since reset clears it.
        if (colorFilter16 != null) {
            fillPaint.setColorFilter(colorFilter16);
            strokePaint.setColorFilter(colorFilter16);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Steps run in the order given; values other than 0 to 4 match no case and are ignored,
        // and a call with no arguments leaves only the anti-aliased fill and stroke base setup. A
        // null element would throw NullPointerException when unboxed to int.
        for (int step : steps) {
            switch (step) {
                case 0:
                    // Opaque black fill.
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Miter limit grows with the icon, e.g. 6 at scale 1.5.
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Alpha 0 makes the stroke invisible unless a later setColor replaces it.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

            }
        }
    }


    /**
     * Draws the shape at a canvas position derived from s and y, filled black when active is false
     * and otherwise stroked in the highlight style.
     */
    @Override
    public  void drawShape(Canvas canvas, float screenWidth, float screenHeight, float s, float y, boolean useOutline) {

        float scaleX = screenWidth / 512f;
        float scaleY = screenHeight / 512f;
        // Taking the smaller ratio keeps the whole 512 square inside both dimensions with aspect
        // preserved, e.g. 1024 by 768 gives ratios 2 and 1.5, so scale is 1.5 and the icon is 768
        // pixels square.
        scale = scaleX < scaleY ? scaleX : scaleY;


        // Puts both paints back to the base setup before this draw changes them.
        configurePaints();
        canvas.save();
        // The horizontal offset computed here from scale, the 512 design size, screenWidth, 2 and
        // s is handed to translateInverse along with the vertical inputs, so the two calls
        // position the canvas together.
        float offsetX = CanvasDrawHelper.mapLinearInverse(scale,512f, screenWidth,  2f,  s );
        CanvasDrawHelper.translateInverse(scale,512f, screenHeight,  2f,  y, canvas,offsetX);
        matrix.reset();
        // Scaling is carried by the path points through this matrix, not by a canvas.scale call
        // here.
        matrix.setScale(scale, scale);

        {
            canvas.save();
            { strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.34f, 1.34f);
                fillPaint.setColor(Color.parseColor("#000000"));
                // The path is static and reused, so the previous draw's segments must be cleared
                // before rebuilding.
                path.reset();
                // Coordinates are design units in the 512 square, and the last curve closes the
                // outline by returning to this start point (347.17, 286.09); one control point
                // sits at y -15.59, above the square.
                path.moveTo(347.17f, 286.09f);
                path.cubicTo(347.17f, 286.09f, 363.4f, 281.58f, 362.32f, 274.24f);
                path.cubicTo(355.22f, 278.58f, 338.6f, 264.42f, 338.6f, 264.42f);
                path.cubicTo(338.6f, 264.42f, 346.77f, 250.23f, 346.23f, 232.78f);
                path.cubicTo(345.68f, 215.34f, 343.91f, 198.57f, 343.91f, 198.57f);
                path.cubicTo(343.91f, 198.57f, 353.88f, 210.15f, 366.51f, 198.91f);
                path.cubicTo(341.6f, 186.7f, 343.1f, 170.19f, 345.84f, 159.54f);
                path.cubicTo(348.56f, 148.91f, 359.36f, 99.78f, 318.15f, 61.96f);
                path.cubicTo(291.06f, 38.43f, 276.02f, 59.5f, 276.02f, 59.5f);
                path.cubicTo(276.02f, 59.5f, 272.04f, 52.65f, 267.03f, 52.94f);
                path.cubicTo(262.02f, 53.26f, 258.45f, 58.68f, 258.45f, 58.68f);
                path.cubicTo(258.45f, 58.68f, 255.59f, 49.98f, 251.08f, 51.22f);
                path.cubicTo(246.59f, 52.44f, 245.36f, 56.63f, 245.36f, 56.63f);
                path.cubicTo(245.36f, 56.63f, 240.44f, 30.45f, 185.65f, 7.43f);
                path.cubicTo(130.82f, -15.59f, 58.84f, 21.05f, 43.71f, 34.13f);
                path.cubicTo(28.57f, 47.22f, 22.85f, 51.32f, 27.75f, 66.86f);
                path.cubicTo(29.48f, 72.31f, 32.3f, 74.29f, 35.33f, 74.64f);
                path.cubicTo(23.95f, 99.92f, 30.0f, 130.91f, 34.41f, 142.26f);
                path.cubicTo(34.63f, 143.12f, 34.76f, 144.05f, 34.95f, 144.97f);
                path.cubicTo(31.72f, 145.46f, 27.11f, 145.06f, 23.38f, 139.79f);
                path.cubicTo(21.77f, 147.59f, 30.23f, 149.05f, 35.53f, 149.25f);
                path.cubicTo(35.95f, 154.5f, 35.25f, 160.11f, 31.7f, 165.44f);
                path.cubicTo(23.9f, 177.15f, 15.17f, 182.52f, 12.36f, 190.37f);
                path.cubicTo(8.36f, 201.34f, 29.41f, 203.25f, 29.41f, 203.25f);
                path.lineTo(29.46f, 207.42f);
                path.cubicTo(29.46f, 207.42f, 22.72f, 213.96f, 24.15f, 219.08f);
                path.cubicTo(26.06f, 225.89f, 39.62f, 223.47f, 39.62f, 223.47f);
                path.cubicTo(39.62f, 223.47f, 26.6f, 228.27f, 27.2f, 234.62f);
                path.cubicTo(27.82f, 240.96f, 33.26f, 243.71f, 33.26f, 243.71f);
                path.cubicTo(33.26f, 243.71f, 20.66f, 268.49f, 39.21f, 273.96f);
                path.cubicTo(57.75f, 279.4f, 95.38f, 256.77f, 100.28f, 283.22f);
                path.cubicTo(105.02f, 301.46f, 126.14f, 346.26f, 118.82f, 354.67f);
                path.cubicTo(111.5f, 363.05f, 100.28f, 375.92f, 100.28f, 375.92f);
                path.lineTo(292.78f, 381.92f);
                path.cubicTo(292.78f, 381.92f, 233.33f, 305.02f, 227.34f, 296.31f);
                path.cubicTo(224.14f, 291.66f, 231.17f, 287.78f, 241.72f, 281.56f);
                path.cubicTo(245.44f, 300.41f, 256.15f, 340.27f, 282.14f, 356.85f);
                path.cubicTo(316.77f, 378.94f, 334.76f, 359.29f, 333.68f, 351.54f);
                path.cubicTo(315.13f, 363.13f, 311.19f, 340.89f, 311.19f, 340.89f);
                path.cubicTo(311.19f, 340.89f, 342.12f, 350.58f, 343.09f, 331.49f);
                path.cubicTo(317.86f, 339.68f, 312.0f, 292.64f, 312.0f, 292.64f);
                path.cubicTo(312.0f, 292.64f, 360.94f, 343.5f, 370.07f, 290.19f);
                path.cubicTo(354.13f, 308.06f, 347.17f, 286.09f, 347.17f, 286.09f);
                // Scales every point in place, e.g. the start point at scale 1.5 becomes (520.755,
                // 429.135); because the path is rebuilt on each draw, it is never scaled twice.
                path.transform(matrix);
                // With active set, the stroke takes the inherited selectedStyle color and
                // strokeWidth and the fill pass is skipped; otherwise the path is filled black and
                // the stroke pass that follows draws with a transparent color.
                if (active) { strokePaint.setColor(selectedStyle); strokePaint.setStrokeWidth(strokeWidth); } else {  canvas.drawPath(path, fillPaint); }
                // The stroke pass runs in both cases; the restore closes the inner save taken
                // before the style setup.
                canvas.drawPath(path, strokePaint); canvas.restore(); }
            // Rebuilds the paints as transparent stroke, butt cap, miter join and miter limit 4
            // times scale, the same stroke settings applied by hand before drawing.
            configurePaints(4,3,1,2);
            // Helper calls given the fill color string, the fill paint and the canvas.
            CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
            configurePaints(4,3,1,2);
            CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
            // Each call resets both paints and reapplies the same steps, now including the black
            // fill, so only the last call decides the state that remains.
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
            configurePaints(4,3,1,2,0);
            canvas.restore();
        }
        // Returns both paints to the base setup so no style from this draw lingers in the shared
        // paints.
        configurePaints();
        canvas.restore();



    }


    /**
     * Same shape and paint sequence as drawShape, but positioned through mapLinearDivided and
     * translateForward, which take the icon's pixel size, and always stroked in the highlight
     * style.
     */
    @Override
    public void drawOverlay(Canvas canvas, float screenWidth, float screenHeight, float s, float y, boolean useOutline) {

        // Must be true before the draw branch runs; it is set back to false at the end so later
        // drawShape calls fill again.
        active = true;

        float scaleX = screenWidth / 512f;
        float scaleY = screenHeight / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;


        configurePaints();
        canvas.save();
        // 512f*scale is the icon size in pixels, e.g. 768 at scale 1.5.
        float offsetX = CanvasDrawHelper.mapLinearDivided(screenWidth, 512f*scale, 2f,  s );
        CanvasDrawHelper.translateForward(screenHeight, 512f*scale, 2f,y, canvas, offsetX);
        matrix.reset();
        matrix.setScale(scale, scale);

        {
            canvas.save();
            { strokePaint.setColor(Color.argb(0, 0, 0, 0));
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 1.34f, 1.34f);
                fillPaint.setColor(Color.parseColor("#000000"));
                // Same outline as in drawShape, rebuilt because the shared path was already
                // transformed.
                path.reset();
                path.moveTo(347.17f, 286.09f);
                path.cubicTo(347.17f, 286.09f, 363.4f, 281.58f, 362.32f, 274.24f);
                path.cubicTo(355.22f, 278.58f, 338.6f, 264.42f, 338.6f, 264.42f);
                path.cubicTo(338.6f, 264.42f, 346.77f, 250.23f, 346.23f, 232.78f);
                path.cubicTo(345.68f, 215.34f, 343.91f, 198.57f, 343.91f, 198.57f);
                path.cubicTo(343.91f, 198.57f, 353.88f, 210.15f, 366.51f, 198.91f);
                path.cubicTo(341.6f, 186.7f, 343.1f, 170.19f, 345.84f, 159.54f);
                path.cubicTo(348.56f, 148.91f, 359.36f, 99.78f, 318.15f, 61.96f);
                path.cubicTo(291.06f, 38.43f, 276.02f, 59.5f, 276.02f, 59.5f);
                path.cubicTo(276.02f, 59.5f, 272.04f, 52.65f, 267.03f, 52.94f);
                path.cubicTo(262.02f, 53.26f, 258.45f, 58.68f, 258.45f, 58.68f);
                path.cubicTo(258.45f, 58.68f, 255.59f, 49.98f, 251.08f, 51.22f);
                path.cubicTo(246.59f, 52.44f, 245.36f, 56.63f, 245.36f, 56.63f);
                path.cubicTo(245.36f, 56.63f, 240.44f, 30.45f, 185.65f, 7.43f);
                path.cubicTo(130.82f, -15.59f, 58.84f, 21.05f, 43.71f, 34.13f);
                path.cubicTo(28.57f, 47.22f, 22.85f, 51.32f, 27.75f, 66.86f);
                path.cubicTo(29.48f, 72.31f, 32.3f, 74.29f, 35.33f, 74.64f);
                path.cubicTo(23.95f, 99.92f, 30.0f, 130.91f, 34.41f, 142.26f);
                path.cubicTo(34.63f, 143.12f, 34.76f, 144.05f, 34.95f, 144.97f);
                path.cubicTo(31.72f, 145.46f, 27.11f, 145.06f, 23.38f, 139.79f);
                path.cubicTo(21.77f, 147.59f, 30.23f, 149.05f, 35.53f, 149.25f);
                path.cubicTo(35.95f, 154.5f, 35.25f, 160.11f, 31.7f, 165.44f);
                path.cubicTo(23.9f, 177.15f, 15.17f, 182.52f, 12.36f, 190.37f);
                path.cubicTo(8.36f, 201.34f, 29.41f, 203.25f, 29.41f, 203.25f);
                path.lineTo(29.46f, 207.42f);
                path.cubicTo(29.46f, 207.42f, 22.72f, 213.96f, 24.15f, 219.08f);
                path.cubicTo(26.06f, 225.89f, 39.62f, 223.47f, 39.62f, 223.47f);
                path.cubicTo(39.62f, 223.47f, 26.6f, 228.27f, 27.2f, 234.62f);
                path.cubicTo(27.82f, 240.96f, 33.26f, 243.71f, 33.26f, 243.71f);
                path.cubicTo(33.26f, 243.71f, 20.66f, 268.49f, 39.21f, 273.96f);
                path.cubicTo(57.75f, 279.4f, 95.38f, 256.77f, 100.28f, 283.22f);
                path.cubicTo(105.02f, 301.46f, 126.14f, 346.26f, 118.82f, 354.67f);
                path.cubicTo(111.5f, 363.05f, 100.28f, 375.92f, 100.28f, 375.92f);
                path.lineTo(292.78f, 381.92f);
                path.cubicTo(292.78f, 381.92f, 233.33f, 305.02f, 227.34f, 296.31f);
                path.cubicTo(224.14f, 291.66f, 231.17f, 287.78f, 241.72f, 281.56f);
                path.cubicTo(245.44f, 300.41f, 256.15f, 340.27f, 282.14f, 356.85f);
                path.cubicTo(316.77f, 378.94f, 334.76f, 359.29f, 333.68f, 351.54f);
                path.cubicTo(315.13f, 363.13f, 311.19f, 340.89f, 311.19f, 340.89f);
                path.cubicTo(311.19f, 340.89f, 342.12f, 350.58f, 343.09f, 331.49f);
                path.cubicTo(317.86f, 339.68f, 312.0f, 292.64f, 312.0f, 292.64f);
                path.cubicTo(312.0f, 292.64f, 360.94f, 343.5f, 370.07f, 290.19f);
                path.cubicTo(354.13f, 308.06f, 347.17f, 286.09f, 347.17f, 286.09f);
                path.transform(matrix);
                // Since active was set true on entry, this takes the stroke branch with
                // selectedStyle and strokeWidth and draws no fill.
                if (active) { strokePaint.setColor(selectedStyle); strokePaint.setStrokeWidth(strokeWidth); } else {  canvas.drawPath(path, fillPaint); }
                canvas.drawPath(path, strokePaint); canvas.restore(); }
            configurePaints(4,3,1,2);
            CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
            configurePaints(4,3,1,2);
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
            configurePaints(4,3,1,2,0);
            canvas.restore();
        }
        configurePaints();
        canvas.restore();


        // Cleared so the flag does not stay on for other draws.
        active = false;
    }


}
