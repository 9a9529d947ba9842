/*
 * Renders one fixed vector shape, laid out in a 512-unit design box, onto a Canvas at the largest
 * uniform scale that fits the requested size. drawShape fills the shape, and drawOverlay sets the
 * inherited active flag so that only the outline is stroked, in the selection colour and width.
 * Both methods share the class's static matrix, paints, path and scale, so every instance and call
 * overwrites the same objects. Each draw ends by resetting the paints.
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

public class DropIconA extends ShapeRenderer {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
	/**
	 * Static and rebuilt on every draw, then transformed in place, so it holds pixel coordinates
	 * only until the next call.
	 */
	public static final Path path = new Path();
	/**
	 * Pixels per design unit, computed on each draw. It is static, so the most recent call on any
	 * instance sets it.
	 */
	public static float scale;

	/**
	 * Optional filter that is put back on both paints at every applyPaintOptions call, because
	 * Paint.reset clears it. Null means no filter.
	 */
	public static ColorFilter colorFilter20;

	/**
	 * Resets both paints to anti-aliased fill and stroke, then applies each code in order: 0 black
	 * fill, 1 miter join, 2 miter limit 4 × scale, 3 butt cap, 4 fully transparent stroke. With no
	 * arguments only the defaults remain. Unknown codes are ignored, repeated codes reapply the
	 * same setting, and a null element throws NullPointerException when unboxed.
	 */
	public static void applyPaintOptions(Integer... e) {
		fillPaint.reset();
		strokePaint.reset();

		 if (colorFilter20 != null) {
			fillPaint.setColorFilter(colorFilter20);
			strokePaint.setColorFilter(colorFilter20);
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
			// Reads the static scale, so scale must be set before this option is used; with scale
			// 1.5 the limit becomes 6.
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

			// Fits the box inside the target without distortion. For 1024 × 768, width gives 2 and
			// height gives 1.5, so scale is 1.5 and the shape spans 768 pixels.
			scale = (scale_width < scale_height) ? scale_width : scale_height;
			applyPaintOptions();

			canvas.save();

			// The inner mapLinearInverse call is evaluated as an argument, so its result is ready
			// before translateInverse runs.
			CanvasDrawHelper.translateInverse(scale, sb, mHeight, 2, xOffset , canvas, CanvasDrawHelper.mapLinearInverse(scale, sb, mWidth, 2, yOffset ));

			matrix.reset();
			matrix.setScale(scale, scale);

			canvas.save();


			// The stroke starts fully transparent, so on the normal path the outline pass adds
			// nothing visible; only the active branch below gives it a colour.
			strokePaint.setColor(Color.argb(0, 0, 0, 0));
			strokePaint.setStrokeCap(Cap.BUTT);

			strokePaint.setStrokeJoin(Join.MITER);
			CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 2.08f, 2.08f);

			// path 1
			fillPaint.setColor(Color.parseColor("#000000"));
			// The reset is needed because the static path would otherwise append to the previous
			// call's outline. The segments end at the start point, forming one closed outline
			// within about 0 to 246 design units.
			path.reset();
			path.moveTo(208.25f, 121.2f);
			path.cubicTo(213.82f, 154.21f, 199.87f, 160.86f, 199.87f, 160.86f);
			path.cubicTo(199.87f, 160.86f, 212.51f, 134.05f, 195.64f, 107.89f);
			path.cubicTo(188.95f, 97.55f, 184.87f, 82.28f, 186.72f, 76.36f);
			path.cubicTo(178.56f, 82.76f, 175.27f, 100.38f, 175.27f, 100.38f);
			path.cubicTo(175.27f, 100.38f, 166.32f, 82.28f, 167.8f, 58.13f);
			path.lineTo(146.18f, 92.42f);
			path.cubicTo(146.18f, 92.42f, 146.9f, 65.34f, 136.07f, 53.39f);
			path.cubicTo(125.23f, 41.45f, 105.6f, 31.07f, 125.23f, 0);
			path.cubicTo(125.23f, 0, 74.75f, 29.23f, 95.82f, 81.88f);
			path.cubicTo(112.55f, 123.7f, 71.79f, 92.42f, 86.69f, 56.56f);
			path.cubicTo(86.69f, 56.56f, 58.31f, 64.54f, 68.43f, 109.96f);
			path.cubicTo(68.43f, 109.96f, 51.59f, 105.15f, 52.91f, 85.25f);
			path.cubicTo(52.91f, 85.25f, 39.37f, 115.53f, 53.59f, 146.61f);
			path.cubicTo(53.59f, 146.61f, 37.9f, 145.84f, 40.12f, 118.73f);
			path.cubicTo(9.44f, 163.55f, 29.07f, 246, 121.23f, 246);
			path.cubicTo(204.43f, 246, 239.01f, 183.81f, 208.25f, 121.2f);
			// Bakes the scale into the path's points instead of into the canvas.
			path.transform(DropIconA.matrix);

			// this.clearMode names the inherited field, which the boolean parameter of the same
			// name hides. When the flag is true, both paints draw with that xfermode.
			if (clearMode) {
				fillPaint.setXfermode(this.clearMode);
				strokePaint.setXfermode(this.clearMode);
			}

			// When active, the fill is skipped and the stroke gets the selection colour and width.
			// Otherwise the black fill is drawn.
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

			CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas);
			applyPaintOptions(4, 3, 1, 2, 0);
			
			canvas.restore();
			
			// Clears every paint setting, including any xfermode or selection colour, so none of
			// it carries through the shared static paints into the next draw.
			applyPaintOptions();
			canvas.restore();
		} 

	/**
	 * Draws only the outline of the shape, using the selection style.
	 */
	@Override
	public void drawOverlay(Canvas canvas, float mWidth, float mHeight, float yOffset, float xOffset, boolean clearMode) {
		// Set first because the shared drawing steps below test it to skip the fill.
		active = true;
		final float sb = 512;
		final float scale_height = mHeight / sb;
		final float scale_width = mWidth / sb;
		scale = (scale_width < scale_height) ? scale_width : scale_height;

		applyPaintOptions();

		canvas.save();
		// Receives the box size already in pixels, for example 512 × 1.5 = 768.
		CanvasDrawHelper.translateForward(mHeight, sb * scale, 2, xOffset, canvas, CanvasDrawHelper.mapLinearDivided(mWidth, sb * scale, 2, yOffset));

		matrix.reset();
		matrix.setScale(scale, scale);

		canvas.save();

		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		CanvasDrawHelper.setMiterScale(scale, 4f, strokePaint, canvas, 2.08f, 2.08f);

		// path 1
		fillPaint.setColor(Color.parseColor("#000000"));
		path.reset();
		path.moveTo(208.25f, 121.2f);
		path.cubicTo(213.82f, 154.21f, 199.87f, 160.86f, 199.87f, 160.86f);
		path.cubicTo(199.87f, 160.86f, 212.51f, 134.05f, 195.64f, 107.89f);
		path.cubicTo(188.95f, 97.55f, 184.87f, 82.28f, 186.72f, 76.36f);
		path.cubicTo(178.56f, 82.76f, 175.27f, 100.38f, 175.27f, 100.38f);
		path.cubicTo(175.27f, 100.38f, 166.32f, 82.28f, 167.8f, 58.13f);
		path.lineTo(146.18f, 92.42f);
		path.cubicTo(146.18f, 92.42f, 146.9f, 65.34f, 136.07f, 53.39f);
		path.cubicTo(125.23f, 41.45f, 105.6f, 31.07f, 125.23f, 0);
		path.cubicTo(125.23f, 0, 74.75f, 29.23f, 95.82f, 81.88f);
		path.cubicTo(112.55f, 123.7f, 71.79f, 92.42f, 86.69f, 56.56f);
		path.cubicTo(86.69f, 56.56f, 58.31f, 64.54f, 68.43f, 109.96f);
		path.cubicTo(68.43f, 109.96f, 51.59f, 105.15f, 52.91f, 85.25f);
		path.cubicTo(52.91f, 85.25f, 39.37f, 115.53f, 53.59f, 146.61f);
		path.cubicTo(53.59f, 146.61f, 37.9f, 145.84f, 40.12f, 118.73f);
		path.cubicTo(9.44f, 163.55f, 29.07f, 246, 121.23f, 246);
		path.cubicTo(204.43f, 246, 239.01f, 183.81f, 208.25f, 121.2f);
		path.transform(DropIconA.matrix);

		if (clearMode) {
			fillPaint.setXfermode(this.clearMode);
			strokePaint.setXfermode(this.clearMode);
		}

		// Always true here, since active was set at the start, so this method only strokes the
		// outline.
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

		CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas); CanvasDrawHelper.applyWaterDropIcon(new Integer[]{4,3,1,2,0}, canvas);

		applyPaintOptions(4, 3, 1, 2, 0);
		
		canvas.restore();

		
		applyPaintOptions();
		
		canvas.restore();

		// Returns the flag to its default so that a later drawShape fills the shape again.
		active = false;
	}
}
