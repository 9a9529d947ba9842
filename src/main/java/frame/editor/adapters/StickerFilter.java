/*
 * Filter for StickerAdapter: performFiltering builds the matching list, and publishResults
 * installs it as the adapter's shown items and redraws. Filter runs the first step off the UI
 * thread and the second on it.
 */
package frame.editor.adapters;

import android.widget.Filter;

import app.eraser.StickerInfo;

import java.util.ArrayList;
import java.util.List;

public class StickerFilter extends Filter {
   public final StickerAdapter adapter;

   public StickerFilter(final StickerAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public FilterResults performFiltering(final CharSequence constraint) {
      // constraint must not be null.
      final String charString = constraint.toString();
      List filteredList;
      // An empty query returns the full unfiltered list, restoring every row.
      if (charString.isEmpty()) {
         filteredList = StickerAdapter.getFilteredItems(this.adapter);
      } else {
         filteredList = new ArrayList();
         for (final StickerInfo row : (List<StickerInfo>) StickerAdapter.getFilteredItems(this.adapter)) {
            // Case-insensitive substring match on the sort key; the query heart matches a key of
            // Red_Heart.
            if (row.getSortKey().toLowerCase().contains(charString.toLowerCase())) {
               filteredList.add(row);
            }
         }

         // The adapter's items are replaced in publishResults, on the UI thread.
      }

      final FilterResults filterResults = new FilterResults();
      filterResults.values = filteredList;
      return filterResults;
   }

   @Override
   public void publishResults(final CharSequence constraint, final FilterResults results) {
      StickerAdapter.setItems(this.adapter, (ArrayList) results.values);
      this.adapter.notifyDataSetChanged();
   }
}
