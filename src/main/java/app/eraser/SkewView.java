/*
 * Lets the user skew a bitmap by dragging four corner handles, using a four-point perspective
 * mapping inside the sticker's transform. The constructor builds the corners from the bitmap
 * bounds, then either restores saved source and destination points from StickerInfo2 or starts
 * with both equal to the corners. Each touch is mapped into bitmap space through inverseMatrix. A
 * down event picks the handle under the finger, and each move relocates that handle, rebuilds
 * dstPoints and stores both point sets on StickerInfo2. onDraw turns srcPoints and dstPoints into
 * polyMatrix, draws the outline and handles in screen space, and renders the skewed bitmap.
 */
package app.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Array;

public class SkewView extends View {

    /**
     * Its sticker matrix places the bitmap on screen, and it receives the point sets through
     * setSrc2 and setDst2.
     */
    public StickerInfo2 stickerInfo;

    public Bitmap bitmap;

    public Paint pointPaint = new Paint(1);

    public Paint borderPaint;

    public Canvas skewCanvas;

    /**
     * Holds the result of the skew and has the same size and config as the source bitmap, so any
     * part of the quad dragged outside the original rectangle is clipped; getSourceBitmap returns
     * it.
     */
    public Bitmap skewedBitmap;

    /**
     * Eight floats, the x and y of four points in corner order, kept as the fixed reference for
     * setPolyToPoly.
     */
    public float[] srcPoints;

    /**
     * Holds the current target points in the same layout; the code only replaces the whole array
     * and never writes into it, so resetSkew can point it at srcPoints.
     */
    public float[] dstPoints;

    // corners of the untransformed bitmap
    public float[][] corners = ((float[][]) Array.newInstance(float.class, new int[]{4, 2}));

    public float[] touchPoint = new float[2];

    /**
     * Inverted in the constructor and again on each draw, so each touch uses the sticker matrix as
     * of the last frame.
     */
    public Matrix inverseMatrix = new Matrix();

    // corners as dragged by the user
    public float[][] dstCorners = ((float[][]) Array.newInstance(float.class, new int[]{4, 2}));

    public Matrix polyMatrix = new Matrix();

    /**
     * Set on touch down, and more than one can be true when handles overlap; the move branch then
     * favours top-left, top-right, bottom-right and bottom-left, in that order.
     */
    public boolean dragTopLeft;

    public boolean dragTopRight;

    public boolean dragBottomRight;

    public boolean dragBottomLeft;

    /**
     * Always the full bitmap rectangle from (0,0) to width by height.
     */
    public RectF bounds;

    public float boundsLeft;

    public float boundsTop;

    public float boundsRight;

    public float boundsBottom;

    /**
     * Read once here, so the hit radius does not follow later changes to the sticker's scale.
     */
    public float stickerScale;

