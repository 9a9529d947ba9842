/*
 * Lets the user paint strokes over a cut-out bitmap, either erasing it or, in restore mode,
 * bringing back pixels of CutActivity.originalBitmap. onTouchEvent maps each touch through the
 * inverse of CutActivity.imageMatrix into bitmap coordinates and records finished strokes in that
 * mode's lists. onDraw replays the lists every frame: restore strokes are masked with the original
 * on eraserCanvas, erase strokes go onto the inherited eraseCanvas, and the result is drawn and
 * passed to the OnEraserChangeListener. Strokes in a full list beyond its shorter applied history
 * list count as redo, and onDraw reports undo and redo availability to the UndoStateListener.
 */
package app.cut;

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
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;

import com.evrabex.photo.main.cut.CutActivity;

import app.photo.util.BitmapRecycler;
import app.eraser.StickerInfo2;

import java.util.ArrayList;
import java.util.List;

public class EraserView extends app.eraser.EraserView {
    public float[] pointBuffer = new float[2];
    public Bitmap eraserBitmap2;
    public final Canvas eraserCanvas;
    public Matrix inverseMatrix2 = new Matrix();
    public Paint maskPaint2;
    public Path clipPath;
    public Region clipRegion;
    public Region boundsRegion;
    /**
     * paths holds every recorded erase stroke, pathHistory the applied ones and pathPaints one
     * paint per entry of paths; onDraw draws paths.get(i) for i below pathHistory.size(), so the
     * applied strokes are the leading entries of paths.
     */
    public List<Path> paths = new ArrayList();
    public List<Path> pathHistory = new ArrayList();
    public List<Paint> pathPaints = new ArrayList();

    public UndoStateListener undoStateListener;
    public OnEraserChangeListener eraserListener;
    /**
     * Computed once in the constructor; setPath does not update them.
     */
    public float centerX;
    public float centerY;
    public Context context2;
    public Paint strokePaint2;
    public Path currentStroke;
    public Bitmap savedBitmap;
    public UndoClickListener undoClickListener;

    /**
     * Last touch in bitmap coordinates, where onDraw draws the brush ring; ACTION_UP resets both
     * to 0.
     */
    public float touchX2;
    public float touchY2;
    /**
     * Restore-mode counterparts of paths, pathHistory and pathPaints.
     */
    public List<Path> restorePaths2 = new ArrayList();
    public List<Path> restoreHistory = new ArrayList();
    public List<Paint> restorePaints2 = new ArrayList();
    public boolean restoreMode2 = false;

    public EraserView(Context context, StickerInfo2 _stickerInfo) {
        super(context, _stickerInfo);
        context2 = context;
        savedBitmap = _stickerInfo.getSavedStickerBitmap();
        clipRegion = new Region();
        boundsRegion = new Region(0, 0, savedBitmap.getWidth(), savedBitmap.getHeight());
        CutActivity.imageMatrix.invert(inverseMatrix2);
        // With clipPath still null here, getCenterX and getCenterY return the saved bitmap's
        // middle, e.g. width 101 gives 50.
        centerX = getCenterX();
        centerY = getCenterY();
        initUndoClickListener();
        eraserBitmap2 = Bitmap.createBitmap(stickerBitmap.getWidth(), stickerBitmap.getHeight(), stickerBitmap.getConfig());
        eraserCanvas = new Canvas(eraserBitmap2);
        initPaints();
    }

    public EraserView(Context context, StickerInfo2 _stickerInfo, Path _clipPath) {
        super(context, _stickerInfo);
        context2 = context;
        clipPath = _clipPath;
        savedBitmap = _stickerInfo.getSavedStickerBitmap();
        clipRegion = new Region();
        boundsRegion = new Region(0, 0, savedBitmap.getWidth(), savedBitmap.getHeight());
        CutActivity.imageMatrix.invert(inverseMatrix2);
        // clipPath is assigned first so the centre comes from its bounds, which needs clipRegion
        // and boundsRegion already built.
        centerX = getCenterX();
        centerY = getCenterY();
        initUndoClickListener();
        eraserBitmap2 = Bitmap.createBitmap(stickerBitmap.getWidth(), stickerBitmap.getHeight(), stickerBitmap.getConfig());
        eraserCanvas = new Canvas(eraserBitmap2);
        initPaints();
    }

    public static boolean isRestoreMode(EraserView view) {
        return view.restoreMode2;
    }

