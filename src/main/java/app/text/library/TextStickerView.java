package app.text.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.evrabex.photo.main.collageFunction.textsticker.DecorateView;

/**
 * A text drawn from its TextData through the data's matrix. One finger moves it, two fingers or
 * the zoom handle scale and turn it, the circle handle only turns it; a tap selects it, and while
 * it is selected the delete handle asks to remove it and the keyboard handle opens its text in the
 * editor.
 */
public class TextStickerView extends DecorateView {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int PINCH = 2;
    public static final int ZOOM_HANDLE = 3;
    public static final int TURN_HANDLE = 4;

    public TextData textData;
    public Bitmap deleteBitmap, zoomBitmap, keyboardBitmap, aiBitmap, circleBitmap;
    public StickerListeners.FrontListener frontListener;
    public TextLoadListener singleTapListener;
    public boolean editMode;
    public boolean tap;
    public int touchMode = NONE;
    public float downX, downY, lastX, lastY, lastDistance, lastAngle;
    public final Paint bgPaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Activity activity, TextData textData, Bitmap deleteBitmap, Bitmap zoomBitmap, Bitmap keyboardBitmap,
                           Bitmap aiBitmap, Bitmap circleBitmap) {
        super(activity);
        this.textData = textData;
        this.deleteBitmap = deleteBitmap;
        this.zoomBitmap = zoomBitmap;
        this.keyboardBitmap = keyboardBitmap;
        this.aiBitmap = aiBitmap;
        this.circleBitmap = circleBitmap;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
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
        editMode = selected;
        invalidate();
    }

    public String[] getLines() {
        return textData.text.split("\n");
    }

    public float getLineHeight() {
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
        float pad = textData.paint.getTextSize() / 4;
        float top = textData.posY - (lines.length - 1) * getLineHeight() + textData.paint.ascent();
        return new RectF(textData.posX - pad, top - pad, textData.posX + width + pad, textData.posY + textData.paint.descent() + pad);
    }

    /**
     * Top-left, top-right, bottom-right and bottom-left corners of the box in view space.
     */
    public float[] getCorners() {
        RectF box = getTextBounds();
        float[] corners = {box.left, box.top, box.right, box.top, box.right, box.bottom, box.left, box.bottom};
        textData.matrix.mapPoints(corners);
        return corners;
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
        int background = textData.getBgColor();
        if (Color.alpha(background) != 0) {
            bgPaint.setColor(background);
            canvas.drawRect(getTextBounds(), bgPaint);
        }
        float x = textData.posX;
        if (textData.paint.getTextAlign() == Paint.Align.CENTER) {
            x += width / 2;
        } else if (textData.paint.getTextAlign() == Paint.Align.RIGHT) {
            x += width;
        }
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, textData.posY - (lines.length - 1 - i) * getLineHeight(), textData.paint);
        }
        canvas.restore();
        if (editMode) {
            float[] corners = getCorners();
            Path path = new Path();
            path.moveTo(corners[0], corners[1]);
            for (int i = 2; i < 8; i += 2) {
                path.lineTo(corners[i], corners[i + 1]);
            }
            path.close();
            canvas.drawPath(path, borderPaint);
            drawHandle(canvas, deleteBitmap, corners[0], corners[1]);
            drawHandle(canvas, keyboardBitmap, corners[2], corners[3]);
            drawHandle(canvas, zoomBitmap, corners[4], corners[5]);
            drawHandle(canvas, circleBitmap, corners[6], corners[7]);
        }
    }

    public void drawHandle(Canvas canvas, Bitmap handle, float x, float y) {
        if (handle != null) {
            canvas.drawBitmap(handle, x - handle.getWidth() / 2f, y - handle.getHeight() / 2f, null);
        }
    }

    public boolean isOnHandle(Bitmap handle, float handleX, float handleY, float x, float y) {
        return handle != null && Math.hypot(x - handleX, y - handleY) <= Math.max(handle.getWidth(), handle.getHeight()) / 2f;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        Matrix inverse = new Matrix();
        textData.matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return getTextBounds().contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = getCorners();
                tap = false;
                if (editMode && isOnHandle(deleteBitmap, corners[0], corners[1], x, y)) {
                    showDeleteDialog(getContext(), this);
                    return true;
                }
                if (editMode && isOnHandle(keyboardBitmap, corners[2], corners[3], x, y)) {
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
                    tap = true;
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
                if (frontListener != null) {
                    frontListener.bringToFrontAndLayout(this);
                }
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    touchMode = PINCH;
                    tap = false;
                    lastDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                    lastX = (event.getX(0) + event.getX(1)) / 2;
                    lastY = (event.getY(0) + event.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix matrix = textData.matrix;
                if (touchMode == DRAG) {
                    if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        tap = false;
                    }
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (touchMode == PINCH && event.getPointerCount() >= 2) {
                    float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    matrix.postTranslate(midX - lastX, midY - lastY);
                    lastDistance = distance;
                    lastAngle = angle;
                    lastX = midX;
                    lastY = midY;
                } else if (touchMode == ZOOM_HANDLE || touchMode == TURN_HANDLE) {
                    // the handle turns the text about its centre, and the zoom handle also sizes it
                    RectF box = getTextBounds();
                    float[] center = {box.centerX(), box.centerY()};
                    matrix.mapPoints(center);
                    double before = Math.hypot(lastX - center[0], lastY - center[1]);
                    double after = Math.hypot(x - center[0], y - center[1]);
                    if (touchMode == ZOOM_HANDLE && before > 0) {
                        matrix.postScale((float) (after / before), (float) (after / before), center[0], center[1]);
                    }
                    float turn = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]) - Math.atan2(lastY - center[1], lastX - center[0]));
                    matrix.postRotate(turn, center[0], center[1]);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = DRAG;
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                return true;
            case MotionEvent.ACTION_UP:
                if (touchMode == DRAG && tap) {
                    setDecorateViewSelected(true);
                }
                touchMode = NONE;
                if (touchUpListener != null) {
                    touchUpListener.onTouchUp(textData);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
        }
        return false;
    }
}
