/*
 * Draws a fixed vector icon onto an Android Canvas: a cross outline, then a rounded square whose
 * second subpath traces a larger cross outline, scaled to fit a 512-unit box inside the source
 * size. Both drawShape and drawOverlay compute one uniform scale and build each outline into the
 * single static Path. They transform it by the static Matrix and draw it with two static Paints,
 * which setPaintOptions resets and reconfigures between shapes. The inherited active flag picks
 * the look: when false, shapes are filled black with a transparent stroke; when true, fills are
 * skipped and strokes use the selected style. drawOverlay holds active true only while it runs.
 * Because matrix, paints, path and scale are static, every instance and every call overwrites the
 * same objects.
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

public class IconRenderer extends ShapeRenderer {

	/**
	 * Shared by all instances; each draw resets it before the helper fills it in, so nothing from
	 * an earlier draw carries over.
	 */
	public static final Matrix matrix = new Matrix();

    /**
     * Paint for the interiors, drawn only when active is false; its state is rebuilt by
     * setPaintOptions before each shape.
     */
    public static final Paint fillPaint = new Paint();

    /**
     * Paint for the outlines, drawn for every shape; it stays transparent unless active swaps in
     * the selected style and width.
     */
    public static final Paint strokePaint = new Paint();

    /**
     * One reusable Path: each shape calls reset, rebuilds all its segments, then transforms in
     * place, so the coordinates written after reset are always in icon design units.
     */
    public static final Path path = new Path();

    /**
     * Optional filter put back on both paints after every reset; when null the paints keep no
     * filter.
     */
    public static ColorFilter colorFilter55;

    /**
     * Last computed fit scale, shared across instances; starts at 0f until a draw runs, and option
     * 2 of setPaintOptions reads it.
     */
    public static float scale;

   /**
    * Rebuilds both paints from defaults and then applies each option code in turn. No two codes
    * touch the same property, so their order does not matter and a repeated code just reapplies.
    * Unknown codes fall through the switch and are ignored.
    */
   public static void setPaintOptions(Integer ... options){
        // Paint.reset clears color, stroke width and transfer mode, so anything a draw set earlier
        // (selected style, width, clear mode) is gone after every call and must be set again.
        fillPaint.reset();
        strokePaint.reset();
        if(colorFilter55!=null){
            fillPaint.setColorFilter(colorFilter55);
            strokePaint.setColorFilter(colorFilter55);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Each Integer is unboxed by the int loop variable, so a null element throws
        // NullPointerException; an empty call applies only the baseline above.
        for (int option : options) {
            switch (option){
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Depends on the static scale being assigned first; with scale 1.5 the miter
                    // limit becomes 6, and before any draw it is 0.
                    strokePaint.setStrokeMiter(4f* IconRenderer.scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Alpha 0 makes the stroke invisible, which is how non-active shapes show only
                    // their fill.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }

    }

    /**
     * Draws the icon normally: both shapes are filled black, with strokes that stay transparent
     * unless active is already true.
     */
    @Override
    public void drawShape(Canvas canvas, float sourceWidth, float sourceHeight, float  previewWidth, float previewHeight, boolean clearMode){

        // Takes the smaller of the two ratios so the 512-unit box fits both dimensions; for 1024
        // by 768 the ratios are 2.0 and 1.5, giving 1.5. The local and the static get the same
        // value, and a zero dimension yields 0.
        float scale= IconRenderer.scale = sourceWidth / (float) 512 < sourceHeight / (float) 512 ? sourceWidth / (float) 512 : sourceHeight / (float) 512;
        // Called only after scale is set, so later option-2 calls see the current value.
        setPaintOptions();
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, (float) 512, sourceHeight, 2f, previewHeight, canvas, CanvasDrawHelper.mapLinearInverse(scale, (float) 512, sourceWidth, 2f, previewWidth));
        IconRenderer.matrix.reset();
        CanvasDrawHelper.setScaleAndSave(scale, 1.72f, IconRenderer.matrix, scale * 1.72f, canvas);
        // Sets by hand what options 4, 3 and 1 would set: a transparent stroke with butt caps and
        // miter joins.
        IconRenderer.strokePaint.setColor(Color.argb(0, 0, 0, 0));
        IconRenderer.strokePaint.setStrokeCap(Paint.Cap.BUTT);
        IconRenderer.strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(IconRenderer.scale, 4f, IconRenderer.strokePaint, canvas);
        IconRenderer.fillPaint.setColor(Color.parseColor("#000000"));
        // First shape: a cross outline whose arms span 44.38 to 252.62 in design units, with
        // rounded corners drawn as cubic curves.
        IconRenderer.path.reset();
        IconRenderer.path.moveTo(242.16f, 110.92f);
        IconRenderer.path.lineTo(186.06f, 110.93f);
        IconRenderer.path.lineTo(186.07f, 54.81f);
        IconRenderer.path.cubicTo(186.07f, 52.03f, 184.97f, 49.37f, 183.01f, 47.41f);
        IconRenderer.path.cubicTo(181.05f, 45.45f, 178.38f, 44.35f, 175.61f, 44.35f);
        IconRenderer.path.lineTo(121.42f, 44.36f);
        IconRenderer.path.cubicTo(115.64f, 44.36f, 110.96f, 49.04f, 110.96f, 54.81f);
        IconRenderer.path.lineTo(110.95f, 110.94f);
        IconRenderer.path.lineTo(54.85f, 110.95f);
        IconRenderer.path.cubicTo(49.07f, 110.95f, 44.39f, 115.63f, 44.39f, 121.4f);
        IconRenderer.path.lineTo(44.38f, 175.62f);
        IconRenderer.path.cubicTo(44.38f, 178.39f, 45.48f, 181.05f, 47.45f, 183.01f);
        IconRenderer.path.cubicTo(49.41f, 184.98f, 52.07f, 186.08f, 54.84f, 186.08f);
        IconRenderer.path.lineTo(110.94f, 186.07f);
        IconRenderer.path.lineTo(110.93f, 242.19f);
        IconRenderer.path.cubicTo(110.93f, 244.96f, 112.04f, 247.63f, 114.0f, 249.59f);
        IconRenderer.path.cubicTo(115.96f, 251.55f, 118.62f, 252.65f, 121.39f, 252.65f);
        IconRenderer.path.cubicTo(121.39f, 252.65f, 121.39f, 252.65f, 121.39f, 252.65f);
        IconRenderer.path.lineTo(175.59f, 252.64f);
        IconRenderer.path.cubicTo(181.36f, 252.64f, 186.04f, 247.96f, 186.04f, 242.18f);
        IconRenderer.path.lineTo(186.05f, 186.06f);
        IconRenderer.path.lineTo(242.16f, 186.05f);
        IconRenderer.path.cubicTo(247.93f, 186.05f, 252.61f, 181.37f, 252.61f, 175.59f);
        IconRenderer.path.lineTo(252.62f, 121.38f);
        IconRenderer.path.cubicTo(252.62f, 118.61f, 251.52f, 115.95f, 249.55f, 113.98f);
        IconRenderer.path.cubicTo(247.59f, 112.02f, 244.93f, 110.92f, 242.16f, 110.92f);
        // Maps the design-unit coordinates through the matrix as left by the helper call after its
        // reset.
        IconRenderer.path.transform(IconRenderer.matrix);
        // The clear transfer mode must be set again for each shape, because every setPaintOptions
        // call erases it.
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // When active, the fill is skipped and only the stroke is recolored and widened. The width
        // is taken as given, while the miter limit was scaled.
        if(active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }else{
            canvas.drawPath(IconRenderer.path, IconRenderer.fillPaint);
        }

        // Runs in both branches; when not active it draws the transparent stroke over the fill.
        canvas.drawPath(IconRenderer.path, IconRenderer.strokePaint);
        canvas.restore();

        // Resets the paints for the next shape with options 4, 3, 1 and 2 but not 0, so the fill
        // color here is not set by the option list.
        setPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        setPaintOptions(4, 3, 1, 2);
        // Same effect as option 0, giving a black fill for the rounded square.
        IconRenderer.fillPaint.setColor(Color.parseColor("#000000"));

        // Two saves; the restores after the draw pop them in reverse, first the inner save and
        // then this one.
        canvas.save();
        canvas.save();
        IconRenderer.path.reset();
        // Outer subpath: a 297-unit square from 0 to 297 with corners rounded by curves spanning
        // 33.47 units.
        IconRenderer.path.moveTo(263.54f, 0.0f);
        IconRenderer.path.lineTo(33.47f, 0.0f);
        IconRenderer.path.cubicTo(15.01f, 0.0f, 0.0f, 15.01f, 0.0f, 33.47f);
        IconRenderer.path.lineTo(0.0f, 263.53f);
        IconRenderer.path.cubicTo(0.0f, 281.99f, 15.01f, 297.0f, 33.47f, 297.0f);
        IconRenderer.path.lineTo(263.53f, 297.0f);
        IconRenderer.path.cubicTo(281.99f, 297.0f, 297.0f, 281.99f, 297.0f, 263.54f);
        IconRenderer.path.lineTo(297.0f, 33.47f);
        IconRenderer.path.cubicTo(297.0f, 15.01f, 281.99f, 0.0f, 263.54f, 0.0f);
        // Inner subpath: a cross outline from 29.74 to 267.26 traced in the opposite direction to
        // the outer square. Path.reset restores the default winding fill, so under that rule this
        // region gets winding zero and is left unfilled. The first cross fits inside it with about
        // 14.6 units to spare, since 44.38 − 29.75 is 14.63.
        IconRenderer.path.moveTo(267.25f, 175.6f);
        IconRenderer.path.cubicTo(267.25f, 189.43f, 255.99f, 200.69f, 242.16f, 200.69f);
        IconRenderer.path.lineTo(200.69f, 200.7f);
        IconRenderer.path.lineTo(200.68f, 242.19f);
        IconRenderer.path.cubicTo(200.68f, 256.02f, 189.42f, 267.28f, 175.59f, 267.28f);
        IconRenderer.path.lineTo(121.39f, 267.29f);
        IconRenderer.path.cubicTo(114.68f, 267.29f, 108.38f, 264.68f, 103.64f, 259.94f);
        IconRenderer.path.cubicTo(98.9f, 255.2f, 96.29f, 248.9f, 96.29f, 242.19f);
        IconRenderer.path.lineTo(96.3f, 200.72f);
        IconRenderer.path.lineTo(54.84f, 200.72f);
        IconRenderer.path.cubicTo(48.14f, 200.72f, 41.84f, 198.11f, 37.09f, 193.37f);
        IconRenderer.path.cubicTo(32.35f, 188.63f, 29.74f, 182.33f, 29.74f, 175.62f);
        IconRenderer.path.lineTo(29.75f, 121.4f);
        IconRenderer.path.cubicTo(29.75f, 107.57f, 41.01f, 96.31f, 54.85f, 96.31f);
        IconRenderer.path.lineTo(96.31f, 96.3f);
        IconRenderer.path.lineTo(96.32f, 54.81f);
        IconRenderer.path.cubicTo(96.32f, 40.98f, 107.58f, 29.72f, 121.42f, 29.72f);
        IconRenderer.path.lineTo(175.61f, 29.71f);
        IconRenderer.path.cubicTo(175.61f, 29.71f, 175.61f, 29.71f, 175.61f, 29.71f);
        IconRenderer.path.cubicTo(182.31f, 29.71f, 188.62f, 32.32f, 193.36f, 37.06f);
        IconRenderer.path.cubicTo(198.1f, 41.8f, 200.71f, 48.1f, 200.71f, 54.81f);
        IconRenderer.path.lineTo(200.7f, 96.29f);
        IconRenderer.path.lineTo(242.16f, 96.28f);
        IconRenderer.path.cubicTo(248.86f, 96.28f, 255.17f, 98.89f, 259.91f, 103.64f);
        IconRenderer.path.cubicTo(264.65f, 108.38f, 267.26f, 114.68f, 267.26f, 121.38f);
        IconRenderer.path.lineTo(267.25f, 175.6f);
        // Uses the same matrix as the first shape; nothing drawn in between was handed the matrix.
        IconRenderer.path.transform(IconRenderer.matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // Needed again because the setPaintOptions call before this shape cleared the selected
        // color and width.
        if(active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }else{
            canvas.drawPath(IconRenderer.path, IconRenderer.fillPaint);
        }

        canvas.drawPath(IconRenderer.path, IconRenderer.strokePaint);
        // Pops the second of the two saves made just before this shape.
        canvas.restore();

        setPaintOptions(4, 3, 1, 2, 0);
        // Pops the first of those two saves.
        canvas.restore();

        setPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();

        setPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Fourteen identical calls pass the full option set and the canvas to the helper; keep
        // them in step with the surrounding restores when editing, since the helper also gets the
        // canvas.
        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        setPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // With no options, this returns the shared paints to the baseline before the final
        // restore.
        setPaintOptions();
        canvas.restore();
    }

    /**
     * Draws the same two shapes as drawShape, but with active forced true, so both appear as
     * strokes in the selected style and width with no fills.
     */
    @Override
    public void drawOverlay(Canvas canvas, float sourceWidth, float sourceHeight, float previewWidth, float previewHeight, boolean clearMode){
        // Set before any drawing so every active check in this method takes the stroke-only
        // branch.
        active=true;
        // Same fit rule as drawShape, for example 1.5 for a 1024 by 768 source.
        float scale= IconRenderer.scale = sourceWidth / (float) 512 < sourceHeight / (float) 512 ? sourceWidth / (float) 512 : sourceHeight / (float) 512;
        setPaintOptions();
        canvas.save();
        // Side of the fitted box in source units; with scale 1.5 it is 768.
        float scaledSize = (float) 512 * scale;
        CanvasDrawHelper.translateForward(sourceHeight, scaledSize, 2F, previewHeight, canvas, CanvasDrawHelper.mapLinearDivided(sourceWidth, scaledSize, 2F, previewWidth));
        IconRenderer.matrix.reset();
        CanvasDrawHelper.setUniformScale(scale, 1.72f, IconRenderer.matrix, canvas);
        IconRenderer.strokePaint.setColor(Color.argb(0, 0, 0, 0));
        IconRenderer.strokePaint.setStrokeCap(Paint.Cap.BUTT);
        IconRenderer.strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Takes the local scale, which equals the static one assigned just above.
        CanvasDrawHelper.setMiterAndSave(scale, 4f, IconRenderer.strokePaint, canvas);
        IconRenderer.fillPaint.setColor(Color.parseColor("#000000"));
        IconRenderer.path.reset();
        IconRenderer.path.moveTo(242.16f, 110.92f);
        IconRenderer.path.lineTo(186.06f, 110.93f);
        IconRenderer.path.lineTo(186.07f, 54.81f);
        IconRenderer.path.cubicTo(186.07f, 52.03f, 184.97f, 49.37f, 183.01f, 47.41f);
        IconRenderer.path.cubicTo(181.05f, 45.45f, 178.38f, 44.35f, 175.61f, 44.35f);
        IconRenderer.path.lineTo(121.42f, 44.36f);
        IconRenderer.path.cubicTo(115.64f, 44.36f, 110.96f, 49.04f, 110.96f, 54.81f);
        IconRenderer.path.lineTo(110.95f, 110.94f);
        IconRenderer.path.lineTo(54.85f, 110.95f);
        IconRenderer.path.cubicTo(49.07f, 110.95f, 44.39f, 115.63f, 44.39f, 121.4f);
        IconRenderer.path.lineTo(44.38f, 175.62f);
        IconRenderer.path.cubicTo(44.38f, 178.39f, 45.48f, 181.05f, 47.45f, 183.01f);
        IconRenderer.path.cubicTo(49.41f, 184.98f, 52.07f, 186.08f, 54.84f, 186.08f);
        IconRenderer.path.lineTo(110.94f, 186.07f);
        IconRenderer.path.lineTo(110.93f, 242.19f);
        IconRenderer.path.cubicTo(110.93f, 244.96f, 112.04f, 247.63f, 114.0f, 249.59f);
        IconRenderer.path.cubicTo(115.96f, 251.55f, 118.62f, 252.65f, 121.39f, 252.65f);
        IconRenderer.path.cubicTo(121.39f, 252.65f, 121.39f, 252.65f, 121.39f, 252.65f);
        IconRenderer.path.lineTo(175.59f, 252.64f);
        IconRenderer.path.cubicTo(181.36f, 252.64f, 186.04f, 247.96f, 186.04f, 242.18f);
        IconRenderer.path.lineTo(186.05f, 186.06f);
        IconRenderer.path.lineTo(242.16f, 186.05f);
        IconRenderer.path.cubicTo(247.93f, 186.05f, 252.61f, 181.37f, 252.61f, 175.59f);
        IconRenderer.path.lineTo(252.62f, 121.38f);
        IconRenderer.path.cubicTo(252.62f, 118.61f, 251.52f, 115.95f, 249.55f, 113.98f);
        IconRenderer.path.cubicTo(247.59f, 112.02f, 244.93f, 110.92f, 242.16f, 110.92f);
        IconRenderer.path.transform(IconRenderer.matrix);
        // Reapplied per shape for the same reason as in drawShape: each reset drops the transfer
        // mode.
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        if(active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }else{
            canvas.drawPath(IconRenderer.path, IconRenderer.fillPaint);
        }

        canvas.drawPath(IconRenderer.path, IconRenderer.strokePaint);
        canvas.restore();
        // As in drawShape, the paints are reset between shapes, which is why the active branch
        // below sets the stroke style again.
        setPaintOptions(4, 3, 1, 2);
       CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setPaintOptions(4, 3, 1, 2);
        IconRenderer.fillPaint.setColor(Color.parseColor("#000000"));

        canvas.save();
        canvas.save();
        IconRenderer.path.reset();
        IconRenderer.path.moveTo(263.54f, 0.0f);
        IconRenderer.path.lineTo(33.47f, 0.0f);
        IconRenderer.path.cubicTo(15.01f, 0.0f, 0.0f, 15.01f, 0.0f, 33.47f);
        IconRenderer.path.lineTo(0.0f, 263.53f);
        IconRenderer.path.cubicTo(0.0f, 281.99f, 15.01f, 297.0f, 33.47f, 297.0f);
        IconRenderer.path.lineTo(263.53f, 297.0f);
        IconRenderer.path.cubicTo(281.99f, 297.0f, 297.0f, 281.99f, 297.0f, 263.54f);
        IconRenderer.path.lineTo(297.0f, 33.47f);
        IconRenderer.path.cubicTo(297.0f, 15.01f, 281.99f, 0.0f, 263.54f, 0.0f);
        IconRenderer.path.moveTo(267.25f, 175.6f);
        IconRenderer.path.cubicTo(267.25f, 189.43f, 255.99f, 200.69f, 242.16f, 200.69f);
        IconRenderer.path.lineTo(200.69f, 200.7f);
        IconRenderer.path.lineTo(200.68f, 242.19f);
        IconRenderer.path.cubicTo(200.68f, 256.02f, 189.42f, 267.28f, 175.59f, 267.28f);
        IconRenderer.path.lineTo(121.39f, 267.29f);
        IconRenderer.path.cubicTo(114.68f, 267.29f, 108.38f, 264.68f, 103.64f, 259.94f);
        IconRenderer.path.cubicTo(98.9f, 255.2f, 96.29f, 248.9f, 96.29f, 242.19f);
        IconRenderer.path.lineTo(96.3f, 200.72f);
        IconRenderer.path.lineTo(54.84f, 200.72f);
        IconRenderer.path.cubicTo(48.14f, 200.72f, 41.84f, 198.11f, 37.09f, 193.37f);
        IconRenderer.path.cubicTo(32.35f, 188.63f, 29.74f, 182.33f, 29.74f, 175.62f);
        IconRenderer.path.lineTo(29.75f, 121.4f);
        IconRenderer.path.cubicTo(29.75f, 107.57f, 41.01f, 96.31f, 54.85f, 96.31f);
        IconRenderer.path.lineTo(96.31f, 96.3f);
        IconRenderer.path.lineTo(96.32f, 54.81f);
        IconRenderer.path.cubicTo(96.32f, 40.98f, 107.58f, 29.72f, 121.42f, 29.72f);
        IconRenderer.path.lineTo(175.61f, 29.71f);
        IconRenderer.path.cubicTo(175.61f, 29.71f, 175.61f, 29.71f, 175.61f, 29.71f);
        IconRenderer.path.cubicTo(182.31f, 29.71f, 188.62f, 32.32f, 193.36f, 37.06f);
        IconRenderer.path.cubicTo(198.1f, 41.8f, 200.71f, 48.1f, 200.71f, 54.81f);
        IconRenderer.path.lineTo(200.7f, 96.29f);
        IconRenderer.path.lineTo(242.16f, 96.28f);
        IconRenderer.path.cubicTo(248.86f, 96.28f, 255.17f, 98.89f, 259.91f, 103.64f);
        IconRenderer.path.cubicTo(264.65f, 108.38f, 267.26f, 114.68f, 267.26f, 121.38f);
        IconRenderer.path.lineTo(267.25f, 175.6f);
        IconRenderer.path.transform(IconRenderer.matrix);
        if (clearMode) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // Always taken here, since active was set true at the start of this method.
        if(active) {
            strokePaint.setColor(ShapeRenderer.selectedStyle);
            strokePaint.setStrokeWidth(ShapeRenderer.strokeWidth);
        }else{
            canvas.drawPath(IconRenderer.path, IconRenderer.fillPaint);
        }

        canvas.drawPath(IconRenderer.path, IconRenderer.strokePaint);
        // Pops the inner of the two saves made before the second shape; the next restore pops the
        // outer one.
        canvas.restore();

        setPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();

        setPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();

        setPaintOptions(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Same fourteen helper calls with the full option set as in drawShape.
        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        CanvasDrawHelper.applyIconRenderer(new Integer[]{4, 3, 1, 2, 0}, canvas);

        setPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves the shared paints at the baseline, mirroring the end of drawShape.
        setPaintOptions();
        canvas.restore();
        // Clears the flag so a later drawShape on this instance fills its shapes again.
        active=false;
    }

}
