/*
 * Lets the user erase parts of a sticker bitmap with blurred finger strokes, and in restore mode
 * paint original pixels back, with stepwise undo and redo. onTouchEvent collects each stroke as a
 * Path and, on release, pushes it with its Paint onto paired stacks. onDraw rebuilds everything
 * from those stacks every frame: it cuts erase strokes out of a fresh copy of stickerBitmap, fills
 * strokeLayer with sourceCopy pixels where restore strokes cover, layers both into sourceBitmap
 * and draws that through the sticker's matrix. setIsRestore switches modes, making the current
 * result the new base and dropping the other mode's history.
 */
package app.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import photoinphoto.pipcamera.blurphoto.R;

public class EraserView extends View {

    /**
     * Notified after each history change; the empty callbacks fire when the stack that the next
     * undo() or redo() would take from has run dry.
     */
    public interface UndoRedoListener {
        void onRedoPerformed();
        void onRedoStackEmpty();
        void onUndoPerformed();
        void onUndoStackEmpty();
    }

    /**
     * Working layer: stickerBitmap with the erase strokes cut out, rebuilt from scratch in every
     * onDraw.
     */
    public Bitmap eraserBitmap;
    public Bitmap stickerBitmap;
    /**
     * Final composite of eraserBitmap and strokeLayer, redrawn each frame and returned live by
     * getSourceBitmap.
     */
    public Bitmap sourceBitmap;
    public Canvas resultCanvas;
    public Bitmap strokeLayer;
    public Canvas strokeCanvas;
    /**
     * Copy of the sticker as it was when the view was built; restore strokes always reveal pixels
     * from this.
     */
    public Bitmap sourceCopy;


    public StickerInfo2 host;
    public Canvas eraseCanvas = new Canvas();
    public Context context;
    public Paint erasePaint = new Paint();
    public Paint strokePaint;
    public Paint bitmapPaint = new Paint();
    public Paint maskPaint;
    public Path currentPath = new Path();
    public Path tempPath = new Path();
    /**
     * Strokes pushed out of the removable history once it exceeds maxHistory; they are still drawn
     * every frame but can no longer be moved. Each path stack stays index-aligned with the paint
     * stack beside it.
     */
    public Stack<Path> bakedPaths = new Stack();
    public Stack<Paint> bakedPaints = new Stack();
    /**
     * Erase strokes currently drawn, which redo() can take away; the redo stacks hold removed
     * strokes that undo() puts back.
     */
    public Stack<Path> undoPaths = new Stack();
    public Stack<Paint> undoPaints = new Stack();
    public Stack<Path> redoPaths = new Stack();
    public Stack<Paint> redoPaints = new Stack();
    public Stack<Path> savedPaths = new Stack();
    public Stack<Paint> savedPaints = new Stack();
    public Stack<Path> restorePaths = new Stack();
    public Stack<Paint> restorePaints = new Stack();
    public Stack<Path> restoreRedoPaths = new Stack();
    public Stack<Paint> restoreRedoPaints = new Stack();
    public UndoRedoListener listener;
    public final int maxHistory;
    /**
     * Value on a 0–100 scale that feeds the blur formula; 50 gives a blur of 0.45 × strokeWidth.
     */
    public float blurRadius = 50.0f;
    public float strokeWidth;
    public Matrix inverseMatrix = new Matrix();
    /**
     * Translation applied to every path and to the brush ring before the inverse sticker matrix,
     * so that screen touches land on the right bitmap pixels.
     */
    public Matrix offsetMatrix = new Matrix();
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public boolean pendingFlag = false;
    public boolean restoreMode = false;

