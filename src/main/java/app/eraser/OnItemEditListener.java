package app.eraser;

/**
 * Callback for a sticker item being used (edited) or having finished downloading; index is the
 * item's position.
 */
public interface OnItemEditListener {

    void onDownloaded(StickerInfo downloaded, int index);

    void onItemEdit(StickerInfo edited, int index);
}
