/*
 * Forwards a tap to the adapter's option listener with the bound item, its bind-time position and
 * the adapter's current item list, which after filtering holds only the matching items.
 */
package frame.editor.adapters;

import android.view.View;

import app.eraser.StickerInfo;

public class ItemOptionClickListener implements View.OnClickListener {
   public final StickerInfo item;
   public final int position;
   public final StickerAdapter adapter;

   public ItemOptionClickListener(final StickerAdapter adapter, final StickerInfo item, final int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public void onClick(final View v) {
      // The list is read at tap time, so any filter applied since binding is reflected.
      StickerAdapter.getItemOptionListener(this.adapter).onItemOption(this.item, StickerAdapter.getItems(this.adapter), this.position);
   }
}
