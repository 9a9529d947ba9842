/*
 * Draws a multi-line text from its TextData inside a canvas concatenated with the data's matrix,
 * so posX and posY stay in the text's own space while the matrix places, scales and turns it.
 * getTextBounds gives the unmapped box, and getCorners maps it for the border, the four handles
 * and hit tests. onTouchEvent decides on the first finger down what a gesture does and hands the
 * rest of it to followTouch. editMode, switched by setDecorateViewSelected, gates the border and
 * the handles.
 */
package app.text.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

/**
 * A text drawn from its TextData through the data's matrix. One finger moves it, two fingers or
 * the zoom handle scale and turn it, the circle handle only turns it; a tap selects it, and while
 * it is selected the delete handle asks to remove it and the keyboard handle opens its text in the
 * editor.
 */
public class TextStickerView extends DecorateView {
    /**
     * This is the object passed to singleTapListener, and onDraw reads it on every draw, so
     * changes to it show on the next redraw.
     */
    public TextData textData;
    public Bitmap deleteBitmap, zoomBitmap, keyboardBitmap, aiBitmap, circleBitmap;
    public TextLoadListener singleTapListener;
    public boolean editMode;
    public final Paint bgPaint = new Paint();

    public TextStickerView(Activity activity, TextData textData, Bitmap deleteBitmap, Bitmap zoomBitmap, Bitmap keyboardBitmap,
                           Bitmap aiBitmap, Bitmap circleBitmap) {
        super(activity);
        this.textData = textData;
        this.deleteBitmap = deleteBitmap;
        this.zoomBitmap = zoomBitmap;
        this.keyboardBitmap = keyboardBitmap;
        this.aiBitmap = aiBitmap;
        this.circleBitmap = circleBitmap;
    }

    public void setTextAndStickerViewSelectedListener(StickerListeners.FrontListener listener) {
        frontListener = listener;
    }

    public void setSingleTapListener(TextLoadListener listener) {
        singleTapListener = listener;
    }

    @Override
    public MatrixTarget getData() {
        return textData;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void setDecorateViewSelected(boolean selected) {
        // Only the flag changes here; the dismiss path in onTouchEvent tells frontListener itself.
        editMode = selected;
        invalidate();
    }

    public String[] getLines() {
        // String.split drops trailing empty strings, so a text "a\n\n" has one line.
        return textData.text.split("\n");
    }

    public float getLineHeight() {
        // ascent is negative, so an ascent of -56 and a descent of 14 give 70, the step between
        // baselines.
        return textData.paint.descent() - textData.paint.ascent();
    }

    /**
     * The text's box before the matrix, with a margin of a quarter of the text size.
     */
    public RectF getTextBounds() {
        String[] lines = getLines();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, textData.paint.measureText(line));
        }
        // With the default size of 60, the margin is 15 on each side.
        float pad = textData.paint.getTextSize() / 4;
        // posY is the last baseline, so the first baseline sits (lines - 1) line heights above it,
        // and the negative ascent lifts that to the line's top; three lines, posY 300, height 70
        // and ascent -56 give a top of 104.
        float top = textData.posY - (lines.length - 1) * getLineHeight() + textData.paint.ascent();
        return new RectF(textData.posX - pad, top - pad, textData.posX + width + pad, textData.posY + textData.paint.descent() + pad);
    }

    /**
     * Top-left, top-right, bottom-right and bottom-left corners of the box in view space.
     */
    public float[] getCorners() {
        return mapCorners(textData.matrix, getTextBounds());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] lines = getLines();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, textData.paint.measureText(line));
        }
        canvas.save();
        canvas.concat(textData.matrix);
        // A zero alpha, from no colour chosen or from the bar at 0, draws no box.
        int background = textData.getBgColor();
        if (Color.alpha(background) != 0) {
            bgPaint.setColor(background);
            canvas.drawRect(getTextBounds(), bgPaint);
        }
        // drawText anchors on the paint's alignment, so x moves to the centre or right of the
        // widest line; width 200 centred draws at posX + 100.
        float x = textData.posX;
        if (textData.paint.getTextAlign() == Paint.Align.CENTER) {
            x += width / 2;
        } else if (textData.paint.getTextAlign() == Paint.Align.RIGHT) {
            x += width;
        }
        for (int i = 0; i < lines.length; i++) {
            // Line i of n sits n - 1 - i line heights above posY, so the last line lands on posY.
            canvas.drawText(lines[i], x, textData.posY - (lines.length - 1 - i) * getLineHeight(), textData.paint);
        }
        // Restoring first keeps the handles in view space, so their size does not follow the
        // matrix scale.
        canvas.restore();
        if (editMode) {
            float[] corners = getCorners();
            drawBorder(canvas, corners);
            // The corner pairs match onTouchEvent: delete is top-left, keyboard top-right, zoom
            // bottom-right and circle bottom-left.
            drawHandle(canvas, deleteBitmap, corners[0], corners[1]);
            drawHandle(canvas, keyboardBitmap, corners[2], corners[3]);
            drawHandle(canvas, zoomBitmap, corners[4], corners[5]);
            drawHandle(canvas, circleBitmap, corners[6], corners[7]);
        }
    }

    @Override
    public boolean containsPoint(float x, float y) {
        // Uses the data's matrix with the unmapped box, the same pair getCorners maps.
        return boxContains(textData.matrix, getTextBounds(), x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger down chooses the mode; moves, later fingers and the lift go to
        // followTouch with the mode set below.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return followTouch(event, textData.matrix, getTextBounds());
        }
        float x = event.getX();
        float y = event.getY();
        float[] corners = getCorners();
        clearFlag = false;
        // Handles are tested only in editMode, since they are drawn only then. Delete is tested
        // first, so where handles overlap on a small text, delete wins.
        if (editMode && isOnHandle(deleteBitmap, corners[0], corners[1], x, y)) {
            showDeleteDialog(getContext(), this);
            return true;
        }
        if (editMode && isOnHandle(keyboardBitmap, corners[2], corners[3], x, y)) {
            // Without a listener the keyboard handle does nothing but still takes the touch.
            if (singleTapListener != null) {
                singleTapListener.onLoad(textData);
            }
            return true;
        }
        if (editMode && isOnHandle(zoomBitmap, corners[4], corners[5], x, y)) {
            touchMode = ZOOM_HANDLE;
        } else if (editMode && isOnHandle(circleBitmap, corners[6], corners[7], x, y)) {
            touchMode = TURN_HANDLE;
        } else if (containsPoint(x, y)) {
            touchMode = DRAG;
            clearFlag = true;
        } else {
            // a touch beside the text ends its selection and goes on to the views below
            if (editMode) {
                setDecorateViewSelected(false);
                if (frontListener != null) {
                    frontListener.onDismissed(textData);
                }
            }
            return false;
        }
        return startTouch(x, y);
    }

    /**
     * A tap selects the text.
     */
    @Override
    public void onTap() {
        // onTap never deselects; here that happens only on a touch outside the box.
        setDecorateViewSelected(true);
    }
}
