/*
 * Shows a horizontal strip of sticker thumbnails with at most one highlighted position. Items with
 * kind 2 load their caption as a file path; every other kind loads from assets. All loads go
 * through Picasso, with a placeholder color on error. setSelectedPosition refreshes the old and
 * new rows, so onBindViewHolder repaints each one's background. Clicks reach the IntCallback
 * through StickerClickListener.
 */
package app.ui.stickers;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callback.IntCallback;
import app.config.ScreenSize;
import app.eraser.StickerInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Adapter cho content
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public List<StickerInfo> items;

    public IntCallback listener;

    public Context context;

    /**
     * -1 means nothing is selected. It stays -1 until setSelectedPosition receives an in-range
     * index.
     */
    public int selectedPosition = -1;

    public LinearLayout.LayoutParams itemParams;

    public StickerAdapter(List<StickerInfo> stickerInfos, Context context, IntCallback listener) {
        this.items = stickerInfos;
        this.context = context;
        this.listener = listener;

        // Items are 1.3 times as wide as they are tall; for example, a spacing of 100 px gives 130
        // by 100. The int cast drops any fraction.
        this.itemParams = new LinearLayout.LayoutParams((int) (ScreenSize.getSpacing() * 1.3),
                ScreenSize.getSpacing());
    }

    /**
     * Ghi nhận vị trí item được selected
     *
     * @param position vị trí cần select
     */
    public void setSelectedPosition(int position) {

        // The previous row is redrawn first so its highlight can clear. An out-of-range new
        // position leaves selectedPosition unchanged, so the old row stays highlighted.
        if (selectedPosition >= 0 && selectedPosition < items.size())
            notifyItemChanged(selectedPosition);

        if (position >= 0 && position < items.size()) {
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        RequestCreator builder;

        StickerInfo item = items.get(position);
        // Kinds 0 and the default branch both load the title from assets; kind 2 loads the
        // caption as a file path.
        if (item.getKind() == 0) {
            //load icon asset
            builder = Picasso.with(context).load("file:///android_asset/" + items.get(position).title);
            // Tagging with the context lets Picasso pause or cancel all of this context's requests
            // together by that tag.
            builder.tag(context);
            builder.error(R.color.place_holder_even);
            builder.into(holder.image);

        } else if(item.getKind() == 2){
            //load icon from sdcard
            File prepareFile = new File(item.getCaption());
            // A missing file shows the placeholder instead.
            if(prepareFile.exists()){
                builder = Picasso.with(context).load(Uri.fromFile(prepareFile));
                builder.tag(context);
                builder.error(R.color.place_holder_even);
                builder.into(holder.image);
            } else {
                // Cancelling keeps an earlier load on this recycled view from landing after the
                // placeholder has been set.
                Picasso.with(context).cancelRequest(holder.image);
                holder.image.setImageResource(R.color.place_holder_even);
            }
        } else {
            //load icon asset
            builder = Picasso.with(context).load("file:///android_asset/" + item.getTitle());
            builder.tag(context);
            builder.error(R.color.place_holder_even);
            builder.into(holder.image);
        }

        //selected
        if (position == selectedPosition) {
            // Both branches set a color, so a recycled view never keeps the highlight of another
            // position.
            holder.image.setBackgroundColor(ContextCompat.getColor(context, R.color.lightColorPrimary));
        } else {
            //deselected
            holder.image.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    /**
     * Only swaps the list reference. There is no notify call here and selectedPosition is not
     * reset, so the caller must refresh the view.
     */
    public void setItems(List<StickerInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker,
                parent, false);
        itemView.setLayoutParams(itemParams);
        return new StickerViewHolder(itemView);
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            itemView.setOnClickListener(new StickerClickListener(this, StickerAdapter.this));
        }
    }

    public static IntCallback getListener(StickerAdapter adapter) {
        return adapter.listener;
    }
}
