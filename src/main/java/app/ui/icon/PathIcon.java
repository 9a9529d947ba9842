/*
 * Draws one fixed vector icon, defined in a 512x512 design space, onto an Android Canvas in two
 * ways: drawShape and drawOverlay. Both compute a uniform scale from the canvas size and reset the
 * shared paints through applyPaintStyles. They then position the canvas through CanvasDrawHelper,
 * rebuild iconPath from the same cubic segments, scale it with matrix, and draw it. The paints,
 * path, matrix, scale and colorFilter are all static, so every instance and both methods share
 * them, and draw calls must not overlap. drawOverlay sets the inherited active flag for its
 * duration, which turns the draw into a stroke in selectedStyle with no fill.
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
 * active, selectedStyle, strokeWidth and clearMode are not declared here, so they come from
 * ShapeRenderer. Both draw methods read them when choosing paint settings.
 */
public class PathIcon extends ShapeRenderer{

    /**
     * Optional filter for both paints. It is re-attached on every applyPaintStyles call because
     * Paint.reset drops it, so a new value takes effect at the next reset. When it is null the
     * paints stay unfiltered.
     */
    public static ColorFilter colorFilter;
    /**
     * Uniform design-to-pixel factor, written by each draw call as min(width/512, height/512).
     * applyPaintStyles code 2 also reads it, so the miter limit there follows the most recent
     * draw. Before any draw it is 0f.
     */
    public static float scale;
    /**
     * Shared design-to-pixel transform. Each draw call rewrites it to a pure uniform scale and
     * applies it to iconPath in place.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * Shared fill paint, reset by applyPaintStyles. It is public so PathIcon.fillPaint can be
     * handed to CanvasDrawHelper.
     */
    public static final Paint fillPaint = new Paint();

    /**
     * Shared stroke paint, drawn after the fill so the outline lies on top of it.
     */
    public static final Paint strokePaint = new Paint();

    /**
     * Shared path, cleared and rebuilt on every draw. Reuse avoids allocation but ties the path's
     * contents to the last draw call.
     */
    public static final Path iconPath = new Path();

