/*
 * Keeps one bitmap whose position, size and turn live in a single matrix. The matrix is set by
 * place once both a bitmap and a view size exist, and then only by touches. Touch-down is tested
 * against the delete, edit and scale-and-rotate handles in that order, then against the body. A
 * down that hits none of them is refused, so the rest of that gesture goes to the views below.
 * Each move rebuilds the matrix from a snapshot taken at touch-down.
 */
package com.evrabex.photo.widgets.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A sticker laid over the photo. It fills its parent and draws its bitmap through its own matrix;
 * while its controls show, it also draws a border with a delete handle (top left), an edit handle
 * (top right, only with an edit listener) and a scale-and-rotate handle (bottom right). Dragging
 * the body moves it; a touch outside the sticker passes on to the views below.
 */
public class StickerView extends View {

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean controlShown = true;
    /**
     * Set by place and never cleared, so later size changes or new bitmaps keep the placement the
     * user made.
     */
    public boolean placed;
    public float handleRadius;
    /**
     * 0 idle, 1 moving, 2 scaling and rotating about the sticker's centre.
     */
    public int touchMode;
    /**
     * Hold the finger's position at touch-down and, in mode 2, the fixed centre and the finger's
     * distance and angle from it. Every move is measured against these values.
     */
    public float downX, downY, centerX, centerY, startDistance, startAngle;
    public OnStickerActionListener selectListener;
    public OnStickerActionListener removeListener;
    public OnEditListener editListener;

    public StickerView(Context context) {
        super(context);
        // At density 2 this is 24 px. isNear accepts touches within 1.5 times that, which is 36
        // px.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        controlPaint.setStrokeWidth(2);
        controlPaint.setTextAlign(Paint.Align.CENTER);
        controlPaint.setTextSize(handleRadius * 1.2f);
    }

    public StickerView(Context context, Bitmap bitmap) {
        this(context);
        setBitmap(bitmap);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Before the view has a size, placement waits for onSizeChanged.
        if (!placed && getWidth() > 0) {
            place(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setOnSelectListener(OnStickerActionListener listener) {
        this.selectListener = listener;
    }

    public void setOnRemoveListener(OnStickerActionListener listener) {
        this.removeListener = listener;
    }

    public void setOnEditListener(OnEditListener listener) {
        this.editListener = listener;
    }

    public void showControl() {
        controlShown = true;
        invalidate();
    }

    public void hideControl() {
        controlShown = false;
        invalidate();
    }

    /**
     * Centres the sticker in the view, shrunk to at most half of the view's shorter side.
     */
    public void place(int width, int height) {
        if (bitmap == null) {
            return;
        }
        // Worked case: a 1080x1920 view and an 800x600 bitmap give 540 / 800 = 0.675. That scales
        // the bitmap to 540x405 at offset (270, 757.5). The cap of 1 means a small bitmap is never
        // enlarged.
        float scale = Math.min(1f, Math.min(width, height) / 2f
                / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2,
                (height - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed) {
            place(w, h);
        }
    }

    /**
     * The bitmap's corners on screen: top left, top right, bottom right, bottom left.
     */
    public float[] getCorners() {
        // This corner order drives the handles: c[0..1] deletes, c[2..3] edits and c[4..5] scales
        // and rotates.
        float[] corners = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!controlShown) {
            return;
        }
        float[] c = getCorners();
        controlPaint.setColor(Color.WHITE);
        for (int i = 0; i < 4; i++) {
            // The modulo wraps the fourth edge back to the top-left corner and closes the border.
            canvas.drawLine(c[i * 2], c[i * 2 + 1], c[(i * 2 + 2) % 8], c[(i * 2 + 3) % 8],
                    controlPaint);
        }
        drawHandle(canvas, c[0], c[1], Color.RED, "X");
        if (editListener != null) {
            drawHandle(canvas, c[2], c[3], Color.rgb(0, 150, 0), "E");
        }
        drawHandle(canvas, c[4], c[5], Color.BLUE, "R");
    }

    public void drawHandle(Canvas canvas, float x, float y, int color, String word) {
        controlPaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, controlPaint);
        controlPaint.setColor(Color.WHITE);
        // Shifting the text down by a third of its size roughly centres the letter on the circle.
        canvas.drawText(word, x, y + controlPaint.getTextSize() / 3, controlPaint);
    }

    public boolean isNear(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    public boolean isInside(float x, float y) {
        Matrix inverse = new Matrix();
        // Touches are mapped back into bitmap coordinates, so a turned sticker is hit-tested on
        // its own shape rather than on its bounding box.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = getCorners();
                // Handles are checked before the body, so a touch on a handle that overlaps the
                // picture counts as that handle.
                if (controlShown && isNear(x, y, c[0], c[1])) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(this);
                    }
                    if (removeListener != null) {
                        removeListener.onStickerAction(this);
                    }
                    return true;
                }
                if (controlShown && editListener != null && isNear(x, y, c[2], c[3])) {
                    editListener.onEdit();
                    return true;
                }
                if (controlShown && isNear(x, y, c[4], c[5])) {
                    touchMode = 2;
                    // The midpoint of the top-left and bottom-right corners is the bitmap's centre
                    // under any matrix, so scaling and rotation pivot about it.
                    centerX = (c[0] + c[4]) / 2;
                    centerY = (c[1] + c[5]) / 2;
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                } else if (isInside(x, y)) {
                    touchMode = 1;
                } else {
                    // Returning false on ACTION_DOWN means this view receives no more events of
                    // the gesture.
                    return false;
                }
                downX = x;
                downY = y;
                savedMatrix.set(matrix);
                if (selectListener != null) {
                    selectListener.onStickerAction(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 0) {
                    return true;
                }
                // Starting again from savedMatrix makes each move absolute, not cumulative. Worked
                // case: a finger that starts 100 px from the centre and is now 150 px away, turned
                // 90°, gives scale 1.5 and a 90° rotation.
                matrix.set(savedMatrix);
                if (touchMode == 1) {
                    matrix.postTranslate(x - downX, y - downY);
                } else if (touchMode == 2 && startDistance > 0) {
                    float scale = (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    matrix.postScale(scale, scale, centerX, centerY);
                    matrix.postRotate(angle - startAngle, centerX, centerY);
                }
                invalidate();
                return true;
            default:
                // UP, CANCEL and pointer changes all return to idle. Later moves are then ignored
                // until the next ACTION_DOWN.
                touchMode = 0;
                return true;
        }
    }

    public interface OnEditListener {
        void onEdit();
    }

    public interface OnStickerActionListener {
        void onStickerAction(View view);
    }
}
