/*
 * Draws a chain-link icon from two closed Bezier outlines, defined in a fixed coordinate space and
 * scaled evenly to fit the view. drawShape fills both outlines in black. drawOverlay sets active,
 * so the same outlines are instead stroked with selectedStyle at strokeWidth, and then clears it
 * again. Both methods first compute the shared static scale, because setupPaints style code 2
 * reads it. They then reuse the static matrix, paints and path, resetting each one before use.
 * When inverse is set, both paints get clearMode before each outline is drawn.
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

/**
 * Every field here is static, so all instances and all calls share one matrix, one pair of paints
 * and one path. Each draw resets and refills them, so two draws must not run at the same time.
 */
public class ChainLinkIcon extends ShapeRenderer {
    public final static Matrix matrix = new Matrix();
    /**
     * Written at the start of each draw, before setupPaints reads it for style code 2. A call made
     * before any draw sees the default 0.
     */
    public static float scale;
    /**
     * When this is non-null, setupPaints puts it back on both paints after every reset. When it is
     * null, the paints stay unfiltered.
     */
    public static ColorFilter colorFilter26;
    public final static Paint fillPaint = new Paint();
    public final static Paint strokePaint = new Paint();
    public final static Path path = new Path();

    /**
     * Resets the fill paint (fillPaint) and stroke paint (strokePaint), then applies the given style codes:
     * 0 black fill, 1 miter join, 2 scaled miter limit, 3 butt cap, 4 transparent stroke.
     */
    public static void setupPaints(Integer... styles) {
        // Paint.reset also drops the color filter, xfermode, color and stroke settings, which is
        // why the filter is applied again just after. Codes are applied in the order given, so a
        // later code that changes the same setting wins. Unknown codes are ignored, and a call
        // with no codes leaves plain anti-aliased fill and stroke paints.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter26 != null) {
            fillPaint.setColorFilter(colorFilter26);
            strokePaint.setColorFilter(colorFilter26);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A null element in styles throws NullPointerException when the switch unboxes it.
        for (Integer style : styles) {
            switch (style) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Depends on the current static scale. With scale 1.5, for example, the miter
                    // limit becomes 6.
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws the filled form of the icon. The active flag is normally false here, so each outline
     * is filled, and the stroke pass draws nothing while the stroke stays transparent.
     */
    @Override
    public void drawShape(Canvas canvas, float vw, float vh, float w, float h, boolean inverse) {
        float scaleX, scaleY;

        scaleX = vw / 512f;
        scaleY = vh / 512f;

        // The smaller factor wins, so the whole 512-unit box fits both sides. For example, vw 1024
        // and vh 768 give 2 and 1.5, so scale is 1.5.
        scale = scaleX < scaleY ? scaleX : scaleY;

        // No codes are passed, so colors and stroke settings come only from the explicit calls
        // below.
        setupPaints();

        canvas.save();
        CanvasDrawHelper.translateInverse(scale, 512f, vh, 2f, h, canvas,
                CanvasDrawHelper.mapLinearInverse(scale, 512f, vw, 2f, w));

        // Rebuilt on every draw, since scale can change between calls.
        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        // The stroke starts fully transparent, so the drawPath with strokePaint below shows nothing
        // unless the selected branch has given it a color.
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale,4f,strokePaint,canvas,0.58f,0.58f);
        fillPaint.setColor(Color.parseColor("#000000"));


        // The shared path still holds the previous outline, already transformed, until this reset.
        path.reset();
        path.moveTo(447.02f, 0.0f);
        path.cubicTo(447.52f, 6.5f, 447.72f, 13.0f, 447.72f, 19.5f);
        path.cubicTo(447.72f, 88.9f, 420.72f, 154.1f, 371.63f, 203.2f);
        path.lineTo(293.52f, 281.3f);
        path.cubicTo(252.92f, 321.9f, 230.62f, 375.8f, 230.62f, 433.2f);
        path.cubicTo(230.62f, 490.6f, 252.92f, 544.5f, 293.52f, 585.1f);
        path.cubicTo(334.13f, 625.7f, 388.02f, 648.0f, 445.43f, 648.0f);
        path.cubicTo(502.82f, 648.0f, 556.73f, 625.7f, 597.32f, 585.1f);
        path.lineTo(675.43f, 507.0f);
        path.cubicTo(724.53f, 457.9f, 789.73f, 430.9f, 859.13f, 430.9f);
        path.cubicTo(865.63f, 430.9f, 872.02f, 431.1f, 878.43f, 431.6f);
        path.cubicTo(876.53f, 321.7f, 833.73f,212.5f, 749.82f, 128.6f);
        path.cubicTo(666.02f, 44.8f, 556.83f, 2, 447.02f, 0.0f);
        // The points are scaled instead of the canvas. As a result, stroke widths such as
        // strokeWidth stay in screen pixels at any icon size.
        path.transform(matrix);

        // clearMode goes onto both paints before either drawPath. It stays there only until the
        // next setupPaints call resets them.
        if (inverse) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // When active is set, the fill is skipped and the outline is only stroked, in
        // selectedStyle at strokeWidth. Otherwise only the black fill gives visible output.
        if(active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }else{
            canvas.drawPath(path, fillPaint);
        }
        // Runs in both branches. Its visible effect depends on the stroke color chosen above.
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // This reset removes clearMode and any selected stroke color or width. That is why the
        // inverse and active blocks are repeated for the second outline.
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // The second outline is built in the same coordinate space and scaled by the same matrix
        // as the first.
        path.reset();
        path.moveTo(707.23f, 538.8f);
        path.lineTo(629.13f, 616.9f);
        path.cubicTo(580.02f, 666.0f, 514.83f, 693.0f, 445.43f, 693.0f);
        path.cubicTo(376.02f, 693.0f, 310.82f, 666.0f, 261.73f, 616.9f);
        path.cubicTo(212.63f, 567.8f, 185.63f, 502.6f, 185.63f, 433.2f);
        path.cubicTo(185.63f, 363.8f, 212.63f, 298.6f, 261.73f, 249.5f);
        path.lineTo(339.83f, 171.4f);
        path.cubicTo(380.43f, 130.8f, 402.73f, 76.9f, 402.73f, 19.5f);
        path.cubicTo(402.73f, 13.5f, 402.43f, 7.5f, 401.93f, 1.5f);
        path.cubicTo(302.23f, 9.9f, 204.83f, 52.3f, 128.63f, 128.6f);
        path.cubicTo(-42.88f, 300.1000000000001f, -42.88f, 578.2f, 128.63f, 749.8000000000001f);
        path.cubicTo(300.13f, 921.3000000000001f, 578.23f, 921.3000000000001f, 749.83f, 749.8000000000001f);
        path.cubicTo(826.03f, 673.6f, 868.43f, 576.3f, 876.93f, 476.6f);
        path.cubicTo(871.03f, 476.1f, 865.13f, 475.9f, 859.13f, 475.9f);
        path.cubicTo(801.73f, 475.9f, 747.73f, 498.2f, 707.23f, 538.8f);
        path.transform(matrix);

        if (inverse) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if(active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }else{
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Leaves both paints reset, with the black fill and stroke codes applied, after the second
        // outline.
        setupPaints(4, 3, 1, 2, 0);

        // Each restore pops one saved canvas state. Moving a restore relative to the save calls
        // and helper calls changes which translation is undone.
        canvas.restore();

        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Each call gets its own new array with the same five codes, and the calls run one after
        // another on the same canvas.
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);

        canvas.restore();
        // Returns the shared paints to their uncoded state after drawing.
        setupPaints();

        canvas.restore();
    }

    /**
     * Draws the outline form of the icon. With active set, each outline is stroked in
     * selectedStyle and never filled. If any step throws before the final line, active stays true,
     * and later drawShape calls would also stroke instead of fill.
     */
    @Override
    public void drawOverlay(Canvas canvas, float vw, float vh, float w, float h, boolean inverse) {
        // active switches every path below to the outline-only branch. It is cleared again at
        // the end so that drawShape keeps filling.
        active = true;

        float scaleX, scaleY;

        scaleX = vw / 512f;
        scaleY = vh / 512f;

        scale = scaleX < scaleY ? scaleX : scaleY;

        setupPaints();

        canvas.save();
        // The icon's side length in view units. For example, scale 1.5 gives 768.
        float scaledSize = 512f * scale;
        // Positions the icon with translateForward and mapLinearDivided, using the precomputed
        // scaledSize, whereas drawShape passes scale and 512 to the inverse helpers.
        CanvasDrawHelper.translateForward(vh, scaledSize, 2f, h, canvas,
                CanvasDrawHelper.mapLinearDivided(vw, scaledSize, 2f, w));

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        CanvasDrawHelper.setMiterScaleTwice(scale,4f,strokePaint,canvas,0.58f,0.58f);
        fillPaint.setColor(Color.parseColor("#000000"));


        path.reset();
        path.moveTo(447.02f, 0.0f);
        path.cubicTo(447.52f, 6.5f, 447.72f, 13.0f, 447.72f, 19.5f);
        path.cubicTo(447.72f, 88.9f, 420.72f, 154.1f, 371.63f, 203.2f);
        path.lineTo(293.52f, 281.3f);
        path.cubicTo(252.92f, 321.9f, 230.62f, 375.8f, 230.62f, 433.2f);
        path.cubicTo(230.62f, 490.6f, 252.92f, 544.5f, 293.52f, 585.1f);
        path.cubicTo(334.13f, 625.7f, 388.02f, 648.0f, 445.43f, 648.0f);
        path.cubicTo(502.82f, 648.0f, 556.73f, 625.7f, 597.32f, 585.1f);
        path.lineTo(675.43f, 507.0f);
        path.cubicTo(724.53f, 457.9f, 789.73f, 430.9f, 859.13f, 430.9f);
        path.cubicTo(865.63f, 430.9f, 872.02f, 431.1f, 878.43f, 431.6f);
        path.cubicTo(876.53f, 321.7f, 833.73f,212.5f, 749.82f, 128.6f);
        path.cubicTo(666.02f, 44.8f, 556.83f, 2, 447.02f, 0.0f);
        path.transform(matrix);

        if (inverse) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Always true in this method, so the else branch never runs here, and only the stroke with
        // selectedStyle draws.
        if(active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }else{
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();

        // The reset drops the stroke color and width set above, so the active block below sets
        // them again for the second outline.
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        path.reset();
        path.moveTo(707.23f, 538.8f);
        path.lineTo(629.13f, 616.9f);
        path.cubicTo(580.02f, 666.0f, 514.83f, 693.0f, 445.43f, 693.0f);
        path.cubicTo(376.02f, 693.0f, 310.82f, 666.0f, 261.73f, 616.9f);
        path.cubicTo(212.63f, 567.8f, 185.63f, 502.6f, 185.63f, 433.2f);
        path.cubicTo(185.63f, 363.8f, 212.63f, 298.6f, 261.73f, 249.5f);
        path.lineTo(339.83f, 171.4f);
        path.cubicTo(380.43f, 130.8f, 402.73f, 76.9f, 402.73f, 19.5f);
        path.cubicTo(402.73f, 13.5f, 402.43f, 7.5f, 401.93f, 1.5f);
        path.cubicTo(302.23f, 9.9f, 204.83f, 52.3f, 128.63f, 128.6f);
        path.cubicTo(-42.88f, 300.1000000000001f, -42.88f, 578.2f, 128.63f, 749.8000000000001f);
        path.cubicTo(300.13f, 921.3000000000001f, 578.23f, 921.3000000000001f, 749.83f, 749.8000000000001f);
        path.cubicTo(826.03f, 673.6f, 868.43f, 576.3f, 876.93f, 476.6f);
        path.cubicTo(871.03f, 476.1f, 865.13f, 475.9f, 859.13f, 475.9f);
        path.cubicTo(801.73f, 475.9f, 747.73f, 498.2f, 707.23f, 538.8f);
        path.transform(matrix);

        if (inverse) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if(active){
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        }else{
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        // Both paints are reset again here, and the black fill is restored for the helper calls
        // that follow.
        setupPaints(4, 3, 1, 2, 0);

        canvas.restore();

        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        setupPaints(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        CanvasDrawHelper.applyChainLinkIcon(new Integer[]{4, 3, 1, 2, 0}, canvas);
        setupPaints(4, 3, 1, 2, 0);

        canvas.restore();
        setupPaints();

        // This restore closes the outermost canvas save made at the start of this method.
        canvas.restore();
        // This has to be the last step, since active is read by every later drawShape call.
        active = false;
    }
}
