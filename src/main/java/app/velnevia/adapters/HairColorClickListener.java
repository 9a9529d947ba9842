/*
 * Click handler for a hair colour swatch. It reads the holder's position when the click happens,
 * so recycled holders report their current row. It moves the adapter's selection there and then
 * passes that same position, with "none" as 0, to the adapter's listener if one is set.
 */
package app.velnevia.adapters;

import android.view.View;

public class HairColorClickListener implements View.OnClickListener {
    public final HairColorAdapter.HairColorViewHolder holder;
    public final HairColorAdapter adapter;

    public HairColorClickListener(HairColorAdapter.HairColorViewHolder holder, HairColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int currentPosition = holder.getAdapterPosition();
        adapter.setSelectedPosition(currentPosition);
        if (HairColorAdapter.getListener(adapter) != null){
            HairColorAdapter.getListener(adapter).onColorSelected(currentPosition);
        }
    }
}