    public SkewView(Context context, StickerInfo2 stickerInfo2, Bitmap bitmap) {
        super(context);
        this.stickerInfo = stickerInfo2;
        this.bitmap = bitmap;
        this.stickerInfo.sticker.matrix.invert(this.inverseMatrix);
        this.pointPaint.setColor(-1);
        this.borderPaint = new Paint(1);
        this.borderPaint.setColor(-65536);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2.0f);
        this.stickerScale = stickerInfo2.getScale();
        // initBounds must run first because initCorners reads bounds, and the default point sets
        // below copy corners.
        initBounds();
        initCorners();
        this.skewedBitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
        this.skewCanvas = new Canvas(this.skewedBitmap);
        // Saved points take priority; getDst2 must then hold at least eight floats, one x,y pair
        // per corner.
        if (stickerInfo2.getSrc2() != null) {
            this.srcPoints = stickerInfo2.getSrc2();
            this.dstPoints = stickerInfo2.getDst2();
            this.dstCorners[0][0] = this.dstPoints[0];
            this.dstCorners[0][1] = this.dstPoints[1];
            this.dstCorners[1][0] = this.dstPoints[2];
            this.dstCorners[1][1] = this.dstPoints[3];
            this.dstCorners[2][0] = this.dstPoints[4];
            this.dstCorners[2][1] = this.dstPoints[5];
            this.dstCorners[3][0] = this.dstPoints[6];
            this.dstCorners[3][1] = this.dstPoints[7];
            return;
        }
        this.dstCorners[0][0] = this.corners[0][0];
        this.dstCorners[0][1] = this.corners[0][1];
        this.dstCorners[1][0] = this.corners[1][0];
        this.dstCorners[1][1] = this.corners[1][1];
        this.dstCorners[2][0] = this.corners[2][0];
        this.dstCorners[2][1] = this.corners[2][1];
        this.dstCorners[3][0] = this.corners[3][0];
        this.dstCorners[3][1] = this.corners[3][1];
        // The two arrays are separate but hold equal values, so polyMatrix starts as the identity
        // and the bitmap is drawn unchanged.
        this.srcPoints = new float[]{this.corners[0][0], this.corners[0][1], this.corners[1][0], this.corners[1][1], this.corners[2][0], this.corners[2][1], this.corners[3][0], this.corners[3][1]};
        this.dstPoints = new float[]{this.corners[0][0], this.corners[0][1], this.corners[1][0], this.corners[1][1], this.corners[2][0], this.corners[2][1], this.corners[3][0], this.corners[3][1]};
    }

    // top-left, top-right, bottom-right, bottom-left
    public final void initCorners() {
        this.corners[0][0] = this.bounds.left;
        this.corners[0][1] = this.bounds.top;
        this.corners[1][0] = this.bounds.right;
        this.corners[1][1] = this.bounds.top;
        this.corners[2][0] = this.bounds.right;
        this.corners[2][1] = this.bounds.bottom;
        this.corners[3][0] = this.bounds.left;
        this.corners[3][1] = this.bounds.bottom;
    }

    public final void initBounds() {
        this.boundsLeft = 0.0f;
        this.boundsTop = 0.0f;
        this.boundsRight = (float) this.bitmap.getWidth();
        this.boundsBottom = (float) this.bitmap.getHeight();
        updateBounds();
    }

    public final void updateBounds() {
        this.bounds = new RectF(this.boundsLeft, this.boundsTop, this.boundsRight, this.boundsBottom);
    }

    public void resetSkew() {
        this.dstPoints = null;
        // Makes dstPoints the same array as srcPoints, which undoes every drag; the next move
        // gives dstPoints a fresh array.
        this.dstPoints = this.srcPoints;
        this.dstCorners[0][0] = this.dstPoints[0];
        this.dstCorners[0][1] = this.dstPoints[1];
        this.dstCorners[1][0] = this.dstPoints[2];
        this.dstCorners[1][1] = this.dstPoints[3];
        this.dstCorners[2][0] = this.dstPoints[4];
        this.dstCorners[2][1] = this.dstPoints[5];
        this.dstCorners[3][0] = this.dstPoints[6];
        this.dstCorners[3][1] = this.dstPoints[7];
        // Storing both sets keeps StickerInfo2 in step, so a SkewView built from it later also
        // opens with no skew.
        this.stickerInfo.setSrc2(this.srcPoints);
        this.stickerInfo.setDst2(this.dstPoints);
        invalidate();
    }

    public Bitmap getSourceBitmap() {
        return this.skewedBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Log.i("asdaa", "onDraw: skew " + canvas.getWidth() + " | " + canvas.getHeight());
        super.onDraw(canvas);
        // The point count is 8 >> 1 = 4, which gives a full perspective mapping of the four
        // corners.
        this.polyMatrix.setPolyToPoly(this.srcPoints, 0, this.dstPoints, 0, this.srcPoints.length >> 1);
        canvas.setMatrix(this.stickerInfo.sticker.matrix);
        this.stickerInfo.sticker.matrix.invert(this.inverseMatrix);
        canvas.setMatrix(null);
        // Handles are mapped to screen coordinates by hand and drawn with no canvas matrix, so the
        // 2px stroke and 10px circles keep their size at any sticker scale.
        float[] fArr = this.dstPoints;
        float[] fArr2 = {fArr[0], fArr[1]};
        float[] fArr3 = {fArr[2], fArr[3]};
        float[] fArr4 = {fArr[4], fArr[5]};
        float[] fArr5 = {fArr[6], fArr[7]};
        this.stickerInfo.sticker.matrix.mapPoints(fArr2);
        this.stickerInfo.sticker.matrix.mapPoints(fArr3);
        this.stickerInfo.sticker.matrix.mapPoints(fArr4);
        this.stickerInfo.sticker.matrix.mapPoints(fArr5);
        Path path = new Path();
        path.moveTo(fArr2[0], fArr2[1]);
        path.lineTo(fArr3[0], fArr3[1]);
        path.lineTo(fArr4[0], fArr4[1]);
        path.lineTo(fArr5[0], fArr5[1]);
        path.lineTo(fArr2[0], fArr2[1]);
        canvas.drawPath(path, this.borderPaint);
        canvas.drawCircle(fArr2[0], fArr2[1], 10.0f, this.pointPaint);
        canvas.drawCircle(fArr3[0], fArr3[1], 10.0f, this.pointPaint);
        canvas.drawCircle(fArr4[0], fArr4[1], 10.0f, this.pointPaint);
        canvas.drawCircle(fArr5[0], fArr5[1], 10.0f, this.pointPaint);
        // Clearing first stops pixels of the previous frame's skew from showing through
        // transparent areas of the new one.
        this.skewCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.skewCanvas.drawBitmap(this.bitmap, this.polyMatrix, null);
        canvas.setMatrix(this.stickerInfo.sticker.matrix);
        canvas.drawBitmap(this.skewedBitmap, 0.0f, 0.0f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        this.touchPoint[0] = x;
        this.touchPoint[1] = y;
        // bring the touch into bitmap coordinates
        this.inverseMatrix.mapPoints(this.touchPoint, this.touchPoint);
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; any other action changes nothing but still
        // triggers a redraw, and the handle flags stay set until the next down.
        switch (motionEvent.getAction()) {
            case 0:
                this.dragTopLeft = isNearTopLeft(this.touchPoint[0], this.touchPoint[1]);
                this.dragTopRight = isNearTopRight(this.touchPoint[0], this.touchPoint[1]);
                this.dragBottomRight = isNearBottomRight(this.touchPoint[0], this.touchPoint[1]);
                this.dragBottomLeft = isNearBottomLeft(this.touchPoint[0], this.touchPoint[1]);
                break;
            case 2:
                if (this.dragTopLeft) {
                    this.dstCorners[0][0] = this.touchPoint[0];
                    this.dstCorners[0][1] = this.touchPoint[1];
                } else if (this.dragTopRight) {
                    this.dstCorners[1][0] = this.touchPoint[0];
                    this.dstCorners[1][1] = this.touchPoint[1];
                } else if (this.dragBottomRight) {
                    this.dstCorners[2][0] = this.touchPoint[0];
                    this.dstCorners[2][1] = this.touchPoint[1];
                } else if (this.dragBottomLeft) {
                    this.dstCorners[3][0] = this.touchPoint[0];
                    this.dstCorners[3][1] = this.touchPoint[1];
                }
                // A new array on each move leaves srcPoints untouched even after resetSkew made
                // the two share one array.
                this.dstPoints = new float[]{this.dstCorners[0][0], this.dstCorners[0][1], this.dstCorners[1][0], this.dstCorners[1][1], this.dstCorners[2][0], this.dstCorners[2][1], this.dstCorners[3][0], this.dstCorners[3][1]};
                this.stickerInfo.setSrc2(this.srcPoints);
                this.stickerInfo.setDst2(this.dstPoints);
                break;
        }
        invalidate();
        return true;
    }

    // touch radius of 30px on screen, scaled to bitmap coordinates
    public boolean isNearTopLeft(float x, float y) {
        // Compares squared distance with 900 / scale² to avoid a square root; with stickerScale 2
        // the limit is 225, a radius of 15 bitmap pixels.
        return ((x - this.dstCorners[0][0]) * (x - this.dstCorners[0][0])) + ((y - this.dstCorners[0][1]) * (y - this.dstCorners[0][1])) < 900.0f / (this.stickerScale * this.stickerScale);
    }

    public boolean isNearTopRight(float x, float y) {
        return ((x - this.dstCorners[1][0]) * (x - this.dstCorners[1][0])) + ((y - this.dstCorners[1][1]) * (y - this.dstCorners[1][1])) < 900.0f / (this.stickerScale * this.stickerScale);
    }

    public boolean isNearBottomRight(float x, float y) {
        return ((x - this.dstCorners[2][0]) * (x - this.dstCorners[2][0])) + ((y - this.dstCorners[2][1]) * (y - this.dstCorners[2][1])) < 900.0f / (this.stickerScale * this.stickerScale);
    }

    public boolean isNearBottomLeft(float x, float y) {
        return ((x - this.dstCorners[3][0]) * (x - this.dstCorners[3][0])) + ((y - this.dstCorners[3][1]) * (y - this.dstCorners[3][1])) < 900.0f / (this.stickerScale * this.stickerScale);
    }
}
