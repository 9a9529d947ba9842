/*
 * Draws a framed panel crossed by diagonal strips, either filled (drawShape) or as a highlighted
 * outline (drawOverlay). Both methods compute a uniform scale from a 512 by 512 box, position the
 * canvas through CanvasDrawHelper and scale the same path into pixels with the shared matrix. They
 * then choose between fill and outline by the inherited active flag, and an erase argument
 * switches both paints to clearMode. configurePaints rebuilds the static paints between passes,
 * and its miter code reads the static scale, so each draw sets scale first.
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

public class DocumentIcon extends ShapeRenderer {
   
    /**
     * Uniform scale from the latest draw call; configurePaints also reads it for the miter limit.
     */
    public static float scale;
    public static final Matrix matrix=new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path=new Path();
    /**
     * Filter copied onto both paints by configurePaints whenever it is non-null.
     */
    public static ColorFilter colorFilter5;

    /**
     * Resets both paints to anti-aliased fill and stroke, then applies one setting per code: 0
     * black fill, 1 miter join, 2 miter limit of 4 times scale, 3 butt cap, 4 transparent stroke.
     * Other codes do nothing, and duplicates just reapply the same value.
     */
    public static void configurePaints(Integer... steps) {
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter5 != null) {
            fillPaint.setColorFilter(colorFilter5);
            strokePaint.setColorFilter(colorFilter5);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int step : steps) {
            switch (step) {
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
                case 4:
                    strokePaint.setColor(Color.argb(0,0,0,0));
                break;
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                break;
                case 2:
                    strokePaint.setStrokeMiter(4 * scale);
                break;
            }
        }
    }



    @Override
    public void drawShape(Canvas canvas, float vw, float vh, float pannedX, float pannedY, boolean isErase) {
        // uniform scale that fits the artwork into the view
        float scaleX = vw / 512f;
        float scaleY = vh / 512f;
        // For vw 1024 and vh 768 the ratios are 2 and 1.5, so scale is 1.5 and the 512 box becomes
        // 768 pixels square.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        configurePaints();
        canvas.save();
        // The horizontal offset is computed first from scale, the 512 width, vw and pannedX, then
        // handed to the helper together with the vertical inputs.
        CanvasDrawHelper.translateInverse(scale, 512, vh, 2, pannedY, canvas, CanvasDrawHelper.mapLinearInverse( scale, 512,vw, 2, pannedX));

            
  matrix.reset();
matrix.setScale(scale,scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // The stroke colour was just set transparent, so unless active replaces it below, the
        // stroke pass is invisible.
        CanvasDrawHelper.setMiterScale(scale, 4, strokePaint, canvas, 0.84f,0.84f);
fillPaint.setColor(Color.parseColor("#000000"));
path.reset();
// Inner rounded square spanning 32 to 580 units, traced clockwise on screen.
path.moveTo(530.53f,32.08f);
path.cubicTo(557.77f,32.08f,579.92f,54.23f,579.92f,81.47f);
path.lineTo(579.92f,530.63f);
path.cubicTo(579.92f,557.81f,557.76f,579.92f,530.53f,579.92f);
path.lineTo(81.36f,579.92f);
path.cubicTo(54.19f,579.92f,32.07f,557.81f,32.07f,530.63f);
path.lineTo(32.07f,81.47f);
path.cubicTo(32.07f,54.23f,54.19f,32.08f,81.36f,32.08f);
path.lineTo(530.53f,32.08f);
// Outer rounded square spanning 0 to 612 units, traced the opposite way, so under the default
// winding fill the band between the two squares fills and the middle stays open.
path.moveTo(530.53f,0f);
path.lineTo(81.36f,0f);
path.cubicTo(36.57f,0f,0f,36.57f,0f,81.47f);
path.lineTo(0f,530.63f);
path.cubicTo(0f,575.54f,36.57f,612f,81.36f,612f);
path.lineTo(530.53f,612f);
path.cubicTo(575.43f,612f,612f,575.54f,612f,530.64f);
path.lineTo(612f,81.47f);
path.cubicTo(612f,36.57f,575.43f,0f,530.53f,0f);
path.lineTo(530.53f,0f);
// The remaining closed shapes are the strips and triangles inside the frame; the coordinates reach
// 612 units, so at scale 1.5 the transformed path spans 918 pixels.
path.moveTo(292.31f,557.58f);
path.lineTo(292.31f,487.44f);
path.lineTo(218.06f,557.58f);
path.lineTo(292.31f,557.58f);
path.moveTo(431.85f,557.58f);
path.lineTo(431.85f,355.48f);
path.lineTo(319.8f,461.45f);
path.lineTo(319.8f,557.58f);
path.lineTo(431.85f,557.58f);
path.moveTo(530.53f,557.58f);
path.cubicTo(545.45f,557.58f,557.58f,545.5f,557.58f,530.64f);
path.lineTo(557.58f,236.72f);
path.lineTo(459.32f,329.52f);
path.lineTo(459.32f,557.58f);
path.lineTo(530.53f,557.58f);
path.lineTo(530.53f,557.58f);
path.moveTo(178.1f,557.58f);
path.lineTo(557.58f,198.88f);
path.lineTo(557.58f,81.48f);
path.cubicTo(557.58f,66.56f,545.44f,54.42f,530.53f,54.42f);
path.lineTo(469.18f,54.42f);
path.lineTo(54.42f,446.48f);
path.lineTo(54.42f,530.64f);
path.cubicTo(54.42f,545.49f,66.5f,557.57f,81.36f,557.57f);
path.lineTo(178.1f,557.57f);
path.moveTo(319.8f,157.95f);
path.lineTo(429.19f,54.42f);
path.lineTo(319.8f,54.42f);
path.lineTo(319.8f,157.95f);
path.moveTo(180.16f,289.99f);
path.lineTo(292.31f,183.91f);
path.lineTo(292.31f,54.42f);
path.lineTo(180.16f,54.42f);
path.lineTo(180.16f,289.99f);
path.moveTo(54.42f,408.78f);
path.lineTo(152.68f,315.84f);
path.lineTo(152.68f,54.42f);
path.lineTo(81.36f,54.42f);
path.cubicTo(66.51f,54.42f,54.42f,66.56f,54.42f,81.48f);
path.lineTo(54.42f,408.78f);
path.lineTo(54.42f,408.78f);
        path.transform(matrix);
        // Both paints get the inherited clearMode transfer mode, so an erasing draw uses exactly
        // the same geometry as a normal one.
        if (isErase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active, the fill pass is skipped and the stroke is recoloured to selectedStyle at
        // strokeWidth, so only the outline shows; otherwise the fill draws and the transparent
        // stroke adds nothing.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
        canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorFromName("#000000",fillPaint,canvas);
        configurePaints(4,3,1,2);
        CanvasDrawHelper.setColorAndRestore("#000000",fillPaint,canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        // Ends with all five codes applied, leaving fill black and stroke transparent before the
        // canvas restores.
        configurePaints(4,3,1,2,0);
        canvas.restore();
		configurePaints();
        canvas.restore();
    }
    
    /**
     * Draws the same path as an outline. active is forced true for the whole call, so the stroke
     * branch below runs and the fill does not, and it is set back to false on exit, which also
     * governs the next drawShape on this instance.
     */
    @Override
    public void drawOverlay(Canvas canvas, float vw, float vh, float panX, float panY, boolean erase) {
        active=true;
        // uniform scale that fits the artwork into the view
        float scale_x = vw / 512;
        // The literal 512 divides a float, so this is float division; vw 600 and vh 1024 give 1.17
        // and 2, so scale is about 1.17.
        float scale_y = vh / 512;
        scale = (scale_x < scale_y) ? scale_x : scale_y;
        configurePaints();
        canvas.save();
        // dw is the drawn width of the 512 box in pixels, about 600 for the scale above; the
        // forward helpers take this pixel width instead of scale and box size.
        float dw = 512 * scale;
        CanvasDrawHelper.translateForward(vh, dw, 2, panY, canvas, CanvasDrawHelper.mapLinearDivided(vw, dw, 2, panX));

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4, strokePaint, canvas, 0.84f, 0.84f);

        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
path.moveTo(530.53f,32.08f);
path.cubicTo(557.77f,32.08f,579.92f,54.23f,579.92f,81.47f);
path.lineTo(579.92f,530.63f);
path.cubicTo(579.92f,557.81f,557.76f,579.92f,530.53f,579.92f);
path.lineTo(81.36f,579.92f);
path.cubicTo(54.19f,579.92f,32.07f,557.81f,32.07f,530.63f);
path.lineTo(32.07f,81.47f);
path.cubicTo(32.07f,54.23f,54.19f,32.08f,81.36f,32.08f);
path.lineTo(530.53f,32.08f);
path.moveTo(530.53f,0f);
path.lineTo(81.36f,0f);
path.cubicTo(36.57f,0f,0f,36.57f,0f,81.47f);
path.lineTo(0f,530.63f);
path.cubicTo(0f,575.54f,36.57f,612f,81.36f,612f);
path.lineTo(530.53f,612f);
path.cubicTo(575.43f,612f,612f,575.54f,612f,530.64f);
path.lineTo(612f,81.47f);
path.cubicTo(612f,36.57f,575.43f,0f,530.53f,0f);
path.lineTo(530.53f,0f);
path.moveTo(292.31f,557.58f);
path.lineTo(292.31f,487.44f);
path.lineTo(218.06f,557.58f);
path.lineTo(292.31f,557.58f);
path.moveTo(431.85f,557.58f);
path.lineTo(431.85f,355.48f);
path.lineTo(319.8f,461.45f);
path.lineTo(319.8f,557.58f);
path.lineTo(431.85f,557.58f);
path.moveTo(530.53f,557.58f);
path.cubicTo(545.45f,557.58f,557.58f,545.5f,557.58f,530.64f);
path.lineTo(557.58f,236.72f);
path.lineTo(459.32f,329.52f);
path.lineTo(459.32f,557.58f);
path.lineTo(530.53f,557.58f);
path.lineTo(530.53f,557.58f);
path.moveTo(178.1f,557.58f);
path.lineTo(557.58f,198.88f);
path.lineTo(557.58f,81.48f);
path.cubicTo(557.58f,66.56f,545.44f,54.42f,530.53f,54.42f);
path.lineTo(469.18f,54.42f);
path.lineTo(54.42f,446.48f);
path.lineTo(54.42f,530.64f);
path.cubicTo(54.42f,545.49f,66.5f,557.57f,81.36f,557.57f);
path.lineTo(178.1f,557.57f);
path.moveTo(319.8f,157.95f);
path.lineTo(429.19f,54.42f);
path.lineTo(319.8f,54.42f);
path.lineTo(319.8f,157.95f);
path.moveTo(180.16f,289.99f);
path.lineTo(292.31f,183.91f);
path.lineTo(292.31f,54.42f);
path.lineTo(180.16f,54.42f);
path.lineTo(180.16f,289.99f);
path.moveTo(54.42f,408.78f);
path.lineTo(152.68f,315.84f);
path.lineTo(152.68f,54.42f);
path.lineTo(81.36f,54.42f);
path.cubicTo(66.51f,54.42f,54.42f,66.56f,54.42f,81.48f);
path.lineTo(54.42f,408.78f);
path.lineTo(54.42f,408.78f);
        // The geometry matches drawShape point for point; the two copies must be kept in step for
        // the overlay to line up with the filled shape.
        path.transform(matrix);
        if (erase) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // True here because active was set at entry, so strokePaint takes selectedStyle and
        // strokeWidth.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);

        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyDocumentIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints();
        canvas.restore();
        // Clears the flag so that drawShape takes its fill branch again.
        active=false;
    }
}
