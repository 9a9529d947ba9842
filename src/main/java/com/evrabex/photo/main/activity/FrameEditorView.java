package com.evrabex.photo.main.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.editor.overlay.OverlayItem;
import app.frame.editor.listeners.FrameRotateListener;
import app.gesture.RotateGestureDetector;

/**
 * The frame editor's picture: a background (pattern, colour, the picked background photo, or the
 * photo itself blurred), the photo fitted to the view and moved by the activity's editMatrix, and
 * the chosen frame on top. One finger moves the photo, two fingers scale and turn it; on release a
 * turn near a right angle snaps onto it.
 */
public class FrameEditorView extends View {
    public final FrameEditorActivity activity;
    public final Paint backgroundPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint foregroundPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public OverlayItem overlayItem;
    /** The background: a tiled pattern, else a plain colour (0 = none), else backgroundBitmap. */
    public Bitmap patternBitmap;
    public int patternColor;
    public Bitmap backgroundBitmap;
    public Bitmap frameBitmap;
    /** 0 to 100; the photo behind is drawn from a copy shrunk by 1 + blurLevel / 5. */
    public int blurLevel = 50;
    public Bitmap blurredBitmap;
    public Bitmap blurredSource;
    public int blurredLevel = -1;
    public final Matrix drawMatrix = new Matrix();
    public final RotateGestureDetector rotateDetector;
    public final FrameEditorActivity.FrameRotateHolder rotateHolder;
    public float lastX, lastY, lastSpan;

    public FrameEditorView(FrameEditorActivity activity) {
        super(activity);
        this.activity = activity;
        rotateHolder = new FrameEditorActivity.FrameRotateHolder(activity);
        rotateDetector = new RotateGestureDetector(new FrameRotateListener(rotateHolder));
    }

    public void setOverlayItem(OverlayItem overlayItem) {
        this.overlayItem = overlayItem;
    }

    /**
     * A tool's result becomes the picture the editor shows and saves.
     */
    public void setEditedBitmap(Bitmap bitmap) {
        activity.editedBitmap = bitmap;
        activity.currentBitmap = bitmap;
        postInvalidate();
    }

    /**
     * The brush and dispersion tools hand back the whole picture at their own size: it becomes the
     * photo, at the photo's size, that the effects and the next tools work on.
     */
    public void setBrushBitmap(Bitmap bitmap) {
        // The size is read from the old photo before setEditedBitmap replaces it, so editedBitmap
        // must not be null.
        setEditedBitmap(Bitmap.createScaledBitmap(bitmap, activity.editedBitmap.getWidth(), activity.editedBitmap.getHeight(), true));
        FrameEditorActivity.afterEditApplied(activity);
    }

    public void setDispersionBitmap(Bitmap bitmap) {
        setBrushBitmap(bitmap);
    }

