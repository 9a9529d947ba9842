package app.eraser;

/**
 * Callback for a sticker item being removed or edited; index is the item's position.
 */
public interface OnItemEditListener {

    void onItemRemove(StickerInfo deleted, int index);

    void onItemEdit(StickerInfo edited, int index);
}
