package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

/**
 * A one-path shape drawn into a design box of its own size, fitted uniformly and centred in the
 * drawing box: filled, or stroked in the selected style when active. The paints, matrix and path
 * are static and shared, so all instances write the same objects.
 */
public abstract class SilhouetteIcon extends ShapeRenderer {
    /**
     * Each drawShape sets this before configurePaints reads it for the miter limit. It holds the
     * last fitted scale.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Every instance shares these. Each drawShape resets them before use, so no state carries over
     * from one icon to the next.
     */
    public static final Path path = new Path();

    private final float designWidth;
    private final float designHeight;

    protected SilhouetteIcon(float designWidth, float designHeight) {
        this.designWidth = designWidth;
        this.designHeight = designHeight;
    }

    /** Adds the shape, in design box units, to the empty path. */
    protected abstract void buildPath(Path path);

    /**
     * Rebuilds both shared paints, then applies each step in order: 0 sets a miter join, 1 a
     * miter limit of 4*scale, 2 a butt cap and 3 a fully transparent stroke.
     */
    public static void configurePaints(Integer... steps) {
        // reset() also drops the colour filter and any clear xfermode from the previous draw,
        // which is why the filter is applied again below.
        fillPaint.reset();
        strokePaint.reset();
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Steps run in the given order. Numbers other than 0 to 3 are ignored, and a null element
        // throws when it is unboxed.
        for (int step : steps) {
            switch (step) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public void drawShape(Canvas canvas, float width, float height, float left, float top, boolean clear) {
        // uniform scale that fits the artwork into the box, which is then centred
        float scaleX = width / designWidth;
        float scaleY = height / designHeight;
        // The smaller ratio keeps the whole shape inside. For example, a 200 by 100 box with the
        // 100 by 90 arrow gives scale 1.11 and a shape 111 wide and 100 high.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        // This must come after scale is set, because step 1 reads it. Step 3 makes the stroke
        // invisible unless active recolours it.
        configurePaints(3, 2, 0, 1);
        // Paired with restore below, so the centring translation does not outlast this draw.
        canvas.save();
        CanvasDrawHelper.translateInverse(scale, designHeight, height, 2.0f, top, canvas, CanvasDrawHelper.mapLinearInverse(scale, designWidth, width, 2.0f, left));
        matrix.reset();
        matrix.setScale(scale, scale);
        // buildPath expects an empty path.
        path.reset();
        buildPath(path);
        // Scales the path rather than the canvas, so the stroke width stays in screen pixels.
        path.transform(matrix);
        if (clear) {
            fillPaint.setXfermode(this.clearMode);
            strokePaint.setXfermode(this.clearMode);
        }
        // When active, only the outline is drawn, with no fill. Otherwise the stroke drawn below
        // is fully transparent.
        if (active) {
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
    }

    /**
     * Draws the outline alone, in the selected style and width.
     */
    @Override
    public void drawOverlay(Canvas canvas, float width, float height, float left, float top, boolean clear) {
        // active is false afterwards, even if it was true before.
        active = true;
        drawShape(canvas, width, height, left, top, clear);
        active = false;
    }
}
