package app.text.library;

/**
 * Opens the text editor on a text: null for a new one, else the text of a sticker to change.
 */
public interface TextLoadListener {
    /**
     * TextStickerView passes its own TextData from the keyboard handle.
     */
    void onLoad(TextData data);
}
