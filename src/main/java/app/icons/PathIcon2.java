/*
 * Draws one fixed vector figure, built in a coordinate space about 88 units across, onto an
 * Android Canvas: drawShape fills it in black, and drawOverlay strokes its outline in the
 * inherited selectedStyle colour and strokeWidth. Both methods follow the same steps. They take a
 * uniform scale from the layer size over 512, store it in the static scale, and rebuild the shared
 * paints with configurePaints. They then save and position the canvas through CanvasDrawHelper,
 * rebuild the path, transform it through matrix, draw it and restore. The matrix, paints, path and
 * scale are static, so every instance and both methods overwrite the same objects on each draw.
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

public class PathIcon2 extends ShapeRenderer {
	/**
	 * Reset at the start of each draw before the helper receives it; the finished path is mapped
	 * through it, so the path ends up in whatever transform the helper leaves here.
	 */
	public static final Matrix matrix = new Matrix();

	/**
	 * Any setting a draw method adds to either paint, such as colour, xfermode or stroke width,
	 * lasts only until the next configurePaints call, because that call resets both paints.
	 */
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();

	/**
	 * Cleared and rebuilt on every draw, so no contour from an earlier call carries over.
	 */
	public static final Path path = new Path();

	/**
	 * Written at the start of each draw before configurePaints runs, because option 2 of
	 * configurePaints reads it to size the miter limit.
	 */
	public static float scale;
	/**
	 * When non-null it is applied to both paints on every configurePaints call; nothing in this
	 * class assigns it.
	 */
	public static ColorFilter colorFilter6;

	// Resets both paints, then applies each numbered style option in order.
	public static void configurePaints(Integer... ids) {
		// Paint.reset clears colour, color filter, xfermode, stroke width, cap, join and miter, so
		// the filter, anti-aliasing and styles below must be applied again after it.
		fillPaint.reset();
		strokePaint.reset();

		if (colorFilter6 != null) {
			fillPaint.setColorFilter(colorFilter6);
			strokePaint.setColorFilter(colorFilter6);
		}

		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);

		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);

		// Ids map to settings as follows: 0 gives a black fill, 1 a miter join, 2 a miter limit of
		// 4 times scale, 3 a butt cap, and 4 a fully transparent stroke colour. Any other id is
		// ignored. Each id sets a different property, so neither order nor repeats change the
		// result. With no ids only the base setup above applies. A null array, or a null element
		// during unboxing, throws NullPointerException.
		for (int id : ids) {
			switch (id) {
				case 0: fillPaint.setColor(Color.parseColor("#000000"));break;
				case 1: strokePaint.setStrokeJoin(Paint.Join.MITER);break;
				// Depends on the static scale at call time; for example, with scale 1.5 the miter
				// limit becomes 6.
				case 2: strokePaint.setStrokeMiter(4f * scale);break;
				case 4: strokePaint.setColor(Color.argb(0, 0, 0, 0));break;
				case 3: strokePaint.setStrokeCap(Paint.Cap.BUTT);break;
			}
		}
	}

	@Override
	public void drawShape(Canvas canvas, float w_layer, float h_layer, float w_ref, float h_ref, boolean clearMode) {
		// The smaller of the two ratios keeps the 512-unit square inside the layer without
		// distortion; for example, a 1024 by 768 layer gives 2 and 1.5, so scale is 1.5.
		float shapeScaleNew = (float) (w_layer / 512);
		float shapeScaleNew2 = (float) (h_layer / 512);
		float densityScale = (float) (shapeScaleNew < shapeScaleNew2 ? shapeScaleNew : shapeScaleNew2);

		scale = densityScale;

		// Called with no ids, so both paints get only the base state before the explicit settings
		// below.
		configurePaints();

		canvas.save();
		// The inner mapLinearInverse call runs first, and its result becomes the last argument of
		// translateInverse.
		CanvasDrawHelper.translateInverse(scale, 512f, h_layer, 2f, h_ref, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512f, w_layer, 2f, w_ref));

		// Without this reset, transforms from the previous draw would build up in the shared
		// matrix.
		matrix.reset();
		CanvasDrawHelper.setScaleAndSave(scale, 5.83f, matrix, scale * 5.83f, canvas);

		// These settings match configurePaints options 4, 3 and 1; the stroke colour has alpha 0.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		CanvasDrawHelper.setMiterAndSave(scale, 4f, strokePaint, canvas);

		// Same black fill as configurePaints option 0.
		fillPaint.setColor(Color.parseColor("#000000"));

		{
			path.reset();
			// The first contour runs from here to the next moveTo and closes back on its starting
			// point.
			path.moveTo(82.28f, 50.22f);
			path.cubicTo(82.26f, 49.42f, 81.90f, 48.61f, 81.66f, 47.85f);
			path.cubicTo(81.39f, 46.98f, 81.12f, 46.12f, 80.77f, 45.27f);
			path.cubicTo(80.09f, 43.65f, 79.46f, 42.00f, 78.84f, 40.36f);
			path.cubicTo(78.33f, 38.99f, 77.32f, 36.81f, 78.00f, 35.40f);
			path.cubicTo(78.37f, 34.63f, 78.71f, 34.03f, 78.53f, 33.17f);
			path.cubicTo(78.36f, 32.34f, 78.17f, 31.52f, 77.95f, 30.70f);
			path.cubicTo(77.36f, 28.45f, 76.60f, 26.25f, 75.78f, 24.08f);
			path.cubicTo(75.56f, 23.48f, 73.20f, 18.28f, 73.20f, 18.28f);
			path.lineTo(75.17f, 17.09f);
			path.cubicTo(75.17f, 17.09f, 74.57f, 16.08f, 74.45f, 15.89f);
			path.cubicTo(73.91f, 14.95f, 73.21f, 14.05f, 72.57f, 13.18f);
			path.cubicTo(71.25f, 11.38f, 69.72f, 9.81f, 68.06f, 8.32f);
			path.cubicTo(68.68f, 8.09f, 69.30f, 7.85f, 69.91f, 7.62f);
			path.cubicTo(68.30f, 6.54f, 66.73f, 5.42f, 64.97f, 4.57f);
			path.cubicTo(56.72f, 0.60f, 47.58f, -0.75f, 38.51f, 0.39f);
			path.cubicTo(30.10f, 1.46f, 21.07f, 4.30f, 14.89f, 10.70f);
			path.cubicTo(8.71f, 17.22f, 4.86f, 26.16f, 5.74f, 35.28f);
			path.cubicTo(5.97f, 37.64f, 6.08f, 39.99f, 6.88f, 42.23f);
			path.cubicTo(11.39f, 54.94f, 19.78f, 62.72f, 21.68f, 66.08f);
			path.cubicTo(23.59f, 69.43f, 24.75f, 73.24f, 25.22f, 77.08f);
			path.cubicTo(25.41f, 78.64f, 25.38f, 80.22f, 25.40f, 81.80f);
			path.cubicTo(25.41f, 82.30f, 25.38f, 86.11f, 25.40f, 87.89f);
			path.lineTo(63.91f, 87.89f);
			path.lineTo(63.94f, 85.20f);
			path.cubicTo(64.02f, 82.94f, 63.96f, 80.65f, 64.19f, 78.41f);
			path.cubicTo(64.30f, 77.28f, 64.23f, 75.95f, 64.80f, 74.93f);
			path.cubicTo(65.36f, 73.91f, 66.39f, 73.59f, 67.49f, 73.43f);
			path.cubicTo(69.57f, 73.14f, 74.58f, 74.45f, 76.66f, 73.30f);
			path.cubicTo(78.37f, 72.35f, 78.67f, 70.94f, 78.32f, 69.13f);
			path.cubicTo(78.15f, 68.25f, 78.17f, 67.55f, 78.59f, 66.76f);
			path.cubicTo(78.93f, 66.11f, 79.40f, 65.58f, 79.70f, 64.90f);
			path.cubicTo(80.36f, 63.44f, 78.77f, 61.92f, 77.75f, 61.20f);
			path.cubicTo(78.66f, 60.73f, 79.88f, 60.10f, 80.11f, 58.99f);
			path.cubicTo(80.24f, 58.36f, 79.91f, 57.71f, 79.72f, 57.11f);
			path.cubicTo(79.54f, 56.53f, 79.42f, 55.94f, 79.30f, 55.34f);
			path.cubicTo(79.18f, 54.82f, 78.98f, 52.87f, 79.10f, 52.71f);
			path.cubicTo(79.21f, 52.54f, 82.02f, 51.97f, 82.28f, 50.22f);
			// moveTo starts a separate contour within the same path, so all four contours are
			// drawn together by one drawPath call.
			path.moveTo(42.83f, 46.22f);
			path.cubicTo(42.65f, 46.44f, 42.42f, 46.58f, 42.16f, 46.63f);
			path.cubicTo(41.91f, 46.67f, 41.64f, 46.64f, 41.40f, 46.50f);
			path.cubicTo(40.88f, 46.20f, 28.56f, 39.09f, 26.52f, 33.56f);
			path.cubicTo(25.68f, 31.30f, 25.66f, 29.34f, 26.44f, 27.76f);
			path.cubicTo(27.24f, 26.16f, 28.77f, 25.03f, 31.13f, 24.30f);
			path.cubicTo(31.32f, 24.24f, 31.52f, 24.20f, 31.73f, 24.16f);
			path.cubicTo(33.81f, 23.75f, 36.37f, 24.30f, 38.12f, 25.95f);
			path.cubicTo(39.13f, 23.78f, 41.30f, 22.31f, 43.38f, 21.90f);
			path.cubicTo(43.58f, 21.86f, 43.79f, 21.83f, 43.99f, 21.82f);
			path.cubicTo(46.45f, 21.61f, 48.29f, 22.08f, 49.63f, 23.28f);
			path.cubicTo(50.95f, 24.45f, 51.65f, 26.28f, 51.72f, 28.70f);
			path.cubicTo(51.89f, 34.57f, 43.19f, 45.75f, 42.83f, 46.22f);
			// Third contour, in the same coordinate space as the others.
			path.moveTo(55.39f, 12.94f);
			path.cubicTo(55.03f, 15.14f, 50.99f, 18.66f, 50.82f, 18.81f);
			path.cubicTo(50.74f, 18.88f, 50.65f, 18.91f, 50.55f, 18.91f);
			path.cubicTo(50.45f, 18.91f, 50.35f, 18.88f, 50.27f, 18.81f);
			path.cubicTo(50.10f, 18.66f, 46.03f, 15.14f, 45.67f, 12.94f);
			path.cubicTo(45.53f, 12.03f, 45.66f, 11.31f, 46.06f, 10.77f);
			path.cubicTo(46.48f, 10.23f, 47.13f, 9.92f, 48.05f, 9.83f);
			path.cubicTo(48.13f, 9.82f, 48.21f, 9.81f, 48.29f, 9.81f);
			path.cubicTo(49.09f, 9.81f, 50.00f, 10.21f, 50.53f, 10.94f);
			path.cubicTo(51.07f, 10.21f, 51.97f, 9.81f, 52.78f, 9.81f);
			path.cubicTo(52.86f, 9.81f, 52.94f, 9.82f, 53.01f, 9.83f);
			path.cubicTo(53.94f, 9.92f, 54.59f, 10.23f, 55.00f, 10.77f);
			path.cubicTo(55.41f, 11.31f, 55.53f, 12.03f, 55.39f, 12.94f);
			// Fourth and last contour.
			path.moveTo(61.69f, 21.02f);
			path.cubicTo(60.90f, 22.21f, 57.63f, 23.18f, 57.49f, 23.22f);
			path.cubicTo(57.43f, 23.24f, 57.36f, 23.23f, 57.31f, 23.21f);
			path.cubicTo(57.25f, 23.18f, 57.20f, 23.14f, 57.17f, 23.07f);
			path.cubicTo(57.11f, 22.94f, 55.69f, 19.82f, 56.06f, 18.46f);
			path.cubicTo(56.21f, 17.90f, 56.48f, 17.51f, 56.86f, 17.30f);
			path.cubicTo(57.24f, 17.10f, 57.69f, 17.10f, 58.26f, 17.29f);
			path.cubicTo(58.30f, 17.30f, 58.35f, 17.32f, 58.40f, 17.34f);
			path.cubicTo(58.87f, 17.56f, 59.29f, 18.02f, 59.40f, 18.59f);
			path.cubicTo(59.91f, 18.30f, 60.54f, 18.31f, 61.00f, 18.52f);
			path.cubicTo(61.05f, 18.55f, 61.09f, 18.57f, 61.13f, 18.60f);
			path.cubicTo(61.65f, 18.90f, 61.94f, 19.25f, 62.04f, 19.67f);
			path.cubicTo(62.14f, 20.08f, 62.01f, 20.54f, 61.69f, 21.02f);

			// The points are built in the small local space and only then mapped through matrix,
			// so the coordinate literals never need to change when the size changes.
			path.transform(matrix);

			// The boolean parameter hides the inherited field of the same name, so this.clearMode
			// is needed to reach the field's xfermode.
			if (clearMode) {
				fillPaint.setXfermode(this.clearMode);
				strokePaint.setXfermode(this.clearMode);
			}

			// When active is set, the fill is skipped and only the outline is drawn, in
			// selectedStyle at strokeWidth.
			if (active) {
				strokePaint.setColor(selectedStyle);
				strokePaint.setStrokeWidth(strokeWidth);
			} else {
				canvas.drawPath(path, fillPaint);
			}
			// The stroke is drawn in both branches, but when active is false its colour is the
			// transparent one set above, so under the default blend mode it adds nothing visible
			// to the fill.
			canvas.drawPath(path, strokePaint);
		}

		// Canvas.restore pops the most recent save on this canvas; every restore in this method
		// needs an earlier matching save, from this method or from inside a helper call.
		canvas.restore();

		// Each configurePaints call also clears any xfermode set for clearMode and the width and
		// colour set for active.
		configurePaints(4,3,1,2);
		CanvasDrawHelper.setColorFromName( "#000000", fillPaint, canvas);

		configurePaints(4,3,1,2);
		CanvasDrawHelper.setColorFromName( "#000000", fillPaint, canvas);

		configurePaints(4,3,1,2);
		CanvasDrawHelper.setColorAndRestore( "#000000", fillPaint, canvas);

		// Each call gets a new array holding the same five ids that configurePaints receives
		// below.
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);

		// Leaves both paints with all five options: transparent stroke, butt cap, miter join,
		// miter limit of 4 times scale, and black fill.
		configurePaints(4,3,1,2,0);

		canvas.restore();

		// Returns both paints to the base state, with no options, before the final restore.
		configurePaints();
		canvas.restore();
	}

	@Override
	public void drawOverlay(Canvas canvas, float w_layer, float h_layer, float w_ref, float h_ref, boolean clearMode) {
		// Setting the inherited flag first sends the drawing block below into the outline branch.
		active = true;

		// The same minimum-ratio scale as drawShape; a 512 by 1024 layer gives ratios 1 and 0.5,
		// so scale is 0.5.
		float shapeScaleNew = (float) (w_layer / 512);
		float shapeScaleNew2 = (float) (h_layer / 512);
		float densityScale = (float) (shapeScaleNew < shapeScaleNew2 ? shapeScaleNew : shapeScaleNew2);

		scale = densityScale;

		configurePaints();

		canvas.save();
		// Unlike drawShape, the helpers here receive 512 times scale as one precomputed value;
		// mapLinearDivided is evaluated first and its result is the last argument.
		CanvasDrawHelper.translateForward(h_layer, 512 * scale, 2f, h_ref, canvas, CanvasDrawHelper.mapLinearDivided( w_layer, 512 * scale, 2f, w_ref));

		matrix.reset();
		// The matrix is reset just before this, so only the transform set by this helper call
		// reaches the path.
		CanvasDrawHelper.setUniformScale(scale, 5.83f, matrix, canvas);

		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		CanvasDrawHelper.setMiterAndSave(scale, 4f, strokePaint, canvas);

		fillPaint.setColor(Color.parseColor("#000000"));

		{
			path.reset();
			path.moveTo(82.28f, 50.22f);
			path.cubicTo(82.26f, 49.42f, 81.90f, 48.61f, 81.66f, 47.85f);
			path.cubicTo(81.39f, 46.98f, 81.12f, 46.12f, 80.77f, 45.27f);
			path.cubicTo(80.09f, 43.65f, 79.46f, 42.00f, 78.84f, 40.36f);
			path.cubicTo(78.33f, 38.99f, 77.32f, 36.81f, 78.00f, 35.40f);
			path.cubicTo(78.37f, 34.63f, 78.71f, 34.03f, 78.53f, 33.17f);
			path.cubicTo(78.36f, 32.34f, 78.17f, 31.52f, 77.95f, 30.70f);
			path.cubicTo(77.36f, 28.45f, 76.60f, 26.25f, 75.78f, 24.08f);
			path.cubicTo(75.56f, 23.48f, 73.20f, 18.28f, 73.20f, 18.28f);
			path.lineTo(75.17f, 17.09f);
			path.cubicTo(75.17f, 17.09f, 74.57f, 16.08f, 74.45f, 15.89f);
			path.cubicTo(73.91f, 14.95f, 73.21f, 14.05f, 72.57f, 13.18f);
			path.cubicTo(71.25f, 11.38f, 69.72f, 9.81f, 68.06f, 8.32f);
			path.cubicTo(68.68f, 8.09f, 69.30f, 7.85f, 69.91f, 7.62f);
			path.cubicTo(68.30f, 6.54f, 66.73f, 5.42f, 64.97f, 4.57f);
			path.cubicTo(56.72f, 0.60f, 47.58f, -0.75f, 38.51f, 0.39f);
			path.cubicTo(30.10f, 1.46f, 21.07f, 4.30f, 14.89f, 10.70f);
			path.cubicTo(8.71f, 17.22f, 4.86f, 26.16f, 5.74f, 35.28f);
			path.cubicTo(5.97f, 37.64f, 6.08f, 39.99f, 6.88f, 42.23f);
			path.cubicTo(11.39f, 54.94f, 19.78f, 62.72f, 21.68f, 66.08f);
			path.cubicTo(23.59f, 69.43f, 24.75f, 73.24f, 25.22f, 77.08f);
			path.cubicTo(25.41f, 78.64f, 25.38f, 80.22f, 25.40f, 81.80f);
			path.cubicTo(25.41f, 82.30f, 25.38f, 86.11f, 25.40f, 87.89f);
			path.lineTo(63.91f, 87.89f);
			path.lineTo(63.94f, 85.20f);
			path.cubicTo(64.02f, 82.94f, 63.96f, 80.65f, 64.19f, 78.41f);
			path.cubicTo(64.30f, 77.28f, 64.23f, 75.95f, 64.80f, 74.93f);
			path.cubicTo(65.36f, 73.91f, 66.39f, 73.59f, 67.49f, 73.43f);
			path.cubicTo(69.57f, 73.14f, 74.58f, 74.45f, 76.66f, 73.30f);
			path.cubicTo(78.37f, 72.35f, 78.67f, 70.94f, 78.32f, 69.13f);
			path.cubicTo(78.15f, 68.25f, 78.17f, 67.55f, 78.59f, 66.76f);
			path.cubicTo(78.93f, 66.11f, 79.40f, 65.58f, 79.70f, 64.90f);
			path.cubicTo(80.36f, 63.44f, 78.77f, 61.92f, 77.75f, 61.20f);
			path.cubicTo(78.66f, 60.73f, 79.88f, 60.10f, 80.11f, 58.99f);
			path.cubicTo(80.24f, 58.36f, 79.91f, 57.71f, 79.72f, 57.11f);
			path.cubicTo(79.54f, 56.53f, 79.42f, 55.94f, 79.30f, 55.34f);
			path.cubicTo(79.18f, 54.82f, 78.98f, 52.87f, 79.10f, 52.71f);
			path.cubicTo(79.21f, 52.54f, 82.02f, 51.97f, 82.28f, 50.22f);
			path.moveTo(42.83f, 46.22f);
			path.cubicTo(42.65f, 46.44f, 42.42f, 46.58f, 42.16f, 46.63f);
			path.cubicTo(41.91f, 46.67f, 41.64f, 46.64f, 41.40f, 46.50f);
			path.cubicTo(40.88f, 46.20f, 28.56f, 39.09f, 26.52f, 33.56f);
			path.cubicTo(25.68f, 31.30f, 25.66f, 29.34f, 26.44f, 27.76f);
			path.cubicTo(27.24f, 26.16f, 28.77f, 25.03f, 31.13f, 24.30f);
			path.cubicTo(31.32f, 24.24f, 31.52f, 24.20f, 31.73f, 24.16f);
			path.cubicTo(33.81f, 23.75f, 36.37f, 24.30f, 38.12f, 25.95f);
			path.cubicTo(39.13f, 23.78f, 41.30f, 22.31f, 43.38f, 21.90f);
			path.cubicTo(43.58f, 21.86f, 43.79f, 21.83f, 43.99f, 21.82f);
			path.cubicTo(46.45f, 21.61f, 48.29f, 22.08f, 49.63f, 23.28f);
			path.cubicTo(50.95f, 24.45f, 51.65f, 26.28f, 51.72f, 28.70f);
			path.cubicTo(51.89f, 34.57f, 43.19f, 45.75f, 42.83f, 46.22f);
			path.moveTo(55.39f, 12.94f);
			path.cubicTo(55.03f, 15.14f, 50.99f, 18.66f, 50.82f, 18.81f);
			path.cubicTo(50.74f, 18.88f, 50.65f, 18.91f, 50.55f, 18.91f);
			path.cubicTo(50.45f, 18.91f, 50.35f, 18.88f, 50.27f, 18.81f);
			path.cubicTo(50.10f, 18.66f, 46.03f, 15.14f, 45.67f, 12.94f);
			path.cubicTo(45.53f, 12.03f, 45.66f, 11.31f, 46.06f, 10.77f);
			path.cubicTo(46.48f, 10.23f, 47.13f, 9.92f, 48.05f, 9.83f);
			path.cubicTo(48.13f, 9.82f, 48.21f, 9.81f, 48.29f, 9.81f);
			path.cubicTo(49.09f, 9.81f, 50.00f, 10.21f, 50.53f, 10.94f);
			path.cubicTo(51.07f, 10.21f, 51.97f, 9.81f, 52.78f, 9.81f);
			path.cubicTo(52.86f, 9.81f, 52.94f, 9.82f, 53.01f, 9.83f);
			path.cubicTo(53.94f, 9.92f, 54.59f, 10.23f, 55.00f, 10.77f);
			path.cubicTo(55.41f, 11.31f, 55.53f, 12.03f, 55.39f, 12.94f);
			path.moveTo(61.69f, 21.02f);
			path.cubicTo(60.90f, 22.21f, 57.63f, 23.18f, 57.49f, 23.22f);
			path.cubicTo(57.43f, 23.24f, 57.36f, 23.23f, 57.31f, 23.21f);
			path.cubicTo(57.25f, 23.18f, 57.20f, 23.14f, 57.17f, 23.07f);
			path.cubicTo(57.11f, 22.94f, 55.69f, 19.82f, 56.06f, 18.46f);
			path.cubicTo(56.21f, 17.90f, 56.48f, 17.51f, 56.86f, 17.30f);
			path.cubicTo(57.24f, 17.10f, 57.69f, 17.10f, 58.26f, 17.29f);
			path.cubicTo(58.30f, 17.30f, 58.35f, 17.32f, 58.40f, 17.34f);
			path.cubicTo(58.87f, 17.56f, 59.29f, 18.02f, 59.40f, 18.59f);
			path.cubicTo(59.91f, 18.30f, 60.54f, 18.31f, 61.00f, 18.52f);
			path.cubicTo(61.05f, 18.55f, 61.09f, 18.57f, 61.13f, 18.60f);
			path.cubicTo(61.65f, 18.90f, 61.94f, 19.25f, 62.04f, 19.67f);
			path.cubicTo(62.14f, 20.08f, 62.01f, 20.54f, 61.69f, 21.02f);

			// The contours are identical to drawShape's, so both methods place the outline in the
			// same spot when their helpers give the same transform.
			path.transform(matrix);

			if (clearMode) {
				fillPaint.setXfermode(this.clearMode);
				strokePaint.setXfermode(this.clearMode);
			}

			// Since active was set to true at the top of this method, this branch is taken here:
			// the fill is not drawn and the stroke takes selectedStyle and strokeWidth.
			if (active) {
				strokePaint.setColor(selectedStyle);
				strokePaint.setStrokeWidth(strokeWidth);
			} else {
				canvas.drawPath(path, fillPaint);
			}
			canvas.drawPath(path, strokePaint);
		}

		canvas.restore();

		// This clears the highlight colour and width from strokePaint, so they do not leak into
		// the next draw.
		configurePaints(4,3,1,2);
		CanvasDrawHelper.setColorFromName( "#000000", fillPaint, canvas);

		configurePaints(4,3,1,2);
		CanvasDrawHelper.setColorFromName( "#000000", fillPaint, canvas);

		configurePaints(4,3,1,2);
		CanvasDrawHelper.setColorAndRestore( "#000000", fillPaint, canvas);

		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);
		CanvasDrawHelper.applyPathIcon2(new Integer[]{4,3,1,2,0}, canvas);

		configurePaints(4,3,1,2,0);

		canvas.restore();

		configurePaints();
		canvas.restore();
		// Clearing the flag here means a later drawShape call on this instance takes the fill
		// branch again.
		active = false;
	}

}
