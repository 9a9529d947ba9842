/*
 * Lists FrameOption items as thumbnails with optional titles, loads images with Picasso from a
 * file or a drawable id, and paints the item at selectedPosition with selectedColor. Each item
 * view's clicks go to onClick, which maps the view to an adapter position and calls selectItem.
 * selectItem reports either the FrameOption or only the position to the PatternSelectListener,
 * then may move the highlight. The Editor listener classes implement that interface to reach the
 * frame controller. The adapter must be attached to a RecyclerView before clicks arrive.
 */
package photo.frame.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.photo.model.FrameOption;
import app.photo.util.BitmapRecycler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

@SuppressLint("InflateParams")
public class PatternAdapter extends BaseRecyclerAdapter<PatternAdapter.PatternViewHolder> implements View.OnClickListener {
    public ArrayList<FrameOption> items;
    public Context context;
    public PatternSelectListener listener;
    public int normalColor;
    public RecyclerView recyclerView;
    public int selectedColor;
    public int selectedPosition;
    public int layoutResId;
    public int thumbnailSize;
    /**
     * Picks which listener method selectItem calls; when false it also makes thumbnails
     * center-cropped.
     */
    public boolean useItemCallback = false;
    /**
     * When false, selectItem only reports the pick and leaves the highlight for the caller to move
     * with highlightItem.
     */
    public boolean autoHighlight = true;

    public static class PatternViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public PatternViewHolder(View view, boolean z) {
            super(view);

            this.imageView = (ImageView) view.findViewById(R.id.image_view_collage_icon);
            this.titleView = (TextView) view.findViewById(R.id.txt_item_pattern_title);
            // Only when z is false is the scale type overridden; otherwise the layout's own scale
            // type stays.
            if (!z) {
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        public static TextView getTitleView(PatternViewHolder patternViewHolder) {
            return patternViewHolder.titleView;
        }

    }

    public interface PatternSelectListener {
        void onItemSelected(FrameOption frameOption, int i);

        void onPositionSelected(int i);
    }

    @Override
    public void reset() {
        // -1 matches no position, so after a reset no item is bound with selectedColor.
        this.selectedPosition = -1;
    }

    public PatternAdapter(Context context, ArrayList<FrameOption> items, PatternSelectListener patternSelectListener, int normalColor, int selectedColor, boolean z, boolean autoHighlight, int i) {
        this.items = items;
        this.listener = patternSelectListener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.useItemCallback = z;
        this.autoHighlight = autoHighlight;
        this.context = context;
        this.layoutResId = i;
        this.thumbnailSize = BitmapRecycler.getMaxImageSize(context, 1, 500.0f);
    }

    /**
     * selectedPosition is kept, so the same index stays highlighted in the new list.
     */
    public void setItems(ArrayList<FrameOption> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The listener must be set. In item-callback mode the position must also be a valid index into
     * items.
     */
    public void selectItem(int position) {
        if (useItemCallback) {
            listener.onItemSelected(items.get(position), position);
        } else {
            listener.onPositionSelected(position);
        }

        if (autoHighlight) {
            highlightItem(position);
        }
    }

    /**
     * The old and new positions are both rebound so onBindViewHolder repaints them. Moving from 2
     * to 5 turns row 2 back to normalColor and row 5 to selectedColor. selectedPosition starts at
     * 0, so item 0 is highlighted until reset or another selection.
     */
    public void highlightItem(int index) {
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = index;
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        int position = this.recyclerView.getChildAdapterPosition(view);
        // NO_POSITION comes back for a view no longer tied to an adapter item, such as one being
        // removed; such clicks are dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectItem(position);
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's layout parameters from the XML are
        // not applied.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutResId, null);
        PatternViewHolder myViewHolder = new PatternViewHolder(itemView, this.useItemCallback);
        itemView.setOnClickListener(this);
        return myViewHolder;
    }

    public void bindItem(PatternViewHolder patternViewHolder, FrameOption frameOption, int i) {
        if (PatternViewHolder.getTitleView(patternViewHolder) != null) {
            // Options that are not enabled hide the title completely.
            if (frameOption.isEnabled()) {
                PatternViewHolder.getTitleView(patternViewHolder).setText(frameOption.getDisplayName());
                PatternViewHolder.getTitleView(patternViewHolder).setVisibility(View.VISIBLE);
            } else {
                PatternViewHolder.getTitleView(patternViewHolder).setVisibility(View.GONE);
            }
        }
        RequestCreator imageRequest2;
        if (frameOption.isFrame) {
            File file = new File(frameOption.getResource());
            // When the file is missing no load is issued, so the image view keeps whatever a
            // recycled holder last showed.
            if (file.exists()) {
                RequestCreator imageRequest;
                imageRequest = Picasso.with(this.context)
                        .load(Uri.fromFile(file));
                // Width 400 with height 0 keeps the aspect ratio, and onlyScaleDown leaves images
                // narrower than 400 at their own size.
                imageRequest.resize(400, 0);
                imageRequest.onlyScaleDown();
                imageRequest.into(patternViewHolder.imageView);
            }
        } else {
            imageRequest2 = Picasso.with(this.context)
                    .load(frameOption.index);
            imageRequest2.resize(400, 0);
            imageRequest2.onlyScaleDown();
            imageRequest2.into(patternViewHolder.imageView);
        }
        if (i % 2 == 0) {
            patternViewHolder.imageView.setBackgroundResource(R.color.place_holder_even);
        } else {
            patternViewHolder.imageView.setBackgroundResource(R.color.place_holder_even);
        }
    }

    @Override
    public void onBindViewHolder(PatternViewHolder patternViewHolder, int i) {
        bindItem(patternViewHolder, this.items.get(i), i);
        // The highlight is decided on every bind, which is what lets highlightItem work through
        // notifyItemChanged alone.
        if (this.selectedPosition == i) {
            patternViewHolder.itemView.setBackgroundColor(this.selectedColor);
        } else {
            patternViewHolder.itemView.setBackgroundColor(this.normalColor);
        }
    }


}
