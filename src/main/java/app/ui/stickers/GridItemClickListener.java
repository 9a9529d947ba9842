/*
 * Forwards a click on a sticker grid cell to the adapter's OnItemEditListener. It passes the
 * StickerInfo at the holder's current adapter position, together with that position. Nothing
 * happens when the adapter has no listener.
 */
package app.ui.stickers;

import android.view.View;

import app.eraser.StickerInfo;

/**
 * ClickListener cho content
 */

public class GridItemClickListener implements View.OnClickListener {

    public final StickerGridAdapter.GridViewHolder holder;
    public final StickerGridAdapter adapter;

    public GridItemClickListener(StickerGridAdapter.GridViewHolder holder, StickerGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (StickerGridAdapter.getListener(adapter) != null) {
            int position = holder.getAdapterPosition();
            // getItems returns a raw List, so the element is cast back to StickerInfo.
            StickerGridAdapter.getListener(adapter).onItemEdit(
                    (StickerInfo) StickerGridAdapter.getItems(adapter).get(position), position);
        }
    }
}
