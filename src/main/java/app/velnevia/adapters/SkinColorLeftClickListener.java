/*
 * Left-swatch click handler. It turns the holder's current row m into palette index 2m, updates
 * the adapter's selection with both values and reports only the palette index to the listener.
 * Example: row 3 gives index 6.
 */
package app.velnevia.adapters;

import android.view.View;

public class SkinColorLeftClickListener implements View.OnClickListener {
    public final SkinColorAdapter.SkinColorViewHolder holder;
    public final SkinColorAdapter adapter;

    public SkinColorLeftClickListener(SkinColorAdapter.SkinColorViewHolder holder, SkinColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int m = holder.getAdapterPosition();
        int clickedIndex = m * 2;

        adapter.setSelection(m, clickedIndex);

        if (SkinColorAdapter.getListener(adapter) != null){
            SkinColorAdapter.getListener(adapter).onColorSelected(clickedIndex);
        }
    }
}
