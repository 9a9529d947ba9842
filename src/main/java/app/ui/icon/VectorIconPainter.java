/*
 * Draws an icon made of three closed outlines onto an Android Canvas, scaled evenly so a 512-unit
 * design square fits the requested width and height. Both draw methods share one static Path,
 * Matrix and pair of Paints. Each method first computes the scale and resets the paints through
 * applyPaintFlags, then positions the canvas and prepares the matrix through CanvasDrawHelper
 * calls before building any outline. Each outline is rebuilt in the shared Path, mapped through
 * the matrix and drawn, and applyPaintFlags runs again between outlines so the paints return to a
 * known state. drawShape fills the outlines unless the inherited active flag is set, while
 * drawOverlay sets active for its whole run so the outlines are only stroked in the selected
 * style, then clears it.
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

public class VectorIconPainter extends ShapeRenderer {

	/**
	 * Reset in each draw method and then prepared by a CanvasDrawHelper call; every outline's
	 * points are transformed through it, so it must be ready before the first path.transform.
	 */
	public static final Matrix matrix = new Matrix();
	/**
	 * Static, so every instance and both draw methods share these paints; applyPaintFlags resets
	 * them, so any setting made before a call to it is lost.
	 */
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	/**
	 * The one path is reset and rebuilt before each outline, and path.transform rewrites its
	 * points in place, so a drawn path can't be reused in design units.
	 */
	public static final Path path = new Path();
	/**
	 * When non-null, applyPaintFlags puts this filter back on both paints after each reset,
	 * because Paint.reset removes it.
	 */
	public static ColorFilter colorFilter47;
	/**
	 * Smaller of w/512 and h/512, written by each draw method before applyPaintFlags so that flag
	 * 2 reads the current value; as a static float it is 0 until the first draw.
	 */
	public static float scale;

	// =========================================================================
	// PAINT FLAGS
	// =========================================================================

	// Resets both paints, then applies each flag:
	// 0 = black fill, 1 = miter join, 2 = scaled miter limit, 3 = butt cap, 4 = transparent stroke.
	public static void applyPaintFlags(Integer... flags) {
		// Reset clears color, stroke width, cap, join, xfermode and filter, so clear mode and
		// selected colors must be set after this call, never before it.
		fillPaint.reset();
		strokePaint.reset();

		if (colorFilter47 != null) {
			fillPaint.setColorFilter(colorFilter47);
			strokePaint.setColorFilter(colorFilter47);
		}

		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);

		// Each Integer is unboxed here, so a null element throws NullPointerException. Values
		// outside 0 to 4 match no case and are ignored, and duplicates set the same value again.
		// With no flags the paints keep only the defaults set above. Each flag sets a different
		// property, so their order does not change the result.
		for (int flag : flags) {
			switch (flag) {
				case 0: fillPaint.setColor(Color.parseColor("#000000")); break;
				case 1: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
				// The miter limit follows the static scale, e.g. 4 × 1.5 = 6 when scale is 1.5.
				case 2: strokePaint.setStrokeMiter(4 * scale); break;
				case 3: strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
				case 4: strokePaint.setColor(Color.argb(0, 0, 0, 0)); break;
			}
		}
	}

	// =========================================================================
	// DRAW SHAPE
	// =========================================================================

	@Override
	public void drawShape(Canvas canvas, float w, float h,
		float centerX, float centerY, boolean useClearMode
	) {
		// Fits the 512-unit design square into w by h using the smaller ratio, so the icon keeps
		// its aspect ratio and is bounded by the tighter side; e.g. w=1024, h=768 gives 2 and 1.5,
		// so scale is 1.5.
		float scaleX = w / 512;
		float scaleY = h / 512;

		// Must come before applyPaintFlags, since flag 2 and the miter limits below read this
		// static value.
		scale = (scaleX < scaleY) ? scaleX : scaleY;

		// An empty flag list only resets the paints; this save is the outermost one and pairs with
		// the last restore of the method.
		applyPaintFlags();		canvas.save();
		{
			{
				{
					{						
						// mapLinearInverse computes the x offset from scale, 512, w, 2 and centerX
						// first, and that result goes to translateInverse with the matching y
						// arguments and the canvas.
						CanvasDrawHelper.translateInverse(scale, 512, h, 2.0f, centerY, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512, w, 2.0f, centerX));
					}					matrix.reset();					
					// The matrix, scale, 11.28 and their product go to the helper with the canvas;
					// every outline below is mapped through this matrix.
					CanvasDrawHelper.setScaleAndSave(scale, 11.28f, matrix, scale * 11.28f, canvas);				
					// The stroke starts fully transparent with butt caps and miter joins, the same
					// as flags 4, 3, 1 and 2. Outside clear mode and when not active, the stroke
					// pass therefore leaves no visible mark.
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					strokePaint.setStrokeMiter(4.0f * scale);
					
					// Shifts everything below down by 0.01 scaled units, e.g. 0.015 pixels at
					// scale 1.5.
					canvas.translate(0, (0.01f * scale));
					// These stacked saves are undone by later restores between the outlines. The
					// saves and restores here and in the helper calls must stay paired, because
					// Canvas.restore throws when nothing is left to restore.
					canvas.save();
					canvas.save();
					canvas.save();
					fillPaint.setColor(Color.parseColor("#000000"));
					// The first and largest outline: one moveTo and a run of cubic segments that
					// end back at (39.69, 26.02), in design units that the matrix then maps to
					// pixels.
					path.reset();					path.moveTo(39.69f, 26.02f);
					path.cubicTo(39.55f, 25.74f, 39.26f, 25.56f, 38.94f, 25.55f);
					path.cubicTo(38.63f, 25.55f, 38.34f, 25.73f, 38.2f, 26.02f);
					path.cubicTo(36.39f, 29.74f, 33.1f, 31.36f, 30.76f, 32.05f);
					path.cubicTo(30.42f, 32.15f, 30.18f, 32.46f, 30.17f, 32.82f);
					path.cubicTo(30.17f, 33.18f, 30.39f, 33.51f, 30.73f, 33.62f);
					path.cubicTo(32.38f, 34.18f, 33.76f, 34.43f, 34.85f, 34.54f);
					path.cubicTo(34.47f, 35.15f, 33.91f, 35.88f, 33.08f, 36.7f);
					path.cubicTo(30.92f, 38.84f, 23.62f, 41.78f, 18.7f, 41.37f);
					path.cubicTo(17.63f, 41.28f, 16.23f, 40.98f, 15.58f, 40.08f);
					path.cubicTo(14.9f, 39.13f, 14.69f, 38.2f, 14.92f, 37.15f);
					path.cubicTo(15.37f, 35.07f, 17.4f, 32.97f, 19.33f, 31.41f);
					path.cubicTo(20.1f, 32.17f, 20.78f, 32.85f, 21.32f, 33.39f);
					path.cubicTo(22.06f, 34.13f, 23.26f, 34.13f, 24.0f, 33.39f);
					path.cubicTo(27.68f, 29.73f, 37.66f, 19.8f, 37.86f, 19.6f);
					path.cubicTo(40.13f, 17.32f, 41.17f, 14.28f, 40.98f, 11.3f);
					path.cubicTo(40.82f, 11.42f, 40.65f, 11.51f, 40.46f, 11.57f);
					path.cubicTo(39.76f, 11.8f, 39.07f, 11.92f, 38.4f, 11.92f);
					path.cubicTo(34.52f, 11.92f, 32.46f, 8.25f, 31.86f, 6.08f);
					path.cubicTo(31.56f, 5.02f, 32.18f, 3.92f, 33.24f, 3.62f);
					path.cubicTo(34.07f, 3.38f, 34.81f, 3.0f, 35.46f, 2.57f);
					path.cubicTo(31.38f, 0.3f, 26.14f, 0.89f, 22.66f, 4.34f);
					path.cubicTo(19.18f, 0.89f, 13.94f, 0.3f, 9.86f, 2.57f);
					path.cubicTo(10.52f, 3.0f, 11.25f, 3.38f, 12.09f, 3.62f);
					path.cubicTo(13.14f, 3.92f, 13.76f, 5.02f, 13.46f, 6.08f);
					path.cubicTo(12.86f, 8.25f, 10.8f, 11.92f, 6.93f, 11.92f);
					path.cubicTo(6.25f, 11.92f, 5.56f, 11.8f, 4.86f, 11.57f);
					path.cubicTo(4.67f, 11.51f, 4.5f, 11.42f, 4.34f, 11.3f);
					path.cubicTo(4.15f, 14.28f, 5.19f, 17.32f, 7.46f, 19.6f);
					path.cubicTo(7.6f, 19.74f, 12.33f, 24.44f, 16.48f, 28.57f);
					path.cubicTo(14.21f, 30.46f, 11.7f, 33.16f, 11.02f, 36.28f);
					path.cubicTo(10.54f, 38.43f, 11.0f, 40.55f, 12.33f, 42.41f);
					path.cubicTo(13.56f, 44.13f, 15.59f, 45.12f, 18.36f, 45.35f);
					path.cubicTo(18.77f, 45.39f, 19.2f, 45.4f, 19.63f, 45.4f);
					path.cubicTo(25.47f, 45.4f, 33.04f, 42.38f, 35.9f, 39.54f);
					path.cubicTo(37.13f, 38.32f, 37.96f, 37.19f, 38.52f, 36.19f);
					path.cubicTo(39.28f, 37.55f, 39.96f, 38.99f, 40.46f, 40.13f);
					path.cubicTo(40.6f, 40.46f, 40.95f, 40.66f, 41.3f, 40.62f);
					path.cubicTo(41.66f, 40.58f, 41.95f, 40.31f, 42.02f, 39.96f);
					path.cubicTo(43.13f, 34.27f, 40.97f, 28.68f, 39.69f, 26.02f);
					// Clear mode is applied after this point and after the last applyPaintFlags,
					// because each reset removes any xfermode.
					path.transform(matrix);
					// With clear mode, both paints erase the pixels they cover instead of painting
					// a color.
					if (useClearMode) {
						fillPaint.setXfermode(clearMode);
						strokePaint.setXfermode(clearMode);
					}

					// When active, the fill pass is skipped and the outline is stroked in the
					// selected color and width; otherwise the black fill is drawn, followed by the
					// transparent stroke.
					if (active) {
						strokePaint.setColor(selectedStyle);
						strokePaint.setStrokeWidth(strokeWidth);
					}
					else {
						canvas.drawPath(path, fillPaint);
					}

					canvas.drawPath(path, strokePaint);
				}				canvas.restore();
								// Brings back the stroke settings without flag 0, leaving the fill
								// color to the helper call that follows.
								applyPaintFlags(4, 3, 1, 2);
								
				CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
				// The second outline, a small closed shape at the upper left spanning about x 1.8
				// to 11.5 and y 0 to 9.9, drawn under the same clear-mode and active rules.
				path.reset();				path.moveTo(5.48f, 9.67f);
				path.cubicTo(6.0f, 9.84f, 6.48f, 9.92f, 6.93f, 9.92f);
				path.cubicTo(10.32f, 9.92f, 11.54f, 5.54f, 11.54f, 5.54f);
				path.cubicTo(8.19f, 4.59f, 6.09f, 2.04f, 5.03f, 0.38f);
				path.cubicTo(4.88f, 0.14f, 4.61f, 0.0f, 4.33f, 0.0f);
				path.cubicTo(4.3f, 0.0f, 4.26f, 0.0f, 4.22f, 0.01f);
				path.cubicTo(3.9f, 0.05f, 3.63f, 0.28f, 3.54f, 0.59f);
				path.cubicTo(1.81f, 6.41f, 5.48f, 9.67f, 5.48f, 9.67f);
				path.transform(matrix);
				if (useClearMode) {
					fillPaint.setXfermode(clearMode);
					strokePaint.setXfermode(clearMode);
				}

				if (active) {
					strokePaint.setColor(selectedStyle);
					strokePaint.setStrokeWidth(strokeWidth);
				}
				else {
					canvas.drawPath(path, fillPaint);
				}

				canvas.drawPath(path, strokePaint);
													
				canvas.restore();
								// Flag 0 is included this time because the third outline gets no
								// separate fill color call before it is drawn.
								applyPaintFlags(4, 3, 1, 2, 0);
				canvas.save();				
				// The third outline mirrors the second: each point's x is about 45.3 minus a
				// matching x in the second outline, e.g. 5.48 maps to 39.84 and 11.54 to 33.79.
				path.reset();				path.moveTo(38.4f, 9.92f);
				path.cubicTo(38.84f, 9.92f, 39.32f, 9.84f, 39.84f, 9.67f);
				path.cubicTo(39.84f, 9.67f, 43.52f, 6.41f, 41.78f, 0.59f);
				path.cubicTo(41.69f, 0.28f, 41.43f, 0.05f, 41.1f, 0.01f);
				path.cubicTo(41.06f, 0.0f, 41.03f, 0.0f, 40.99f, 0.0f);
				path.cubicTo(40.71f, 0.0f, 40.45f, 0.14f, 40.3f, 0.38f);
				path.cubicTo(39.24f, 2.04f, 37.14f, 4.59f, 33.79f, 5.54f);
				path.cubicTo(33.79f, 5.54f, 35.01f, 9.92f, 38.4f, 9.92f);
				path.transform(matrix);
				if (useClearMode) {
					fillPaint.setXfermode(clearMode);
					strokePaint.setXfermode(clearMode);
				}

				if (active) {
					strokePaint.setColor(selectedStyle);
					strokePaint.setStrokeWidth(strokeWidth);
				}
				else {
					canvas.drawPath(path, fillPaint);
				}

				canvas.drawPath(path, strokePaint);
													
				canvas.restore();
								applyPaintFlags(4, 3, 1, 2, 0);
								
				// The paints are reset after each restore so that no color or xfermode set for an
				// outline carries into the helper calls below.
				canvas.restore();
								applyPaintFlags(4, 3, 1, 2);
								
				CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
								applyPaintFlags(4, 3, 1, 2);
								
				{					
					CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
					// Each of these calls receives the same five flags and the canvas, with a new
					// array allocated on every draw.
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);					
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);					
				}
				{					
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
								// Leaves both paints in the state set by flags 4, 3, 1, 2 and 0
								// before the canvas is restored.
								applyPaintFlags(4, 3, 1, 2, 0);
				canvas.restore();
			}
						// A final reset to plain defaults, so after the method returns the shared
						// paints keep no clear mode, selected color or stroke width, only the
						// color filter if one is set.
						applyPaintFlags();
		}
		canvas.restore();
	}

	/**
	 * Repeats drawShape's three outlines and helper sequence, but positions the canvas through
	 * mapLinearDivided and translateForward and prepares the matrix with setUniformScale. The
	 * inherited active flag stays set for the whole run, so fill passes are skipped and each
	 * outline is stroked in selectedStyle at strokeWidth, or erased when useClearMode is true.
	 */
	@Override
	public void drawOverlay(Canvas canvas, float w, float h,
		float centerX, float centerY, boolean useClearMode
	) {
		// Set before any drawing so that every outline below takes the stroke-only branch.
		active = true;
		
		float scaleX = w / 512;
		float scaleY = h / 512;

		scale = (scaleX < scaleY) ? scaleX : scaleY;

		applyPaintFlags();		canvas.save();
		{
			{
				{
					{						
						// Here 512 * scale is passed as one argument, and the x result of
						// mapLinearDivided feeds translateForward, where drawShape passes scale
						// and 512 separately.
						CanvasDrawHelper.translateForward(h, 512 * scale, 2.0f, centerY, canvas, CanvasDrawHelper.mapLinearDivided(w, 512 * scale, 2.0f, centerX));
					}					matrix.reset();					
					// Unlike drawShape, this helper receives only scale and 11.28, not their
					// product.
					CanvasDrawHelper.setUniformScale(scale, 11.28f, matrix, canvas);				
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					// e.g. w=256 and h=300 give ratios 0.5 and about 0.586, so scale is 0.5 and
					// the miter limit is 2.
					strokePaint.setStrokeMiter(4.0f * scale);
					
					canvas.translate(0, (0.01f * scale));
					canvas.save();
					canvas.save();
					canvas.save();
					fillPaint.setColor(Color.parseColor("#000000"));
					path.reset();					path.moveTo(39.69f, 26.02f);
					path.cubicTo(39.55f, 25.74f, 39.26f, 25.56f, 38.94f, 25.55f);
					path.cubicTo(38.63f, 25.55f, 38.34f, 25.73f, 38.2f, 26.02f);
					path.cubicTo(36.39f, 29.74f, 33.1f, 31.36f, 30.76f, 32.05f);
					path.cubicTo(30.42f, 32.15f, 30.18f, 32.46f, 30.17f, 32.82f);
					path.cubicTo(30.17f, 33.18f, 30.39f, 33.51f, 30.73f, 33.62f);
					path.cubicTo(32.38f, 34.18f, 33.76f, 34.43f, 34.85f, 34.54f);
					path.cubicTo(34.47f, 35.15f, 33.91f, 35.88f, 33.08f, 36.7f);
					path.cubicTo(30.92f, 38.84f, 23.62f, 41.78f, 18.7f, 41.37f);
					path.cubicTo(17.63f, 41.28f, 16.23f, 40.98f, 15.58f, 40.08f);
					path.cubicTo(14.9f, 39.13f, 14.69f, 38.2f, 14.92f, 37.15f);
					path.cubicTo(15.37f, 35.07f, 17.4f, 32.97f, 19.33f, 31.41f);
					path.cubicTo(20.1f, 32.17f, 20.78f, 32.85f, 21.32f, 33.39f);
					path.cubicTo(22.06f, 34.13f, 23.26f, 34.13f, 24.0f, 33.39f);
					path.cubicTo(27.68f, 29.73f, 37.66f, 19.8f, 37.86f, 19.6f);
					path.cubicTo(40.13f, 17.32f, 41.17f, 14.28f, 40.98f, 11.3f);
					path.cubicTo(40.82f, 11.42f, 40.65f, 11.51f, 40.46f, 11.57f);
					path.cubicTo(39.76f, 11.8f, 39.07f, 11.92f, 38.4f, 11.92f);
					path.cubicTo(34.52f, 11.92f, 32.46f, 8.25f, 31.86f, 6.08f);
					path.cubicTo(31.56f, 5.02f, 32.18f, 3.92f, 33.24f, 3.62f);
					path.cubicTo(34.07f, 3.38f, 34.81f, 3.0f, 35.46f, 2.57f);
					path.cubicTo(31.38f, 0.3f, 26.14f, 0.89f, 22.66f, 4.34f);
					path.cubicTo(19.18f, 0.89f, 13.94f, 0.3f, 9.86f, 2.57f);
					path.cubicTo(10.52f, 3.0f, 11.25f, 3.38f, 12.09f, 3.62f);
					path.cubicTo(13.14f, 3.92f, 13.76f, 5.02f, 13.46f, 6.08f);
					path.cubicTo(12.86f, 8.25f, 10.8f, 11.92f, 6.93f, 11.92f);
					path.cubicTo(6.25f, 11.92f, 5.56f, 11.8f, 4.86f, 11.57f);
					path.cubicTo(4.67f, 11.51f, 4.5f, 11.42f, 4.34f, 11.3f);
					path.cubicTo(4.15f, 14.28f, 5.19f, 17.32f, 7.46f, 19.6f);
					path.cubicTo(7.6f, 19.74f, 12.33f, 24.44f, 16.48f, 28.57f);
					path.cubicTo(14.21f, 30.46f, 11.7f, 33.16f, 11.02f, 36.28f);
					path.cubicTo(10.54f, 38.43f, 11.0f, 40.55f, 12.33f, 42.41f);
					path.cubicTo(13.56f, 44.13f, 15.59f, 45.12f, 18.36f, 45.35f);
					path.cubicTo(18.77f, 45.39f, 19.2f, 45.4f, 19.63f, 45.4f);
					path.cubicTo(25.47f, 45.4f, 33.04f, 42.38f, 35.9f, 39.54f);
					path.cubicTo(37.13f, 38.32f, 37.96f, 37.19f, 38.52f, 36.19f);
					path.cubicTo(39.28f, 37.55f, 39.96f, 38.99f, 40.46f, 40.13f);
					path.cubicTo(40.6f, 40.46f, 40.95f, 40.66f, 41.3f, 40.62f);
					path.cubicTo(41.66f, 40.58f, 41.95f, 40.31f, 42.02f, 39.96f);
					path.cubicTo(43.13f, 34.27f, 40.97f, 28.68f, 39.69f, 26.02f);
					path.transform(matrix);
					if (useClearMode) {
						fillPaint.setXfermode(clearMode);
						strokePaint.setXfermode(clearMode);
					}

					// Because active was set at the start, the stroke color and width are set
					// again for each outline, since applyPaintFlags between the outlines resets
					// them.
					if (active) {
						strokePaint.setColor(selectedStyle);
						strokePaint.setStrokeWidth(strokeWidth);
					}
					else {
						canvas.drawPath(path, fillPaint);
					}

					canvas.drawPath(path, strokePaint);
				}				canvas.restore();
								applyPaintFlags(4, 3, 1, 2);
								
				CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
				path.reset();				path.moveTo(5.48f, 9.67f);
				path.cubicTo(6.0f, 9.84f, 6.48f, 9.92f, 6.93f, 9.92f);
				path.cubicTo(10.32f, 9.92f, 11.54f, 5.54f, 11.54f, 5.54f);
				path.cubicTo(8.19f, 4.59f, 6.09f, 2.04f, 5.03f, 0.38f);
				path.cubicTo(4.88f, 0.14f, 4.61f, 0.0f, 4.33f, 0.0f);
				path.cubicTo(4.3f, 0.0f, 4.26f, 0.0f, 4.22f, 0.01f);
				path.cubicTo(3.9f, 0.05f, 3.63f, 0.28f, 3.54f, 0.59f);
				path.cubicTo(1.81f, 6.41f, 5.48f, 9.67f, 5.48f, 9.67f);
				path.transform(matrix);
				if (useClearMode) {
					fillPaint.setXfermode(clearMode);
					strokePaint.setXfermode(clearMode);
				}

				if (active) {
					strokePaint.setColor(selectedStyle);
					strokePaint.setStrokeWidth(strokeWidth);
				}
				else {
					canvas.drawPath(path, fillPaint);
				}

				canvas.drawPath(path, strokePaint);
												
				canvas.restore();
								applyPaintFlags(4, 3, 1, 2, 0);
				canvas.save();				
				path.reset();				path.moveTo(38.4f, 9.92f);
				path.cubicTo(38.84f, 9.92f, 39.32f, 9.84f, 39.84f, 9.67f);
				path.cubicTo(39.84f, 9.67f, 43.52f, 6.41f, 41.78f, 0.59f);
				path.cubicTo(41.69f, 0.28f, 41.43f, 0.05f, 41.1f, 0.01f);
				path.cubicTo(41.06f, 0.0f, 41.03f, 0.0f, 40.99f, 0.0f);
				path.cubicTo(40.71f, 0.0f, 40.45f, 0.14f, 40.3f, 0.38f);
				path.cubicTo(39.24f, 2.04f, 37.14f, 4.59f, 33.79f, 5.54f);
				path.cubicTo(33.79f, 5.54f, 35.01f, 9.92f, 38.4f, 9.92f);
				path.transform(matrix);
				if (useClearMode) {
					fillPaint.setXfermode(clearMode);
					strokePaint.setXfermode(clearMode);
				}

				if (active) {
					strokePaint.setColor(selectedStyle);
					strokePaint.setStrokeWidth(strokeWidth);
				}
				else {
					canvas.drawPath(path, fillPaint);
				}

				canvas.drawPath(path, strokePaint);
												
				canvas.restore();
								applyPaintFlags(4, 3, 1, 2, 0);
								
				canvas.restore();
								applyPaintFlags(4, 3, 1, 2);
								
				CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
								applyPaintFlags(4, 3, 1, 2);
								
				{					
					CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);					
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);					
				}
				{					
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
				{
					CanvasDrawHelper.applyVectorIconPainter(new Integer[]{4, 3, 1, 2, 0}, canvas);										
				}
								applyPaintFlags(4, 3, 1, 2, 0);
				canvas.restore();
			}
						applyPaintFlags();
		}
		canvas.restore();
		// Cleared so that later drawShape calls take the fill branch again.
		active = false;
	}
}