    /**
     * Draws the icon scaled to fit the canvas. When active is false it draws an opaque black fill
     * plus a transparent stroke. When active is true it draws a stroke in selectedStyle at
     * strokeWidth and no fill.
     */
    @Override
    public void drawShape(Canvas canvas, float canvasWidth, float canvasHeight, float x, float y,boolean ui) {
        // Horizontal and vertical factors that would map the 512-unit design square onto the
        // canvas.
        float scaleX = canvasWidth / 512f;
        float scaleY = canvasHeight / 512f;

        // Taking the smaller factor keeps the aspect ratio and fits the square inside the shorter
        // side. Example: on a 1024x768 canvas, 2.0 and 1.5 give scale 1.5, so the design square
        // becomes 768x768 px.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Called with no codes, so both paints only get anti-aliasing, their FILL/STROKE styles
        // and colorFilter when it is set. Any transfer mode left by an earlier ui draw is cleared
        // here.
        applyPaintStyles();

        // Outermost save, so the translation applied below is undone by the final restore before
        // the method returns.
        canvas.save();

        // The x offset comes from scale, the 512 design size, the canvas width, 2.0 and x. The
        // helper that also receives the canvas takes it together with the matching height and y
        // values.
        float translateX = CanvasDrawHelper.mapLinearInverse(scale, 512f, canvasWidth, 2.0f, x);
        CanvasDrawHelper.translateInverse(scale, 512f, canvasHeight, 2.0f, y, canvas, translateX);

        // After reset the matrix is the identity. setScale then maps a design point to pixels:
        // with scale 1.5, (442.53, 173.8) becomes (663.8, 260.7).
        matrix.reset();

        matrix.setScale(scale, scale);

        // Save taken before the extra 1.16 canvas scale below, so a later restore can remove that
        // scale.
        canvas.save();
        // Fully transparent, so in the non-active branch the stroke leaves no visible mark.
        strokePaint.setColor(0x00000000);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // The miter limit grows with the icon: scale 1.5 gives 6.0.
        strokePaint.setStrokeMiter(4.0F * scale);
        // Enlarges all later drawing by 16% about the canvas origin, on top of the matrix scale.
        // With scale 1.5 the design square covers 512 * 1.5 * 1.16 = 890.88 px.
        canvas.scale(1.16f, 1.16f);
        // Innermost save, popped right after the two drawPath calls.
        canvas.save();
            // Opaque black fill. When colorFilter is set, it can still change the colour that is
            // drawn.
            fillPaint.setColor(0xff000000);
            // The path must be emptied first: otherwise the new contours would be added to the
            // already transformed ones, and transform would scale those a second time.
            iconPath.reset();

            // Icon outline in a 512x512 design space, scaled by the matrix afterwards
            iconPath.moveTo(434.57F, 164.07F);
            iconPath.cubicTo(431.74F, 163.4F, 428.11F, 162.8F, 423.94F, 162.11F);
            iconPath.cubicTo(415.5F, 160.72F, 405F, 158.99F, 396.89F, 155.98F);
            iconPath.cubicTo(390.4F, 153.57F, 387.49F, 151.05F, 387.49F, 149.62F);
            iconPath.cubicTo(387.49F, 146.26F, 385.78F, 143.13F, 382.96F, 141.3F);
            iconPath.cubicTo(380.14F, 139.48F, 376.58F, 139.2F, 373.51F, 140.57F);
            iconPath.cubicTo(369.08F, 142.56F, 364.63F, 143.6F, 360.64F, 143.61F);
            iconPath.cubicTo(351.95F, 143.61F, 348.91F, 138.7F, 347.38F, 135.01F);
            iconPath.cubicTo(345.43F, 130.32F, 340.26F, 127.85F, 335.39F, 129.3F);
            iconPath.cubicTo(327.97F, 131.49F, 320F, 136.02F, 312.29F, 140.4F);
            iconPath.cubicTo(304.32F, 144.93F, 294.4F, 150.57F, 289.29F, 150.57F);
            iconPath.cubicTo(288.77F, 150.57F, 288.5F, 150.5F, 288.46F, 150.48F);
            iconPath.cubicTo(288.46F, 150.47F, 288.33F, 150.39F, 288.12F, 150.09F);
            iconPath.cubicTo(285.04F, 145.68F, 286.54F, 137.83F, 289.25F, 125.39F);
            iconPath.cubicTo(290.19F, 121.08F, 291.26F, 116.18F, 292.13F, 111.01F);
            iconPath.cubicTo(292.57F, 108.37F, 291.93F, 105.67F, 290.36F, 103.51F);
            iconPath.cubicTo(288.78F, 101.35F, 286.4F, 99.92F, 283.76F, 99.54F);
            iconPath.cubicTo(275.14F, 98.29F, 269.23F, 95.24F, 266.21F, 90.47F);
            iconPath.cubicTo(261.14F, 82.46F, 264.53F, 71.11F, 264.55F, 71.06F);
            iconPath.cubicTo(265.65F, 67.62F, 264.8F, 63.84F, 262.32F, 61.21F);
            iconPath.cubicTo(259.84F, 58.58F, 256.12F, 57.51F, 252.62F, 58.41F);
            iconPath.cubicTo(252.05F, 58.56F, 251.51F, 58.63F, 251.03F, 58.63F);
            iconPath.cubicTo(242.73F, 58.63F, 233.67F, 33.9F, 231.12F, 11.78F);
            iconPath.cubicTo(230.55F, 6.77F, 226.31F, 2.99F, 221.26F, 2.98F);
            iconPath.cubicTo(221.26F, 2.98F, 221.26F, 2.98F, 221.26F, 2.98F);
            iconPath.cubicTo(216.21F, 2.98F, 211.97F, 6.77F, 211.39F, 11.78F);
            iconPath.cubicTo(208.84F, 33.89F, 199.78F, 58.63F, 191.48F, 58.63F);
            iconPath.cubicTo(191F, 58.63F, 190.46F, 58.56F, 189.89F, 58.41F);
            iconPath.cubicTo(186.39F, 57.51F, 182.68F, 58.58F, 180.2F, 61.21F);
            iconPath.cubicTo(177.72F, 63.84F, 176.86F, 67.62F, 177.97F, 71.06F);
            iconPath.cubicTo(178F, 71.17F, 181.3F, 82.48F, 176.35F, 90.39F);
            iconPath.cubicTo(173.35F, 95.21F, 167.42F, 98.29F, 158.76F, 99.54F);
            iconPath.cubicTo(156.11F, 99.92F, 153.73F, 101.35F, 152.16F, 103.51F);
            iconPath.cubicTo(150.58F, 105.67F, 149.95F, 108.37F, 150.39F, 111.01F);
            iconPath.cubicTo(151.26F, 116.18F, 152.32F, 121.08F, 153.26F, 125.39F);
            iconPath.cubicTo(155.97F, 137.83F, 157.47F, 145.68F, 154.39F, 150.09F);
            iconPath.cubicTo(154.21F, 150.34F, 154.09F, 150.46F, 154.06F, 150.47F);
            iconPath.cubicTo(154.01F, 150.5F, 153.74F, 150.57F, 153.22F, 150.57F);
            iconPath.cubicTo(148.11F, 150.57F, 138.19F, 144.93F, 130.22F, 140.4F);
            iconPath.cubicTo(122.51F, 136.02F, 114.55F, 131.49F, 107.12F, 129.29F);
            iconPath.cubicTo(102.25F, 127.85F, 97.08F, 130.32F, 95.14F, 135.01F);
            iconPath.cubicTo(93.6F, 138.7F, 90.56F, 143.6F, 81.88F, 143.6F);
            iconPath.cubicTo(77.89F, 143.6F, 73.44F, 142.55F, 69F, 140.57F);
            iconPath.cubicTo(65.93F, 139.2F, 62.38F, 139.47F, 59.55F, 141.3F);
            iconPath.cubicTo(56.73F, 143.13F, 55.03F, 146.26F, 55.02F, 149.62F);
            iconPath.cubicTo(55.02F, 151.05F, 52.11F, 153.57F, 45.63F, 155.98F);
            iconPath.cubicTo(37.51F, 158.99F, 27.01F, 160.72F, 18.57F, 162.11F);
            iconPath.cubicTo(14.21F, 162.83F, 10.45F, 163.45F, 7.56F, 164.15F);
            iconPath.cubicTo(2.59F, 165.37F, -0.64F, 170.17F, 0.11F, 175.24F);
            iconPath.cubicTo(0.85F, 180.3F, 5.32F, 183.97F, 10.43F, 183.71F);
            iconPath.cubicTo(10.75F, 183.7F, 11.11F, 183.69F, 11.5F, 183.69F);
            iconPath.cubicTo(25.03F, 183.69F, 42.22F, 189.26F, 43.89F, 193.08F);
            iconPath.cubicTo(43.86F, 193.27F, 43.72F, 193.78F, 43.29F, 194.55F);
            iconPath.cubicTo(41.57F, 197.61F, 41.6F, 201.35F, 43.36F, 204.39F);
            iconPath.cubicTo(45.12F, 207.42F, 48.35F, 209.3F, 51.86F, 209.33F);
            iconPath.cubicTo(62.17F, 209.43F, 65.36F, 211.75F, 65.65F, 212.36F);
            iconPath.cubicTo(66.63F, 214.44F, 63.32F, 221.98F, 59.23F, 227.01F);
            iconPath.cubicTo(56.98F, 229.74F, 56.36F, 233.47F, 57.59F, 236.78F);
            iconPath.cubicTo(58.83F, 240.1F, 61.74F, 242.51F, 65.23F, 243.11F);
            iconPath.cubicTo(77.76F, 245.25F, 91.55F, 250.65F, 93.84F, 254.24F);
            iconPath.cubicTo(93.24F, 255.49F, 89.91F, 260.59F, 73.16F, 268.71F);
            iconPath.cubicTo(70.55F, 269.97F, 68.63F, 272.31F, 67.89F, 275.1F);
            iconPath.cubicTo(67.15F, 277.9F, 67.67F, 280.88F, 69.31F, 283.27F);
            iconPath.cubicTo(74.73F, 291.15F, 56.11F, 307.55F, 47.17F, 315.43F);
            iconPath.cubicTo(43.8F, 318.39F, 40.9F, 320.95F, 38.8F, 323.19F);
            iconPath.cubicTo(35.35F, 326.87F, 35.21F, 332.54F, 38.45F, 336.38F);
            iconPath.cubicTo(41.7F, 340.23F, 47.31F, 341.04F, 51.51F, 338.27F);
            iconPath.cubicTo(55.91F, 335.36F, 69.74F, 329.94F, 80.49F, 329.94F);
            iconPath.cubicTo(90.06F, 329.94F, 90.68F, 333.78F, 91.08F, 336.31F);
            iconPath.cubicTo(91.59F, 339.52F, 93.64F, 342.27F, 96.56F, 343.69F);
            iconPath.cubicTo(99.48F, 345.1F, 102.91F, 345F, 105.74F, 343.41F);
            iconPath.cubicTo(113.28F, 339.18F, 118.06F, 338.3F, 120.75F, 338.3F);
            iconPath.cubicTo(129.59F, 338.3F, 130.72F, 350.89F, 130.82F, 352.27F);
            iconPath.cubicTo(130.97F, 355.04F, 132.29F, 357.62F, 134.43F, 359.38F);
            iconPath.cubicTo(136.58F, 361.14F, 139.37F, 361.93F, 142.12F, 361.54F);
            iconPath.cubicTo(167.43F, 357.96F, 182.16F, 343.76F, 194F, 332.36F);
            iconPath.cubicTo(203.44F, 323.27F, 209.66F, 317.63F, 217.63F, 316.33F);
            iconPath.cubicTo(217.38F, 317.99F, 217.13F, 319.65F, 216.85F, 321.3F);
            iconPath.cubicTo(214.06F, 338.24F, 209.52F, 354.77F, 203.31F, 370.77F);
            iconPath.cubicTo(197.75F, 384.08F, 191.12F, 396.93F, 182.01F, 408.18F);
            iconPath.cubicTo(175.63F, 416.08F, 167.96F, 425.92F, 177.99F, 435.08F);
            iconPath.cubicTo(199.97F, 455.16F, 216.43F, 401.71F, 220.14F, 388.87F);
            iconPath.cubicTo(226.75F, 366.02F, 229.73F, 341.49F, 229.11F, 317.49F);
            iconPath.cubicTo(235.23F, 319.82F, 240.8F, 324.93F, 248.51F, 332.36F);
            iconPath.cubicTo(260.35F, 343.76F, 275.09F, 357.96F, 300.4F, 361.54F);
            iconPath.cubicTo(300.86F, 361.6F, 301.32F, 361.64F, 301.79F, 361.64F);
            iconPath.cubicTo(304.07F, 361.64F, 306.29F, 360.85F, 308.08F, 359.39F);
            iconPath.cubicTo(310.23F, 357.62F, 311.54F, 355.04F, 311.7F, 352.27F);
            iconPath.cubicTo(311.7F, 352.13F, 312.6F, 338.3F, 321.77F, 338.3F);
            iconPath.cubicTo(324.45F, 338.3F, 329.24F, 339.19F, 336.78F, 343.41F);
            iconPath.cubicTo(339.61F, 345F, 343.03F, 345.1F, 345.96F, 343.69F);
            iconPath.cubicTo(348.88F, 342.27F, 350.92F, 339.52F, 351.44F, 336.32F);
            iconPath.cubicTo(351.84F, 333.78F, 352.45F, 329.94F, 362.02F, 329.94F);
            iconPath.cubicTo(372.77F, 329.94F, 386.6F, 335.36F, 391.01F, 338.27F);
            iconPath.cubicTo(395.21F, 341.05F, 400.82F, 340.24F, 404.06F, 336.39F);
            iconPath.cubicTo(407.31F, 332.54F, 407.16F, 326.87F, 403.72F, 323.2F);
            iconPath.cubicTo(401.62F, 320.96F, 398.71F, 318.4F, 395.35F, 315.44F);
            iconPath.cubicTo(386.41F, 307.56F, 367.79F, 291.15F, 373.21F, 283.27F);
            iconPath.cubicTo(374.85F, 280.88F, 375.36F, 277.9F, 374.62F, 275.11F);
            iconPath.cubicTo(373.88F, 272.31F, 371.96F, 269.97F, 369.36F, 268.71F);
            iconPath.cubicTo(352.61F, 260.59F, 349.28F, 255.49F, 348.68F, 254.24F);
            iconPath.cubicTo(350.96F, 250.66F, 364.75F, 245.26F, 377.28F, 243.12F);
            iconPath.cubicTo(380.77F, 242.52F, 383.69F, 240.12F, 384.92F, 236.8F);
            iconPath.cubicTo(386.16F, 233.48F, 385.54F, 229.75F, 383.29F, 227.01F);
            iconPath.cubicTo(379.25F, 222.12F, 375.89F, 214.45F, 376.86F, 212.37F);
            iconPath.cubicTo(377.15F, 211.75F, 380.34F, 209.43F, 390.66F, 209.34F);
            iconPath.cubicTo(394.17F, 209.31F, 397.4F, 207.42F, 399.16F, 204.39F);
            iconPath.cubicTo(400.92F, 201.36F, 400.95F, 197.62F, 399.23F, 194.56F);
            iconPath.cubicTo(398.8F, 193.78F, 398.65F, 193.28F, 398.63F, 193.08F);
            iconPath.cubicTo(400.29F, 189.26F, 417.49F, 183.69F, 431.01F, 183.69F);
            iconPath.cubicTo(431.4F, 183.69F, 431.76F, 183.7F, 432.08F, 183.72F);
            iconPath.cubicTo(432.3F, 183.73F, 432.51F, 183.73F, 432.72F, 183.73F);
            iconPath.cubicTo(438.15F, 183.67F, 442.53F, 179.25F, 442.53F, 173.8F);
            iconPath.cubicTo(442.53F, 168.99F, 439.11F, 164.98F, 434.57F, 164.07F);
            // Five inner contours follow. Each starts with moveTo and ends on its own start point,
            // as the outline above does. With the Path's fill type left unchanged, winding
            // direction decides whether each one fills or leaves a hole.
            iconPath.moveTo(149.64F, 282.85F);
            iconPath.cubicTo(129.59F, 289.42F, 110.06F, 298.09F, 89.83F, 304.04F);
            iconPath.cubicTo(117.85F, 271.31F, 173.49F, 251.84F, 215.91F, 260.86F);
            iconPath.cubicTo(194.18F, 269.11F, 171.73F, 275.6F, 149.64F, 282.85F);
            iconPath.moveTo(149.74F, 212.99F);
            iconPath.cubicTo(124.51F, 197.4F, 98.14F, 186.32F, 69.98F, 177.34F);
            iconPath.cubicTo(126.58F, 169.61F, 191.5F, 211.93F, 217.75F, 260.86F);
            iconPath.cubicTo(195.47F, 244.35F, 173.35F, 227.57F, 149.74F, 212.99F);
            iconPath.moveTo(212.94F, 166.62F);
            iconPath.cubicTo(212.22F, 130.79F, 212.82F, 94.08F, 218.86F, 58.67F);
            iconPath.cubicTo(225.73F, 92.91F, 227.14F, 128.31F, 227.87F, 163.13F);
            iconPath.cubicTo(228.15F, 197.97F, 227.8F, 233.39F, 221.88F, 267.81F);
            iconPath.cubicTo(215.19F, 234.66F, 213.62F, 200.34F, 212.94F, 166.62F);
            iconPath.moveTo(353.29F, 304.04F);
            iconPath.cubicTo(333.07F, 298.09F, 313.53F, 289.42F, 293.48F, 282.85F);
            iconPath.cubicTo(271.4F, 275.6F, 248.95F, 269.11F, 227.21F, 260.86F);
            iconPath.cubicTo(269.64F, 251.84F, 325.27F, 271.31F, 353.29F, 304.04F);
            iconPath.moveTo(295.03F, 211.62F);
            iconPath.cubicTo(270.39F, 226.09F, 247.69F, 243.87F, 224.77F, 260.86F);
            iconPath.cubicTo(251.02F, 211.92F, 315.93F, 169.61F, 372.54F, 177.34F);
            iconPath.cubicTo(345.14F, 186.07F, 319.79F, 196.87F, 295.03F, 211.62F);
            // Building in design units and transforming once keeps the literals
            // resolution-independent. The transform is cumulative on the stored points, which is
            // why the path is reset and rebuilt on each call.
            iconPath.transform(matrix);

            // For ui draws, both paints use the inherited clearMode transfer mode instead of
            // normal blending. The next applyPaintStyles call removes it through Paint.reset.
            if (ui) {
                fillPaint.setXfermode(clearMode);
                strokePaint.setXfermode(clearMode);
            }

            // Active draws only an outline in selectedStyle with strokeWidth. Otherwise the black
            // fill is drawn, and the stroke after it keeps the transparent colour set above.
            if (active) {
                strokePaint.setColor(selectedStyle);
                strokePaint.setStrokeWidth(strokeWidth);
            } else {
                canvas.drawPath(iconPath, fillPaint);
            }

            // Runs in both branches, after any fill, so the stroke is never hidden under the fill.
            canvas.drawPath(iconPath, strokePaint);

            // Pops the innermost save taken just before the path was built.
            canvas.restore();

            // Resets the paints and then applies codes 4, 3, 1 and 2: transparent stroke, butt
            // cap, miter join and miter limit 4 * scale. Each code sets a different property, so
            // their order does not change the result.
            applyPaintStyles(4,3,1,2);
            CanvasDrawHelper.setColorAndRestore("#000000", PathIcon.fillPaint, canvas);
        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        // Same reset with code 0 added, which also sets the fill to opaque black.
        applyPaintStyles(4,3,1,2,0);
        // Pops the save taken before the 1.16 scale, provided the helper calls above leave the
        // canvas save stack as they found it.
        canvas.restore();

        // A final plain reset, so the shared static paints carry no xfermode or stroke settings
        // into the next use.
        applyPaintStyles();
        // Pops the outermost save, undoing the translation made at the start.
        canvas.restore();

    }

