/*
 * Keeps a mask bitmap of the photo's size and builds resultBitmap from the photo, the mask and,
 * with blur set, a blurred copy of the photo; onDraw only draws resultBitmap through matrix.
 * Touches are mapped through inverse into bitmap coordinates, so each stroke is a Path in bitmap
 * pixels. A stroke shows live while it is drawn and joins strokes on ACTION_UP, after which the
 * mask is rebuilt by replaying strokes up to historySize. Undo and redo only move historySize, and
 * every change to the mask, the mode or the blur ends in compose(), which rebuilds resultBitmap
 * and invalidates.
 */
package app.brush.view;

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
import android.view.MotionEvent;
import android.view.View;

import com.evrabex.photo.widgets.canvas.CanvasDispersion;

import java.util.ArrayList;
import java.util.List;

import app.cut.UndoClickListener;
import app.cut.UndoStateListener;
import app.photo.util.BitmapRecycler;

/**
 * Brush over a photo that paints a mask: with blur set, the photo shows blurred where the mask is
 * (mode 1) or everywhere but there (mode 2); without it, those parts are erased to transparent.
 * Restore strokes take the mask away again. Strokes are kept in bitmap coordinates, with undo and
 * redo over them; in zoom state a drag moves the picture and two fingers scale it.
 */
public class MaskPaintView extends View {
    /**
     * Fixed at construction: true keeps a blurred layer in effectBitmap, false makes compose erase
     * the photo instead, and effectBitmap is then never built.
     */
    public final boolean blur;
    public Bitmap originalBitmap;
    public Bitmap effectBitmap;
    /**
     * Only its alpha matters: painted strokes add opaque black, restore strokes cut it away with
     * DST_OUT.
     */
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    public Canvas maskCanvas;
    public Canvas resultCanvas;
    /**
     * 1 applies the effect where painted, 2 everywhere else; compose treats any value other than 2
     * as 1.
     */
    public int mode = 1;
    /**
     * In screen pixels; createStrokePaint divides it by scale when a stroke starts.
     */
    public int strokeWidth = 50;
    public int blurRadius = 50;
    /**
     * Radius of the stack blur for effectBitmap; setBlurBitmap raises 0 and below to 1.
     */
    public int blurAmount = 10;
    public boolean restore;
    public boolean stateZoom;
    /**
     * Maps bitmap coordinates to the view, scale first and then translateX, translateY; inverse
     * maps touches back.
     */
    public Matrix matrix = new Matrix();
    public Matrix inverse = new Matrix();
    public float scale = 1f;
    public float translateX;
    public float translateY;
    /** Strokes drawn, with their paints; those past historySize were undone and can be redone. */
    public List<Path> strokes = new ArrayList<>();
    public List<Paint> strokePaints = new ArrayList<>();
    public int historySize;
    /**
     * The stroke under the finger, null between strokes; compose draws it onto a copy of the mask
     * as a preview, so it is never in maskBitmap until it is committed.
     */
    public Path currentStroke;
    public Paint currentPaint;
    /**
     * Last pointer position and two-finger span for zoom; lastSpan 0 means no pinch is under way.
     */
    public float lastX, lastY, lastSpan;
    public UndoStateListener undoStateListener;
    /**
     * Shared xfermodes: SRC_IN keeps the source only where the destination has alpha, DST_OUT
     * removes the destination where the source has alpha.
     */
    public final Paint srcInPaint = new Paint();
    public final Paint dstOutPaint = new Paint();

    public MaskPaintView(Context context, Bitmap bitmap, boolean blur) {
        super(context);
        this.blur = blur;
        originalBitmap = bitmap;
        // Mask and result match the photo's pixel size, so a stroke in bitmap coordinates lands on
        // the same pixels in all three.
        maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        resultCanvas = new Canvas(resultBitmap);
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Builds the blurred layer and runs compose, so resultBitmap is filled before the first
        // draw.
        setBlurBitmap(blurAmount);
    }

    public void setOnUndoStateListener(UndoStateListener listener) {
        undoStateListener = listener;
        // Reports the state at once, so the listener's buttons match before any stroke is drawn.
        notifyUndoState();
    }

