package com.evrabex.photo.widgets.sticker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;

/**
 * A text sticker: its text is drawn into the sticker bitmap with its typeface, colour, size and
 * alignment; each line is aligned left, centred or right within the widest line.
 */
public class StickerTextView extends StickerView {

    public String text = "";
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int gravity = Gravity.CENTER;
    public OnSizeListener sizeListener;

    public StickerTextView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(40);
    }

    /**
     * setText, setTypeface, setTextColor and setGravity do not redraw; refreshText or setTextSize
     * must follow them.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setTextColor(ColorStateList colors) {
        if (colors != null) {
            // Only the default colour is used; the colour states are ignored.
            textPaint.setColor(colors.getDefaultColor());
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Sets the size in pixels and draws the text again.
     */
    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        refreshText();
    }

    public void setOnSizeListener(OnSizeListener listener) {
        this.sizeListener = listener;
    }

    /**
     * Draws the text into a new sticker bitmap; the sticker keeps its place on screen.
     */
    public void refreshText() {
        // Empty text draws one blank line so the bitmap keeps a line's height. The limit -1 keeps
        // trailing empty lines, so "a\n" is two lines.
        String[] lines = (text.length() == 0 ? " " : text).split("\n", -1);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float pad = textPaint.getTextSize() / 4;
        // Starts at 1 so the bitmap is never zero wide.
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, textPaint.measureText(line));
        }
        // Example: size 40 gives a padding of 10, so two lines whose widest is 200 px make a
        // bitmap of 220 x (2 x lineHeight + 20).
        Bitmap textBitmap = Bitmap.createBitmap((int) Math.ceil(width + pad * 2),
                (int) Math.ceil(lineHeight * lines.length + pad * 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textBitmap);
        // START and END mask to LEFT and RIGHT, so they are not mirrored for right-to-left text.
        // Any other value centres.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < lines.length; i++) {
            float left = pad;
            float lineWidth = textPaint.measureText(lines[i]);
            if (horizontal == Gravity.RIGHT) {
                left = pad + width - lineWidth;
            } else if (horizontal != Gravity.LEFT) {
                left = pad + (width - lineWidth) / 2;
            }
            // ascent is negative, so each baseline sits that far below its line's top.
            canvas.drawText(lines[i], left, pad + lineHeight * i - metrics.ascent, textPaint);
        }
        // The matrix is kept, so the new bitmap keeps its scale, turn and top-left corner and
        // grows right and down.
        setBitmap(textBitmap);
    }

    /**
     * Editing on the photo itself: the sticker shows its handles so it can be moved, turned and
     * sized there.
     */
    public void startAiEdit() {
        showControl();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The size listener draws the text first, so the sticker is placed with its bitmap.
        if (sizeListener != null) {
            sizeListener.onSize(w, h);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public interface OnSizeListener {
        void onSize(int boxSize, int toHeight);
    }
}