    /**
     * Same geometry and save/restore pattern as drawShape, but with active forced true, so the
     * icon is drawn only as a stroke in selectedStyle at strokeWidth. The offset helpers here
     * receive the scaled content size 512 * scale instead of scale and 512 separately.
     */
    @Override
    public void drawOverlay(Canvas canvas, float canvasWidth, float canvasHeight, float x, float y, boolean ui) {
        // Set before any paint work so the branch below takes the stroke-only path.
        active = true;
        float scaleX = canvasWidth / 512f;
        float scaleY = canvasHeight / 512f;

        // Same fit rule as drawShape: on a 1024x768 canvas, scale is 1.5.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // No codes, so this gives default anti-aliased fill and stroke paints and clears any
        // earlier transfer mode.
        applyPaintStyles();

        // Outermost save, undone by the restore near the end of the method.
        canvas.save();

        // Content extent passed already multiplied: with scale 1.5 it is 768.
        float translateX = CanvasDrawHelper.mapLinearDivided(canvasWidth, 512f * scale, 2.0f, x);
        // The canvas is passed in, so any translation falls inside the save above and is undone by
        // its matching restore.
        CanvasDrawHelper.translateForward(canvasHeight, 512f * scale, 2.0f, y, canvas, translateX);

        // Back to identity, then a uniform scale from design units to pixels.
        matrix.reset();

        matrix.setScale(scale, scale);

        // Save taken before the 1.16 enlargement, popped by the second-to-last restore.
        canvas.save();
        // Transparent base stroke colour, later replaced by selectedStyle in the active branch.
        strokePaint.setColor(0x00000000);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Miter limit tied to the current scale, for example 6.0 at scale 1.5.
        strokePaint.setStrokeMiter(4.0F * scale);
        // Extra 16% enlargement about the origin, as in drawShape.
        canvas.scale(1.16f, 1.16f);
        // Innermost save around the path drawing.
        canvas.save();
        fillPaint.setColor(0xff000000);
        // Clear the path so contours from a previous call, already scaled in place, are not kept
        // and scaled again.
        iconPath.reset();

        // Icon outline in a 512x512 design space, scaled by the matrix afterwards
        iconPath.moveTo(434.57F, 164.07F);
        iconPath.cubicTo(431.74F, 163.4F, 428.11F, 162.8F, 423.94F, 162.11F);
        iconPath.cubicTo(415.5F, 160.72F, 405F, 158.99F, 396.89F, 155.98F);
        iconPath.cubicTo(390.4F, 153.57F, 387.49F, 151.05F, 387.49F, 149.62F);
        iconPath.cubicTo(387.49F, 146.26F, 385.78F, 143.13F, 382.96F, 141.3F);
        iconPath.cubicTo(380.14F, 139.48F, 376.58F, 139.2F, 373.51F, 140.57F);
        iconPath.cubicTo(369.08F, 142.56F, 364.63F, 143.6F, 360.64F, 143.61F);
        iconPath.cubicTo(351.95F, 143.61F, 348.91F, 138.7F, 347.38F, 135.01F);
        iconPath.cubicTo(345.43F, 130.32F, 340.26F, 127.85F, 335.39F, 129.3F);
        iconPath.cubicTo(327.97F, 131.49F, 320F, 136.02F, 312.29F, 140.4F);
        iconPath.cubicTo(304.32F, 144.93F, 294.4F, 150.57F, 289.29F, 150.57F);
        iconPath.cubicTo(288.77F, 150.57F, 288.5F, 150.5F, 288.46F, 150.48F);
        iconPath.cubicTo(288.46F, 150.47F, 288.33F, 150.39F, 288.12F, 150.09F);
        iconPath.cubicTo(285.04F, 145.68F, 286.54F, 137.83F, 289.25F, 125.39F);
        iconPath.cubicTo(290.19F, 121.08F, 291.26F, 116.18F, 292.13F, 111.01F);
        iconPath.cubicTo(292.57F, 108.37F, 291.93F, 105.67F, 290.36F, 103.51F);
        iconPath.cubicTo(288.78F, 101.35F, 286.4F, 99.92F, 283.76F, 99.54F);
        iconPath.cubicTo(275.14F, 98.29F, 269.23F, 95.24F, 266.21F, 90.47F);
        iconPath.cubicTo(261.14F, 82.46F, 264.53F, 71.11F, 264.55F, 71.06F);
        iconPath.cubicTo(265.65F, 67.62F, 264.8F, 63.84F, 262.32F, 61.21F);
        iconPath.cubicTo(259.84F, 58.58F, 256.12F, 57.51F, 252.62F, 58.41F);
        iconPath.cubicTo(252.05F, 58.56F, 251.51F, 58.63F, 251.03F, 58.63F);
        iconPath.cubicTo(242.73F, 58.63F, 233.67F, 33.9F, 231.12F, 11.78F);
        iconPath.cubicTo(230.55F, 6.77F, 226.31F, 2.99F, 221.26F, 2.98F);
        iconPath.cubicTo(221.26F, 2.98F, 221.26F, 2.98F, 221.26F, 2.98F);
        iconPath.cubicTo(216.21F, 2.98F, 211.97F, 6.77F, 211.39F, 11.78F);
        iconPath.cubicTo(208.84F, 33.89F, 199.78F, 58.63F, 191.48F, 58.63F);
        iconPath.cubicTo(191F, 58.63F, 190.46F, 58.56F, 189.89F, 58.41F);
        iconPath.cubicTo(186.39F, 57.51F, 182.68F, 58.58F, 180.2F, 61.21F);
        iconPath.cubicTo(177.72F, 63.84F, 176.86F, 67.62F, 177.97F, 71.06F);
        iconPath.cubicTo(178F, 71.17F, 181.3F, 82.48F, 176.35F, 90.39F);
        iconPath.cubicTo(173.35F, 95.21F, 167.42F, 98.29F, 158.76F, 99.54F);
        iconPath.cubicTo(156.11F, 99.92F, 153.73F, 101.35F, 152.16F, 103.51F);
        iconPath.cubicTo(150.58F, 105.67F, 149.95F, 108.37F, 150.39F, 111.01F);
        iconPath.cubicTo(151.26F, 116.18F, 152.32F, 121.08F, 153.26F, 125.39F);
        iconPath.cubicTo(155.97F, 137.83F, 157.47F, 145.68F, 154.39F, 150.09F);
        iconPath.cubicTo(154.21F, 150.34F, 154.09F, 150.46F, 154.06F, 150.47F);
        iconPath.cubicTo(154.01F, 150.5F, 153.74F, 150.57F, 153.22F, 150.57F);
        iconPath.cubicTo(148.11F, 150.57F, 138.19F, 144.93F, 130.22F, 140.4F);
        iconPath.cubicTo(122.51F, 136.02F, 114.55F, 131.49F, 107.12F, 129.29F);
        iconPath.cubicTo(102.25F, 127.85F, 97.08F, 130.32F, 95.14F, 135.01F);
        iconPath.cubicTo(93.6F, 138.7F, 90.56F, 143.6F, 81.88F, 143.6F);
        iconPath.cubicTo(77.89F, 143.6F, 73.44F, 142.55F, 69F, 140.57F);
        iconPath.cubicTo(65.93F, 139.2F, 62.38F, 139.47F, 59.55F, 141.3F);
        iconPath.cubicTo(56.73F, 143.13F, 55.03F, 146.26F, 55.02F, 149.62F);
        iconPath.cubicTo(55.02F, 151.05F, 52.11F, 153.57F, 45.63F, 155.98F);
        iconPath.cubicTo(37.51F, 158.99F, 27.01F, 160.72F, 18.57F, 162.11F);
        iconPath.cubicTo(14.21F, 162.83F, 10.45F, 163.45F, 7.56F, 164.15F);
        iconPath.cubicTo(2.59F, 165.37F, -0.64F, 170.17F, 0.11F, 175.24F);
        iconPath.cubicTo(0.85F, 180.3F, 5.32F, 183.97F, 10.43F, 183.71F);
        iconPath.cubicTo(10.75F, 183.7F, 11.11F, 183.69F, 11.5F, 183.69F);
        iconPath.cubicTo(25.03F, 183.69F, 42.22F, 189.26F, 43.89F, 193.08F);
        iconPath.cubicTo(43.86F, 193.27F, 43.72F, 193.78F, 43.29F, 194.55F);
        iconPath.cubicTo(41.57F, 197.61F, 41.6F, 201.35F, 43.36F, 204.39F);
        iconPath.cubicTo(45.12F, 207.42F, 48.35F, 209.3F, 51.86F, 209.33F);
        iconPath.cubicTo(62.17F, 209.43F, 65.36F, 211.75F, 65.65F, 212.36F);
        iconPath.cubicTo(66.63F, 214.44F, 63.32F, 221.98F, 59.23F, 227.01F);
        iconPath.cubicTo(56.98F, 229.74F, 56.36F, 233.47F, 57.59F, 236.78F);
        iconPath.cubicTo(58.83F, 240.1F, 61.74F, 242.51F, 65.23F, 243.11F);
        iconPath.cubicTo(77.76F, 245.25F, 91.55F, 250.65F, 93.84F, 254.24F);
        iconPath.cubicTo(93.24F, 255.49F, 89.91F, 260.59F, 73.16F, 268.71F);
        iconPath.cubicTo(70.55F, 269.97F, 68.63F, 272.31F, 67.89F, 275.1F);
        iconPath.cubicTo(67.15F, 277.9F, 67.67F, 280.88F, 69.31F, 283.27F);
        iconPath.cubicTo(74.73F, 291.15F, 56.11F, 307.55F, 47.17F, 315.43F);
        iconPath.cubicTo(43.8F, 318.39F, 40.9F, 320.95F, 38.8F, 323.19F);
        iconPath.cubicTo(35.35F, 326.87F, 35.21F, 332.54F, 38.45F, 336.38F);
        iconPath.cubicTo(41.7F, 340.23F, 47.31F, 341.04F, 51.51F, 338.27F);
        iconPath.cubicTo(55.91F, 335.36F, 69.74F, 329.94F, 80.49F, 329.94F);
        iconPath.cubicTo(90.06F, 329.94F, 90.68F, 333.78F, 91.08F, 336.31F);
        iconPath.cubicTo(91.59F, 339.52F, 93.64F, 342.27F, 96.56F, 343.69F);
        iconPath.cubicTo(99.48F, 345.1F, 102.91F, 345F, 105.74F, 343.41F);
        iconPath.cubicTo(113.28F, 339.18F, 118.06F, 338.3F, 120.75F, 338.3F);
        iconPath.cubicTo(129.59F, 338.3F, 130.72F, 350.89F, 130.82F, 352.27F);
        iconPath.cubicTo(130.97F, 355.04F, 132.29F, 357.62F, 134.43F, 359.38F);
        iconPath.cubicTo(136.58F, 361.14F, 139.37F, 361.93F, 142.12F, 361.54F);
        iconPath.cubicTo(167.43F, 357.96F, 182.16F, 343.76F, 194F, 332.36F);
        iconPath.cubicTo(203.44F, 323.27F, 209.66F, 317.63F, 217.63F, 316.33F);
        iconPath.cubicTo(217.38F, 317.99F, 217.13F, 319.65F, 216.85F, 321.3F);
        iconPath.cubicTo(214.06F, 338.24F, 209.52F, 354.77F, 203.31F, 370.77F);
        iconPath.cubicTo(197.75F, 384.08F, 191.12F, 396.93F, 182.01F, 408.18F);
        iconPath.cubicTo(175.63F, 416.08F, 167.96F, 425.92F, 177.99F, 435.08F);
        iconPath.cubicTo(199.97F, 455.16F, 216.43F, 401.71F, 220.14F, 388.87F);
        iconPath.cubicTo(226.75F, 366.02F, 229.73F, 341.49F, 229.11F, 317.49F);
        iconPath.cubicTo(235.23F, 319.82F, 240.8F, 324.93F, 248.51F, 332.36F);
        iconPath.cubicTo(260.35F, 343.76F, 275.09F, 357.96F, 300.4F, 361.54F);
        iconPath.cubicTo(300.86F, 361.6F, 301.32F, 361.64F, 301.79F, 361.64F);
        iconPath.cubicTo(304.07F, 361.64F, 306.29F, 360.85F, 308.08F, 359.39F);
        iconPath.cubicTo(310.23F, 357.62F, 311.54F, 355.04F, 311.7F, 352.27F);
        iconPath.cubicTo(311.7F, 352.13F, 312.6F, 338.3F, 321.77F, 338.3F);
        iconPath.cubicTo(324.45F, 338.3F, 329.24F, 339.19F, 336.78F, 343.41F);
        iconPath.cubicTo(339.61F, 345F, 343.03F, 345.1F, 345.96F, 343.69F);
        iconPath.cubicTo(348.88F, 342.27F, 350.92F, 339.52F, 351.44F, 336.32F);
        iconPath.cubicTo(351.84F, 333.78F, 352.45F, 329.94F, 362.02F, 329.94F);
        iconPath.cubicTo(372.77F, 329.94F, 386.6F, 335.36F, 391.01F, 338.27F);
        iconPath.cubicTo(395.21F, 341.05F, 400.82F, 340.24F, 404.06F, 336.39F);
        iconPath.cubicTo(407.31F, 332.54F, 407.16F, 326.87F, 403.72F, 323.2F);
        iconPath.cubicTo(401.62F, 320.96F, 398.71F, 318.4F, 395.35F, 315.44F);
        iconPath.cubicTo(386.41F, 307.56F, 367.79F, 291.15F, 373.21F, 283.27F);
        iconPath.cubicTo(374.85F, 280.88F, 375.36F, 277.9F, 374.62F, 275.11F);
        iconPath.cubicTo(373.88F, 272.31F, 371.96F, 269.97F, 369.36F, 268.71F);
        iconPath.cubicTo(352.61F, 260.59F, 349.28F, 255.49F, 348.68F, 254.24F);
        iconPath.cubicTo(350.96F, 250.66F, 364.75F, 245.26F, 377.28F, 243.12F);
        iconPath.cubicTo(380.77F, 242.52F, 383.69F, 240.12F, 384.92F, 236.8F);
        iconPath.cubicTo(386.16F, 233.48F, 385.54F, 229.75F, 383.29F, 227.01F);
        iconPath.cubicTo(379.25F, 222.12F, 375.89F, 214.45F, 376.86F, 212.37F);
        iconPath.cubicTo(377.15F, 211.75F, 380.34F, 209.43F, 390.66F, 209.34F);
        iconPath.cubicTo(394.17F, 209.31F, 397.4F, 207.42F, 399.16F, 204.39F);
        iconPath.cubicTo(400.92F, 201.36F, 400.95F, 197.62F, 399.23F, 194.56F);
        iconPath.cubicTo(398.8F, 193.78F, 398.65F, 193.28F, 398.63F, 193.08F);
        iconPath.cubicTo(400.29F, 189.26F, 417.49F, 183.69F, 431.01F, 183.69F);
        iconPath.cubicTo(431.4F, 183.69F, 431.76F, 183.7F, 432.08F, 183.72F);
        iconPath.cubicTo(432.3F, 183.73F, 432.51F, 183.73F, 432.72F, 183.73F);
        iconPath.cubicTo(438.15F, 183.67F, 442.53F, 179.25F, 442.53F, 173.8F);
        iconPath.cubicTo(442.53F, 168.99F, 439.11F, 164.98F, 434.57F, 164.07F);
        iconPath.moveTo(149.64F, 282.85F);
        iconPath.cubicTo(129.59F, 289.42F, 110.06F, 298.09F, 89.83F, 304.04F);
        iconPath.cubicTo(117.85F, 271.31F, 173.49F, 251.84F, 215.91F, 260.86F);
        iconPath.cubicTo(194.18F, 269.11F, 171.73F, 275.6F, 149.64F, 282.85F);
        iconPath.moveTo(149.74F, 212.99F);
        iconPath.cubicTo(124.51F, 197.4F, 98.14F, 186.32F, 69.98F, 177.34F);
        iconPath.cubicTo(126.58F, 169.61F, 191.5F, 211.93F, 217.75F, 260.86F);
        iconPath.cubicTo(195.47F, 244.35F, 173.35F, 227.57F, 149.74F, 212.99F);
        iconPath.moveTo(212.94F, 166.62F);
        iconPath.cubicTo(212.22F, 130.79F, 212.82F, 94.08F, 218.86F, 58.67F);
        iconPath.cubicTo(225.73F, 92.91F, 227.14F, 128.31F, 227.87F, 163.13F);
        iconPath.cubicTo(228.15F, 197.97F, 227.8F, 233.39F, 221.88F, 267.81F);
        iconPath.cubicTo(215.19F, 234.66F, 213.62F, 200.34F, 212.94F, 166.62F);
        iconPath.moveTo(353.29F, 304.04F);
        iconPath.cubicTo(333.07F, 298.09F, 313.53F, 289.42F, 293.48F, 282.85F);
        iconPath.cubicTo(271.4F, 275.6F, 248.95F, 269.11F, 227.21F, 260.86F);
        iconPath.cubicTo(269.64F, 251.84F, 325.27F, 271.31F, 353.29F, 304.04F);
        iconPath.moveTo(295.03F, 211.62F);
        iconPath.cubicTo(270.39F, 226.09F, 247.69F, 243.87F, 224.77F, 260.86F);
        iconPath.cubicTo(251.02F, 211.92F, 315.93F, 169.61F, 372.54F, 177.34F);
        iconPath.cubicTo(345.14F, 186.07F, 319.79F, 196.87F, 295.03F, 211.62F);
        // Converts the design-unit path to pixels in place, once per rebuild.
        iconPath.transform(matrix);

        // The ui flag switches both paints to the inherited clearMode transfer mode until the next
        // paint reset.
        if (ui) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // active was set true at entry, so this draws an outline with selectedStyle and
        // strokeWidth.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(iconPath, fillPaint);
        }