    public EraserView(Context context, StickerInfo2 forSticker) {
        super(context);
        this.context = context;
        stickerBitmap = forSticker.getSavedStickerBitmap();
        host = forSticker;
        forSticker.sticker.matrix.invert(inverseMatrix);
        float[] values = new float[9];
        forSticker.sticker.matrix.getValues(values);
        float[] temp = new float[2];
        temp[0] = forSticker.sticker.offsetX;
        temp[1] = forSticker.sticker.offsetY;
        forSticker.sticker.matrix.mapPoints(temp);
        // The translation is the matrix's own translation minus the mapped sticker offset. For a
        // pure translation of (100, 40) with offset (10, 5) it is (−10, −5). A touch at (150, 60)
        // then becomes (140, 55), and (40, 15) after the inverse, which is the bitmap pixel drawn
        // at (150, 60).
        offsetMatrix.postTranslate(values[2] - temp[0], values[5] - temp[1]);
        bitmapPaint.setAlpha(forSticker.getBitmapAlpha());
        strokeWidth = (float) context.getSharedPreferences("setting", 0).getInt("size", 50);
        maxHistory = context.getResources().getInteger(R.integer.eraser_sticker_history_max);

        initEraseLayer();
        initBlurPaint();
        strokeLayer = Bitmap.createBitmap(stickerBitmap.getWidth(), stickerBitmap.getHeight(), stickerBitmap.getConfig());
        sourceCopy = Bitmap.createBitmap(stickerBitmap);
        sourceBitmap = Bitmap.createBitmap(stickerBitmap.getWidth(), stickerBitmap.getHeight(), stickerBitmap.getConfig());
        resultCanvas = new Canvas(sourceBitmap);
        strokeCanvas = new Canvas(strokeLayer);
        strokeCanvas.setMatrix(null);
    }

    /**
     * Allocates a fresh ARGB_8888 layer sized to stickerBitmap and copies the sticker in,
     * discarding any earlier erase marks.
     */
    public final void initEraseLayer() {
        if (stickerBitmap != null) {
            eraserBitmap = Bitmap.createBitmap(stickerBitmap.getWidth(), stickerBitmap.getHeight(),  Bitmap.Config.ARGB_8888);
        }
        eraseCanvas.setBitmap(eraserBitmap);
        eraseCanvas.setMatrix(null);
        eraseCanvas.drawBitmap(stickerBitmap, 0, 0, null);
    }

    /**
     * Builds the erase paint: SRC_OUT with zero alpha clears the pixels under the stroke, softened
     * at the edges by the blur. With width 50 and blurRadius 50 the blur is 22.5. A blurRadius of
     * 100 or more, or zero width, gives a hard edge, and a blurRadius of 0 or below gives width ×
     * 0.9.
     */
    public void initBlurPaint() {
        erasePaint = new Paint();
        erasePaint.setAlpha(0);
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(strokeWidth);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        BlurMaskFilter blurMaskFilter = null;

        if (blurRadius < 100 && strokeWidth > 0) {
            if (blurRadius > 0) {
                blurMaskFilter = new BlurMaskFilter(1.8f * strokeWidth * (100f - blurRadius) / 200, BlurMaskFilter.Blur.NORMAL);
            } else {
                blurMaskFilter = new BlurMaskFilter(1.8f * strokeWidth / 2, BlurMaskFilter.Blur.NORMAL);
            }
        }
        erasePaint.setMaskFilter(blurMaskFilter);
    }

