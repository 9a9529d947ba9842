/*
 * Feeds the first page of the pattern picker. Colours are read from resources once the adapter is
 * attached, every item shares one click listener, and a click moves the single highlighted
 * position and reports it. The photo entry sits at 0, shifting each colour one place up.
 */
package photo.frame.pattern;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * The first page of the pattern picker: item 0 picks a photo, the others are the plain colours of
 * R.array.list_colors. A tap reports its position to the listener.
 */
public class NoneOptionAdapter extends BaseRecyclerAdapter<PatternAdapter.PatternViewHolder> implements View.OnClickListener {
    public final PatternAdapter.PatternSelectListener listener;
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Empty until onAttachedToRecyclerView runs, so before that the list has only the photo item.
     */
    public String[] colors = new String[0];
    /**
     * -1 means no item is highlighted; reset only clears this field, so rows already shown keep
     * their look until rebound.
     */
    public int selectedPosition = -1;
    public RecyclerView recyclerView;

    public NoneOptionAdapter(PatternAdapter.PatternSelectListener listener, int itemWidth, int itemHeight) {
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public void reset() {
        selectedPosition = -1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        colors = recyclerView.getResources().getStringArray(R.array.list_colors);
    }

    @Override
    public int getItemCount() {
        // One extra item for the photo entry: 8 colours give 9 items.
        return colors.length + 1;
    }

    @Override
    public PatternAdapter.PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_pattern, parent, false);
        // The listener is the adapter itself; onClick finds the position from the RecyclerView at
        // click time, so nothing per row is stored.
        itemView.setOnClickListener(this);
        PatternAdapter.PatternViewHolder holder = new PatternAdapter.PatternViewHolder(itemView, true);
        holder.imageView.getLayoutParams().width = itemWidth;
        holder.imageView.getLayoutParams().height = itemHeight;
        return holder;
    }

    @Override
    public void onBindViewHolder(PatternAdapter.PatternViewHolder holder, int position) {
        TextView title = PatternAdapter.PatternViewHolder.getTitleView(holder);
        if (position == 0) {
            holder.imageView.setImageResource(R.drawable.ic_pattern_photo);
            title.setText(R.string.frame_editor_pattern_photo);
            title.setVisibility(View.VISIBLE);
        } else {
            // Position p shows colors[p - 1], so position 1 is the first colour; Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            holder.imageView.setImageDrawable(new ColorDrawable(Color.parseColor(colors[position - 1])));
            title.setVisibility(View.GONE);
        }
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        // RecyclerView.NO_POSITION is -1, given for a view not bound to a position, such as one
        // being removed; such a click is dropped.
        if (position < 0) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Both the old and the new row are rebound so the highlight moves from one to the other.
        notifyItemChanged(old);
        notifyItemChanged(position);
        listener.onPositionSelected(position);
    }
}
