/*
 * Forwards a click on a sticker strip item to the adapter's IntCallback. It passes the holder's
 * adapter position as it stands at the moment of the click.
 */
package app.ui.stickers;

import android.view.View;

/**
 * ClickListener cho content
 */

public class StickerClickListener implements View.OnClickListener {

    public final StickerAdapter.StickerViewHolder holder;
    public final StickerAdapter adapter;

    public StickerClickListener(StickerAdapter.StickerViewHolder holder, StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter.getListener(adapter).onIndexSelected(holder.getAdapterPosition());
    }
}
