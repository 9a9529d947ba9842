package app.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.text.library.MatrixTarget;
import app.text.library.StickerListeners;

import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

/**
 * A sticker bitmap drawn through the matrix of its StickerData, at the data's offset. One finger
 * moves it, two fingers scale and rotate it, and a short tap opens its editor. Opacity, blur,
 * motion blur and zoom blur are applied to the shown bitmap; a skew set through src2/dst2 maps the
 * bitmap's corners as SkewView does.
 */
public class StickerInfo2 extends DecorateView {

    public interface StickerEditCallback {
        void addStickerView(Bitmap bitmap, Matrix matrix);

        void showStickerEditor(StickerInfo2 sticker);

        void hideStickerEditor(StickerInfo2 sticker);
    }

    // most copies drawn for one pass of a blur
    public static final int MAX_STEPS = 24;

    public StickerData sticker;
    public Bitmap bitmap;
    public Bitmap shownBitmap;
    public Bitmap deleteBitmap;
    public Bitmap zoomBitmap;
    public int canvasWidth;
    public int canvasHeight;
    public Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public float[] src2;
    public float[] dst2;
    public Matrix skewMatrix = new Matrix();

    public int blurRadius;
    public float motionDistance;
    public float motionAngle;
    public int zoomVertical;
    public int zoomHorizontal;

    public boolean editMode;
    public StickerEditCallback editModeListener;

    /**
     * Sticker with a delete and a zoom handle, shown at its top-left and bottom-right corners
     * while it is being edited; its matrix starts as identity.
     */
    public StickerInfo2(Context context, Bitmap bitmap, StickerData data, Bitmap deleteBitmap, Bitmap zoomBitmap, String name, String label) {
        super(context);
        init(bitmap, data, name, label);
        this.deleteBitmap = deleteBitmap;
        this.zoomBitmap = zoomBitmap;
    }

    /**
     * Sticker placed on a canvas of the given size; initialize() centres it there.
     */
    public StickerInfo2(Context context, Bitmap bitmap, StickerData data, int width, int height, String name, String label) {
        super(context);
        init(bitmap, data, name, label);
        canvasWidth = width;
        canvasHeight = height;
    }

    /**
     * Given data keeps its own matrix and offsets. Without it, a fresh StickerData is made from
     * name and label.
     */
    public final void init(Bitmap bitmap, StickerData data, String name, String label) {
        this.bitmap = bitmap;
        shownBitmap = bitmap;
        if (data != null) {
            sticker = data;
        } else {
            sticker = new StickerData(name);
            sticker.label = label;
        }
    }

    /**
     * Scales the sticker so that it fills at most half of the canvas and centres it there.
     */
    public void initialize() {
        // The first constructor sets no canvas size, so then nothing changes. This also keeps the
        // scale from coming out as zero.
        if (canvasWidth <= 0 || canvasHeight <= 0) {
            return;
        }
        // The smaller ratio makes the sticker fit both ways. For example, a 1000x800 canvas and a
        // 400x200 bitmap give min(1.25, 2) = 1.25, so the sticker is 500x250 and is placed at
        // (250, 275).
        float scale = Math.min(canvasWidth / 2.0f / bitmap.getWidth(), canvasHeight / 2.0f / bitmap.getHeight());
        // The translation below centres the box only when the offset is zero.
        sticker.offsetX = 0;
        sticker.offsetY = 0;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((canvasWidth - bitmap.getWidth() * scale) / 2.0f, (canvasHeight - bitmap.getHeight() * scale) / 2.0f);
        invalidate();
    }

    public void setMatix(Matrix matrix) {
        sticker.matrix.set(matrix);
        invalidate();
    }

    public void setTextAndStickerSelectedListner(StickerListeners.FrontListener listener) {
        frontListener = listener;
    }

    public void setStickerViewEditModeListener(StickerEditCallback listener) {
        editModeListener = listener;
    }

