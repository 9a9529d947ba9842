/*
 * Draws a fixed five-piece vector logo, defined in a 477 by 477 design square, scaled uniformly to
 * fit the given width and height. drawShape and drawOverlay take the same path: compute scale,
 * position the canvas through CanvasDrawHelper, then for each piece rebuild the shared path, scale
 * it with the shared matrix, draw it, and call applyStrokeFlags to reset both paints before the
 * next piece. When ShapeRenderer.active is false a piece is filled and its stroke stays
 * transparent; when true the fill is skipped and the stroke takes ShapeRenderer.selectedStyle and
 * ShapeRenderer.strokeWidth. drawOverlay sets active for its own duration, so it yields outlines
 * only. Scale, matrix, path and both paints are static, so every instance shares them, and scale
 * must be set before applyStrokeFlags reads it for flag 1.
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

public class LogoIconDrawer extends ShapeRenderer {
    /**
     * Smaller of the two axis ratios from the latest draw call; applyStrokeFlags reads it for the
     * miter limit, so it must be updated before that call.
     */
    public static float scale;
    /**
     * Rebuilt on every draw as a uniform scale and applied to path points rather than the canvas,
     * so stroke widths set on strokePaint are not scaled with the shape.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Reapplied to both paints on every applyStrokeFlags call; when null, the paints get no
     * filter.
     */
    public static ColorFilter colorFilter;
    /**
     * Filled for each piece when ShapeRenderer.active is false; strokePaint is drawn for every
     * piece, but it is transparent unless the active branch recolours it.
     */
    public static final Paint fillPaint = new Paint(),
    strokePaint = new Paint();

    /**
     * Reused for all five pieces; each piece calls reset before adding its own points.
     */
    public static final Path path = new Path();

    // Resets both paints, then applies each flag: 0 miter join, 1 scaled miter limit, 2 butt cap, 3 transparent stroke
    public static void applyStrokeFlags(Integer... option) {
        // reset clears everything set earlier, including the colour, width and filter applied for
        // the previous piece, so every piece starts from the same base state.
        fillPaint.reset();
        strokePaint.reset();

        // The filter is reapplied here because reset removed it; skipping this would draw every
        // piece after the first without it.
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Flags touch separate properties, so their order does not matter; values outside 0 to 3
        // fall through the switch and are ignored, and a call with no arguments leaves only the
        // base setup. A null element would throw while being unboxed to int.
        for (int i : option) {
            switch (i) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;

                case 1:
                    // Reads the static scale, so drawing at scale 0.5 gives a miter limit of 2 and
                    // at scale 2 a limit of 8.
                    strokePaint.setStrokeMiter(4 * scale);
                    break;

                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

				case 3:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					break;
			}
		}
	}

    @Override
	public void drawShape(Canvas canvas, float w, float h, float pad, float vpad, boolean simple) {
		// The shape is drawn in a 477 x 477 coordinate space
		float xsc = w / 477f;
		float ysc = h / 477f;

		// Taking the smaller ratio keeps the whole square inside both axes: with ratios 2 and 1,
		// scale is 1 and the logo is 477 units on both sides, leaving 477 units of width unused.
		scale = xsc < ysc ? xsc : ysc;
		// Runs after scale is set, with no flags, so both paints start antialiased with only the
		// fill or stroke style and the current filter.
		applyStrokeFlags();

		// Outer save around the placement transform, so the offsets below apply only while the
		// pieces are drawn.
		canvas.save();
		// The width term from mapLinearInverse, computed from scale, the design size 477, w, the
		// divisor 2 and pad, is passed on to translateInverse together with the matching height
		// values and vpad.
		CanvasDrawHelper.translateInverse(scale, 477f, h, 2, vpad, canvas, CanvasDrawHelper.mapLinearInverse(scale, 477f, w, 2, pad));
		matrix.reset();
		// Identical x and y factors keep the design's proportions; every design coordinate is
		// multiplied by scale, so point (238.42, 165.79) at scale 2 lands at (476.84, 331.58).
		matrix.setScale(scale, scale);

		canvas.save();
		// Sets by hand the same transparent stroke, butt cap and miter join that flags 3, 2 and 0
		// give later pieces; the helper call then handles the miter for this first piece.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, 1f, 1f);
		path.reset();
		// First piece, a closed outline that starts and ends at (238.42, 165.79), so filling and
		// stroking it follow the same closed contour.
		path.moveTo(238.42f, 165.79f);
		path.cubicTo(238.42f, 165.79f, 292.54f, 81.19f, 256.83f, 22.75f);
		path.cubicTo(243.15f, 0.36f, 213.9f, -6.71f, 191.5f, 6.98f);
		path.cubicTo(175.46f, 16.78f, 167.28f, 34.58f, 168.97f, 52.12f);
		path.cubicTo(154.14f, 42.61f, 134.57f, 41.76f, 118.52f, 51.56f);
		path.cubicTo(96.13f, 65.25f, 89.06f, 94.49f, 102.75f, 116.89f);
		path.cubicTo(138.45f, 175.33f, 238.42f, 165.79f, 238.42f, 165.79f);
		// The path is built in design units and only then scaled, so all coordinates can stay in
		// the 477-unit space.
		path.transform(matrix);
		// In the active branch only the stroke is prepared and the fill is skipped; otherwise the
		// fill is drawn and the stroke, still fully transparent, leaves nothing visible.
		if (ShapeRenderer.active) {
			strokePaint.setColor(ShapeRenderer.selectedStyle);
			strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
			} else {
				canvas.drawPath(path, fillPaint);
			}
		// Drawn in both cases; its look depends entirely on the branch above.
		canvas.drawPath(path, strokePaint);
		canvas.restore();
		// Resets both paints to a transparent stroke with butt cap, miter join and miter limit 4
		// times scale, which also discards the colour and width the active branch set, so the next
		// piece must set them again.
		applyStrokeFlags(3, 2, 0, 1);
		canvas.save();
		path.reset();
		// Second piece, also closed, starting and ending at (260.8, 202.42).
		path.moveTo(260.8f, 202.42f);
		path.cubicTo(260.8f, 202.42f, 206.69f, 287.02f, 242.39f, 345.46f);
		path.cubicTo(256.07f, 367.86f, 285.32f, 374.92f, 307.72f, 361.24f);
		path.cubicTo(323.77f, 351.43f, 331.94f, 333.64f, 330.25f, 316.1f);
		path.cubicTo(345.09f, 325.61f, 364.65f, 326.45f, 380.7f, 316.65f);
		path.cubicTo(403.09f, 302.97f, 410.16f, 273.72f, 396.48f, 251.33f);
		path.cubicTo(360.77f, 192.88f, 260.8f, 202.42f, 260.8f, 202.42f);
		path.transform(matrix);
		if (ShapeRenderer.active) {
			strokePaint.setColor(ShapeRenderer.selectedStyle);
			strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
			} else {
				canvas.drawPath(path, fillPaint);
			}
		canvas.drawPath(path, strokePaint);
		canvas.restore();
		applyStrokeFlags(3, 2, 0, 1);
		canvas.save();
		path.reset();
		// Third piece, closed at (426.74, 126).
		path.moveTo(426.74f, 126f);
		path.cubicTo(416.94f, 109.95f, 399.14f, 101.78f, 381.6f, 103.47f);
		path.cubicTo(391.11f, 88.63f, 391.96f, 69.07f, 382.16f, 53.02f);
		path.cubicTo(368.47f, 30.62f, 339.23f, 23.56f, 316.83f, 37.24f);
		path.cubicTo(258.39f, 72.95f, 267.93f, 172.92f, 267.93f, 172.92f);
		path.cubicTo(267.93f, 172.92f, 352.53f, 227.03f, 410.97f, 191.33f);
		path.cubicTo(433.36f, 177.65f, 440.43f, 148.4f, 426.74f, 126f);
		path.transform(matrix);
		if (ShapeRenderer.active) {
			strokePaint.setColor(ShapeRenderer.selectedStyle);
			strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
			} else {
				canvas.drawPath(path, fillPaint);
			}
		canvas.drawPath(path, strokePaint);
		canvas.restore();
		applyStrokeFlags(3, 2, 0, 1);
		canvas.save();
		path.reset();
		// Fourth piece, closed at (117.62, 264.75).
		path.moveTo(117.62f, 264.75f);
		path.cubicTo(108.11f, 279.58f, 107.26f, 299.15f, 117.07f, 315.19f);
		path.cubicTo(130.75f, 337.59f, 160f, 344.65f, 182.39f, 330.97f);
		path.cubicTo(240.84f, 295.27f, 231.3f, 195.3f, 231.3f, 195.3f);
		path.cubicTo(231.3f, 195.3f, 146.7f, 141.18f, 88.26f, 176.89f);
		path.cubicTo(65.86f, 190.57f, 58.8f, 219.82f, 72.48f, 242.21f);
		path.cubicTo(82.29f, 258.26f, 100.08f, 266.44f, 117.62f, 264.75f);
		path.transform(matrix);
		if (ShapeRenderer.active) {
			strokePaint.setColor(ShapeRenderer.selectedStyle);
			strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
			} else {
				canvas.drawPath(path, fillPaint);
			}
		canvas.drawPath(path, strokePaint);
		canvas.restore();
		applyStrokeFlags(3, 2, 0, 1);
		canvas.save();
		path.reset();
		// Fifth piece: a narrow band traced along one edge in many short cubics, crossed by a
		// single lineTo to (58.44, 477.96), then traced back along the other edge to end at its
		// start (216.7, 316.86), so the band is closed.
		path.moveTo(216.7f, 316.86f);
		path.cubicTo(216.05f, 318.31f, 215.38f, 319.94f, 214.56f, 321.67f);
		path.cubicTo(213.71f, 323.38f, 212.86f, 325.25f, 211.79f, 327.18f);
		path.cubicTo(209.76f, 331.07f, 207.22f, 335.32f, 204.19f, 339.74f);
		path.cubicTo(201.17f, 344.17f, 197.65f, 348.76f, 193.65f, 353.34f);
		path.cubicTo(189.65f, 357.92f, 185.17f, 362.49f, 180.29f, 366.93f);
		path.cubicTo(175.41f, 371.37f, 170.13f, 375.67f, 164.57f, 379.77f);
		path.cubicTo(159.01f, 383.85f, 153.16f, 387.72f, 147.17f, 391.35f);
		path.cubicTo(135.2f, 398.6f, 122.62f, 404.82f, 110.57f, 409.97f);
		path.cubicTo(98.52f, 415.12f, 86.98f, 419.21f, 77.03f, 422.33f);
		path.cubicTo(67.07f, 425.46f, 58.7f, 427.63f, 52.91f, 428.98f);
		path.cubicTo(50.02f, 429.66f, 47.78f, 430.13f, 46.3f, 430.42f);
		path.cubicTo(45.59f, 430.55f, 45.05f, 430.66f, 44.68f, 430.72f);
		path.cubicTo(44.49f, 430.76f, 44.43f, 430.76f, 44.38f, 430.76f);
		path.cubicTo(44.33f, 430.77f, 44.23f, 430.79f, 44.24f, 430.78f);
		// This point lies just past the 477-unit edge of the design square, so at any scale it
		// falls slightly outside the area sized by scale.
		path.lineTo(58.44f, 477.96f);
		path.cubicTo(58.44f, 477.96f, 58.73f, 477.85f, 59.28f, 477.63f);
		path.cubicTo(59.76f, 477.43f, 60.46f, 477.13f, 61.39f, 476.74f);
		path.cubicTo(63.16f, 475.97f, 65.67f, 474.85f, 68.79f, 473.38f);
		path.cubicTo(75.03f, 470.43f, 83.71f, 466.08f, 93.79f, 460.37f);
		path.cubicTo(103.87f, 454.67f, 115.36f, 447.61f, 127.13f, 439.29f);
		path.cubicTo(138.91f, 430.99f, 150.98f, 421.42f, 162.16f, 410.89f);
		path.cubicTo(167.75f, 405.63f, 173.13f, 400.15f, 178.14f, 394.51f);
		path.cubicTo(183.15f, 388.86f, 187.79f, 383.07f, 191.97f, 377.25f);
		path.cubicTo(196.15f, 371.43f, 199.85f, 365.58f, 203.02f, 359.87f);
		path.cubicTo(206.2f, 354.17f, 208.84f, 348.6f, 210.98f, 343.37f);
		path.cubicTo(213.13f, 338.14f, 214.79f, 333.25f, 216.01f, 328.87f);
		path.cubicTo(216.67f, 326.7f, 217.13f, 324.61f, 217.61f, 322.72f);
		path.cubicTo(218.06f, 320.81f, 218.39f, 319.04f, 218.72f, 317.47f);
		path.cubicTo(219.29f, 314.27f, 219.69f, 311.78f, 219.88f, 310.06f);
		path.cubicTo(220.09f, 308.35f, 220.21f, 307.44f, 220.21f, 307.44f);
		path.cubicTo(220.21f, 307.44f, 219.9f, 308.31f, 219.34f, 309.94f);
		path.cubicTo(218.81f, 311.56f, 217.89f, 313.91f, 216.7f, 316.86f);
		path.transform(matrix);
		if (ShapeRenderer.active) {
			strokePaint.setColor(ShapeRenderer.selectedStyle);
			strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
			} else {
				canvas.drawPath(path, fillPaint);
			}
		canvas.drawPath(path, strokePaint);
		canvas.restore();
		applyStrokeFlags(3, 2, 0, 1);
		// The restores and flag calls from here on only unwind canvas state and reset paints; each
		// applyStrokeFlags with 3, 2, 0, 1 rebuilds the same state, so the repeated calls leave
		// the paints as a single call would.
		canvas.restore();
		applyStrokeFlags(3, 2, 0, 1);
		canvas.restore();
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(new Integer[]{3,2,0,1});
		applyStrokeFlags(3, 2, 0, 1);
		canvas.restore();
		// Called with no flags, so the paints end in the base state: stroke without transparency,
		// cap, join or miter settings.
		applyStrokeFlags();
		canvas.restore();
	}

    @Override
    public void drawOverlay(Canvas canvas, float w, float h, float pad, float vpad, boolean simple) {
        // Sets active for the whole call, so every piece below takes the stroke-only branch and no
        // fill is drawn.
        active = true;
        float xsc = w / 477f;
        float ysc = h / 477f;

        // Same fitting rule as drawShape, so both methods place the logo at the same size for the
        // same w and h.
        scale = xsc < ysc ? xsc : ysc;
        applyStrokeFlags();

        canvas.save();
        // Uses a different helper pair from drawShape: the width term from mapLinearDivided,
        // computed from w, the scaled size 477 times scale, the divisor 2 and pad, is passed to
        // translateForward along with h and vpad.
        CanvasDrawHelper.translateForward(h, 477f * scale, 2, vpad, canvas, CanvasDrawHelper.mapLinearDivided(w, 477f * scale, 2, pad));
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale, 4f, strokePaint, canvas, 1f, 1f);
        path.reset();
        path.moveTo(238.42f, 165.79f);
        path.cubicTo(238.42f, 165.79f, 292.54f, 81.19f, 256.83f, 22.75f);
        path.cubicTo(243.15f, 0.36f, 213.9f, -6.71f, 191.5f, 6.98f);
        path.cubicTo(175.46f, 16.78f, 167.28f, 34.58f, 168.97f, 52.12f);
        path.cubicTo(154.14f, 42.61f, 134.57f, 41.76f, 118.52f, 51.56f);
        path.cubicTo(96.13f, 65.25f, 89.06f, 94.49f, 102.75f, 116.89f);
        path.cubicTo(138.45f, 175.33f, 238.42f, 165.79f, 238.42f, 165.79f);
        path.transform(matrix);
        // Always true while this method runs, so each piece's stroke takes
        // ShapeRenderer.selectedStyle and ShapeRenderer.strokeWidth, and the fill line is not
        // reached here.
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyStrokeFlags(3, 2, 0, 1);
        canvas.save();
        path.reset();
        path.moveTo(260.8f, 202.42f);
        path.cubicTo(260.8f, 202.42f, 206.69f, 287.02f, 242.39f, 345.46f);
        path.cubicTo(256.07f, 367.86f, 285.32f, 374.92f, 307.72f, 361.24f);
        path.cubicTo(323.77f, 351.43f, 331.94f, 333.64f, 330.25f, 316.1f);
        path.cubicTo(345.09f, 325.61f, 364.65f, 326.45f, 380.7f, 316.65f);
        path.cubicTo(403.09f, 302.97f, 410.16f, 273.72f, 396.48f, 251.33f);
        path.cubicTo(360.77f, 192.88f, 260.8f, 202.42f, 260.8f, 202.42f);
        path.transform(matrix);
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyStrokeFlags(3, 2, 0, 1);
        canvas.save();
        path.reset();
        path.moveTo(426.74f, 126f);
        path.cubicTo(416.94f, 109.95f, 399.14f, 101.78f, 381.6f, 103.47f);
        path.cubicTo(391.11f, 88.63f, 391.96f, 69.07f, 382.16f, 53.02f);
        path.cubicTo(368.47f, 30.62f, 339.23f, 23.56f, 316.83f, 37.24f);
        path.cubicTo(258.39f, 72.95f, 267.93f, 172.92f, 267.93f, 172.92f);
        path.cubicTo(267.93f, 172.92f, 352.53f, 227.03f, 410.97f, 191.33f);
        path.cubicTo(433.36f, 177.65f, 440.43f, 148.4f, 426.74f, 126f);
        path.transform(matrix);
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyStrokeFlags(3, 2, 0, 1);
        canvas.save();
        path.reset();
        path.moveTo(117.62f, 264.75f);
        path.cubicTo(108.11f, 279.58f, 107.26f, 299.15f, 117.07f, 315.19f);
        path.cubicTo(130.75f, 337.59f, 160f, 344.65f, 182.39f, 330.97f);
        path.cubicTo(240.84f, 295.27f, 231.3f, 195.3f, 231.3f, 195.3f);
        path.cubicTo(231.3f, 195.3f, 146.7f, 141.18f, 88.26f, 176.89f);
        path.cubicTo(65.86f, 190.57f, 58.8f, 219.82f, 72.48f, 242.21f);
        path.cubicTo(82.29f, 258.26f, 100.08f, 266.44f, 117.62f, 264.75f);
        path.transform(matrix);
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyStrokeFlags(3, 2, 0, 1);
        canvas.save();
        path.reset();
        // Same band as the fifth piece of drawShape, so the overlay outline follows the filled
        // shape exactly.
        path.moveTo(216.7f, 316.86f);
        path.cubicTo(216.05f, 318.31f, 215.38f, 319.94f, 214.56f, 321.67f);
        path.cubicTo(213.71f, 323.38f, 212.86f, 325.25f, 211.79f, 327.18f);
        path.cubicTo(209.76f, 331.07f, 207.22f, 335.32f, 204.19f, 339.74f);
        path.cubicTo(201.17f, 344.17f, 197.65f, 348.76f, 193.65f, 353.34f);
        path.cubicTo(189.65f, 357.92f, 185.17f, 362.49f, 180.29f, 366.93f);
        path.cubicTo(175.41f, 371.37f, 170.13f, 375.67f, 164.57f, 379.77f);
        path.cubicTo(159.01f, 383.85f, 153.16f, 387.72f, 147.17f, 391.35f);
        path.cubicTo(135.2f, 398.6f, 122.62f, 404.82f, 110.57f, 409.97f);
        path.cubicTo(98.52f, 415.12f, 86.98f, 419.21f, 77.03f, 422.33f);
        path.cubicTo(67.07f, 425.46f, 58.7f, 427.63f, 52.91f, 428.98f);
        path.cubicTo(50.02f, 429.66f, 47.78f, 430.13f, 46.3f, 430.42f);
        path.cubicTo(45.59f, 430.55f, 45.05f, 430.66f, 44.68f, 430.72f);
        path.cubicTo(44.49f, 430.76f, 44.43f, 430.76f, 44.38f, 430.76f);
        path.cubicTo(44.33f, 430.77f, 44.23f, 430.79f, 44.24f, 430.78f);
        path.lineTo(58.44f, 477.96f);
        path.cubicTo(58.44f, 477.96f, 58.73f, 477.85f, 59.28f, 477.63f);
        path.cubicTo(59.76f, 477.43f, 60.46f, 477.13f, 61.39f, 476.74f);
        path.cubicTo(63.16f, 475.97f, 65.67f, 474.85f, 68.79f, 473.38f);
        path.cubicTo(75.03f, 470.43f, 83.71f, 466.08f, 93.79f, 460.37f);
        path.cubicTo(103.87f, 454.67f, 115.36f, 447.61f, 127.13f, 439.29f);
        path.cubicTo(138.91f, 430.99f, 150.98f, 421.42f, 162.16f, 410.89f);
        path.cubicTo(167.75f, 405.63f, 173.13f, 400.15f, 178.14f, 394.51f);
        path.cubicTo(183.15f, 388.86f, 187.79f, 383.07f, 191.97f, 377.25f);
        path.cubicTo(196.15f, 371.43f, 199.85f, 365.58f, 203.02f, 359.87f);
        path.cubicTo(206.2f, 354.17f, 208.84f, 348.6f, 210.98f, 343.37f);
        path.cubicTo(213.13f, 338.14f, 214.79f, 333.25f, 216.01f, 328.87f);
        path.cubicTo(216.67f, 326.7f, 217.13f, 324.61f, 217.61f, 322.72f);
        path.cubicTo(218.06f, 320.81f, 218.39f, 319.04f, 218.72f, 317.47f);
        path.cubicTo(219.29f, 314.27f, 219.69f, 311.78f, 219.88f, 310.06f);
        path.cubicTo(220.09f, 308.35f, 220.21f, 307.44f, 220.21f, 307.44f);
        path.cubicTo(220.21f, 307.44f, 219.9f, 308.31f, 219.34f, 309.94f);
        path.cubicTo(218.81f, 311.56f, 217.89f, 313.91f, 216.7f, 316.86f);
        path.transform(matrix);
        if (ShapeRenderer.active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyStrokeFlags(3, 2, 0, 1);
        canvas.restore();
        applyStrokeFlags(3, 2, 0, 1);
        canvas.restore();
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        applyStrokeFlags(new Integer[]{3,2,0,1});
        // After this the paints hold the transparent stroke state until the call with no flags
        // below returns them to the base state.
        applyStrokeFlags(3, 2, 0, 1);
        canvas.restore();
        applyStrokeFlags();
        canvas.restore();
        // Cleared on return, so a later drawShape call takes the fill branch again unless active
        // is set elsewhere.
        active = false;
    }
}
