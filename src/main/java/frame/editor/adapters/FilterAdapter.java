/*
 * Shows a row of filter thumbnails, drawn from image resource ids, and keeps one selected position
 * whose item view gets the selected background. Each item view's clicks go to this adapter's
 * onClick. That method repaints the old and new item, stores the position, calls selectionListener
 * and then clickListener. highlightItem selects an item from code instead. Both paths use the
 * RecyclerView saved in onAttachedToRecyclerView, so the adapter must be attached first.
 * selectionListener must be set before any selection change, because both paths call it without a
 * null check.
 */
package frame.editor.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import photoinphoto.pipcamera.blurphoto.R;

@SuppressLint("InflateParams")
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> implements View.OnClickListener {
    public ItemClickListener clickListener;
    public int normalBackground;
    public View selectedView;
    public int selectedPosition;
    public RecyclerView recyclerView;
    public int[] filterResIds;
    public int selectedBackground;
    public SelectionListener selectionListener;
    /**
     * Items are flagged locked only when lockEnabled is set and their index is strictly greater
     * than this value. With 5, index 5 stays unlocked and index 6 is locked. The constructor
     * always overwrites the default.
     */
    public int premiumStartIndex = 1000;
    public boolean lockEnabled = false;

    public FilterAdapter(int[] filterResIds, ItemClickListener clickListener, int normalBackground, int selectedBackground, int premiumStartIndex, boolean lockEnabled) {
        this.filterResIds = filterResIds;
        this.clickListener = clickListener;
        this.normalBackground = normalBackground;
        this.selectedBackground = selectedBackground;
        this.premiumStartIndex = premiumStartIndex;
        this.lockEnabled = lockEnabled;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.selectionListener.onSelectionChanged(selectedPosition);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_fragment, null);
        FilterViewHolder holder = new FilterViewHolder(itemView);
        holder.setListener(this.clickListener);
        // One click listener, the adapter itself, serves every item view; it works out the
        // position from the clicked view.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder viewHolder, int i) {
        boolean locked = false;

        // The comparison is strict, so the item at premiumStartIndex itself is never locked.
        if (lockEnabled && i > premiumStartIndex) {
            locked = true;
        }

        viewHolder.bindFilter(this.filterResIds[i], locked);
        // The background is chosen on every bind, so a recycled view that was once selected is
        // repainted from selectedPosition rather than keeping its old look.
        if (this.selectedPosition == i) {
            viewHolder.itemView.setBackgroundResource(this.selectedBackground);
        } else {
            viewHolder.itemView.setBackgroundResource(this.normalBackground);
        }
    }

    public void highlightItem(int pos) {
        if (this.selectedView != null) {
            this.selectedView.setBackgroundResource(this.normalBackground);
        }
        // getChildAt takes an index among the child views currently attached, so this can be null.
        // The null check then skips painting, and onBindViewHolder paints the item later from
        // selectedPosition.
        this.selectedView = this.recyclerView.getChildAt(pos);
        if (this.selectedView != null) {
            this.selectedView.setBackgroundResource(this.selectedBackground);
        }
        setSelectedPosition(pos);
    }

    @Override
    public int getItemCount() {
        return this.filterResIds.length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        // Maps the clicked view back to its adapter position.
        int pos = this.recyclerView.getChildPosition(view);
        // The old selection's holder is null once it has scrolled out of view; its background is
        // then fixed at the next bind.
        RecyclerView.ViewHolder oldVh = this.recyclerView.findViewHolderForPosition(this.selectedPosition);
        if (!(oldVh == null || oldVh.itemView == null)) {
            oldVh.itemView.setBackgroundResource(this.normalBackground);
        }
        View oldView = this.selectedView;
        this.selectedPosition = pos;
        this.selectionListener.onSelectionChanged(this.selectedPosition);
        view.setBackgroundResource(this.selectedBackground);
        this.selectedView = view;
        // The click listener is called last, after the selection state and background are already
        // updated.
        this.clickListener.onItemClicked(pos);
    }

    public interface SelectionListener {
        void onSelectionChanged(int i);
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ItemClickListener listener;
        public ImageView thumb;

        public FilterViewHolder(View view) {
            super(view);
            this.thumb = (ImageView) view.findViewById(R.id.filter_image);
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public void bindFilter(int resId, boolean lockEffect) {
            this.thumb.setImageResource(resId);
        }


    }

    public interface ItemClickListener {
        void onItemClicked(int i);
    }
}
