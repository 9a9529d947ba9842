/*
 * Paints repeated brush-bitmap stamps onto a transparent layer over a fixed source image, or
 * erases from that layer with a stroked path, with pinch zoom and one-finger panning while zoomed.
 * onTouchEvent maps each touch into image pixels through imageMatrix, the inverse of datMatrix,
 * and only sets flags and points (isStamp, canStamp, moved, path). onDraw consumes those flags and
 * draws on brushBitmap and cursorBitmap. It then stacks sourceBitmap, brushBitmap and cursorBitmap
 * into resultBitmap and draws that through datMatrix. Stamping waits for setBitmaps, since onDraw
 * skips it while brushes is null. The scale listener changes datMatrix and sets isZoom, which
 * blocks stamping until release.
 */
package app.brush.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BrushView extends View {
    /**
     * Scaled brushes that onDraw stamps; this is the caller's own list from setBitmaps, and
     * setSizeBitmap refills it in place.
     */
    public List<Bitmap> brushes;
    /**
     * Unscaled references, so each resize starts from the originals instead of rescaling already
     * shrunk bitmaps.
     */
    public List<Bitmap> originalBrushes;
    /**
     * Starts false, so the first gesture after construction records no stamPoint; that gesture
     * stamps only through the spacing rule or a tap release.
     */
    public boolean stamp;
    public int brushIndex = 0;
    /**
     * Screen-pixel distance from the last stamp position, compared with the on-screen brush width
     * in onTouchEvent.
     */
    public double moveDistance = 21;
    public float currentX;
    public float currentY;
    /**
     * Requests a stamp at loln on the next draw; a tap release or enough movement sets it, and
     * drawing clears it.
     */
    public boolean isStamp = false;
    public float alphaDraw = 255;
    public Paint alphaPaint;
    public Canvas cursorCanvas;

    public Canvas brushCanvas;
    public Canvas resultCanvas;
    /**
     * Size percentage applied by setBitmaps; setSizeBitmap does not write it back.
     */
    public int percent = 50;
    public boolean canErase = false;
    public Path path;
    public float scale;
    public boolean isZoom = false;

    public ScaleGestureDetector scaleGestureDetector;
    public float[] pivot = new float[2];
    public float[] matrixValues = new float[9];
    public float minScale = 0.2f;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Bitmap snapshotBitmap;
    public Bitmap brushBitmap;
    public Bitmap cursorBitmap;
    public OnBrushListener onBrushListener;

    /**
     * Image-to-view transform used for drawing; imageMatrix holds its inverse for mapping touches
     * back into image pixels.
     */
    public Matrix datMatrix;
    public Matrix imageMatrix;
    public Matrix baseMatrix;
    public int pointerId = -1;
    /**
     * Latest touch in image pixels; it drives the eraser path and cursor, while loln holds the
     * same point for stamping.
     */
    public float[] touchPoint;
    /**
     * View-space position of the previous move, stored as integers, used for pan deltas while
     * zooming.
     */
    public Point lastPoint = new Point();
    public float[] loln;
    /**
     * Width in image pixels of the current brush; it stays 0 until nextBrush first runs, so until
     * then any move past the 20-pixel threshold schedules a stamp.
     */
    public int width2;
    public float strokeWidth = 50;
    /**
     * Set on ACTION_UP and cleared on ACTION_DOWN.
     */
    public boolean isTouch = false;
    /**
     * View-space anchor from ACTION_DOWN or the last scheduled stamp; both the move threshold and
     * stamp spacing measure from it, so distance builds up across events until a stamp is
     * scheduled.
     */
    public float lastX;
    public float lastY;
    public boolean canStamp = false;
    public Paint strokePaint;

    /**
     * Every layer is allocated at the source bitmap's size and config, so all of them line up when
     * drawn at (0,0) into resultBitmap.
     */
    public BrushView(Context context, Bitmap bitmap) {
        super(context);
        this.sourceBitmap = bitmap;
        this.brushBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        this.resultBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        this.snapshotBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        this.cursorBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        this.cursorCanvas = new Canvas(cursorBitmap);
        this.resultCanvas = new Canvas(this.resultBitmap);
        this.baseMatrix = new Matrix();
        this.brushCanvas = new Canvas(this.brushBitmap);
        this.datMatrix = new Matrix();
        this.imageMatrix = new Matrix();
        this.scaleGestureDetector = new ScaleGestureDetector(context, new BrushScaleListener());
        // Built here so the paints exist before the first draw; onDraw rebuilds them anyway.
        initAlphaPaint();
        initStrokePaint();
    }

    /**
     * Euclidean distance; a zero result becomes 0.1, so the value is always positive. Example:
     * (0,0) to (3,4) gives 5.
     */
    public final double distance(float x, float y, float x2, float y2) {
        float x3 = x - x2;
        float y3 = y - y2;
        double length = Math.sqrt((double) ((x3 * x3) + (y3 * y3)));
        if (length == 0)
            return 0.1;
        return length;
    }

    /**
     * Fresh paint from alphaDraw, truncated to int.
     */
    public void initAlphaPaint() {
        this.alphaPaint = new Paint();
        this.alphaPaint.setAlpha((int) this.alphaDraw);
    }

    /**
     * DST_OUT makes the stroke clear brushBitmap pixels under it rather than paint red, so the
     * color only decides coverage.
     */
    public void initStrokePaint() {
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.RED);
        this.strokePaint.setStrokeJoin(Paint.Join.BEVEL);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Log.i("ssa", "onDraw: " + strokeWidth);
        super.onDraw(canvas);
        // Rebuilt every frame, so changes to alphaDraw and strokeWidth made through the setters
        // are picked up.
        initAlphaPaint();
        initStrokePaint();
        // The whole composition is drawn in image pixels and mapped to the view by datMatrix.
        canvas.setMatrix(datMatrix);
        // No transform on the brush layer, since loln, stamPoint, touchPoint and path are already
        // in image pixels.
        this.brushCanvas.setMatrix(null);
        // Recomputing the inverse here keeps touch mapping in step when setMatrix swaps in a
        // different matrix.
        datMatrix.invert(this.imageMatrix);
        if (this.brushes != null && !this.canErase && this.loln != null) {
            // Wraps the index when the brush list has shrunk or the index has run past the end.
            if (this.brushIndex >= this.brushes.size()) {
                this.brushIndex = 0;
            }

            int width = this.brushes.get(this.brushIndex).getWidth();
            int height = this.brushes.get(this.brushIndex).getHeight();
            // A drag's first stamp goes at stamPoint, where the gesture began, rather than at the
            // current finger; canStamp then stays false until another release and touch.
            if (this.moved && this.canStamp) {
                // Centers the brush on the point with integer halves: a 41-pixel brush at x=100
                // has its left edge at 80.
                this.brushCanvas.drawBitmap(this.brushes.get(this.brushIndex), this.stamPoint[0] - (width / 2), this.stamPoint[1] - (height / 2), this.alphaPaint);
                // After each stamp, snapshotBitmap (initially blank, later a copy taken in eraser
                // mode) is painted over the layer with normal blending.
                this.brushCanvas.drawBitmap(this.snapshotBitmap, 0.0f, 0.0f, null);
                // Cycles to the next brush, which also updates width2 for the spacing test.
                nextBrush();
                this.canStamp = false;
                this.isStamp = false;
            } else if (this.isStamp) {
                this.brushCanvas.drawBitmap(this.brushes.get(this.brushIndex), this.loln[0] - (width / 2), this.loln[1] - (height / 2), this.alphaPaint);
                this.brushCanvas.drawBitmap(this.snapshotBitmap, 0.0f, 0.0f, null);
                nextBrush();
                this.isStamp = false;
                Log.i("dulieu3", "onDraw: the move " + moveDistance + " | " + width2 * getScale() + " latest  | curx " + currentX + " |cruY " + currentY + " |laX " + lastX + " | laY" + lastY);
            }
        }
        // Eraser mode redraws the full path each frame with DST_OUT, clearing the same area again
        // with an opaque stroke.
        if (this.canErase && this.path != null) {
            this.brushCanvas.drawPath(this.path, this.strokePaint);
            if (this.isTouch) {
                // Runs only when isTouch, set on release, and a non-null path hold at the same
                // draw; the copy is what later stamps paint back over the layer.
                this.snapshotBitmap = null;
                this.snapshotBitmap = Bitmap.createBitmap(this.brushBitmap);
                this.isTouch = false;
            }
            // The cursor layer holds only the current outline: a circle of radius strokeWidth/2 at
            // the touch, matching the eraser's width.
            this.cursorCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.cursorCanvas.drawCircle(this.touchPoint[0], this.touchPoint[1], this.strokeWidth / 2, createOutlinePaint());
        }

        // Layer order: source at the bottom, brush marks over it, cursor outline on top.
        this.resultCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, null);
        this.resultCanvas.drawBitmap(this.brushBitmap, 0.0f, 0.0f, null);
        this.resultCanvas.drawBitmap(this.cursorBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(this.resultBitmap, 0.0f, 0.0f, null);
    }

    /**
     * Fixed 10-pixel red outline, created per draw, for the eraser cursor.
     */
    public final Paint createOutlinePaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
        return paint;
    }

    public boolean moved = false;
    public float[] stamPoint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires on every touch event, including moves and releases, not only at touch start.
        if (this.onBrushListener != null) {
            this.onBrushListener.onTouchStart();
        }
        // The detector sees each event first, so onScale can set isZoom before this event's move
        // handling reads it.
        this.scaleGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        // Fresh arrays each event: touchPoint and loln are the same view point mapped through
        // imageMatrix into image pixels.
        this.touchPoint = new float[]{x, y};
        this.imageMatrix.mapPoints(this.touchPoint);
        this.loln = new float[]{x, y};
        this.imageMatrix.mapPoints(this.loln);
        // first event after a release: remember where the next stamp is drawn
        if (this.stamp) {
            this.stamPoint = new float[]{x, y};
            this.imageMatrix.mapPoints(this.stamPoint);
            canStamp = true;
            this.stamp = false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A release counts as a tap stamp only if the gesture neither zoomed nor passed
                // the 20-pixel move threshold.
                if (!this.isZoom && !moved) {
                    this.isStamp = true;
                }
                // Resets gesture state; dropping path makes the next eraser drag start a new path,
                // and clearing the cursor layer hides the outline after lift.
                moved = false;
                this.isZoom = false;
                pointerId = -1;
                isTouch = true;
                this.path = null;
                stamp = true;
                this.cursorCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                break;
            case MotionEvent.ACTION_DOWN:
                this.currentX = event.getX();
                this.currentY = event.getY();
                lastX = currentX;
                lastY = currentY;
                // Tracks the first finger so panning follows that pointer during a later pinch.
                pointerId = event.getPointerId(0);
                lastPoint.set((int) x, (int) y);
                isTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                this.currentX = event.getX();
                this.currentY = event.getY();
                // Measured in view pixels from the anchor in lastX/lastY, not from the previous
                // event.
                double distance = distance(lastX, lastY, currentX, currentY);
                // Moves of 20 view pixels or less, and any move during a zoom gesture, neither
                // stamp nor extend the eraser path.
                if (distance > 20 && !this.isZoom) {
                    this.moved = true;
                    if (!this.canErase) {
                        this.moveDistance = distance(this.currentX, this.currentY, lastX, lastY);
                        if (this.brushes != null) {
                            // Spacing rule: stamp once the finger has gone farther than the
                            // brush's on-screen width, width2 times the view scale. Example: a
                            // 40-pixel brush at scale 1.5 needs more than 60 view pixels, then the
                            // anchor moves to the current point.
                            if (this.moveDistance > width2 * getScale()) {
                                lastX = currentX;
                                lastY = currentY;
                                this.isStamp = true;
                            }
                        }
                    } else if (this.path == null) {
                        // A new path starts with a zero-length segment at the touch point; later
                        // qualifying moves extend it.
                        this.path = new Path();
                        this.path.moveTo(this.touchPoint[0], this.touchPoint[1]);
                        this.path.lineTo(this.touchPoint[0], this.touchPoint[1]);
                    } else {
                        this.path.lineTo(this.touchPoint[0], this.touchPoint[1]);
                    }
                }
                // While zooming, motion of the tracked pointer pans datMatrix by its view-space
                // delta.
                if (this.isZoom) {
                    int pointerIndex = event.findPointerIndex(pointerId);
                    // findPointerIndex gives -1 once the tracked pointer has lifted, so the pan is
                    // skipped.
                    if (pointerIndex >= 0 && pointerIndex < event.getPointerCount()) {
                        float x2 = event.getX(pointerIndex);
                        float y2 = event.getY(pointerIndex);
                        this.datMatrix.postTranslate(x2 - lastPoint.x, y2 - lastPoint.y);
                        lastPoint.set((int) x2, (int) y2);
                    }
                } else {
                    // Keeps lastPoint current outside zoom so a pan starting later has no jump.
                    lastPoint.set((int) x, (int) y);
                }
                break;
        }
        // Always redraws and consumes the event so the gesture keeps delivering moves.
        invalidate();
        return true;
    }

    /**
     * Wraps to 0 after the last brush; with 3 brushes the index goes 0, 1, 2, 0. Needs a non-empty
     * brushes list.
     */
    public final void nextBrush() {
        this.brushIndex = this.brushIndex == this.brushes.size() - 1 ? 0 : this.brushIndex + 1;
        width2 = brushes.get(brushIndex).getWidth();
    }

    public void setOnBrushListener(OnBrushListener onBrushListener) {
        this.onBrushListener = onBrushListener;
    }

    private class BrushScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public BrushScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // isZoom stays set until ACTION_UP, blocking stamps for the rest of the gesture.
            BrushView.this.isZoom = true;
            BrushView.this.scale = scaleGestureDetector.getScaleFactor();
            // The pivot is the source image's center mapped into view pixels, so zoom centers on
            // the image, not on the fingers.
            BrushView.this.pivot[0] = (float) (BrushView.this.sourceBitmap.getWidth() / 2);
            BrushView.this.pivot[1] = (float) (BrushView.this.sourceBitmap.getHeight() / 2);
            BrushView.this.datMatrix.mapPoints(BrushView.this.pivot, BrushView.this.pivot);
            BrushView.this.scale = scaleGestureDetector.getScaleFactor();
            // Lower limit: below minScale, shrinking factors become 1 while enlarging ones still
            // apply. At scale 0.19, a factor of 0.9 is ignored and 1.1 goes through.
            if (BrushView.this.getScale() < BrushView.this.minScale && BrushView.this.scale < 1.0f) {
                BrushView.this.scale = 1.0f;
            }
            BrushView.this.datMatrix.postScale(BrushView.this.scale, BrushView.this.scale, BrushView.this.pivot[0], BrushView.this.pivot[1]);
            // Updates the inverse at once so touches in this gesture map with the new zoom.
            BrushView.this.datMatrix.invert(BrushView.this.imageMatrix);
            BrushView.this.invalidate();
            return true;
        }
    }

    public void setEraserMode(boolean eraserMode) {
        this.canErase = eraserMode;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Keeps the caller's list as brushes, which setSizeBitmap clears and refills, so it must be
     * mutable; originalBrushes gets its own list holding the same bitmap references.
     */
    public void setBitmaps(List<Bitmap> list) {
        this.brushes = list;
        this.originalBrushes = new ArrayList();
        for (Bitmap bitmap : list) {
            this.originalBrushes.add(bitmap);
        }
        // Scales the new brushes to percent at once, 50 by default.
        setSizeBitmap(this.percent);
    }

    /**
     * Floor of 15 with no upper bound; initAlphaPaint applies it at the next draw.
     */
    public void setAlphaPaint(float alpha) {
        this.alphaDraw = alpha < 15.0f ? 15.0f : alpha;
    }

    /**
     * Stores the caller's instance, so later pans and zooms here modify that same Matrix object.
     */
    public void setMatrix(Matrix matrix) {
        this.datMatrix = matrix;
        invalidate();
    }

    /**
     * Scales every original by sizePercent/100 without filtering; requests under 10 become 15, and
     * a zero dimension becomes 5. Example: 100x60 at 50 gives 50x30; at 5 it uses 15, giving 15x9;
     * 20x3 at 15 gives 3x0, then 3x5.
     */
    public void setSizeBitmap(int sizePercent) {
        if (sizePercent < 10) {
            sizePercent = 15;
        }
        float ratio = sizePercent / 100.0f;
        List arrayList = new ArrayList();
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : this.originalBrushes) {
            width = (int) (((float) bitmap.getWidth()) * ratio);
            height = (int) (((float) bitmap.getHeight()) * ratio);
            if (width == 0 || height == 0) {
                if (width == 0) {
                    width = 5;
                }
                if (height == 0) {
                    height = 5;
                }
            }
            arrayList.add(Bitmap.createScaledBitmap(bitmap, width, height, false));
        }
        // All scaled bitmaps exist before the clear; width2 is not updated here, so spacing uses
        // the old width until the next stamp.
        this.brushes.clear();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            this.brushes.add((Bitmap) it.next());
        }
    }

    /**
     * Scale of datMatrix from MSCALE_X and MSKEW_Y, which holds under rotation with uniform scale;
     * a 2x zoom from identity gives 2.
     */
    public float getScale() {
        this.datMatrix.getValues(matrixValues);
        return (float) Math.sqrt(
                matrixValues[0] * matrixValues[0] + matrixValues[3] * matrixValues[3]);
    }

    /**
     * Width of the first brush at its current size; needs a non-empty brushes list.
     */
    public int getWidthBrush() {
        return brushes.get(0).getWidth();
    }

    /**
     * Returns the composed resultBitmap, not sourceBitmap, so it includes brush marks and any
     * outline still on the cursor layer.
     */
    public Bitmap getSourceBitmap() {
        return this.resultBitmap;
    }

    /**
     * Reaches the eraser stroke and cursor radius at the next draw.
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = (float) width;
    }

    /**
     * onTouchStart is called at the start of onTouchEvent for each event.
     */
    public interface OnBrushListener {
        void onTouchStart();
    }

}
