/*
 * Draws a faceted figure made of eight straight-edged triangles in a 417 by 417 unit space, scaled
 * evenly and centred in the target rectangle. drawShape and drawOverlay build the same path.
 * drawShape fills it unless the inherited active flag is set, while drawOverlay sets active for
 * its whole run so that only a coloured stroke of strokeWidth is drawn, then clears it. Both can
 * switch the paints to the inherited clearMode transfer mode. The paints, path, matrix, scale and
 * colorFilter18 are static and shared across instances, and each draw resets them first.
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

public class StarShapeIcon extends ShapeRenderer{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;
    /**
     * Colour filter for this class's paints. setStrokeFlags applies it to both paints when it is
     * not null, so a new value takes effect from the next draw.
     */
    public static ColorFilter colorFilter18;
    /**
     * Resets both paints to antialiased fill and stroke styles, then applies the flags in order: 0
     * sets a miter join, 1 a miter limit of 4 times scale, 2 a butt cap and 3 a transparent stroke
     * colour. Other values match no case and are ignored.
     */
    public static void setStrokeFlags(Integer... flags){
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter18!=null){
            fillPaint.setColorFilter(colorFilter18);
            strokePaint.setColorFilter(colorFilter18);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (Integer flag:flags)
        {
            switch (flag)
            {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4*scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0,0,0,0));
                    break;
            }
        }
    }
    @Override
    public void drawShape(Canvas canvas,float width,float height,float left, float top, boolean clearEffect) {
        float scaleX = width/417;
        float scaleY = height/417;
        // The fit scale is kept local for this method's maths and copied to the static field so
        // that flag 1 of setStrokeFlags sees the current value. For an 834 by 417 target the
        // ratios are 2 and 1, giving a scale of 1.
        float scale = (scaleX<scaleY) ? scaleX : scaleY;
        StarShapeIcon.scale = scale;

        // Starts from freshly reset paints so that settings from an earlier draw, such as an
        // overlay's stroke colour, stroke width or transfer mode, do not carry over.
        setStrokeFlags();
        canvas.save();
        // centre the 417x417 artwork inside the target bounds
        CanvasDrawHelper.translateInverse(scale, 417.0f, height, 2.0f, top, canvas, CanvasDrawHelper.mapLinearInverse(scale, 417.0f, width, 2.0f, left));
        matrix.reset();
        matrix.setScale(scale,scale);
        canvas.save();
        // Because the stroke is transparent, only the fill is visible outside the active branch.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4.0f, strokePaint, canvas, 1.0f, 1.0f);
        // Eight separate triangular contours, each started with moveTo and given in artwork units.
        path.reset();
        path.moveTo(333.23f, 39.55f);
        path.lineTo(278.31f, 122.56f);
        path.lineTo(221.55f, 39.55f);
        path.lineTo(333.23f, 39.55f);
        path.moveTo(269.59f, 141.54f);
        path.lineTo(147.76f, 141.54f);
        path.lineTo(208.67f, 373.21f);
        path.lineTo(269.59f, 141.54f);
        path.moveTo(151.82f, 127.94f);
        path.lineTo(265.51f, 127.94f);
        path.lineTo(208.66f, 44.79f);
        path.lineTo(151.82f, 127.94f);
        path.moveTo(139.03f, 122.56f);
        path.lineTo(195.79f, 39.55f);
        path.lineTo(84.12f, 39.55f);
        path.lineTo(139.03f, 122.56f);
        path.moveTo(195.76f, 377.58f);
        path.lineTo(133.7f, 141.54f);
        path.lineTo(0, 141.54f);
        path.lineTo(195.76f, 377.58f);
        path.moveTo(0.19f, 127.94f);
        path.lineTo(126.29f, 127.94f);
        path.lineTo(71.36f, 44.91f);
        path.lineTo(0.19f, 127.94f);
        path.moveTo(345.89f, 45.06f);
        path.lineTo(291.05f, 127.95f);
        path.lineTo(416.94f, 127.95f);
        path.lineTo(345.89f, 45.06f);
        path.moveTo(283.64f, 141.54f);
        path.lineTo(221.58f, 377.56f);
        path.lineTo(417.13f, 141.55f);
        path.lineTo(283.64f, 141.55f);
        // Scaling the path rather than the canvas keeps strokeWidth in pixels instead of
        // multiplying it by scale.
        path.transform(matrix);

        // clearMode comes from the superclass. Setting it on both paints makes the fill and stroke
        // draws below composite with that mode instead of drawing normally.
        if (clearEffect) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // In the active state the fill is skipped and only the outline is drawn, coloured
        // selectedStyle and strokeWidth wide. Otherwise the fill is drawn and the later stroke
        // stays transparent.
        if(active)
        {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }else {
            canvas.drawPath(path, fillPaint);
        }

        // This runs in both branches, after any fill, so the outline sits on top.
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        setStrokeFlags(3,2,0,1);
        canvas.restore();
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        setStrokeFlags(3,2,0,1);
        canvas.restore();
        setStrokeFlags();
        canvas.restore();
    }
    @Override
    public void drawOverlay(Canvas canvas,float width,float height,float left, float top, boolean clearEffect) {
        float scaleX = width/417;
        float scaleY = height/417;
        float scale = (scaleX<scaleY) ? scaleX : scaleY;
        StarShapeIcon.scale = scale;

        active = true;

        setStrokeFlags();
        canvas.save();
        // The size of the art after scaling; for a scale of 1 it stays 417.
        float scaledSize = 417 * scale;
        // Unlike drawShape, the centring here passes the size already multiplied by scale rather
        // than the scale and the raw size.
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, top, canvas, CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, left));
        matrix.reset();
        matrix.setScale(scale,scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScale(scale, 4.0f, strokePaint, canvas, 1.0f, 1.0f);
        path.reset();
        path.moveTo(333.23f, 39.55f);
        path.lineTo(278.31f, 122.56f);
        path.lineTo(221.55f, 39.55f);
        path.lineTo(333.23f, 39.55f);
        path.moveTo(269.59f, 141.54f);
        path.lineTo(147.76f, 141.54f);
        path.lineTo(208.67f, 373.21f);
        path.lineTo(269.59f, 141.54f);
        path.moveTo(151.82f, 127.94f);
        path.lineTo(265.51f, 127.94f);
        path.lineTo(208.66f, 44.79f);
        path.lineTo(151.82f, 127.94f);
        path.moveTo(139.03f, 122.56f);
        path.lineTo(195.79f, 39.55f);
        path.lineTo(84.12f, 39.55f);
        path.lineTo(139.03f, 122.56f);
        path.moveTo(195.76f, 377.58f);
        path.lineTo(133.7f, 141.54f);
        path.lineTo(0, 141.54f);
        path.lineTo(195.76f, 377.58f);
        path.moveTo(0.19f, 127.94f);
        path.lineTo(126.29f, 127.94f);
        path.lineTo(71.36f, 44.91f);
        path.lineTo(0.19f, 127.94f);
        path.moveTo(345.89f, 45.06f);
        path.lineTo(291.05f, 127.95f);
        path.lineTo(416.94f, 127.95f);
        path.lineTo(345.89f, 45.06f);
        path.moveTo(283.64f, 141.54f);
        path.lineTo(221.58f, 377.56f);
        path.lineTo(417.13f, 141.55f);
        path.lineTo(283.64f, 141.55f);
        path.transform(matrix);

        // As in drawShape, clearMode replaces normal compositing for the outline when clearEffect
        // is true.
        if (clearEffect) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // This is always true here because of the assignment at the top of this method, so only
        // the stroke is drawn.
        if(active)
        {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }else {
            canvas.drawPath(path, fillPaint);
        }

        canvas.drawPath(path, strokePaint);
        canvas.restore();
        setStrokeFlags(3,2,0,1);
        canvas.restore();
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        CanvasDrawHelper.applyStarShapeIcon(new Integer[]{3, 2, 0, 1}, canvas);
        setStrokeFlags(3,2,0,1);
        canvas.restore();
        setStrokeFlags();
        canvas.restore();
        // Restores the default so that a later drawShape call fills the shape again.
        active = false;
    }
}
