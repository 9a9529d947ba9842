/*
 * Draws a bold white text label on an overlay sized from the display width and reports taps on it
 * through WaterMarkListener. The constructor records the margins and a height scaled from the
 * bitmap, then initMetrics sets up the paint, matrix and text sizes. Each onDraw recomputes a
 * touch rectangle from those values and draws the text relative to it, and onTouchEvent tests
 * ACTION_DOWN points against that rectangle, so a tap registers only after at least one draw.
 * Hiding collapses the rectangle to zero.
 */
package app.brush.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import app.filterpreview.font.FontManager;
import app.photo.util.BitmapRecycler;
import photoinphoto.pipcamera.blurphoto.R;

public class WaterMarkView extends View{

    public interface WaterMarkListener {
        void onWaterMarkClick();
    }

    /**
     * Size in dp, converted to pixels to form textHeight.
     */
    public final int baseSize = 100;

    public float waterMarkPositionX, waterMarkPositionY;
    /**
     * textWidth starts at 10, is used as a per-character dp width in initMetrics, and is then
     * replaced with the pixel width of the whole text.
     */
    public float textHeight, textWidth = 10;
    public float scaledBitmapHeight, marginTop, marginRight;
    public int viewWidth, viewHeight;

    public String waterMarkText = "FRM ART";
    public Paint waterMarkTextPaint;
    public Matrix waterMarkMatrix;

    // 1 = left, 2 = center
    public int alignment = 2;
    public boolean hidden;

    /**
     * Touch rectangle in pixels; at -1 no point passes the strict comparisons, so taps miss until
     * onDraw fills it.
     */
    public float touchMinX = -1, touchMaxX = -1, touchMinY = -1, touchMaxY = -1;
    public Context context;
    public WaterMarkListener listener;

    /**
     * distanceOffset scales the bitmap height to give the vertical anchor; the bitmap itself is
     * not kept.
     */
    public WaterMarkView(Context context, Bitmap bitmap, float marginRight, float marginTop, float distanceOffset, final WaterMarkListener listener) {
        super(context);

        setFocusable(false);
        setFocusableInTouchMode(false);
        setDrawingCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {    //software layer for API level 11 and above
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        this.context = context;
        scaledBitmapHeight = distanceOffset * bitmap.getHeight();
        this.listener = listener;
        this.marginTop = marginTop;
        this.marginRight = marginRight;

        initMetrics();
    }

    public final void initMetrics() {
        // The same Matrix object is reused across calls, so one already returned by
        // getWaterMarkMatrix stays current, but reset drops any rotation.
        if (waterMarkMatrix == null) {
            waterMarkMatrix = new Matrix();
        }
        waterMarkMatrix.reset();
        initPaint();

        // Width and height come from the display metrics, not from the view's laid-out size.
        viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        viewHeight = context.getResources().getDisplayMetrics().heightPixels;
        textHeight = BitmapRecycler.dpToPx(baseSize, context);
        // With the default 10 and the seven characters of the text, textWidth becomes 7 times the
        // pixel value of 10 dp.
        textWidth = waterMarkText.length() * BitmapRecycler.dpToPx(textWidth, context);
    }

    public final void initPaint() {
        waterMarkTextPaint = new Paint();
        waterMarkTextPaint.setColor(Color.WHITE);
        waterMarkTextPaint.setStyle(Paint.Style.FILL);

        // getDimension returns pixels, and the cast truncates any fraction.
        int textSize = (int) getResources().getDimension(R.dimen.text_size_xlarge);
        waterMarkTextPaint.setTextSize(textSize);
        waterMarkTextPaint.setTypeface(Typeface.create(FontManager.getInstance().font, Typeface.BOLD));
    }

    /**
     * postRotate composes with earlier rotations about the given pivot; drawWaterMark applies the
     * result through canvas.setMatrix.
     */
    public void rotate(float angle, float px, float py) {
        waterMarkMatrix.postRotate(angle, px, py);
        invalidate();
    }

    public final void drawWaterMark(Canvas canvas, float x, float y) {
        // One fourteenth of the display width, e.g. about 77.1 for 1080 px; half of it shifts the
        // baseline.
        float s = (float) viewWidth / 14;

        // setMatrix replaces the canvas's whole transform instead of concatenating with it.
        canvas.setMatrix(waterMarkMatrix);

        // Any other alignment value draws nothing and leaves the stored position unchanged.
        switch (alignment) {
            case 1: {
                // Left mode nudges the text 5 px left and places the baseline half a text height,
                // half of s and 15 px below the anchor.
                waterMarkPositionX = x - 0 - 5;
                waterMarkPositionY = y + (textHeight / 2f) + (s / 2f) + 15;
                canvas.drawText(waterMarkText, waterMarkPositionX, waterMarkPositionY , waterMarkTextPaint);
                break;
            }
            case 2: {
                // Center mode places the baseline a full text height below the anchor, raised by
                // half of s.
                waterMarkPositionX = x - 0;
                waterMarkPositionY = y + textHeight - (s / 2f);
                canvas.drawText(waterMarkText, waterMarkPositionX, waterMarkPositionY , waterMarkTextPaint);
                break;
            }
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        invalidate();
    }

    /**
     * Strict bounds, so a point exactly on an edge misses.
     */
    public final boolean isTouchInX(float x) {
        return (touchMinX < x && x < touchMaxX);
    }

    /**
     * Only the lower half of the text height counts, since the top bound starts textHeight / 2
     * below touchMinY.
     */
    public final boolean isTouchInY(float y) {
        return (touchMinY + textHeight / 2 < y && y < touchMaxY);
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Drops every rotation applied through rotate.
     */
    public void resetMatrix() {
        waterMarkMatrix.reset();
        invalidate();
    }

    public void hide() {
        hidden = true;
        invalidate();
    }

    public Matrix getWaterMarkMatrix() {
        return waterMarkMatrix;
    }

    public float getWaterMarkPositionX() {
        return waterMarkPositionX;
    }

    public float getWaterMarkPositionY() {
        return waterMarkPositionY;
    }

    public Paint getWaterMarkTextPaint() {
        return waterMarkTextPaint;
    }

    public String getWaterMarkText() {
        return waterMarkText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!hidden) {
            // The box is right-aligned, ending marginRight before the display width, with its
            // bottom at the scaled bitmap height plus marginTop; width 1080, margin 20 and
            // textWidth 300 give x from 760 to 1060.
            touchMinX = viewWidth - marginRight - textWidth;
            touchMaxX = viewWidth - marginRight;
            touchMinY = scaledBitmapHeight + marginTop - textHeight;
            touchMaxY = scaledBitmapHeight + marginTop;

            // The box's top-left corner is the anchor passed to drawWaterMark.
            drawWaterMark(canvas, touchMinX, touchMinY);
        } else {
            // Zeroed bounds make both strict tests fail, so taps pass through while the label is
            // hidden.
            touchMinX = 0;
            touchMaxX = 0;
            touchMinY = 0;
            touchMaxY = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so pointer actions fall to default; only an ACTION_DOWN inside
        // the box is consumed, and returning false on other downs means the view receives no
        // further events of that gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (isTouchInX(event.getX()) && isTouchInY(event.getY())) {
                    listener.onWaterMarkClick();
                    return true;
                }
                break;
            }
            default: {
                return false;
            }
        }

        return false;
    }

}
