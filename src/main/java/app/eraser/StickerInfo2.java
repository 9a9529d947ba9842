package app.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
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

    // touch modes
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int PINCH = 2;
    public static final int ZOOM_HANDLE = 3;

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
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float[] src2;
    public float[] dst2;
    public Matrix skewMatrix = new Matrix();

    public int blurRadius;
    public float motionDistance;
    public float motionAngle;
    public int zoomVertical;
    public int zoomHorizontal;

    public boolean editMode;
    /**
     * Set when a finger goes down on the sticker and cleared by ClearFlagRunnable after the tap
     * timeout or by a drag; a release while it is still set is a tap.
     */
    public boolean clearFlag;
    public StickerListeners.FrontListener frontListener;
    public StickerEditCallback editModeListener;

    public int touchMode = NONE;
    public float downX, downY, lastX, lastY, lastDistance, lastAngle;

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

    public final void init(Bitmap bitmap, StickerData data, String name, String label) {
        this.bitmap = bitmap;
        shownBitmap = bitmap;
        if (data != null) {
            sticker = data;
        } else {
            sticker = new StickerData(name);
            sticker.label = label;
        }
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);
    }

    /**
     * Scales the sticker so that it fills at most half of the canvas and centres it there.
     */
    public void initialize() {
        if (canvasWidth <= 0 || canvasHeight <= 0) {
            return;
        }
        float scale = Math.min(canvasWidth / 2.0f / bitmap.getWidth(), canvasHeight / 2.0f / bitmap.getHeight());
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
        Bitmap result = bitmap;
        if (blurRadius > 0) {
            result = smear(result, 2 * blurRadius, 0, 0, 0);
            result = smear(result, 0, 2 * blurRadius, 0, 0);
        }
        if (motionDistance > 0) {
            double angle = Math.toRadians(motionAngle);
            result = smear(result, (float) (Math.cos(angle) * motionDistance), (float) (Math.sin(angle) * motionDistance), 0, 0);
        }
        if (zoomVertical > 0 || zoomHorizontal > 0) {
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
        float reach = Math.max(Math.max(Math.abs(dx), Math.abs(dy)), Math.max(zoomX * width, zoomY * height));
        int steps = Math.min(MAX_STEPS, Math.max(2, Math.round(reach) + 1));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        Matrix matrix = new Matrix();
        for (int i = 0; i < steps; i++) {
            float t = (float) i / (steps - 1);
            matrix.setScale(1 + zoomX * t, 1 + zoomY * t, width / 2.0f, height / 2.0f);
            matrix.postTranslate(dx * (t - 0.5f), dy * (t - 0.5f));
            paint.setAlpha(255 * (i + 1) / steps - 255 * i / steps);
            canvas.drawBitmap(source, matrix, paint);
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(sticker.matrix);
        canvas.translate(sticker.offsetX, sticker.offsetY);
        if (src2 != null && dst2 != null) {
            // as in SkewView, the skewed bitmap stays inside the original rectangle
            canvas.clipRect(0, 0, shownBitmap.getWidth(), shownBitmap.getHeight());
            skewMatrix.setPolyToPoly(src2, 0, dst2, 0, src2.length >> 1);
            canvas.concat(skewMatrix);
        }
        canvas.drawBitmap(shownBitmap, 0, 0, bitmapPaint);
        canvas.restore();
        if (editMode) {
            // border and handles are drawn in view space, so they keep their size at any zoom
            float[] corners = getCorners();
            Path path = new Path();
            path.moveTo(corners[0], corners[1]);
            path.lineTo(corners[2], corners[3]);
            path.lineTo(corners[4], corners[5]);
            path.lineTo(corners[6], corners[7]);
            path.close();
            canvas.drawPath(path, borderPaint);
            if (deleteBitmap != null) {
                canvas.drawBitmap(deleteBitmap, corners[0] - deleteBitmap.getWidth() / 2.0f, corners[1] - deleteBitmap.getHeight() / 2.0f, null);
            }
            if (zoomBitmap != null) {
                canvas.drawBitmap(zoomBitmap, corners[4] - zoomBitmap.getWidth() / 2.0f, corners[5] - zoomBitmap.getHeight() / 2.0f, null);
            }
        }
    }

    /**
     * Top-left, top-right, bottom-right and bottom-left corners of the bitmap in view space.
     */
    public float[] getCorners() {
        float left = sticker.offsetX;
        float top = sticker.offsetY;
        float right = left + shownBitmap.getWidth();
        float bottom = top + shownBitmap.getHeight();
        float[] corners = {left, top, right, top, right, bottom, left, bottom};
        sticker.matrix.mapPoints(corners);
        return corners;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        Matrix inverse = new Matrix();
        sticker.matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(sticker.offsetX, sticker.offsetY, sticker.offsetX + shownBitmap.getWidth(), sticker.offsetY + shownBitmap.getHeight()).contains(point[0], point[1]);
    }

    public boolean isOnHandle(Bitmap handle, float handleX, float handleY, float x, float y) {
        return handle != null && Math.hypot(x - handleX, y - handleY) <= Math.max(handle.getWidth(), handle.getHeight()) / 2.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = getCorners();
                if (editMode && isOnHandle(deleteBitmap, corners[0], corners[1], x, y)) {
                    showDeleteDialog(getContext(), this);
                    return true;
                }
                if (editMode && isOnHandle(zoomBitmap, corners[4], corners[5], x, y)) {
                    touchMode = ZOOM_HANDLE;
                } else if (containsPoint(x, y)) {
                    touchMode = DRAG;
                    clearFlag = true;
                    postDelayed(new ClearFlagRunnable(this), ViewConfiguration.getTapTimeout() + ViewConfiguration.getPressedStateDuration());
                } else {
                    // a touch beside the sticker ends its edit mode and goes on to the views below
                    if (editMode) {
                        editMode = false;
                        invalidate();
                        if (editModeListener != null) {
                            editModeListener.hideStickerEditor(this);
                        }
                        if (frontListener != null) {
                            frontListener.onDismissed(sticker);
                        }
                    }
                    return false;
                }
                if (frontListener != null) {
                    frontListener.bringToFrontAndLayout(this);
                }
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    touchMode = PINCH;
                    clearFlag = false;
                    lastDistance = pointerDistance(event);
                    lastAngle = pointerAngle(event);
                    lastX = (event.getX(0) + event.getX(1)) / 2;
                    lastY = (event.getY(0) + event.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        clearFlag = false;
                    }
                    sticker.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (touchMode == PINCH && event.getPointerCount() >= 2) {
                    float distance = pointerDistance(event);
                    float angle = pointerAngle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    if (lastDistance > 0) {
                        sticker.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    sticker.matrix.postRotate(angle - lastAngle, midX, midY);
                    sticker.matrix.postTranslate(midX - lastX, midY - lastY);
                    lastDistance = distance;
                    lastAngle = angle;
                    lastX = midX;
                    lastY = midY;
                } else if (touchMode == ZOOM_HANDLE) {
                    // scales and turns the sticker about its centre as the handle moves round it
                    float[] center = {sticker.offsetX + shownBitmap.getWidth() / 2.0f, sticker.offsetY + shownBitmap.getHeight() / 2.0f};
                    sticker.matrix.mapPoints(center);
                    double before = Math.hypot(lastX - center[0], lastY - center[1]);
                    double after = Math.hypot(x - center[0], y - center[1]);
                    if (before > 0) {
                        sticker.matrix.postScale((float) (after / before), (float) (after / before), center[0], center[1]);
                    }
                    float turn = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]) - Math.atan2(lastY - center[1], lastX - center[0]));
                    sticker.matrix.postRotate(turn, center[0], center[1]);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left down carries on dragging
                touchMode = DRAG;
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                return true;
            case MotionEvent.ACTION_UP:
                if (touchMode == DRAG && clearFlag) {
                    clearFlag = false;
                    editMode = true;
                    invalidate();
                    if (editModeListener != null) {
                        editModeListener.showStickerEditor(this);
                    }
                }
                touchMode = NONE;
                if (touchUpListener != null) {
                    touchUpListener.onTouchUp(sticker);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
        }
        return false;
    }

    public static float pointerDistance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public static float pointerAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