    /**
     * Cuts the edited photo to the rectangle from (left, top) to (right, bottom) in its pixels.
     */
    public void applyCrop(int left, int top, int right, int bottom) {
        Bitmap source = activity.editedBitmap;
        Rect rect = new Rect(left, top, right, bottom);
        // intersect clips the rectangle to the photo and fails when there is no overlap. An
        // inverted rectangle can still pass intersect, and isEmpty then rejects it.
        if (source == null || !rect.intersect(0, 0, source.getWidth(), source.getHeight()) || rect.isEmpty()) {
            return;
        }
        setEditedBitmap(Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height()));
    }

    /**
     * Shows the frame drawable frameRes over the picture, or no frame when inactive or 0.
     */
    public void setActive(boolean active, int frameRes) {
        // The frame is decoded again on every call.
        frameBitmap = active && frameRes != 0 ? BitmapFactory.decodeResource(getResources(), frameRes) : null;
    }

    public void refresh() {
        invalidate();
    }

    /**
     * The slider: how much the photo behind is blurred.
     */
    public void applyProgress(int progress) {
        blurLevel = progress;
        invalidate();
    }

    /**
     * Maps the photo's pixels to the view: fitted and centred, then the user's editMatrix.
     */
    public Matrix getImageMatrix() {
        Bitmap photo = activity.getShownBitmap();
        drawMatrix.reset();
        if (photo != null && getWidth() > 0) {
            drawMatrix.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            // editMatrix is applied after the fit, in view pixels. That is why touch deltas can be
            // posted to it directly.
            drawMatrix.postConcat(activity.editMatrix);
        }
        // The same drawMatrix is returned on every call, and the next call overwrites it.
        return drawMatrix;
    }

    /**
     * The centre of the photo in the view.
     */
    public PointF getPhotoCenter() {
        Bitmap photo = activity.getShownBitmap();
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        if (photo != null) {
            center[0] = photo.getWidth() / 2f;
            center[1] = photo.getHeight() / 2f;
            getImageMatrix().mapPoints(center);
        }
        return new PointF(center[0], center[1]);
    }

    public final Bitmap getBlurred(Bitmap photo) {
        // The cached copy is reused only while both the same photo object and the same level are
        // in place. Changing either one makes a new copy.
        if (blurredBitmap == null || blurredSource != photo || blurredLevel != blurLevel) {
            // At the default level of 50, shrink is 11, so a 1100 px wide photo becomes 100 px.
            // drawCovering stretches it back up, and that stretch is the blur.
            float shrink = 1 + blurLevel / 5f;
            // Math.max keeps each side at 1 or more, because createScaledBitmap needs a positive
            // size.
            blurredBitmap = Bitmap.createScaledBitmap(photo, Math.max(1, (int) (photo.getWidth() / shrink)),
                    Math.max(1, (int) (photo.getHeight() / shrink)), true);
            blurredSource = photo;
            blurredLevel = blurLevel;
        }
        return blurredBitmap;
    }

    /**
     * Draws bitmap over the whole view, cut to the view's shape and centred.
     */
    public final void drawCovering(Canvas canvas, Bitmap bitmap, Paint paint) {
        // The larger scale covers the view and cuts off the overflow. For example, 1000x500 drawn
        // onto 400x400 scales by 0.8 to 800x400 and shifts left by 200.
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Bitmap photo = activity.getShownBitmap();
        if (photo == null) {
            return;
        }
        if (patternBitmap != null) {
            backgroundPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
            // The shader is cleared so that a later colour or bitmap background is not filled with
            // the old pattern.
            backgroundPaint.setShader(null);
        } else if (patternColor != 0) {
            // setColor also replaces the paint's alpha with the colour's alpha. The paint's own
            // alpha is saved here and put back after.
            int alpha = backgroundPaint.getAlpha();
            backgroundPaint.setColor(patternColor);
            backgroundPaint.setAlpha(alpha);
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        } else {
            drawCovering(canvas, backgroundBitmap != null ? backgroundBitmap : getBlurred(photo), backgroundPaint);
        }
        canvas.drawBitmap(photo, getImageMatrix(), foregroundPaint);
        if (frameBitmap != null) {
            // The frame is stretched to the whole view and does not keep its own proportions.
            canvas.drawBitmap(frameBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, including those this view does not handle.
        rotateDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // the detector measures from here, so the angle already applied starts again at 0
                rotateHolder.lastAngle = 0;
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    PointF center = getPhotoCenter();
                    // Spans of 200 then 220 scale the photo by 1.1 about its centre. A zero span
                    // is skipped so there is no division by zero.
                    if (lastSpan > 0 && span > 0) {
                        activity.editMatrix.postScale(span / lastSpan, span / lastSpan, center.x, center.y);
                    }
                    lastSpan = span;
                } else {
                    activity.editMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer that stays down becomes the reference, so the next one-finger move
                // does not jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                return true;
            case MotionEvent.ACTION_UP:
                if (rotateHolder.snapped) {
                    snapRotation();
                }
                return true;
        }
        return false;
    }

    /**
     * Turns the photo onto the nearest multiple of 90 degrees.
     */
    public void snapRotation() {
        float[] values = new float[9];
        activity.editMatrix.getValues(values);
        // For a turn of θ at uniform scale, MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so the
        // scale cancels. A photo turned 85° reads -85, snaps to a target of -90, and postRotate(5)
        // brings it to 90°.
        float angle = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
        float target = Math.round(angle / 90f) * 90f;
        PointF center = getPhotoCenter();
        // the angle read here runs against postRotate's direction
        activity.editMatrix.postRotate(angle - target, center.x, center.y);
        rotateHolder.snapped = false;
        invalidate();
    }

    public static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
