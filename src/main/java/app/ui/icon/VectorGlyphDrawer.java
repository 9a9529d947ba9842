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
 * VectorGlyphDrawer — draws a fixed vector glyph onto an Android Canvas.
 *
 * <p>The glyph is built from hard-coded path coordinates that are scaled into a
 * 512-unit frame. {@link #drawShape} fills and strokes the glyph; {@link #drawOverlay}
 * runs the same passes with {@link ShapeRenderer#active} set, so only the
 * outline is drawn in the renderer's selection color and width.</p>
 */
public class VectorGlyphDrawer extends ShapeRenderer {

    // Shared objects reused by every draw call to avoid allocations
    // Matrix that scales the glyph path
    public static final Matrix matrix = new Matrix();

    // Paints used across draw and highlight operations
    public static final Paint fillPaint = new Paint();
    /**
     * Both paints are static, so every instance shares them; whatever one draw leaves set carries
     * into the next draw unless applyPaintModes resets it first.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * One shared path is rebuilt for each pass. Every pass must reset it before adding contours,
     * or the new contours are appended to the previous ones.
     */
    public static final Path glyphPath = new Path();

    // Optional color filter applied to both paints
    public static ColorFilter colorFilter45;

    // Current scale factor used to keep drawing proportions consistent
    public static float scale;

    /**
     * Resets the shared fill and stroke paints and then applies each given mode:
     * 0 sets the fill color to black, 1 sets a miter stroke join, 2 sets the
     * stroke miter to 4 times the current scale, 3 sets a butt stroke cap and
     * 4 makes the stroke color transparent. Other values are ignored.
     */
    public static void applyPaintModes(Integer... paintModes){
        // Reset paint states so each pass starts from a known configuration.
        fillPaint.reset();
        // Paint.reset also drops the transfer mode and the color filter. That is why the filter is
        // set again just below, and why each pass in drawShape and drawOverlay sets the clear mode
        // again after calling this method.
        strokePaint.reset();

        // A null filter leaves both paints unfiltered. Setting the field takes effect on the next
        // call here, not on paints that are already configured.
        if(colorFilter45 != null){
            fillPaint.setColorFilter(colorFilter45);
            strokePaint.setColorFilter(colorFilter45);
        }

        // Enable anti-aliasing for cleaner vector edges.
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        // One paint fills, the other strokes.
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Fill color, stroke caps, joins, miter and color.
        for(final int paintMode : paintModes){
            // Apply per-style configuration based on the requested drawing mode.
            switch (paintMode){
                // Modes are applied in the order given. A later mode can only override one that
                // targets the same setting, so the order matters only among modes touching the
                // same property. An empty argument list only resets. A null element throws when it
                // is unboxed.
                case 0:
                    // Black fill.
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // This reads scale when the call is made, so scale must already be set for the
                    // current size. For example, scale 0.5 gives a miter of 2.
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Fully transparent stroke.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    /**
     * Draws the glyph, scaled so that its 512-unit frame fits the given size.
     * When {@code useClearMode} is set, the renderer's transfer mode is applied
     * to both paints.
     */
    @Override
    public void drawShape(Canvas canvas, float canvasWidth, float maskSize,
            float canvasHeight, float shapeScaleFactor, boolean useClearMode) {
        // Compute a per-axis scale, then pick the smaller one so the 512-unit path always fits.
        float scaleXCoefficient = 512;
        // The glyph frame is 512 units on each side. For example, canvasWidth 256 gives 0.5.
        float scaleXTargetText = canvasWidth / scaleXCoefficient;

        float scaleYCoefficient = 512;
        // maskSize, not canvasHeight, sets the vertical fit; canvasHeight only feeds the centering
        // offset. For example, maskSize 1024 gives 2, so with width 256 the smaller value, 0.5, is
        // used. A size of 0 makes scale 0, and the glyph then draws at zero size.
        float scaleYTargetText = maskSize / scaleYCoefficient;

        // Use the smaller scale so the shape fits in the available area.
        VectorGlyphDrawer.scale = scaleXTargetText < scaleYTargetText ? scaleXTargetText : scaleYTargetText;

        // Clear any paint state left over from previous draw passes.
        applyPaintModes();

        // Save the original canvas state before applying local transformations.
        canvas.save();

        // Move the canvas to the glyph's drawing origin.
        float referenceWidth = 2;
        // This must run after scale is set, because both the translation and the offset are
        // computed from it.
        CanvasDrawHelper.translateInverse(VectorGlyphDrawer.scale, 512f, maskSize,
                referenceWidth, shapeScaleFactor, canvas,
                CanvasDrawHelper.mapLinearInverse(VectorGlyphDrawer.scale, 512f, canvasWidth, referenceWidth, canvasHeight));

        // Scale and position the glyph path before the first rendering pass.
        matrix.reset();
        // The path coordinates span about 0 to 52 units, and the factor 9.85 stretches them to the
        // 512 frame. For example, 51.98 * 9.85 ≈ 512. The matrix is reset first so this scale does
        // not compound with the previous draw's scale.
        CanvasDrawHelper.setScaleAndSave(scale, 9.85f, matrix, 9.85f * VectorGlyphDrawer.scale, canvas);

        // Prepare the stroke and fill paint styles before drawing this render pass.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);

        // The stroke is transparent at this point. It only becomes visible when
        // ShapeRenderer.active switches it to the selection color below.
        CanvasDrawHelper.setMiterAndSave(VectorGlyphDrawer.scale, 4f, strokePaint, canvas);

        fillPaint.setColor(Color.parseColor("#000000"));
        // Each moveTo below starts a separate contour. They are all filled together in one
        // drawPath call, with the default fill rule deciding the overlaps.
        glyphPath.reset();
        // These are raw frame units. They only reach screen size through the transform(matrix)
        // call after the last contour.
        glyphPath.moveTo(41.39f, 11.9f);
        glyphPath.cubicTo(40.17f, 10.97f, 39.75f, 9.28f, 40.55f, 7.97f);
        glyphPath.lineTo(43.99f, 2.37f);
        glyphPath.cubicTo(44.79f, 1.06f, 44.2f, 0f, 42.66f, 0f);
        glyphPath.lineTo(9.32f, 0f);
        glyphPath.cubicTo(7.79f, 0f, 7.24f, 1.03f, 8.1f, 2.3f);
        glyphPath.lineTo(11.8f, 7.77f);
        glyphPath.cubicTo(12.66f, 9.04f, 12.26f, 10.67f, 11.02f, 11.58f);
        glyphPath.cubicTo(4.66f, 16.21f, 0.53f, 23.71f, 0.53f, 32.18f);
        glyphPath.cubicTo(0.53f, 38.25f, 3.69f, 45.17f, 7.52f, 49.91f);
        glyphPath.cubicTo(8.49f, 51.11f, 10.62f, 51.98f, 12.16f, 51.98f);
        glyphPath.lineTo(38.98f, 51.98f);
        glyphPath.cubicTo(40.52f, 51.98f, 42.69f, 51.15f, 43.72f, 50.01f);
        glyphPath.cubicTo(47.98f, 45.32f, 51.46f, 38.66f, 51.46f, 32.18f);
        glyphPath.cubicTo(51.46f, 23.91f, 47.51f, 16.55f, 41.39f, 11.9f);
        glyphPath.moveTo(8.01f, 24.77f);
        glyphPath.cubicTo(8.01f, 24.01f, 8.62f, 23.4f, 9.38f, 23.4f);
        glyphPath.cubicTo(10.14f, 23.4f, 10.76f, 24.01f, 10.76f, 24.77f);
        glyphPath.cubicTo(10.76f, 25.53f, 10.14f, 26.15f, 9.38f, 26.15f);
        glyphPath.cubicTo(8.62f, 26.15f, 8.01f, 25.53f, 8.01f, 24.77f);
        glyphPath.moveTo(12.76f, 32.4f);
        glyphPath.cubicTo(11.37f, 32.4f, 10.26f, 31.28f, 10.26f, 29.9f);
        glyphPath.cubicTo(10.26f, 28.52f, 11.37f, 27.4f, 12.76f, 27.4f);
        glyphPath.cubicTo(14.14f, 27.4f, 15.26f, 28.52f, 15.26f, 29.9f);
        glyphPath.cubicTo(15.26f, 31.28f, 14.14f, 32.4f, 12.76f, 32.4f);
        glyphPath.moveTo(15f, 9.56f);
        glyphPath.cubicTo(15f, 9.56f, 17.55f, 7.69f, 23.84f, 8.81f);
        glyphPath.cubicTo(30.13f, 9.94f, 35.18f, 7.69f, 35.18f, 7.69f);
        glyphPath.cubicTo(34.06f, 9.98f, 29.79f, 13.64f, 24.54f, 10.98f);
        glyphPath.cubicTo(19.29f, 8.31f, 15f, 9.56f, 15f, 9.56f);
        glyphPath.moveTo(26.04f, 15.53f);
        glyphPath.cubicTo(25.89f, 15.24f, 25.97f, 15.16f, 26.24f, 15.34f);
        glyphPath.cubicTo(27.79f, 16.39f, 29.9f, 18.12f, 30.63f, 21.95f);
        glyphPath.cubicTo(30.69f, 22.27f, 30.57f, 22.32f, 30.38f, 22.05f);
        glyphPath.cubicTo(30.03f, 21.57f, 29.65f, 21.08f, 29.25f, 20.6f);
        glyphPath.lineTo(28.92f, 20.2f);
        glyphPath.cubicTo(28.74f, 19.98f, 28.44f, 19.97f, 28.25f, 20.19f);
        glyphPath.cubicTo(28.06f, 20.41f, 27.91f, 20.59f, 27.91f, 20.59f);
        glyphPath.cubicTo(27.87f, 20.64f, 27.51f, 21.05f, 27.01f, 21.77f);
        glyphPath.cubicTo(26.82f, 22.03f, 26.74f, 22f, 26.79f, 21.68f);
        glyphPath.cubicTo(27.04f, 20.2f, 27.18f, 17.76f, 26.04f, 15.53f);
        glyphPath.moveTo(22.73f, 35.36f);
        glyphPath.cubicTo(22.74f, 35.68f, 22.57f, 36.13f, 22.3f, 36.32f);
        glyphPath.cubicTo(22.01f, 36.53f, 21.69f, 36.68f, 21.41f, 36.67f);
        glyphPath.cubicTo(21.08f, 36.64f, 20.76f, 36.14f, 20.73f, 35.82f);
        glyphPath.cubicTo(20.72f, 35.75f, 20.73f, 35.69f, 20.73f, 35.63f);
        glyphPath.cubicTo(20.78f, 35.31f, 21.17f, 34.88f, 21.13f, 34.56f);
        glyphPath.cubicTo(21.09f, 34.08f, 20.79f, 33.52f, 20.65f, 33.24f);
        glyphPath.cubicTo(20.17f, 32.23f, 20.34f, 30.05f, 20.34f, 29.74f);
        glyphPath.cubicTo(20.34f, 29.37f, 20.7f, 28.15f, 21.06f, 29.64f);
        glyphPath.cubicTo(21.22f, 30.2f, 21.31f, 31.18f, 22.39f, 32.45f);
        glyphPath.cubicTo(22.6f, 32.7f, 22.76f, 33.15f, 22.74f, 33.47f);
        glyphPath.cubicTo(22.71f, 34.1f, 22.7f, 34.73f, 22.73f, 35.36f);
        glyphPath.moveTo(29.03f, 46.69f);
        glyphPath.cubicTo(28.79f, 46.91f, 28.4f, 46.86f, 28.19f, 46.61f);
        glyphPath.cubicTo(18.8f, 35.3f, 26.39f, 24.01f, 28.21f, 21.63f);
        glyphPath.cubicTo(28.41f, 21.37f, 28.74f, 21.37f, 28.95f, 21.62f);
        glyphPath.cubicTo(38.84f, 34.08f, 31.47f, 44.4f, 29.03f, 46.69f);
        glyphPath.moveTo(36.97f, 33.23f);
        glyphPath.cubicTo(36.83f, 33.52f, 36.53f, 34.08f, 36.49f, 34.56f);
        glyphPath.cubicTo(36.45f, 34.88f, 36.84f, 35.31f, 36.88f, 35.63f);
        glyphPath.cubicTo(36.89f, 35.69f, 36.9f, 35.75f, 36.89f, 35.82f);
        glyphPath.cubicTo(36.87f, 36.14f, 36.54f, 36.64f, 36.21f, 36.66f);
        glyphPath.cubicTo(35.9f, 36.69f, 35.55f, 36.5f, 35.24f, 36.27f);
        glyphPath.cubicTo(34.98f, 36.07f, 34.81f, 35.62f, 34.83f, 35.29f);
        glyphPath.cubicTo(34.85f, 34.71f, 34.85f, 34.12f, 34.82f, 33.53f);
        glyphPath.cubicTo(34.8f, 33.2f, 34.96f, 32.75f, 35.17f, 32.51f);
        glyphPath.cubicTo(36.3f, 31.21f, 36.4f, 30.2f, 36.56f, 29.64f);
        glyphPath.cubicTo(36.91f, 28.15f, 37.28f, 29.36f, 37.28f, 29.74f);
        glyphPath.cubicTo(37.28f, 30.05f, 37.45f, 32.23f, 36.97f, 33.23f);
        glyphPath.moveTo(36.52f, 17.67f);
        glyphPath.cubicTo(35.85f, 17.67f, 35.31f, 17.12f, 35.31f, 16.46f);
        glyphPath.cubicTo(35.31f, 15.79f, 35.85f, 15.24f, 36.52f, 15.24f);
        glyphPath.cubicTo(37.19f, 15.24f, 37.73f, 15.79f, 37.73f, 16.46f);
        glyphPath.cubicTo(37.73f, 17.12f, 37.19f, 17.67f, 36.52f, 17.67f);

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        // This must come after applyPaintModes, because the reset there removes any transfer mode
        // set earlier.
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // While active is set, the fill is skipped, so only the outline is drawn, using the
        // renderer's selection color and width. Otherwise the outline keeps its transparent color,
        // and only the black fill is visible.
        if (ShapeRenderer.active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else{
            // Fill the shape interior before the outline pass.
            canvas.drawPath(glyphPath, fillPaint);
        }
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();

        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2);

        // Set the fill color for the next pass.
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        // The path is cleared here and has no contours added before it is drawn.
        glyphPath.reset();

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Fill the transformed path.
        canvas.drawPath(glyphPath, fillPaint);
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();


        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2, 0);

        // Save the canvas state for the next pass.
        canvas.save();
        glyphPath.reset();

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else{
            // Fill the shape interior before the outline pass.
            canvas.drawPath(glyphPath, fillPaint);
        }
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();

        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2, 0);

        // Save the canvas state for the next pass.
        canvas.save();
        glyphPath.reset();

        // This is a small closed ellipse, centered near (28.76, 40.04) in frame units. It is drawn
        // as its own pass, with fill and stroke settings separate from the main glyph.
        glyphPath.moveTo(28.76f, 39.11f);
        glyphPath.cubicTo(29.56f, 39.11f, 30.2f, 39.52f, 30.2f, 40.04f);
        glyphPath.cubicTo(30.2f, 40.55f, 29.56f, 40.97f, 28.76f, 40.97f);
        glyphPath.cubicTo(27.96f, 40.97f, 27.32f, 40.55f, 27.32f, 40.04f);
        glyphPath.cubicTo(27.32f, 39.52f, 27.96f, 39.11f, 28.76f, 39.11f);

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else{
            // Fill the shape interior before the outline pass.
            canvas.drawPath(glyphPath, fillPaint);
        }
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();

        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2, 0);
        // Restore the canvas state saved for the glyph.
        canvas.restore();
        // Refresh the shared paint configuration before reusing this brush role.
        applyPaintModes(4, 3, 1, 2);
        // Select the named template color before this drawing segment.
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        // Refresh the shared paint configuration before reusing this brush role.
        applyPaintModes(4, 3, 1, 2);
        // Temporarily switch to the requested color before issuing this draw call.
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each call receives a new array with the same mode list, in the same order as the
        // applyPaintModes calls above.
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Refresh the shared paint configuration before restoring the canvas.
        applyPaintModes(4, 3, 1, 2, 0);
        // The restores near the end must match the saves made earlier in this method. One restore
        // too many or too few leaves the caller's canvas transformed differently.
        canvas.restore();
        // Clear temporary paint state so the class-level paints start clean next time.
        applyPaintModes();
        // Restore the saved canvas state before returning control to the caller.
        canvas.restore();

    }

    /**
     * Draws the glyph like {@link #drawShape}, but with {@link ShapeRenderer#active}
     * set for the duration of the call, so every pass only strokes the path in
     * the renderer's selection color and width.
     */
    @Override
    public void drawOverlay(Canvas canvas, float canvasWidth, float maskSize,
            float canvasHeight, float shapeScaleFactor, boolean useClearMode) {
        // Mark overlay rendering as active so the helper methods can adapt.
        ShapeRenderer.active = true;
        // Compute a per-axis scale, then pick the smaller one so the 512-unit path always fits.
        float scaleXCoefficient = 512;
        // This fits the glyph the same way as drawShape, so the overlay lines up with the shape
        // drawn at the same sizes.
        float scaleXTargetText = canvasWidth / scaleXCoefficient;

        float scaleYCoefficient = 512;
        float scaleYTargetText = maskSize / scaleYCoefficient;

        // Use the smaller scale so the shape fits in the available area.
        VectorGlyphDrawer.scale = scaleXTargetText < scaleYTargetText ? scaleXTargetText : scaleYTargetText;

        // Clear any paint state left over from previous draw passes.
        applyPaintModes();
        // Save the original canvas state before applying local transformations.
        canvas.save();

        // Size of the 512-unit frame at the current scale.
        float coefficient = 512 * VectorGlyphDrawer.scale;
        // The frame size at the current scale is computed once and passed to the helpers. For
        // example, scale 0.5 gives 256.
        float referenceWidth = 2;

        // Move the canvas to the glyph's drawing origin.
        CanvasDrawHelper.translateForward(maskSize, coefficient, referenceWidth,
                shapeScaleFactor, canvas,
                CanvasDrawHelper.mapLinearDivided(canvasWidth, coefficient, referenceWidth, canvasHeight));

        // Scale and position the glyph path before the first rendering pass.
        matrix.reset();
        // As in drawShape, the scale 9.85 maps the path's roughly 52-unit extent onto the 512
        // frame. The matrix is reset just before so the result does not depend on the previous
        // call.
        CanvasDrawHelper.setUniformScale(VectorGlyphDrawer.scale, 9.85f, matrix, canvas);
        // Prepare the stroke and fill paint styles before drawing this render pass.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);

        CanvasDrawHelper.setMiterAndSave(VectorGlyphDrawer.scale, 4f, strokePaint, canvas);

        fillPaint.setColor(Color.parseColor("#000000"));
        glyphPath.reset();
        // These contours repeat drawShape's exactly. Changing the glyph means editing both copies,
        // or the overlay no longer matches the shape.
        glyphPath.moveTo(41.39f, 11.9f);
        glyphPath.cubicTo(40.17f, 10.97f, 39.75f, 9.28f, 40.55f, 7.97f);
        glyphPath.lineTo(43.99f, 2.37f);
        glyphPath.cubicTo(44.79f, 1.06f, 44.2f, 0f, 42.66f, 0f);
        glyphPath.lineTo(9.32f, 0f);
        glyphPath.cubicTo(7.79f, 0f, 7.24f, 1.03f, 8.1f, 2.3f);
        glyphPath.lineTo(11.8f, 7.77f);
        glyphPath.cubicTo(12.66f, 9.04f, 12.26f, 10.67f, 11.02f, 11.58f);
        glyphPath.cubicTo(4.66f, 16.21f, 0.53f, 23.71f, 0.53f, 32.18f);
        glyphPath.cubicTo(0.53f, 38.25f, 3.69f, 45.17f, 7.52f, 49.91f);
        glyphPath.cubicTo(8.49f, 51.11f, 10.62f, 51.98f, 12.16f, 51.98f);
        glyphPath.lineTo(38.98f, 51.98f);
        glyphPath.cubicTo(40.52f, 51.98f, 42.69f, 51.15f, 43.72f, 50.01f);
        glyphPath.cubicTo(47.98f, 45.32f, 51.46f, 38.66f, 51.46f, 32.18f);
        glyphPath.cubicTo(51.46f, 23.91f, 47.51f, 16.55f, 41.39f, 11.9f);
        glyphPath.moveTo(8.01f, 24.77f);
        glyphPath.cubicTo(8.01f, 24.01f, 8.62f, 23.4f, 9.38f, 23.4f);
        glyphPath.cubicTo(10.14f, 23.4f, 10.76f, 24.01f, 10.76f, 24.77f);
        glyphPath.cubicTo(10.76f, 25.53f, 10.14f, 26.15f, 9.38f, 26.15f);
        glyphPath.cubicTo(8.62f, 26.15f, 8.01f, 25.53f, 8.01f, 24.77f);
        glyphPath.moveTo(12.76f, 32.4f);
        glyphPath.cubicTo(11.37f, 32.4f, 10.26f, 31.28f, 10.26f, 29.9f);
        glyphPath.cubicTo(10.26f, 28.52f, 11.37f, 27.4f, 12.76f, 27.4f);
        glyphPath.cubicTo(14.14f, 27.4f, 15.26f, 28.52f, 15.26f, 29.9f);
        glyphPath.cubicTo(15.26f, 31.28f, 14.14f, 32.4f, 12.76f, 32.4f);
        glyphPath.moveTo(15f, 9.56f);
        glyphPath.cubicTo(15f, 9.56f, 17.55f, 7.69f, 23.84f, 8.81f);
        glyphPath.cubicTo(30.13f, 9.94f, 35.18f, 7.69f, 35.18f, 7.69f);
        glyphPath.cubicTo(34.06f, 9.98f, 29.79f, 13.64f, 24.54f, 10.98f);
        glyphPath.cubicTo(19.29f, 8.31f, 15f, 9.56f, 15f, 9.56f);
        glyphPath.moveTo(26.04f, 15.53f);
        glyphPath.cubicTo(25.89f, 15.24f, 25.97f, 15.16f, 26.24f, 15.34f);
        glyphPath.cubicTo(27.79f, 16.39f, 29.9f, 18.12f, 30.63f, 21.95f);
        glyphPath.cubicTo(30.69f, 22.27f, 30.57f, 22.32f, 30.38f, 22.05f);
        glyphPath.cubicTo(30.03f, 21.57f, 29.65f, 21.08f, 29.25f, 20.6f);
        glyphPath.lineTo(28.92f, 20.2f);
        glyphPath.cubicTo(28.74f, 19.98f, 28.44f, 19.97f, 28.25f, 20.19f);
        glyphPath.cubicTo(28.06f, 20.41f, 27.91f, 20.59f, 27.91f, 20.59f);
        glyphPath.cubicTo(27.87f, 20.64f, 27.51f, 21.05f, 27.01f, 21.77f);
        glyphPath.cubicTo(26.82f, 22.03f, 26.74f, 22f, 26.79f, 21.68f);
        glyphPath.cubicTo(27.04f, 20.2f, 27.18f, 17.76f, 26.04f, 15.53f);
        glyphPath.moveTo(22.73f, 35.36f);
        glyphPath.cubicTo(22.74f, 35.68f, 22.57f, 36.13f, 22.3f, 36.32f);
        glyphPath.cubicTo(22.01f, 36.53f, 21.69f, 36.68f, 21.41f, 36.67f);
        glyphPath.cubicTo(21.08f, 36.64f, 20.76f, 36.14f, 20.73f, 35.82f);
        glyphPath.cubicTo(20.72f, 35.75f, 20.73f, 35.69f, 20.73f, 35.63f);
        glyphPath.cubicTo(20.78f, 35.31f, 21.17f, 34.88f, 21.13f, 34.56f);
        glyphPath.cubicTo(21.09f, 34.08f, 20.79f, 33.52f, 20.65f, 33.24f);
        glyphPath.cubicTo(20.17f, 32.23f, 20.34f, 30.05f, 20.34f, 29.74f);
        glyphPath.cubicTo(20.34f, 29.37f, 20.7f, 28.15f, 21.06f, 29.64f);
        glyphPath.cubicTo(21.22f, 30.2f, 21.31f, 31.18f, 22.39f, 32.45f);
        glyphPath.cubicTo(22.6f, 32.7f, 22.76f, 33.15f, 22.74f, 33.47f);
        glyphPath.cubicTo(22.71f, 34.1f, 22.7f, 34.73f, 22.73f, 35.36f);
        glyphPath.moveTo(29.03f, 46.69f);
        glyphPath.cubicTo(28.79f, 46.91f, 28.4f, 46.86f, 28.19f, 46.61f);
        glyphPath.cubicTo(18.8f, 35.3f, 26.39f, 24.01f, 28.21f, 21.63f);
        glyphPath.cubicTo(28.41f, 21.37f, 28.74f, 21.37f, 28.95f, 21.62f);
        glyphPath.cubicTo(38.84f, 34.08f, 31.47f, 44.4f, 29.03f, 46.69f);
        glyphPath.moveTo(36.97f, 33.23f);
        glyphPath.cubicTo(36.83f, 33.52f, 36.53f, 34.08f, 36.49f, 34.56f);
        glyphPath.cubicTo(36.45f, 34.88f, 36.84f, 35.31f, 36.88f, 35.63f);
        glyphPath.cubicTo(36.89f, 35.69f, 36.9f, 35.75f, 36.89f, 35.82f);
        glyphPath.cubicTo(36.87f, 36.14f, 36.54f, 36.64f, 36.21f, 36.66f);
        glyphPath.cubicTo(35.9f, 36.69f, 35.55f, 36.5f, 35.24f, 36.27f);
        glyphPath.cubicTo(34.98f, 36.07f, 34.81f, 35.62f, 34.83f, 35.29f);
        glyphPath.cubicTo(34.85f, 34.71f, 34.85f, 34.12f, 34.82f, 33.53f);
        glyphPath.cubicTo(34.8f, 33.2f, 34.96f, 32.75f, 35.17f, 32.51f);
        glyphPath.cubicTo(36.3f, 31.21f, 36.4f, 30.2f, 36.56f, 29.64f);
        glyphPath.cubicTo(36.91f, 28.15f, 37.28f, 29.36f, 37.28f, 29.74f);
        glyphPath.cubicTo(37.28f, 30.05f, 37.45f, 32.23f, 36.97f, 33.23f);
        glyphPath.moveTo(36.52f, 17.67f);
        glyphPath.cubicTo(35.85f, 17.67f, 35.31f, 17.12f, 35.31f, 16.46f);
        glyphPath.cubicTo(35.31f, 15.79f, 35.85f, 15.24f, 36.52f, 15.24f);
        glyphPath.cubicTo(37.19f, 15.24f, 37.73f, 15.79f, 37.73f, 16.46f);
        glyphPath.cubicTo(37.73f, 17.12f, 37.19f, 17.67f, 36.52f, 17.67f);

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        // This is reapplied after every reset, so that with useClearMode the overlay also erases
        // instead of painting.
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // ShapeRenderer.active is always true here, because it is set at the top of drawOverlay.
        // So this pass only strokes.
        if (ShapeRenderer.active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else{
            // Fill the shape interior before the outline pass.
            canvas.drawPath(glyphPath, fillPaint);
        }
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();

        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2);

        // Set the fill color for the next pass.
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);
        glyphPath.reset();

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Fill the transformed path.
        canvas.drawPath(glyphPath, fillPaint);
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();

        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2, 0);

        // Save the canvas state for the next pass.
        canvas.save();
        glyphPath.reset();

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (ShapeRenderer.active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else{
            // Fill the shape interior before the outline pass.
            canvas.drawPath(glyphPath, fillPaint);
        }
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();

        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2, 0);

        // Save the canvas state for the next pass.
        canvas.save();
        glyphPath.reset();

        // This ellipse must match the one in drawShape for the overlay outline to line up.
        glyphPath.moveTo(28.76f, 39.11f);
        glyphPath.cubicTo(29.56f, 39.11f, 30.2f, 39.52f, 30.2f, 40.04f);
        glyphPath.cubicTo(30.2f, 40.55f, 29.56f, 40.97f, 28.76f, 40.97f);
        glyphPath.cubicTo(27.96f, 40.97f, 27.32f, 40.55f, 27.32f, 40.04f);
        glyphPath.cubicTo(27.32f, 39.52f, 27.96f, 39.11f, 28.76f, 39.11f);

        // Apply the current scale to the path.
        glyphPath.transform(matrix);
        // This is set again because the preceding applyPaintModes cleared the transfer mode.
        if (useClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Because active is set throughout drawOverlay, this pass also strokes only and skips the
        // fill.
        if (ShapeRenderer.active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else{
            // Fill the shape interior before the outline pass.
            canvas.drawPath(glyphPath, fillPaint);
        }
        // Draw the outline stroke on top of the fill.
        canvas.drawPath(glyphPath, strokePaint);
        // Restore the source canvas state after this drawing pass.
        canvas.restore();

        // Prepare the stroke and fill paint styles before drawing this render pass.
        applyPaintModes(4, 3, 1, 2, 0);
        // Restore the canvas state saved for the glyph.
        canvas.restore();
        // Refresh the shared paint configuration before reusing this brush role.
        applyPaintModes(4, 3, 1, 2);
        // Select the named template color before this drawing segment.
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        // Refresh the shared paint configuration before reusing this brush role.
        applyPaintModes(4, 3, 1, 2);
        // Temporarily switch to the requested color before issuing this draw call.
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyVectorGlyphDrawer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        // Refresh the shared paint configuration before restoring the canvas.
        applyPaintModes(4, 3, 1, 2, 0);
        // This restore, and the final one below, must balance the saves made earlier in
        // drawOverlay. ShapeRenderer.active is cleared only after the last restore, so other
        // renderers see it set for the whole call.
        canvas.restore();
        // Clear temporary paint state so the class-level paints start clean next time.
        applyPaintModes();
        // Restore the saved canvas state before returning control to the caller.
        canvas.restore();
        // Release the overlay-active flag so helpers return to normal drawing mode.
        ShapeRenderer.active = false;

    }
}
