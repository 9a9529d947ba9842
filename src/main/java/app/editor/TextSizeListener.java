/*
 * When a text sticker's box is measured, sets its text size to one sixth of the box height and
 * ignores the width.
 */
package app.editor;

import android.util.Log;

import com.evrabex.photo.widgets.sticker.StickerTextView;

public class TextSizeListener implements StickerTextView.OnSizeListener {
    public final PhotoTransformController controller;

    public final StickerTextView textView;

    public TextSizeListener(PhotoTransformController controller,
            StickerTextView textView) {
        this.controller = controller;
        this.textView = textView;
    }

    @Override
    public void onSize(int boxSize, int toHeight) {
        // Integer division applies: a height of 130 gives 21, and any height under 6 gives 0.
        int textSize = toHeight / 6;
        Log.e("scale", "" + textSize);
        textView.setTextSize(textSize);
    }
}
