/*
 * Composes a scene from a blurred background, a foreground placed inside a cover rectangle and
 * clipped by a mask, and a base bitmap on top. Touches move or pinch either the foreground or the
 * background. loadBitmap copies and blurs the background source. setCoorOfRecthCover sets
 * coverRect and fits foregroundMatrix to it; it must run before any touch, since isPointInCover
 * reads coverRect. onTouchEvent picks foregroundMatrix or backgroundMatrix at ACTION_DOWN, and the
 * scale listener follows the same choice. When a mask and base bitmap are present, onDraw rebuilds
 * resultBitmap from those matrices each frame.
 */
package app.brush.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.drarotra.MatrixUtils;
import app.photo.util.BitmapRecycler;

public class EraserView extends View {

    public static interface EraserTouchListener {
        void onTouchStart();
    }

    public final int modeForeground = 0;
    public final int modeBackground = 1;

    /**
     * When null, onDraw skips composition and draws foregroundBitmap as is.
     */
    public Bitmap maskBitmap;
    public Bitmap foregroundBitmap;
    public Bitmap backgroundBitmap;
    /**
     * Receives the mask and then the SRC_IN foreground pass through frontCanvas.
     */
    public Bitmap coverBitmap;
    /**
     * Foreground drawn through foregroundMatrix, cleared each frame.
     */
    public Bitmap eraserBitmap;
    public Bitmap resultBitmap;
    public Bitmap originalBitmap;
    public Bitmap overlayBitmap;
    public Canvas frontCanvas;
    public Canvas eraserCanvas;
    public Canvas resultCanvas;
    public Canvas overlayCanvas;
    public float pinchScale;
    public Matrix foregroundMatrix;
    public boolean scaling;
    public float[] scalePivot = new float[2];
    public Bitmap baseBitmap;
    public float minScale = 0.15f;
    public Matrix imageMatrix = new Matrix();
    public Matrix canvasMatrix = new Matrix();
    /**
     * Cover rectangle in result coordinates, read by touch tests and cover checks.
     */
    public Rect coverRect;
    /**
     * Decided at ACTION_DOWN and kept for the whole gesture, pinches included: true moves the
     * foreground, false the background.
     */
    public boolean touchingCover;
    public int pointerId;
    public PointF lastTouch = new PointF();
    /**
     * Sum of negated move deltas for moves that leave coverRect uncovered; only logged here.
     */
    public float offsetX;
    public float offsetY;
    public int screenWidth;
    public int screenHeight;
    /**
     * Scratch copy of foregroundMatrix, reset in onDraw; the cover checks post their pending move
     * onto it.
     */
    public Matrix coverMatrix = new Matrix();
    public float zoom = 1.0f;
    public int blurRadius = 50;
    public boolean initialized = true;
    /**
     * Inverse of canvasMatrix, mapping view touches into result coordinates.
     */
    public Matrix inverseMatrix = new Matrix();
    public float touchX;
    public float touchY;
    public EraserTouchListener touchListener;
    public Matrix backgroundMatrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    public Rect imageRect;
    public Matrix rotateMatrix;

    /**
     * Passes the cover, eraser, background and overlay layers to BitmapRecycler.recycle;
     * resultBitmap and originalBitmap are not passed.
     */
    public void recycleBitmaps() {
        BitmapRecycler.recycle(coverBitmap);
        BitmapRecycler.recycle(eraserBitmap);
        BitmapRecycler.recycle(backgroundBitmap);
        BitmapRecycler.recycle(overlayBitmap);
    }

    public EraserView(Context context, Bitmap bitmap, Bitmap backgroundSource, final Bitmap baseBitmap, Bitmap emptyMask) {
        super(context);
        foregroundBitmap = bitmap;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        foregroundMatrix = new Matrix();
        this.baseBitmap = baseBitmap;
        maskBitmap = emptyMask;
        scaleDetector = new ScaleGestureDetector(
                context,
                new EraserScaleListener());
        imageRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        rotateMatrix = new Matrix();
        rotateMatrix.postRotate(90);
        // Needs baseBitmap, assigned above, since every layer takes its size and config.
        initLayers();
        // Only the background source is copied and blurred; the foreground is the separate bitmap
        // argument.
        loadBitmap(backgroundSource);
    }