    /**
     * Called every frame from onDraw, so a finished stroke keeps the Paint it was recorded with
     * while later strokes get the current strokeWidth and blurRadius.
     */
    private void initPaints() {
        strokePaint2 = new Paint();
        strokePaint2.setAntiAlias(true);
        strokePaint2.setColor(Color.BLACK);
        strokePaint2.setStyle(Paint.Style.STROKE);
        strokePaint2.setStrokeJoin(Paint.Join.BEVEL);
        strokePaint2.setStrokeCap(Paint.Cap.ROUND);
        strokePaint2.setStrokeWidth(strokeWidth);
        // Blur radius is 0.9 * strokeWidth * (100 - blurRadius) / 100, e.g. width 40 and
        // blurRadius 50 give 18, and blurRadius 0 or less gives 36; no filter is set otherwise
        // because BlurMaskFilter needs a positive radius.
        if (blurRadius < 100 && strokeWidth > 0) {
            if (blurRadius <= 0) {
                strokePaint2.setMaskFilter(new BlurMaskFilter(strokeWidth * 1.8f / 2, BlurMaskFilter.Blur.NORMAL));
            } else {
                strokePaint2.setMaskFilter(new BlurMaskFilter(((100 - blurRadius) * strokeWidth) * 1.8f / (100 * 2), BlurMaskFilter.Blur.NORMAL));
            }
        } else {
            strokePaint2.setMaskFilter(null);
        }
        // SRC_IN keeps the drawn bitmap only where the layer already has alpha, so drawing
        // originalBitmap after a stroke shows original pixels inside the stroke.
        maskPaint2 = new Paint();
        maskPaint2.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

    }

