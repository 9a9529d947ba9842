/*
 * Forwards a tap on a sticker row to the adapter's item click listener, passing the item and the
 * position captured at bind time. There is no null check here; StickerAdapter installs this
 * listener only when that listener is set.
 */
package frame.editor.adapters;

import android.view.View;

import app.eraser.StickerInfo;

public class ItemClickListener implements View.OnClickListener {
   public final StickerInfo item;
   public final int position;
   public final StickerAdapter adapter;

   public ItemClickListener(final StickerAdapter adapter, final StickerInfo item, final int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public void onClick(final View v) {
      StickerAdapter.getItemClickListener(this.adapter).onItemClick(this.item, this.position);
   }
}