    public final void initLayers() {
        // Same size and config as baseBitmap, so every layer lines up when drawn at (0,0).
        resultBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        coverBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        eraserBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        overlayBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        overlayCanvas = new Canvas(overlayBitmap);
        resultCanvas = new Canvas(resultBitmap);
        frontCanvas = new Canvas(coverBitmap);
        eraserCanvas = new Canvas(eraserBitmap);
    }

    /**
     * SRC_IN gives alpha Sa*Da and color Sc*Da, so drawing the foreground into the mask layer
     * leaves foreground pixels only where the mask has alpha.
     */
    private Paint getPaintEraser() {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
    }

    private class EraserScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public EraserScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaling = true;
            pinchScale = detector.getScaleFactor();
            // The foreground's center mapped to result coordinates, used as pivot for both
            // foreground and background zoom.
            scalePivot[0] = foregroundBitmap.getWidth() / 2;
            scalePivot[1] = foregroundBitmap.getHeight() / 2;
            foregroundMatrix.mapPoints(scalePivot, scalePivot);
            pinchScale = detector.getScaleFactor();
            // The factor is always applied to the foreground; the cover check only feeds zoom.
            // Example: coverRect (0,0,200,100), a 200x100 foreground at identity, factor 0.9 about
            // (100,50): the top-left maps to (10,5), past the left edge, so the check fails and
            // zoom grows by 0.1.
            if (touchingCover) {
                if (!scaleWithinCover(pinchScale)) {
                    zoom = zoom + (1f - pinchScale);
                    Log.i("llla", "onScale: " + zoom + " | " + pinchScale);
                }
                foregroundMatrix.postScale(pinchScale, pinchScale, scalePivot[0], scalePivot[1]);
            } else {
                // Background lower limit: below 0.5, shrinking factors become 1, so the background
                // can still grow.
                if (getScaleBg() < 0.5f && pinchScale < 1.0f) {
                    pinchScale = 1.0f;
                }
                backgroundMatrix.postScale(pinchScale, pinchScale, scalePivot[0], scalePivot[1]);
            }
            // imageMatrix tracks the foreground's inverse.
            foregroundMatrix.invert(imageMatrix);
            invalidate();
            return true;
        }
    }

    /**
     * Posts the scale onto coverMatrix, maps (0,0), (w,0) and (w,h), and reports whether the
     * foreground still spans coverRect on every side, equality allowed. Calls build up in
     * coverMatrix until onDraw resets it.
     */
    public final boolean scaleWithinCover(float scale) {
        coverMatrix.postScale(scale, scale, scalePivot[0], scalePivot[1]);
        float[][] points = new float[4][2];
        points[0][0] = 0;
        points[0][1] = 0;
        points[1][0] = foregroundBitmap.getWidth();
        points[1][1] = 0;
        points[2][0] = foregroundBitmap.getWidth();
        points[2][1] = foregroundBitmap.getHeight();
        for (int i = 0; i < 3; i++) {
            coverMatrix.mapPoints(points[i]);
        }
        return !(points[0][0] > coverRect.left) && (int) points[1][0] >= coverRect.right && (int) points[0][1] <= coverRect.top && !(points[2][1] < coverRect.bottom);
    }

    /**
     * Same test after a translation: with coverRect (0,0,200,100), a 200x100 foreground exactly on
     * it and dx = 5, the left edge maps to 5 and the check fails.
     */
    public final boolean translateWithinCover(float dx, float dy) {
        coverMatrix.postTranslate(dx, dy);
        float[][] points = new float[4][2];
        points[0][0] = 0;
        points[0][1] = 0;
        points[1][0] = foregroundBitmap.getWidth();
        points[1][1] = 0;
        points[2][0] = foregroundBitmap.getWidth();
        points[2][1] = foregroundBitmap.getHeight();
        for (int i = 0; i < 3; i++) {
            coverMatrix.mapPoints(points[i]);
        }
        return !(points[0][0] > coverRect.left) && (int) points[1][0] >= coverRect.right && (int) points[0][1] <= coverRect.top && !(points[2][1] < coverRect.bottom);
    }

    @SuppressLint("NewApi")
    public final Bitmap blurBitmap(Bitmap bitmap, int blurRadius) {
        try {
            RenderScript rs = RenderScript.create(getContext());
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(blurRadius / 4f);
            script.setInput(input);
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Allocation output = Allocation.createFromBitmap(rs, outputBitmap);
            script.forEach(output);
            output.copyTo(outputBitmap);
            rs.destroy();
            return outputBitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

    public final void loadBitmap(Bitmap bitmap) {
        Rect destRect = new Rect(0, 0, baseBitmap.getWidth(), baseBitmap.getHeight());
        // Replaces backgroundMatrix with the one MatrixUtils.createCropMatrix builds for a
        // base-sized rectangle, discarding earlier background pans and zooms.
        backgroundMatrix.set(MatrixUtils.createCropMatrix(destRect, bitmap));
        // The blur reads from originalBitmap, so setBlur can blur again from the unblurred source. It is
        // a copy of its own (createBitmap hands back an immutable source itself), since the unblurred
        // fallback makes it the background that recycleBitmaps recycles.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        backgroundBitmap = blurBitmap(originalBitmap, blurRadius);
    }

    /**
     * Maps the view point through inverseMatrix and tests it against coverRect, edges included.
     */
    public final boolean isPointInCover(float x, float y) {
        float[] pt = {x, y};
        inverseMatrix.mapPoints(pt);
        return !(pt[0] < coverRect.left) && !(pt[0] > coverRect.right) && !(pt[1] < coverRect.top) && !(pt[1] > coverRect.bottom);
    }

    /**
     * Uses the one bitmap as both the foreground and the new background source.
     */
    public void setSourceBitmap(Bitmap inputBitmap) {
        this.foregroundBitmap = inputBitmap;
        loadBitmap(inputBitmap);
        invalidate();
    }

    /**
     * Same steps as setSourceBitmap.
     */
    public void setResourceCamera(Bitmap bitmap) {
        this.foregroundBitmap = bitmap;
        loadBitmap(bitmap);
        invalidate();
    }

    /**
     * Foreground scale from MSCALE_X and MSKEW_Y.
     */
    public float getScale() {
        float[] f = new float[9];
        foregroundMatrix.getValues(f);
        return (float) Math.sqrt(f[0] * f[0] + f[3] * f[3]);
    }

    public Bitmap getBitmap() {
        return resultBitmap;
    }

    /**
     * Blurs again from originalBitmap, so successive changes do not stack.
     */
    public void setBlur(int progress) {
        blurRadius = progress;
        backgroundBitmap = null;
        backgroundBitmap = blurBitmap(originalBitmap, blurRadius);
        invalidate();
    }

    /**
     * Reads left, top, right and bottom from the first four entries, truncated to int, then refits
     * foregroundMatrix to that rectangle; null is ignored.
     */
    public void setCoorOfRecthCover(float[] coordinators) {
        if (coordinators != null) {
            coverRect = new Rect((int) coordinators[0],
                    (int) coordinators[1],
                    (int) coordinators[2],
                    (int) coordinators[3]);
            foregroundMatrix.set(MatrixUtils.createCropMatrix(coverRect, foregroundBitmap));
            invalidate();
        }
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    /**
     * Swaps only the foreground; foregroundMatrix and coverRect stay as they are.
     */
    public void setForeground(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // canvasMatrix maps the result to the view; its inverse is refreshed each frame for touch
        // tests.
        canvas.setMatrix(canvasMatrix);
        canvasMatrix.invert(inverseMatrix);
        // coverMatrix restarts from the current foreground placement each frame, so cover checks
        // measure from it.
        coverMatrix.reset();
        coverMatrix.set(foregroundMatrix);
        Bitmap canvasBitmap = foregroundBitmap;
        if ((maskBitmap != null) && (baseBitmap != null)) {
            // Black fills whatever the background does not cover.
            resultCanvas.drawColor(Color.BLACK);
            overlayCanvas.setMatrix(backgroundMatrix);
            // Cleared first so a moved background leaves no trail.
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            overlayCanvas.drawBitmap(backgroundBitmap, 0, 0, null);
            resultCanvas.drawBitmap(overlayBitmap, 0, 0, null);
            // The mask goes into coverBitmap at identity, over whatever that layer already holds.
            frontCanvas.drawBitmap(maskBitmap, 0, 0, null);
            // The foreground is drawn at its placement into a cleared layer for the SRC_IN pass.
            eraserCanvas.setMatrix(foregroundMatrix);
            eraserCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            eraserCanvas.drawBitmap(foregroundBitmap, 0, 0, null);
            // keep only the parts of the mask covered by the foreground
            frontCanvas.drawBitmap(eraserBitmap, 0, 0, getPaintEraser());
            // The clipped foreground sits over the background, with baseBitmap on top of both.
            resultCanvas.drawBitmap(coverBitmap, 0, 0, null);
            resultCanvas.drawBitmap(baseBitmap, 0, 0, null);
            canvasBitmap = resultBitmap;
        }
        // Without a mask or base bitmap, the raw foreground is drawn without foregroundMatrix.
        canvas.drawBitmap(canvasBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for every event, moves and releases included.
        if (touchListener != null) {
            touchListener.onTouchStart();
        }
        touchX = event.getX();
        touchY = event.getY();
        // Fed before the switch, so a pinch has already scaled before move deltas apply; with no
        // zoom guard, a pinch also pans by the tracked pointer.
        scaleDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position picks the gesture's target.
                touchingCover = isPointInCover(touchX, touchY);
                pointerId = event.getPointerId(0);
                lastTouch.set(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(pointerId);
                // findPointerIndex returns -1 once the tracked pointer lifts, which skips the pan.
                if (pointerIndex >= 0 && pointerIndex < event.getPointerCount()) {
                    float dx = event.getX(pointerIndex) - lastTouch.x;
                    float dy = event.getY(pointerIndex) - lastTouch.y;
                    if (touchingCover) {
                        // The foreground moves in full; translateWithinCover only updates the
                        // offsets, so a 5-pixel dx that uncovers coverRect subtracts 5 from
                        // offsetX.
                        foregroundMatrix.postTranslate(dx, dy);
                        boolean fullTranslate = translateWithinCover(dx, dy);
                        if (!fullTranslate) {
                            offsetX -= dx;
                            offsetY -= dy;
                        }
                    } else {
                        backgroundMatrix.postTranslate(dx, dy);
                    }
                    // Stores the tracked pointer's position so the next delta is per event.
                    lastTouch.set(event.getX(pointerIndex), event.getY(pointerIndex));
                }
                break;
        }
        invalidate();
        Log.i("lll", "onTouchEvent: " + offsetX + " | " + offsetY);
        return true;
    }

    /**
     * The old matrix is reset to identity before the caller's instance replaces it; later draws
     * read that instance directly.
     */
    public void setMatrix(Matrix matrix) {
        canvasMatrix.reset();
        canvasMatrix = matrix;
        invalidate();
    }

    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }

    /**
     * Background scale by the same formula; onScale's 0.5 limit is measured with it.
     */
    public float getScaleBg() {
        float[] f = new float[9];
        backgroundMatrix.getValues(f);
        return (float) Math.sqrt(f[0] * f[0] + f[3] * f[3]);
    }

    /**
     * Stands until loadBitmap or setBlur regenerates the background from a source.
     */
    public void setBackground(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    public void setOnTouchListener(EraserTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
