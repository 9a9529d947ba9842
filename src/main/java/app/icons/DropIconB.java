/*
 * Renders a fixed two-part vector shape onto a Canvas at the largest uniform scale that fits the
 * requested size. drawShape fills it, and drawOverlay sets the inherited active flag so that only
 * the outline is stroked in the selection style. The static matrix, paints, path and scale are
 * shared by every instance and call. The path's own coordinates span about 0 to 90 units, and the
 * extra factor 5.69 is passed with scale: 90 × 5.69 ≈ 512, the same size as the box used to
 * compute scale.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

public class DropIconB extends ShapeRenderer {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
	public static final Path path = new Path();
	/**
	 * Pixels per 512-unit box, set on each draw; static, so the latest call on any instance sets
	 * it.
	 */
	public static float scale;

	/**
	 * Optional filter reapplied to both paints after each reset, because Paint.reset clears it;
	 * null means none.
	 */
	public static ColorFilter colorFilter21;

	/**
	 * Rebuilds both paints from defaults, then applies the codes in order: 0 black fill, 1 miter
	 * join, 2 miter limit 4 × scale, 3 butt cap, 4 transparent stroke. Unknown codes are ignored.
	 */
	public static void applyPaintOptions(Integer... e) {
		fillPaint.reset();
		strokePaint.reset();

		 if (colorFilter21 != null) {
			fillPaint.setColorFilter(colorFilter21);
			strokePaint.setColorFilter(colorFilter21);
		} 

		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL);
		strokePaint.setStyle(Style.STROKE);

		for (int i : e) switch (i) {
			case 0:
			fillPaint.setColor(Color.parseColor("#000000"));
			break;
			case 1:
			strokePaint.setStrokeJoin(Join.MITER);
			break;
			case 2:
			// Depends on the static scale, so scale must be assigned before this code is passed.
			strokePaint.setStrokeMiter(4f * scale);
			break;
			case 3:
			strokePaint.setStrokeCap(Cap.BUTT);
			break;
			case 4:
			strokePaint.setColor(Color.argb(0, 0, 0, 0));
			break;
		}
	}

	/**
	 * Draws the shape scaled to fit the given size.
	 */
	@Override
	public void drawShape(Canvas canvas, float mWidth, float mHeight, float yOffset, float xOffset, boolean clearMode) {
			final float sb = 512;
			final float scale_height = mHeight / sb;
			final float scale_width = mWidth / sb;

			// Takes the smaller axis ratio so the shape is never stretched. For a 600 × 300
			// target, 300 / 512 ≈ 0.586 wins.
			scale = (scale_width < scale_height) ? scale_width : scale_height;
			applyPaintOptions();

			canvas.save();

			CanvasDrawHelper.translateInverse(scale, sb, mHeight, 2, xOffset , canvas, CanvasDrawHelper.mapLinearInverse(scale, sb, mWidth, 2, yOffset ));

			matrix.reset();
			// The factor 5.69 is passed both on its own and already multiplied by scale, for
			// example 1.5 × 5.69 ≈ 8.54.
			CanvasDrawHelper.setScaleAndSave(scale, 5.69f, matrix, scale * 5.69f, canvas);

			strokePaint.setColor(Color.argb(0, 0, 0, 0));
			strokePaint.setStrokeCap(Cap.BUTT);

			strokePaint.setStrokeJoin(Join.MITER);
			// The miter limit grows with scale, matching option 2 of applyPaintOptions.
			strokePaint.setStrokeMiter(scale * 4f);
			canvas.save();
			canvas.save();

			// path 1
			fillPaint.setColor(Color.parseColor("#000000"));
			// Reset because the path is static and would otherwise keep the previous call's
			// segments.
			path.reset();
			// The first subpath is a small closed loop that returns to its start point.
			path.moveTo(49.65f, 6.82f);
			path.cubicTo(52.88f, 3.02f, 58.34f, 0.19f, 62.85f, 0);
			path.cubicTo(63.42f, 5.28f, 61.31f, 10.56f, 58.18f, 14.37f);
			path.cubicTo(55.05f, 18.18f, 49.92f, 21.14f, 44.89f, 20.74f);
			path.cubicTo(44.2f, 15.58f, 46.74f, 10.19f, 49.65f, 6.82f);
			// moveTo begins a second, separate subpath for the larger body, which also closes back
			// at its start point.
			path.moveTo(75.29f, 78.83f);
			path.cubicTo(71.55f, 84.31f, 67.68f, 89.77f, 61.57f, 89.88f);
			path.cubicTo(55.56f, 89.99f, 53.63f, 86.31f, 46.77f, 86.31f);
			path.cubicTo(39.91f, 86.31f, 37.76f, 89.77f, 32.08f, 90);
			path.cubicTo(26.19f, 90.22f, 21.7f, 84.07f, 17.93f, 78.61f);
			path.cubicTo(10.23f, 67.44f, 4.35f, 47.03f, 12.25f, 33.26f);
			path.cubicTo(16.17f, 26.42f, 23.19f, 22.09f, 30.79f, 21.98f);
			path.cubicTo(36.58f, 21.87f, 42.05f, 25.89f, 45.59f, 25.89f);
			path.cubicTo(49.13f, 25.89f, 55.78f, 21.06f, 62.76f, 21.77f);
			path.cubicTo(65.68f, 21.89f, 73.88f, 22.95f, 79.15f, 30.68f);
			path.cubicTo(78.73f, 30.96f, 69.36f, 36.43f, 69.47f, 47.82f);
			path.cubicTo(69.58f, 61.44f, 81.36f, 65.96f, 81.5f, 66.02f);
			path.cubicTo(81.39f, 66.34f, 79.62f, 72.48f, 75.29f, 78.83f);
			// Applies the matrix to the stored points, so the path is in pixels from here on.
			path.transform(DropIconB.matrix);

			// this.clearMode is the inherited xfermode field, which the boolean parameter hides.
			// It is applied to both paints only when the flag is true.
			if (clearMode) {
				fillPaint.setXfermode(this.clearMode);
				strokePaint.setXfermode(this.clearMode);
			}

			// When active, the fill is skipped and only the coloured outline is drawn. Otherwise
			// the black fill shows, and the transparent stroke adds nothing visible.
			if (active) {
				strokePaint.setColor(selectedStyle);
				strokePaint.setStrokeWidth(strokeWidth);
			} else
				canvas.drawPath(path, fillPaint);

			canvas.drawPath(path, strokePaint);
			canvas.restore();

			applyPaintOptions(4, 3, 1, 2);
			CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas); 
			applyPaintOptions(4, 3, 1, 2);
			CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas); 

			CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas);
			applyPaintOptions(4, 3, 1, 2, 0);
			
			canvas.restore();
			
			// Clears the shared paints, so an xfermode or selection colour set during this draw
			// does not reach the next one.
			applyPaintOptions();
			canvas.restore();
		} 

	/**
	 * Draws only the outline of the shape, using the selection style.
	 */
	@Override
	public void drawOverlay(Canvas canvas, float mWidth, float mHeight, float yOffset, float xOffset, boolean clearMode) {
		// Set before drawing so the shared steps below take the outline-only branch.
		active = true;
		final float sb = 512;
		final float scale_height = mHeight / sb;
		final float scale_width = mWidth / sb;
		scale = (scale_width < scale_height) ? scale_width : scale_height;

		applyPaintOptions();

		canvas.save();
		// Passes the box size already scaled to pixels, for example 512 × 0.586 ≈ 300.
		CanvasDrawHelper.translateForward(mHeight, sb * scale, 2, xOffset, canvas, CanvasDrawHelper.mapLinearDivided(mWidth, sb * scale, 2, yOffset));

		matrix.reset();
		CanvasDrawHelper.setUniformScale(scale, 5.69f, matrix, canvas);

		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(scale * 4f);
		canvas.save();
		canvas.save();

		// path 1
		fillPaint.setColor(Color.parseColor("#000000"));
		path.reset();
		path.moveTo(49.65f, 6.82f);
		path.cubicTo(52.88f, 3.02f, 58.34f, 0.19f, 62.85f, 0);
		path.cubicTo(63.42f, 5.28f, 61.31f, 10.56f, 58.18f, 14.37f);
		path.cubicTo(55.05f, 18.18f, 49.92f, 21.14f, 44.89f, 20.74f);
		path.cubicTo(44.2f, 15.58f, 46.74f, 10.19f, 49.65f, 6.82f);
		path.moveTo(75.29f, 78.83f);
		path.cubicTo(71.55f, 84.31f, 67.68f, 89.77f, 61.57f, 89.88f);
		path.cubicTo(55.56f, 89.99f, 53.63f, 86.31f, 46.77f, 86.31f);
		path.cubicTo(39.91f, 86.31f, 37.76f, 89.77f, 32.08f, 90);
		path.cubicTo(26.19f, 90.22f, 21.7f, 84.07f, 17.93f, 78.61f);
		path.cubicTo(10.23f, 67.44f, 4.35f, 47.03f, 12.25f, 33.26f);
		path.cubicTo(16.17f, 26.42f, 23.19f, 22.09f, 30.79f, 21.98f);
		path.cubicTo(36.58f, 21.87f, 42.05f, 25.89f, 45.59f, 25.89f);
		path.cubicTo(49.13f, 25.89f, 55.78f, 21.06f, 62.76f, 21.77f);
		path.cubicTo(65.68f, 21.89f, 73.88f, 22.95f, 79.15f, 30.68f);
		path.cubicTo(78.73f, 30.96f, 69.36f, 36.43f, 69.47f, 47.82f);
		path.cubicTo(69.58f, 61.44f, 81.36f, 65.96f, 81.5f, 66.02f);
		path.cubicTo(81.39f, 66.34f, 79.62f, 72.48f, 75.29f, 78.83f);
		path.transform(DropIconB.matrix);

		if (clearMode) {
			fillPaint.setXfermode(this.clearMode);
			strokePaint.setXfermode(this.clearMode);
		}

		// Always taken here, because active was set at the top of the method.
		if (active) {
			strokePaint.setColor(selectedStyle);
			strokePaint.setStrokeWidth(strokeWidth);
		} else

			canvas.drawPath(path, fillPaint);

		canvas.drawPath(path, strokePaint);
		canvas.restore();

		applyPaintOptions(4, 3, 1, 2);
		CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas); 
		applyPaintOptions(4, 3, 1, 2);
		CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas); 

		CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyDropIcon(new Integer[]{4,3,1,2,0}, canvas);

		applyPaintOptions(4, 3, 1, 2, 0);
		
		canvas.restore();

		
		applyPaintOptions();
		
		canvas.restore();

		// Resets the inherited flag so that later drawShape calls draw the fill again.
		active = false;
	}
}
