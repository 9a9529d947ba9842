package com.evrabex.photo.widgets.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field in which the text of a text sticker is typed.
 */
public class TextStickerEditText extends EditText {
    /**
     * Only the constructor that layout inflation calls is provided.
     */
    public TextStickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
