/*
 * Right-swatch click handler. It turns the holder's current row m into palette index 2m+1, updates
 * the adapter's selection with both values and reports only the palette index to the listener.
 * Example: row 3 gives index 7.
 */
package app.velnevia.adapters;

import android.view.View;

public class SkinColorRightClickListener implements View.OnClickListener {
    public final SkinColorAdapter.SkinColorViewHolder holder;
    public final SkinColorAdapter adapter;

    public SkinColorRightClickListener(SkinColorAdapter.SkinColorViewHolder holder, SkinColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int m = holder.getAdapterPosition();
        int clickedIndex = m * 2 + 1;

        adapter.setSelection(m, clickedIndex);

        if (SkinColorAdapter.getListener(adapter) != null){
            SkinColorAdapter.getListener(adapter).onColorSelected(clickedIndex);
        }
    }
}
