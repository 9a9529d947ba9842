/*
 * Reports a thumbnail tap to the ImageListAdapter's callback as the holder's adapter position,
 * read at click time; RecyclerView gives -1 when that position is not yet known.
 */
package frame.editor.adapters;

import android.view.View;

public class ThumbnailClickListener implements View.OnClickListener {
   public final ImageListAdapter.ImageViewHolder holder;
   public final ImageListAdapter adapter;

   public ThumbnailClickListener(final ImageListAdapter.ImageViewHolder holder, final ImageListAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public void onClick(final View v) {
      ImageListAdapter.getListener(this.adapter).onIndexSelected(this.holder.getAdapterPosition());
   }
}
