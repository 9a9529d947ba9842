package app.text.library;

import android.graphics.Paint;

/**
 * The alignment of a text paint as TextLibFragment numbers it.
 */
public class PaintColorUtils {
    /**
     * 0 for left, 1 for centre, 2 for right.
     */
    public static int getAlignment(Paint paint) {
        // TextStickerView offsets the drawn x by this alignment.
        Paint.Align align = paint.getTextAlign();
        if (align == Paint.Align.CENTER) {
            return 1;
        }
        if (align == Paint.Align.RIGHT) {
            return 2;
        }
        // LEFT maps to 0.
        return 0;
    }
}