    /**
     * Each call returns a new listener; all of them act on this view's historySize and strokes.
     */
    public UndoClickListener getOnUndoClick() {
        return new UndoClickListener() {
            @Override
            public void onUndoClick() {
                if (historySize > 0) {
                    // Example: three strokes and historySize 3; undo makes it 2 and the mask is
                    // replayed from strokes 0 and 1, leaving stroke 2 for redo.
                    historySize--;
                    redrawMask();
                }
            }

            @Override
            public void onRedoClick() {
                if (historySize < strokes.size()) {
                    historySize++;
                    redrawMask();
                }
            }
        };
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    /** The brush's hardness, 0 to 100: the lower, the softer its edge. */
    public void setBlurRadius(int radius) {
        blurRadius = radius;
    }

    /**
     * How far the blurred layer is blurred (a stack blur of this radius, at least 1).
     */
    public void setBlurBitmap(int amount) {
        blurAmount = amount;
        if (blur) {
            // Blurs a mutable copy of the photo; 0 and negative amounts become a radius of 1.
            effectBitmap = CanvasDispersion.stackBlur(originalBitmap.copy(Bitmap.Config.ARGB_8888, true), Math.max(1, amount), true);
        }
        // Runs even without blur, so each call refreshes the picture.
        compose();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        compose();
    }

    public void setRestore(boolean restore) {
        this.restore = restore;
    }

    public void setStateZoom(boolean zoom) {
        stateZoom = zoom;
    }

    /** Puts the picture at its own size, this far down. */
    public void setCavasMatrix(float top) {
        // The matrix becomes a plain shift down by top; zoom gestures then start from it.
        scale = 1f;
        translateX = 0;
        translateY = top;
        updateMatrix();
    }

    public void setScale(float scale) {
        this.scale = scale;
        updateMatrix();
    }

    public void setTranslate(float left) {
        translateX = left;
        updateMatrix();
    }

    /** The photo with the brush's work on it, at the photo's size. */
    public Bitmap getOriginalBitmap() {
        // compose first, so a stroke still under the finger is in the result as well.
        compose();
        // A copy, because resultBitmap is redrawn by every later compose.
        return resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void recycleBitmaps() {
        BitmapRecycler.recycle(maskBitmap);
        BitmapRecycler.recycle(resultBitmap);
        // effectBitmap is recycled only when it is a different object from the photo;
        // originalBitmap itself is not recycled here.
        if (effectBitmap != originalBitmap) {
            BitmapRecycler.recycle(effectBitmap);
        }
    }

    public final void updateMatrix() {
        matrix.reset();
        // Example: scale 2 and translate (10, 100) show bitmap point (20, 100) at (50, 300), and
        // inverse maps a touch at (50, 300) back to (20, 100).
        matrix.postScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
        matrix.invert(inverse);
        invalidate();
    }

    /**
     * A soft brush blurs its edge by (100 - hardness) % of its width, as the cut eraser does.
     */
    public final Paint createStrokePaint() {
        // Each stroke gets its own paint, fixed when it starts, so later changes of width,
        // hardness or restore leave drawn strokes as they were.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Divided by scale so the stroke covers strokeWidth screen pixels at any zoom: 50 at scale
        // 2 is 25 bitmap pixels.
        float width = strokeWidth / scale;
        paint.setStrokeWidth(width);
        if (blurRadius < 100 && width > 0) {
            // Example: width 50 and hardness 50 give (100 - 50) × 50 × 1.8 / 200 = 22.5; hardness
            // 0 gives 45, the same as the general formula; 100 and above get no mask filter, a
            // hard edge.
            float radius = blurRadius <= 0 ? width * 1.8f / 2 : (100 - blurRadius) * width * 1.8f / 200;
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        }
        if (restore) {
            // DST_OUT makes the stroke remove mask alpha instead of adding it, both in redrawMask
            // and in compose's preview.
            paint.setXfermode(dstOutPaint.getXfermode());
        }
        return paint;
    }

    public final void redrawMask() {
        // Rebuilt from nothing each time, so undo needs no stored mask images; the cost grows with
        // the number of strokes in effect.
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (int i = 0; i < historySize; i++) {
            maskCanvas.drawPath(strokes.get(i), strokePaints.get(i));
        }
        notifyUndoState();
        compose();
    }

    public final void notifyUndoState() {
        if (undoStateListener != null) {
            undoStateListener.onUndoEnabledChanged(historySize > 0);
            undoStateListener.onRedoEnabledChanged(historySize < strokes.size());
        }
    }

    /**
     * The photo, then the effect layer (the blurred photo, or nothing) kept where the mask says:
     * on the painted area in mode 1, around it in mode 2.
     */
    public final void compose() {
        // Works on a copy so the open stroke can be previewed without writing it into maskBitmap;
        // the copy is recycled at the end.
        Bitmap layer = maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas layerCanvas = new Canvas(layer);
        if (currentStroke != null) {
            layerCanvas.drawPath(currentStroke, currentPaint);
        }
        // Inverts the mask: opaque black everywhere with the painted alpha cut out, so mode 2 acts
        // where nothing was painted, soft edges included.
        if (mode == 2) {
            Bitmap painted = layer;
            layer = Bitmap.createBitmap(painted.getWidth(), painted.getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            layerCanvas.drawColor(Color.BLACK);
            layerCanvas.drawBitmap(painted, 0, 0, dstOutPaint);
            painted.recycle();
        }
        // Cleared before the photo is drawn, so nothing of the last compose remains.
        resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        resultCanvas.drawBitmap(originalBitmap, 0, 0, null);
        if (blur) {
            // SRC_IN leaves blurred pixels only where the layer has alpha; the layer then goes
            // over the sharp photo.
            layerCanvas.drawBitmap(effectBitmap, 0, 0, srcInPaint);
            resultCanvas.drawBitmap(layer, 0, 0, null);
        } else {
            // Without blur the layer erases the photo through DST_OUT, leaving transparency where
            // the effect applies.
            resultCanvas.drawBitmap(layer, 0, 0, dstOutPaint);
        }
        layer.recycle();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(resultBitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In zoom state touches never reach the brush.
        if (stateZoom) {
            return zoom(event);
        }
        float[] point = {event.getX(), event.getY()};
        // From view pixels to bitmap pixels, so strokes stay in place when the picture is later
        // moved or scaled.
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Path();
                currentStroke.moveTo(point[0], point[1]);
                // A line to the same point lets a tap leave a round dot, since the paint's cap is
                // round.
                currentStroke.lineTo(point[0], point[1]);
                currentPaint = createStrokePaint();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    // a new stroke drops the undone ones
                    strokes.subList(historySize, strokes.size()).clear();
                    // strokePaints is cut at the same place, so it stays index for index with
                    // strokes, which redrawMask relies on.
                    strokePaints.subList(historySize, strokePaints.size()).clear();
                    strokes.add(currentStroke);
                    strokePaints.add(currentPaint);
                    // Everything stored is now in effect, so redo is off until the next undo.
                    historySize = strokes.size();
                    currentStroke = null;
                    // Replaying puts the finished stroke into maskBitmap; currentStroke is already
                    // null, so compose shows it only from the mask.
                    redrawMask();
                }
                return true;
            default:
                // Other actions, such as a second finger going down, are not taken and run no
                // compose.
                return false;
        }
        compose();
        return true;
    }

    public final boolean zoom(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0) {
                // Scale follows the ratio of finger spacings: from 200 to 250 pixels multiplies it
                // by 1.25. lastSpan 0 skips the first event of a pinch, so there is no division by
                // zero.
                scale *= span / lastSpan;
                updateMatrix();
            }
            lastSpan = span;
        } else {
            // Reset so the next pinch starts from its own span.
            lastSpan = 0;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Moves by the distance since the last event; lastX and lastY are updated on every
                // event, down included, so a drag starts without a jump.
                translateX += event.getX() - lastX;
                translateY += event.getY() - lastY;
                updateMatrix();
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
