/*
 * Draws a vector figure onto an Android Canvas, scaled uniformly to fit a w by h box measured
 * against a 512 by 512 design grid. Both draw methods follow the same sequence: derive scale,
 * reset the shared static paints with configurePaints, save and position the canvas through
 * CanvasDrawHelper, then build each contour into the static path, scale it by matrix and paint it.
 * drawShape fills and strokes each contour. drawOverlay sets the inherited active flag first, so
 * each contour gets only a stroke in selectedStyle at strokeWidth, and it clears the flag at the
 * end. All instances share the static scale, matrix, paints and path, so every draw call
 * overwrites them.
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

public class BriefcaseIcon extends ShapeRenderer {

    /**
     * When non-null, this filter is put on both paints by every configurePaints call.
     */
    public static ColorFilter iconColorFilter;
    /**
     * Set at the start of each draw call. configurePaints code 2 reads it, so it must be current
     * before that code is used.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();


    /**
     * Resets both paints, then turns on anti-aliasing and sets fill or stroke style. It then
     * applies one setting per code in order: 0 black fill, 1 miter join, 2 miter limit of scale
     * times 4, 3 butt cap, 4 transparent stroke. Unknown codes are ignored. With no codes the
     * paints keep only the base setup. Because reset clears any xfermode, a clearMode set earlier
     * lasts only until the next call.
     */
    public static void configurePaints(Integer... styles) {

        fillPaint.reset();
        strokePaint.reset();
        if (iconColorFilter != null) {
            fillPaint.setColorFilter(iconColorFilter);
            strokePaint.setColorFilter(iconColorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);


        for (int style : styles) {
            switch (style) {
                case 0: // fillColor=#000000
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1: // strokeLineJoin
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2: // strokeMiterLimit
                    // Ties the miter limit to the current scale. For example, scale 1.5 gives a
                    // limit of 6.
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;
                case 3: // strokeLineCap
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4: // strokeColor=#00000000
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }

    }


    @Override
    public void drawShape(Canvas canvas, float w, float h, float tx, float ty, boolean shader_mode) {

        float scaleW = w / 512.0f;
        float scaleH = h / 512.0f;

        // Takes the smaller ratio so the figure fits both sides without distortion. For example, w
        // 1024 and h 768 give 2 and 1.5, so scale is 1.5.
        scale = (scaleW < scaleH) ? scaleW : scaleH;

        configurePaints();
        canvas.save();

        // The offset from mapLinearInverse is passed in as the last argument of translateInverse,
        // so it is computed first.
        CanvasDrawHelper.translateInverse(scale, 512.0f, h, 2.0f, ty, canvas, CanvasDrawHelper.mapLinearInverse(scale, 512.0f, w, 2.0f, tx));
        matrix.reset();
        // Path coordinates are in grid units. This matrix turns them into pixels when
        // path.transform is called after each contour is built.
        matrix.setScale(BriefcaseIcon.scale, BriefcaseIcon.scale);

        // inicio do path 0 ----------------------------------
        canvas.save();
        // The stroke starts out transparent, so in the non-active branch only the fill shows. Only
        // the active branch gives the stroke a visible colour.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(BriefcaseIcon.scale, 4.0f, strokePaint, canvas, 0.93f, 0.93f);
        // FillColor=#000000
        fillPaint.setColor(Color.parseColor("#000000"));
        // The static path is reused for every contour. Without reset, earlier contours would be
        // drawn again with the new one.
        path.reset();
        // The outer outline spans x from 0 to 548.16 and y from 36.54 to 511.63 in grid units. It
        // has rounded corners and a raised section along the top edge between x 137.04 and 411.13.
        path.moveTo(526.76f, 131.04f);
        path.cubicTo(512.48f, 116.77f, 495.26f, 109.63f, 475.08f, 109.63f);
        path.lineTo(411.13f, 109.63f);
        path.lineTo(396.57f, 70.81f);
        path.cubicTo(392.96f, 61.48f, 386.34f, 53.44f, 376.73f, 46.68f);
        path.cubicTo(367.11f, 39.92f, 357.27f, 36.54f, 347.18f, 36.54f);
        path.lineTo(201.0f, 36.54f);
        path.cubicTo(190.91f, 36.54f, 181.06f, 39.92f, 171.44f, 46.68f);
        path.cubicTo(161.83f, 53.44f, 155.22f, 61.48f, 151.6f, 70.81f);
        path.lineTo(137.04f, 109.63f);
        path.lineTo(73.09f, 109.63f);
        path.cubicTo(52.91f, 109.63f, 35.69f, 116.77f, 21.41f, 131.04f);
        path.cubicTo(7.14f, 145.32f, 0.0f, 162.54f, 0.0f, 182.72f);
        path.lineTo(0.0f, 438.53f);
        path.cubicTo(0.0f, 458.71f, 7.14f, 475.94f, 21.41f, 490.21f);
        path.cubicTo(35.69f, 504.49f, 52.91f, 511.63f, 73.09f, 511.63f);
        path.lineTo(475.08f, 511.63f);
        path.cubicTo(495.25f, 511.63f, 512.48f, 504.49f, 526.75f, 490.21f);
        path.cubicTo(541.03f, 475.94f, 548.16f, 458.71f, 548.16f, 438.53f);
        path.lineTo(548.16f, 182.72f);
        path.cubicTo(548.17f, 162.54f, 541.03f, 145.32f, 526.76f, 131.04f);
        // A second contour in the same path: a circle of radius about 127.9 centred at (274.08,
        // 310.63). It is built from eight cubic segments.
        path.moveTo(364.45f, 400.99f);
        path.cubicTo(339.42f, 426.02f, 309.3f, 438.54f, 274.08f, 438.54f);
        path.cubicTo(238.87f, 438.54f, 208.75f, 426.02f, 183.72f, 400.99f);
        path.cubicTo(158.69f, 375.97f, 146.18f, 345.84f, 146.18f, 310.63f);
        path.cubicTo(146.18f, 275.42f, 158.7f, 245.3f, 183.72f, 220.27f);
        path.cubicTo(208.75f, 195.24f, 238.87f, 182.73f, 274.08f, 182.73f);
        path.cubicTo(309.3f, 182.73f, 339.42f, 195.24f, 364.45f, 220.27f);
        path.cubicTo(389.48f, 245.3f, 401.99f, 275.42f, 401.99f, 310.63f);
        path.cubicTo(401.99f, 345.84f, 389.48f, 375.96f, 364.45f, 400.99f);

        // Scales the grid coordinates in place. This must happen after the last segment is added
        // and before drawing.
        path.transform(matrix);
        // In shader mode both paints get the inherited clearMode transfer mode for this contour
        // only.
        if(shader_mode)
        {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

		// When active, the fill is skipped and the stroke gets the selection colour and width.
		// Otherwise the fill is drawn and the stroke stays transparent. Either way the stroke pass
		// follows.
		if(active)
        {
            strokePaint.setColor(selectedStyle);
		    strokePaint.setStrokeWidth(strokeWidth);
		}
		else
			canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Codes 4, 3, 1, 2 give a transparent stroke, butt cap, miter join and a miter limit of
        // scale times 4. The fill colour is then set through the helper.
        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // FillColor=#000000
        path.reset();
        // A smaller circle of radius 82.23 with the same centre (274.08, 310.63), drawn over the
        // first figure.
        path.moveTo(274.08f, 228.4f);
        path.cubicTo(251.43f, 228.4f, 232.07f, 236.44f, 215.98f, 252.53f);
        path.cubicTo(199.9f, 268.62f, 191.86f, 287.98f, 191.86f, 310.63f);
        path.cubicTo(191.86f, 333.28f, 199.9f, 352.65f, 215.98f, 368.73f);
        path.cubicTo(232.07f, 384.81f, 251.43f, 392.86f, 274.08f, 392.86f);
        path.cubicTo(296.73f, 392.86f, 316.1f, 384.81f, 332.19f, 368.73f);
        path.cubicTo(348.27f, 352.65f, 356.31f, 333.28f, 356.31f, 310.63f);
        path.cubicTo(356.31f, 287.98f, 348.27f, 268.62f, 332.19f, 252.53f);
        path.cubicTo(316.1f, 236.45f, 296.73f, 228.4f, 274.08f, 228.4f);

        path.transform(matrix);
        if(shader_mode)
        {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        if(active)
        {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else
	        canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // Adds code 0, so the fill is black again after the second contour.
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        // Each call gets a new array with the same codes 4, 3, 1, 2, 0 and the same canvas.
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        configurePaints(4, 3, 1, 2, 0);



        canvas.restore();
        // Leaves the paints in their base state, so no selection colour or transfer mode carries
        // into the next draw.
        configurePaints();
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float w, float h, float tx, float ty, boolean shader_mode) {

// Set before any drawing so that both contours below take the stroke-only branch.
active = true;

        float scaleW = w / 512.0f;
        float scaleH = h / 512.0f;

        scale = (scaleW < scaleH) ? scaleW : scaleH;

        configurePaints();
        canvas.save();

        // Grid size in pixels. For example, scale 1.5 gives 768. It is passed to the forward
        // helpers in place of scale and grid size separately.
        float scaledSize = 512.0f * scale;
        CanvasDrawHelper.translateForward(h, scaledSize, 2.0f, ty, canvas, CanvasDrawHelper.mapLinearDivided(w, scaledSize, 2.0f, tx));
        matrix.reset();
        matrix.setScale(BriefcaseIcon.scale, BriefcaseIcon.scale);

        // inicio do path 0 ----------------------------------
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // Same stroke setup as in drawShape, so the overlay outline uses the same cap, join and
        // miter as the filled figure.
        CanvasDrawHelper.setMiterScaleTwice(BriefcaseIcon.scale, 4.0f, strokePaint, canvas, 0.93f, 0.93f);
        // FillColor=#000000
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(526.76f, 131.04f);
        path.cubicTo(512.48f, 116.77f, 495.26f, 109.63f, 475.08f, 109.63f);
        path.lineTo(411.13f, 109.63f);
        path.lineTo(396.57f, 70.81f);
        path.cubicTo(392.96f, 61.48f, 386.34f, 53.44f, 376.73f, 46.68f);
        path.cubicTo(367.11f, 39.92f, 357.27f, 36.54f, 347.18f, 36.54f);
        path.lineTo(201.0f, 36.54f);
        path.cubicTo(190.91f, 36.54f, 181.06f, 39.92f, 171.44f, 46.68f);
        path.cubicTo(161.83f, 53.44f, 155.22f, 61.48f, 151.6f, 70.81f);
        path.lineTo(137.04f, 109.63f);
        path.lineTo(73.09f, 109.63f);
        path.cubicTo(52.91f, 109.63f, 35.69f, 116.77f, 21.41f, 131.04f);
        path.cubicTo(7.14f, 145.32f, 0.0f, 162.54f, 0.0f, 182.72f);
        path.lineTo(0.0f, 438.53f);
        path.cubicTo(0.0f, 458.71f, 7.14f, 475.94f, 21.41f, 490.21f);
        path.cubicTo(35.69f, 504.49f, 52.91f, 511.63f, 73.09f, 511.63f);
        path.lineTo(475.08f, 511.63f);
        path.cubicTo(495.25f, 511.63f, 512.48f, 504.49f, 526.75f, 490.21f);
        path.cubicTo(541.03f, 475.94f, 548.16f, 458.71f, 548.16f, 438.53f);
        path.lineTo(548.16f, 182.72f);
        path.cubicTo(548.17f, 162.54f, 541.03f, 145.32f, 526.76f, 131.04f);
        path.moveTo(364.45f, 400.99f);
        path.cubicTo(339.42f, 426.02f, 309.3f, 438.54f, 274.08f, 438.54f);
        path.cubicTo(238.87f, 438.54f, 208.75f, 426.02f, 183.72f, 400.99f);
        path.cubicTo(158.69f, 375.97f, 146.18f, 345.84f, 146.18f, 310.63f);
        path.cubicTo(146.18f, 275.42f, 158.7f, 245.3f, 183.72f, 220.27f);
        path.cubicTo(208.75f, 195.24f, 238.87f, 182.73f, 274.08f, 182.73f);
        path.cubicTo(309.3f, 182.73f, 339.42f, 195.24f, 364.45f, 220.27f);
        path.cubicTo(389.48f, 245.3f, 401.99f, 275.42f, 401.99f, 310.63f);
        path.cubicTo(401.99f, 345.84f, 389.48f, 375.96f, 364.45f, 400.99f);

        path.transform(matrix);
        if(shader_mode)
        {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // active is always true here, since it was set at the top of this method. So this contour
        // is stroked with selectedStyle and never filled.
        if(active)
        {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // FillColor=#000000
        path.reset();
        path.moveTo(274.08f, 228.4f);
        path.cubicTo(251.43f, 228.4f, 232.07f, 236.44f, 215.98f, 252.53f);
        path.cubicTo(199.9f, 268.62f, 191.86f, 287.98f, 191.86f, 310.63f);
        path.cubicTo(191.86f, 333.28f, 199.9f, 352.65f, 215.98f, 368.73f);
        path.cubicTo(232.07f, 384.81f, 251.43f, 392.86f, 274.08f, 392.86f);
        path.cubicTo(296.73f, 392.86f, 316.1f, 384.81f, 332.19f, 368.73f);
        path.cubicTo(348.27f, 352.65f, 356.31f, 333.28f, 356.31f, 310.63f);
        path.cubicTo(356.31f, 287.98f, 348.27f, 268.62f, 332.19f, 252.53f);
        path.cubicTo(316.1f, 236.45f, 296.73f, 228.4f, 274.08f, 228.4f);

        path.transform(matrix);
        if(shader_mode)
        {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }

        // Same as above: the inner circle is only outlined in the selection colour.
        if(active)
        {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        else
            canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, strokePaint);
        canvas.restore();

        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);

        configurePaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);

        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyBriefcaseIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);

        configurePaints(4, 3, 1, 2, 0);



        canvas.restore();
        configurePaints();
        canvas.restore();

// Cleared only after the last restore, so later drawShape calls take the fill branch again.
active = false;

    }

}