    /**
     * An opaque black stroke with the same blur rule marks coverage in strokeLayer; maskPaint's
     * SRC_IN then keeps sourceCopy pixels only where that coverage lies.
     */
    public final void initStrokePaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.BEVEL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);

        BlurMaskFilter blurMaskFilter = null;

        if (blurRadius < 100 && strokeWidth > 0) {
            if (blurRadius > 0) {
                blurMaskFilter = new BlurMaskFilter(1.8f * strokeWidth * (100f - blurRadius) / 200, BlurMaskFilter.Blur.NORMAL);
            } else {
                blurMaskFilter = new BlurMaskFilter(1.8f * strokeWidth / 2, BlurMaskFilter.Blur.NORMAL);
            }
        }

        strokePaint.setMaskFilter(blurMaskFilter);

        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Takes the newest stroke from the active mode's redo stack, returns it to the drawn strokes,
     * then redraws.
     */
    public void undo() {
        if (restoreMode) {
            if (restoreRedoPaths.isEmpty()) return;
            initEraseLayer();
            restorePaths.push(restoreRedoPaths.pop());
            restorePaints.push(restoreRedoPaints.pop());
            invalidate();
            if (listener != null) {
                listener.onUndoPerformed();
                if (restoreRedoPaths.isEmpty()) {
                    listener.onRedoStackEmpty();
                }
            } else {
                return;
            }
        } else {
            if (redoPaths.isEmpty()) return;
            initEraseLayer();
            undoPaths.push(redoPaths.pop());
            undoPaints.push(redoPaints.pop());
            invalidate();
            if (listener != null) {
                listener.onUndoPerformed();
                if (redoPaths.isEmpty()) {
                    listener.onRedoStackEmpty();
                }
            } else {
                return;
            }
        }
    }

    public final void clearStrokeLayer() {
        strokeCanvas.drawColor(0,PorterDuff.Mode.CLEAR);
    }

    public void resetEraseCanvas() {
        eraseCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        eraseCanvas.setMatrix(null);
        eraseCanvas.drawBitmap(stickerBitmap, 0, 0, null);
    }

    /**
     * Moves the newest drawn stroke of the active mode onto its redo stack, so the next frame
     * omits it.
     */
    public void redo() {
        if (restoreMode) {
            if (restorePaths.isEmpty()) return;
            restoreRedoPaths.push(restorePaths.pop());
            restoreRedoPaints.push(restorePaints.pop());
            invalidate();
            if (listener != null) {
                listener.onRedoPerformed();
                if (restorePaths.isEmpty()) {
                    listener.onUndoStackEmpty();
                }
            } else {
                return;
            }
        } else {
            if (undoPaths.isEmpty()) return;
            initEraseLayer();
            redoPaths.push(undoPaths.pop());
            redoPaints.push(undoPaints.pop());
            invalidate();
            if (listener != null) {
                listener.onRedoPerformed();
                if (undoPaths.isEmpty()) {
                    listener.onUndoStackEmpty();
                }
            } else {
                return;
            }
        }
    }

    public int getBitmapAlpha() {
        return bitmapPaint.getAlpha();
    }

    public float getBlurRadius() {
        return this.blurRadius;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Both layers are rebuilt from the base each frame, so the stacks alone decide what is
        // erased or restored.
        resetEraseCanvas();
        clearStrokeLayer();
        // Recreated every frame so the live restore stroke uses the current width and blur; a
        // stroke pushed earlier keeps its own Paint object.
        initStrokePaint();
        // The sticker may have moved since the last frame, so the inverse is refreshed before any
        // path is mapped.
        host.sticker.matrix.invert(inverseMatrix);
        canvas.setMatrix(host.sticker.matrix);
        eraseCanvas.setMatrix(inverseMatrix);
        strokeCanvas.setMatrix(inverseMatrix);
        // restore strokes act as a mask through which the original bitmap is drawn again
        for (Path path : this.savedPaths) {
            tempPath.reset();
            tempPath.addPath(path, offsetMatrix);
            // The paint is found by the path's position, which relies on the two stacks staying
            // aligned and on each Path appearing once.
            strokeCanvas.drawPath(tempPath, savedPaints.elementAt(savedPaths.indexOf(path)));
            // sourceCopy is drawn without the inverse matrix so it lines up pixel for pixel with
            // the layer; SRC_IN keeps it only where strokes have left alpha.
            strokeCanvas.setMatrix(null);
            strokeCanvas.drawBitmap(sourceCopy, 0, 0, maskPaint);
            strokeCanvas.setMatrix(inverseMatrix);
        }
        for (Path path : restorePaths) {
            tempPath.reset();
            tempPath.addPath(path, offsetMatrix);
            strokeCanvas.drawPath(tempPath, restorePaints.elementAt(restorePaths.indexOf(path)));
            strokeCanvas.setMatrix(null);
            strokeCanvas.drawBitmap(sourceCopy, 0, 0, maskPaint);
            strokeCanvas.setMatrix(inverseMatrix);
        }
        for (Path path : this.bakedPaths) {
            tempPath.reset();
            tempPath.addPath(path, offsetMatrix);
            eraseCanvas.drawPath(tempPath, bakedPaints.elementAt(bakedPaths.indexOf(path)));
        }
        for (Path path : this.undoPaths) {
            tempPath.reset();
            tempPath.addPath(path, offsetMatrix);
            eraseCanvas.drawPath(tempPath, undoPaints.elementAt(undoPaths.indexOf(path)));
        }
        // currentPath is non-null only between touch down and touch up, so the live stroke and the
        // brush ring appear only while drawing.
        if (currentPath != null) {
            if (restoreMode) {
                tempPath.reset();
                tempPath.addPath(currentPath, offsetMatrix);
                strokeCanvas.drawPath(tempPath, strokePaint);
                strokeCanvas.setMatrix(null);
                strokeCanvas.drawBitmap(sourceCopy, 0, 0, maskPaint);
                strokeCanvas.setMatrix(inverseMatrix);
            } else {
                tempPath.reset();
                tempPath.addPath(currentPath, offsetMatrix);
                eraseCanvas.drawPath(tempPath, erasePaint);
            }
            float[] touchPoint = new float[]{touchX, touchY};
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(5.0f);
            offsetMatrix.mapPoints(touchPoint);
            // The red ring, with radius half the stroke width, goes into the erase layer, which
            // the next frame rebuilds, so it does not carry over into later frames.
            eraseCanvas.drawCircle(touchPoint[0], touchPoint[1], strokeWidth / 2.0f, paint);
        }
        resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        resultCanvas.drawBitmap(eraserBitmap, 0, 0, null);
        resultCanvas.drawBitmap(strokeLayer, 0, 0, null);
        canvas.drawBitmap(sourceBitmap, host.sticker.offsetX, host.sticker.offsetY, bitmapPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        Log.i("dulieu", "onTouchEvent: "+x+" | "+y);
        touchX = x;
        touchY = y;
        // Actions 0, 1 and 2 are MotionEvent down, up and move; any other action returns false
        // without redrawing.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // The first move starts the subpath at the touch point; later moves extend it
                    // into a connected line.
                    if (currentPath.isEmpty()) {
                        currentPath.moveTo(x, y);
                    }
                    currentPath.lineTo(x, y);
                } else {
                    return false;
                }
            } else {
                // On release the stroke joins the active mode's history, and that mode's redo
                // stack is cleared, so removed strokes cannot return after a new one.
                currentPath.lineTo(x, y);
                if (restoreMode) {
                    restoreRedoPaths.clear();
                    if (listener != null) {
                        listener.onRedoStackEmpty();
                        listener.onUndoPerformed();
                    }
                    restorePaths.push(currentPath);
                    restorePaints.push(strokePaint);
                    // Beyond maxHistory the oldest stroke is moved out: with a cap of 10, the 11th
                    // stroke moves the first into savedPaths, where it is still drawn but never
                    // removed.
                    if (restorePaths.size() > maxHistory) {
                        savedPaths.push(restorePaths.firstElement());
                        savedPaints.push(restorePaints.firstElement());
                        restorePaths.remove(0);
                        restorePaints.remove(0);
                    }
                } else {
                    redoPaths.clear();
                    if (listener != null) {
                        listener.onRedoStackEmpty();
                        listener.onUndoPerformed();
                    }
                    undoPaths.push(currentPath);
                    undoPaints.push(erasePaint);
                    if (undoPaths.size() > maxHistory) {
                        bakedPaths.push(undoPaths.firstElement());
                        bakedPaints.push(undoPaints.firstElement());
                        undoPaths.remove(0);
                        undoPaints.remove(0);
                    }
                }
                currentPath = null;
            }
        } else {
            // The erase paint is rebuilt at each touch down, so a new stroke takes the current
            // width and blur while pushed strokes keep their old paint.
            initBlurPaint();
            currentPath = new Path();
        }
        invalidate();
        return true;
    }

    /**
     * A new radius reaches the restore paint on the next frame and the erase paint at the next
     * touch down; setStrokeWidth follows the same timing.
     */
    public void setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
    }

    /**
     * Entering restore mode makes the erase result the new base and drops the erase history.
     * Leaving it makes the full composite, restored pixels included, the base and drops the
     * restore history. In both cases strokes made before the switch can no longer be removed.
     */
    public void setIsRestore(boolean check) {
        restoreMode = check;
        if (check) {
            stickerBitmap = Bitmap.createScaledBitmap(eraserBitmap, eraserBitmap.getWidth(), eraserBitmap.getHeight(), false);
            bakedPaths.clear();
            bakedPaints.clear();
            undoPaths.clear();
            undoPaints.clear();
            redoPaths.clear();
            redoPaints.clear();
        } else {
            stickerBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
            savedPaths.clear();
            savedPaints.clear();
            restorePaths.clear();
            restorePaints.clear();
            restoreRedoPaths.clear();
            restoreRedoPaints.clear();
        }
        invalidate();
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        invalidate();
    }

    public void setUndoRedoStageChangeListener(UndoRedoListener listener) {
        this.listener = listener;
    }
}