    /**
     * The bitmap as shown, with its blur effects, without the matrix.
     */
    public Bitmap getSavedStickerBitmap() {
        return shownBitmap;
    }

    public int getBitmapAlpha() {
        return bitmapPaint.getAlpha();
    }

    public void setBitmapAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        invalidate();
    }

    public void setBlurSticker(int radius) {
        blurRadius = radius;
        applyEffects();
    }

    /**
     * Smears the sticker over distance pixels along angle degrees.
     */
    public void setMotionBlur(float distance, float angle) {
        motionDistance = distance;
        motionAngle = angle;
        applyEffects();
    }

    /**
     * Zooms copies of the sticker out of its centre, by up to half its height (vertical) and
     * width (horizontal) at 100.
     */
    public void setZoomBlur(int vertical, int horizontal) {
        zoomVertical = vertical;
        zoomHorizontal = horizontal;
        applyEffects();
    }

    /**
     * The scale of the sticker's matrix along its own x axis.
     */
    public float getScale() {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        // This is the length of the mapped x unit vector, so rotation does not change it. For
        // example, a scale of 2 turned 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, which is still
        // 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float[] getSrc2() {
        return src2;
    }

    public void setSrc2(float[] points) {
        src2 = points;
        invalidate();
    }

    public float[] getDst2() {
        return dst2;
    }

    public void setDst2(float[] points) {
        dst2 = points;
        invalidate();
    }

    @Override
    public MatrixTarget getData() {
        return sticker;
    }

    /**
     * Rebuilds the shown bitmap from the original: blur (a horizontal and a vertical smear), then
     * motion blur, then zoom blur.
     */
    public void applyEffects() {
        // Every call starts again from the original bitmap, so repeated calls never stack effects
        // on each other.
        Bitmap result = bitmap;
        if (blurRadius > 0) {
            // The smear is centred, so 2 * radius spreads it radius pixels each way. For example,
            // radius 5 runs from -5 to +5.
            result = smear(result, 2 * blurRadius, 0, 0, 0);
            result = smear(result, 0, 2 * blurRadius, 0, 0);
        }
        if (motionDistance > 0) {
            double angle = Math.toRadians(motionAngle);
            // y grows downward on screen, so distance 10 at 90 degrees smears 10 pixels downward.
            result = smear(result, (float) (Math.cos(angle) * motionDistance), (float) (Math.sin(angle) * motionDistance), 0, 0);
        }
        if (zoomVertical > 0 || zoomHorizontal > 0) {
            // A value of 100 becomes 0.5, so the last copy is 1.5 times the size.
            result = smear(result, 0, 0, zoomHorizontal / 200.0f, zoomVertical / 200.0f);
        }
        shownBitmap = result;
        invalidate();
    }

    /**
     * Averages copies of source spread evenly over the shift (dx, dy), centred on it, each also
     * scaled about the centre by up to (1 + zoomX, 1 + zoomY). The copies are added with weights
     * that sum to 255, so the result is their mean.
     */
    public Bitmap smear(Bitmap source, float dx, float dy, float zoomX, float zoomY) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Reach is the farthest any copy moves, in pixels. The plan is about one copy per pixel of
        // it.
        float reach = Math.max(Math.max(Math.abs(dx), Math.abs(dy)), Math.max(zoomX * width, zoomY * height));
        // At least 2 steps keep steps - 1 above zero, and MAX_STEPS caps the cost. For example,
        // reach 10 gives 11 steps and reach 0 gives 2.
        int steps = Math.min(MAX_STEPS, Math.max(2, Math.round(reach) + 1));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // ADD sums the copies instead of laying each one over the last.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        Matrix matrix = new Matrix();
        for (int i = 0; i < steps; i++) {
            float t = (float) i / (steps - 1);
            matrix.setScale(1 + zoomX * t, 1 + zoomY * t, width / 2.0f, height / 2.0f);
            // Subtracting 0.5 centres the shift, so copies run from -dx/2 to +dx/2.
            matrix.postTranslate(dx * (t - 0.5f), dy * (t - 0.5f));
            // The integer differences add up to exactly 255. For example, 3 steps give 85, 85 and
            // 85, and 24 steps give weights of 10 or 11.
            paint.setAlpha(255 * (i + 1) / steps - 255 * i / steps);
            canvas.drawBitmap(source, matrix, paint);
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The matrix, offset and clip apply only to the bitmap and are undone by restore.
        canvas.save();
        canvas.concat(sticker.matrix);
        // The offset is applied inside the matrix, in the bitmap's own space, as getBox assumes.
        canvas.translate(sticker.offsetX, sticker.offsetY);
        if (src2 != null && dst2 != null) {
            // as in SkewView, the skewed bitmap stays inside the original rectangle
            canvas.clipRect(0, 0, shownBitmap.getWidth(), shownBitmap.getHeight());
            // src2 and dst2 hold x,y pairs, so the point count is half their length.
            skewMatrix.setPolyToPoly(src2, 0, dst2, 0, src2.length >> 1);
            canvas.concat(skewMatrix);
        }
        canvas.drawBitmap(shownBitmap, 0, 0, bitmapPaint);
        canvas.restore();
        if (editMode) {
            // border and handles are drawn in view space, so they keep their size at any zoom
            float[] corners = getCorners();
            drawBorder(canvas, corners);
            // In the corner order of getCorners, indices 0 and 1 are the top-left corner and 4 and
            // 5 are the bottom-right.
            drawHandle(canvas, deleteBitmap, corners[0], corners[1]);
            drawHandle(canvas, zoomBitmap, corners[4], corners[5]);
        }
    }

    /**
     * The bitmap's box at the data's offset, before the matrix.
     */
    public RectF getBox() {
        // The box follows shownBitmap, so hit tests and handles use the bitmap as shown.
        return new RectF(sticker.offsetX, sticker.offsetY, sticker.offsetX + shownBitmap.getWidth(), sticker.offsetY + shownBitmap.getHeight());
    }

    /**
     * Top-left, top-right, bottom-right and bottom-left corners of the bitmap in view space.
     */
    public float[] getCorners() {
        return mapCorners(sticker.matrix, getBox());
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return boxContains(sticker.matrix, getBox(), x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down decides what the touch does. Every later event goes to followTouch.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return followTouch(event, sticker.matrix, getBox());
        }
        float x = event.getX();
        float y = event.getY();
        float[] corners = getCorners();
        // The delete handle is checked first, so it wins where it overlaps the zoom handle or the
        // body.
        if (editMode && isOnHandle(deleteBitmap, corners[0], corners[1], x, y)) {
            showDeleteDialog(getContext(), this);
            return true;
        }
        if (editMode && isOnHandle(zoomBitmap, corners[4], corners[5], x, y)) {
            touchMode = ZOOM_HANDLE;
        } else if (containsPoint(x, y)) {
            touchMode = DRAG;
            clearFlag = true;
            // The delay is the platform tap timeout plus the pressed-state duration.
            postDelayed(new ClearFlagRunnable(this), ViewConfiguration.getTapTimeout() + ViewConfiguration.getPressedStateDuration());
        } else {
            // a touch beside the sticker ends its edit mode and goes on to the views below
            if (editMode) {
                endEdit();
                if (frontListener != null) {
                    frontListener.onDismissed(sticker);
                }
            }
            return false;
        }
        return startTouch(x, y);
    }

    /**
     * Leaves edit mode: the border and handles go and the editor hides.
     */
    public void endEdit() {
        editMode = false;
        invalidate();
        if (editModeListener != null) {
            editModeListener.hideStickerEditor(this);
        }
    }

    /**
     * A tap opens the sticker's editor.
     */
    @Override
    public void onTap() {
        editMode = true;
        invalidate();
        if (editModeListener != null) {
            editModeListener.showStickerEditor(this);
        }
    }
}
