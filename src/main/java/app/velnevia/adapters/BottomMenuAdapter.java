/*
 * RecyclerView adapter for a bottom menu. Each ImageSpec supplies a normal icon resource in width,
 * a highlighted icon resource in height and a title in key. A tap stores the row in
 * checkedPosition, informs the listener and then moves selectedPosition there. The old and new
 * highlighted rows are rebound, so the tapped row shows the height icon in the selected colour and
 * the others show the width icon in white. When useSelectedState is set, each tap also rebinds
 * every row so the icons' selected state follows checkedPosition.
 */
package app.velnevia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.photo.io.ImageSpec;

import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.MenuViewHolder> {
    public final int blackColor = Color.parseColor("#FF000000");
    /**
     * Row last tapped, starting at 0; it drives the icon selected state when useSelectedState is
     * true.
     */
    public int checkedPosition = 0;
    public final int selectedColor = Color.parseColor("#FFF82B34");
    /**
     * Highlighted row; -1 means none, and -1 is the starting value, so nothing is highlighted
     * until a tap or setSelectedPosition.
     */
    public int selectedPosition = -1;
    public boolean useSelectedState;
    public List<ImageSpec> items;
    public Context context;


    public interface OnMenuItemSelectedListener{
        void onItemSelected(int position);
    }

    public OnMenuItemSelectedListener listener;


    public BottomMenuAdapter(List<ImageSpec> data, Context context) {
        items = data;
        this.context = context;
    }


    /**
     * Rebinds the highlighted row, then resets the field. The rebind happens on a later layout
     * pass, which already sees -1 and draws the normal state.
     */
    public void clearSelection() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }


    /**
     * A negative position leaves the selection unchanged but still refreshes the old row. Moving
     * from 1 to 3 rebinds rows 1 and 3.
     */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        if (old >= 0){
            notifyItemChanged(old);
        }
        if (position >= 0){
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }


    public void setListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(MenuViewHolder menuViewHolder, int i) {
        ImageSpec currentItem = items.get(i);
        menuViewHolder.icon.setImageResource(currentItem.width);
        menuViewHolder.title.setText(currentItem.key);

        // The selectedPosition branch below runs after this block and sets the title colour and
        // icon again, so what this block keeps is the icon's selected flag.
        if (useSelectedState){
            menuViewHolder.icon.setSelected(i == checkedPosition);
            menuViewHolder.title.setTextColor((i == checkedPosition) ? selectedColor : blackColor);
        }

        // Example: with selectedPosition 2, row 2 gets the editor_selected_item colour and its
        // height icon, and rows 0, 1 and 3 get white and their width icon.
        if (i == selectedPosition){
            menuViewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.editor_selected_item));
            menuViewHolder.icon.setImageResource(currentItem.height);
        } else {
            menuViewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            menuViewHolder.icon.setImageResource(currentItem.width);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MenuViewHolder(View.inflate(context, R.layout.item_bottom_main_menu, null));
    }

    class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView icon;
        public TextView title;

        @SuppressLint("CutPasteId")
        public MenuViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            icon = (ImageView) itemView.findViewById(R.id.menuIcon);
            title = (TextView) itemView.findViewById(R.id.menuTitle);
        }

        @Override
        public void onClick(View v) {
            // If the row is in the middle of an update, getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1). The listener then receives -1, and
            // setSelectedPosition keeps the old highlight.
            checkedPosition = getAdapterPosition();
            if (useSelectedState){
                notifyDataSetChanged();
            }
            if (listener != null){
                listener.onItemSelected(checkedPosition);
            }
            // The listener is told before the highlight moves, so it still sees the previous
            // selectedPosition.
            setSelectedPosition(checkedPosition);
        }
    }

}
