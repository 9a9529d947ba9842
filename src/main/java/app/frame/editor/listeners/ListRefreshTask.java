/*
 * Runnable that appends items loaded from the activity's filter source to a shared list, hands
 * that list to the adapter and redraws it; because it touches the adapter, it has to run on the UI
 * thread.
 */
package app.frame.editor.listeners;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import com.photoeditor.app.frame.items.ItemLoader;

import frame.editor.adapters.StickerAdapter;
import java.util.List;

public class ListRefreshTask implements Runnable {
   public final FrameEditorActivity activity;
   public final List list;
   public final StickerAdapter adapter;

   public ListRefreshTask(final FrameEditorActivity activity, final List list, final StickerAdapter adapter) {
      this.activity = activity;
      this.list = list;
      this.adapter = adapter;
   }

   @Override
   public void run() {
      // Items are appended without clearing, so a second run adds a second copy of the loaded
      // items.
      this.list.addAll(ItemLoader.loadItems(this.activity.filterSource));
      this.adapter.setItemList(this.list);
      // setItemList alone does not redraw; the notify call makes the list show the new items.
      this.adapter.notifyDataSetChanged();
   }
}
