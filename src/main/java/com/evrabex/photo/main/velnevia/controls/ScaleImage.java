package com.evrabex.photo.main.velnevia.controls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.photo.io.MatrixTransformAnimator;
import app.photo.io.ScaleIndexAnimator;

/**
 * An image view that fits its picture, zooms with two fingers and pans with one. When a tool sets
 * a touch interface, every touch goes to the tool instead and the picture stays where it is.
 */
public class ScaleImage extends AppCompatImageView {

    /**
     * Receives the touches on the image while a tool edits it.
     */
    public interface TouchInterface {
        void onImageTouch(MotionEvent event);
    }

    /**
     * While it is non-null, onTouchEvent hands every event to it and neither zooms nor pans.
     */
    public TouchInterface touchInterface;
    /**
     * Set by refreshImage and 1 until the first fit. settle never lets the zoom end below it.
     */
    public float minScale = 1.0F;
    public final Matrix matrix = new Matrix();
    /**
     * Scratch array that settle fills and animateInside then reads; keep that order.
     */
    public final float[] values = new float[9];
    /**
     * The last pointer position, so each move pans by the distance since the previous event.
     */
    public float lastX;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;

    public ScaleImage(Context context) {
        this(context, null);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type the view ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Starts from the current image matrix so each step of a pinch adds to the zoom.
                // Scaling about the focus keeps the point between the fingers in place.
                matrix.set(getImageMatrix());
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setOnTouchInterface(TouchInterface touchInterface) {
        this.touchInterface = touchInterface;
    }

    /**
     * The scale at which the whole picture fits the view.
     */
    public float getCalculatedMinScale() {
        return minScale;
    }

    /**
     * Fits the picture to the view again and centres it.
     */
    public void refreshImage() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // There is nothing to fit before layout or for a drawable without its own size (intrinsic
        // size -1).
        if (drawable == null || width <= 0 || height <= 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // This fits rather than fills, and it can enlarge. Example: a 2000x1000 picture in a
        // 1000x1000 area gives 0.5, drawn 1000x500 and moved down 250.
        minScale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        matrix.setScale(minScale, minScale);
        matrix.postTranslate((width - drawable.getIntrinsicWidth() * minScale) / 2, (height - drawable.getIntrinsicHeight() * minScale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Only the first picture is fitted; a later one keeps the current zoom and pan. If the
        // view has no size yet, onSizeChanged does the fit.
        boolean first = getDrawable() == null;
        super.setImageBitmap(bitmap);
        if (first) {
            refreshImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change refits, which drops the user's zoom and pan.
        refreshImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchInterface != null) {
            touchInterface.onImageTouch(event);
            return true;
        }
        // The touch is not consumed, so it goes on to the parent; settle also needs a drawable.
        if (getDrawable() == null) {
            return false;
        }
        // Every event feeds the detector so it can tell when a pinch starts and ends.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // One finger pans a zoomed picture; during a pinch the detector moves it.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.set(getImageMatrix());
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the last position jumps to the finger that stays
                // (index 1 if the first lifted, else 0), so the next pan does not leap.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    /**
     * Brings a picture zoomed out below the fit back to the fit, and a zoomed one back inside the
     * view.
     */
    public void settle() {
        getImageMatrix().getValues(values);
        Drawable drawable = getDrawable();
        // The matrix only ever gets uniform scale and translation here, so MSCALE_X is the zoom.
        float scale = values[Matrix.MSCALE_X];
        if (scale < minScale) {
            Matrix start = new Matrix(getImageMatrix());
            // These are the offsets of the fitted, centred picture. The animator gets the changes
            // in translation and scale from the current matrix.
            float tx = (getWidth() - drawable.getIntrinsicWidth() * minScale) / 2;
            float ty = (getHeight() - drawable.getIntrinsicHeight() * minScale) / 2;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(new MatrixTransformAnimator(this, start, tx - values[Matrix.MTRANS_X],
                    ty - values[Matrix.MTRANS_Y], minScale - scale, minScale - scale));
            animator.start();
            // A picture brought back to the fit is already inside the view, so its edges are not
            // checked.
            return;
        }
        animateInside(Matrix.MTRANS_X, getWidth(), drawable.getIntrinsicWidth() * scale);
        animateInside(Matrix.MTRANS_Y, getHeight(), drawable.getIntrinsicHeight() * scale);
    }

    /**
     * Moves one axis so that the picture covers the view on that axis, or is centred when smaller.
     */
    public void animateInside(int index, int viewSize, float imageSize) {
        float from = values[index];
        float to = from;
        // Example with a view of 1000: an image of 800 goes to 100. An image of 1500 at 100 goes
        // to 0; at -700 its far edge sits at 800, so it goes to -500.
        if (imageSize <= viewSize) {
            to = (viewSize - imageSize) / 2;
        } else if (from > 0) {
            to = 0;
        } else if (from + imageSize < viewSize) {
            to = viewSize - imageSize;
        }
        if (to != from) {
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.addUpdateListener(new ScaleIndexAnimator(this, index));
            animator.start();
        }
    }
}