        // Stroke drawn after the branch, so it lies above any fill.
        canvas.drawPath(iconPath, strokePaint);

        // Pops the innermost save from before the path was built.
        canvas.restore();

        // Reset, then transparent stroke, butt cap, miter join and a scaled miter limit.
        applyPaintStyles(4,3,1,2);
        CanvasDrawHelper.setColorAndRestore("#000000", PathIcon.fillPaint, canvas);
        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        CanvasDrawHelper.applyPathIcon(new Integer[]{4,3,1,2,0}, canvas);

        // All five codes, which adds an opaque black fill to the settings above.
        applyPaintStyles(4,3,1,2,0);
        // Pops the save before the 1.16 scale, assuming the helpers above keep the save stack
        // balanced.
        canvas.restore();

        // Leaves the shared paints in their plain default state for the next renderer use.
        applyPaintStyles();
        // Pops the outermost save and its translation.
        canvas.restore();
        // Set to false rather than restored to its value at entry, so a caller that had active
        // true before this call sees false afterwards.
        active = false;
    }

    /**
     * Rebuilds both shared paints from scratch, then applies small integer style codes in the
     * order given. 0 sets a black fill, 1 a miter join, 2 a miter limit of 4 * scale, 3 a butt cap
     * and 4 a transparent stroke. Unknown codes are ignored, and repeated codes simply set the
     * same value again. With no arguments only the defaults remain. A null element throws
     * NullPointerException when it is unboxed in the loop.
     */
    public static void applyPaintStyles(Integer... styles) {
        // Paint.reset wipes every setting, including colour, xfermode and color filter, so
        // colorFilter has to be attached again afterwards.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        // Anti-aliasing and the FILL/STROKE split hold after every call, whatever codes follow.
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (int style : styles) {
            switch (style) {
                case 0:
                    // Opaque black, the same colour as 0xff000000.
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Reads the static scale, so the limit matches the last draw call: 4 * 1.5 =
                    // 6.0.
                    strokePaint.setStrokeMiter(4f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // All channels zero, so the stroke draws nothing visible.
                    strokePaint.setColor(Color.argb(0,0,0,0));
                    break;
                default:
                    break;
            }
        }
    }
}
