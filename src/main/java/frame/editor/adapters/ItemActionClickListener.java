/*
 * Forwards a tap on a row's action area to the StickerAdapter's action listener with the bound
 * item, and does nothing when no action listener is set.
 */
package frame.editor.adapters;

import android.view.View;

import app.eraser.StickerInfo;

public class ItemActionClickListener implements View.OnClickListener {
   public final StickerInfo item;
   public final StickerAdapter adapter;

   public ItemActionClickListener(final StickerAdapter adapter, final StickerInfo item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public void onClick(final View v) {
      if (StickerAdapter.getActionListener(this.adapter) != null) {
         StickerAdapter.getActionListener(this.adapter).onItemAction(this.item);
      }
   }
}