    private void clearCanvas() {
        eraserCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        eraserCanvas.setMatrix(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        initBlurPaint();
        // Rebuilt each frame so setStrokeWidth and setBlurRadius, which only store the value and
        // invalidate, reach the live stroke.
        initPaints();
        canvas.setMatrix(CutActivity.imageMatrix);
        CutActivity.imageMatrix.invert(inverseMatrix2);
        clearCanvas();
        resetEraseCanvas();
        // Each stroke is drawn and then masked with originalBitmap, so the layer ends with the
        // original over the union of all applied strokes.
        for (int i = 0; i < restoreHistory.size(); i++) {
            eraserCanvas.setMatrix(null);
            eraserCanvas.drawPath(restoreHistory.get(i), restorePaints2.get(i));
            eraserCanvas.drawBitmap(CutActivity.originalBitmap, 0, 0, maskPaint2);
        }
        if (currentStroke != null) {
            eraserCanvas.setMatrix(null);
            eraserCanvas.drawPath(currentStroke, strokePaint2);
            eraserCanvas.drawBitmap(CutActivity.originalBitmap, 0, 0, maskPaint2);
        }
        for (int i = 0; i < pathHistory.size(); i++) {
            eraseCanvas.setMatrix(null);
            eraseCanvas.drawPath(paths.get(i), pathPaints.get(i));
        }
        if (currentPath != null) {
            eraseCanvas.setMatrix(null);
            eraseCanvas.drawPath(currentPath, erasePaint);
        }
        // undoStateListener and eraserListener are used without null checks, so both must be set
        // before the first draw.
        if (restoreMode2) {
            updateUndoState(restorePaths2, restoreHistory, restorePaints2);
        } else {
            updateUndoState(paths, pathHistory, pathPaints);
        }
        eraseCanvas.drawBitmap(eraserBitmap2, 0, 0, null);
        canvas.drawBitmap(eraserBitmap, 0, 0, bitmapPaint);
        eraserListener.onBitmapChanged(eraserBitmap);
        //draw ring
        if (touchX2 == 0 || touchY2 == 0) {

        } else {
            // Hidden while either coordinate is 0, the value ACTION_UP stores, so the ring shows
            // only during a stroke; its radius is half the stroke width, scaled on screen by
            // imageMatrix.
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(5);
            canvas.drawCircle(touchX2, touchY2, strokeWidth / 2f, paint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // After an undo, any touch drops the undone erase strokes and their paints, ending redo;
        // e.g. 3 strokes with one undone leaves 2 in each list.
        if (pathHistory.size() < paths.size()) {
            paths.clear();
            for (Path p : pathHistory) {
                paths.add(p);
            }
            List<Paint> temp = new ArrayList();
            for (int i = 0; i < pathHistory.size(); i++) {
                temp.add(pathPaints.get(i));
            }
            pathPaints.clear();
            pathPaints = temp;
        }
        //change touch point
        float[] point = {touchX, touchY};
        inverseMatrix2.mapPoints(point);
        touchX2 = point[0];
        touchY2 = point[1];
        // Restore lists are trimmed the same way, but only in restore mode.
        if (restoreMode2) {
            if (restoreHistory.size() < restorePaths2.size()) {
                restorePaths2.clear();
                for (Path p : restoreHistory) {
                    restorePaths2.add(p);
                }
                List<Paint> temp = new ArrayList();
                for (int i = 0; i < restoreHistory.size(); i++) {
                    temp.add(restorePaints2.get(i));
                }
                restorePaints2.clear();
                restorePaints2 = temp;
            }
        } else {
            if (pathHistory.size() < paths.size()) {
                paths.clear();
                for (Path p : pathHistory) {
                    paths.add(p);
                }
                List<Paint> temp = new ArrayList();
                for (int i = 0; i < pathHistory.size(); i++) {
                    temp.add(pathPaints.get(i));
                }
                pathPaints.clear();
                pathPaints = temp;
            }
        }
        // Other actions, such as ACTION_CANCEL, return false without redrawing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (restoreMode2) {
                    currentStroke = new Path();
                } else {
                    currentPath = new Path();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (restoreMode2) {
                    // The first MOVE starts the stroke at the touch point; later moves extend it
                    // into a connected line.
                    if (currentStroke.isEmpty()) {
                        currentStroke.moveTo(touchX2, touchY2);
                    }
                    currentStroke.lineTo(touchX2, touchY2);
                } else {
                    if (currentPath.isEmpty()) {
                        currentPath.moveTo(touchX2, touchY2);
                    }
                    currentPath.lineTo(touchX2, touchY2);
                }
                break;
            // Recorded even when no MOVE arrived, so a tap adds an empty path that still counts as
            // an undo step.
            case MotionEvent.ACTION_UP:
                if (restoreMode2) {
                    restorePaths2.add(currentStroke);
                    restoreHistory.add(currentStroke);
                    restorePaints2.add(strokePaint2);
                } else {
                    paths.add(currentPath);
                    pathHistory.add(currentPath);
                    pathPaints.add(erasePaint);
                }
                currentPath = null;
                currentStroke = null;
                touchX2 = 0;
                touchY2 = 0;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Redo is on when the applied list is shorter than the full one, undo when both are non-empty;
     * e.g. 3 recorded and 0 applied gives redo on, undo off.
     */
    public final void updateUndoState(List<Path> paths, List<Path> pathHistory, List<Paint> pathPaints) {
        if (paths.size() > 0) {
            if (pathHistory.size() < paths.size()) {
                undoStateListener.onRedoEnabledChanged(true);
            } else {
                undoStateListener.onRedoEnabledChanged(false);
            }
            undoStateListener.onUndoEnabledChanged(true);
        } else {
            undoStateListener.onUndoEnabledChanged(false);
        }
        if (pathHistory.size() == 0) {
            undoStateListener.onUndoEnabledChanged(false);
        }
    }

    public interface OnEraserChangeListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    /**
     * Returns the inherited eraserBitmap, the same bitmap onDraw hands to OnEraserChangeListener.
     */
    public Bitmap getCropBitmap() {
        return eraserBitmap;
    }

    /**
     * Ignores null; a new listener starts with both buttons off until the next draw.
     */
    public void setOnUndoStateListener(UndoStateListener listener) {
        if (null != listener) {
            undoStateListener = listener;
            undoStateListener.onUndoEnabledChanged(false);
            undoStateListener.onRedoEnabledChanged(false);
        }
    }

    public final void initUndoClickListener() {
        undoClickListener = new PathHistoryListener(this);
    }

    public UndoClickListener getOnUndoClickListener() {
        return undoClickListener;
    }

    @Override
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public void setPath(Path _clipPath) {
        clipPath = _clipPath;
    }

    /**
     * Uses the bounds of the clip path within the saved bitmap's area; integer division truncates,
     * e.g. left 10 and right 25 give 17.
     */
    public float getCenterX() {
        if (clipPath != null) {
            clipRegion.setPath(clipPath, boundsRegion);
            Rect r = clipRegion.getBounds();
            return (r.right + r.left) / 2;
        } else {
            return (savedBitmap.getWidth()) / 2;
        }
    }

    public float getCenterY() {
        if (clipPath != null) {
            clipRegion.setPath(clipPath, boundsRegion);
            Rect r = clipRegion.getBounds();
            return (r.bottom + r.top) / 2;
        } else {
            return (savedBitmap.getHeight()) / 2;
        }
    }

    /**
     * In either direction stickerBitmap is set from eraserBitmap at the same size, and the other
     * mode's lists are cleared so those strokes are no longer replayed or undoable.
     */
    public void setRestore(boolean mode) {
        restoreMode2 = mode;
        if (restoreMode2) {
            stickerBitmap = Bitmap.createScaledBitmap(eraserBitmap, eraserBitmap.getWidth(), eraserBitmap.getHeight(), false);
            paths.clear();
            pathHistory.clear();
            pathPaints.clear();
        } else {
            stickerBitmap = Bitmap.createScaledBitmap(eraserBitmap, eraserBitmap.getWidth(), eraserBitmap.getHeight(), false);
            restorePaths2.clear();
            restoreHistory.clear();
            restorePaints2.clear();
        }
        invalidate();
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public float getBlurRadius() {
        return blurRadius;
    }

    @Override
    public void setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
    }

    public void setOnEraserChange(OnEraserChangeListener listener) {
        eraserListener = listener;
        invalidate();
    }

    public float getSize() {
        return strokeWidth;
    }

    /**
     * onDraw draws into eraserBitmap2, so call this only once the view will not draw again.
     */
    public void recycleBitmaps() {
        BitmapRecycler.recycle(eraserBitmap2);
        BitmapRecycler.recycle(stickerBitmap);
    }
}
