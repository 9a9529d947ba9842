/*
 * Shows the stickers of one folder as grid cells, each sized from half of
 * ScreenSize.getLargeWidth. Items with kind 0 load their title from assets, and items with kind 2
 * load their caption as a file, both through Picasso. GridItemClickListener handles clicks and
 * reaches the listener and the item list through the static getListener and getItems.
 */
package app.ui.stickers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.eraser.OnItemEditListener;
import app.eraser.StickerInfo;
import app.config.ScreenSize;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Adapter cho content
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.GridViewHolder> {

    public List<StickerInfo> items;

    public Context context;

    public OnItemEditListener listener;

    public LinearLayout.LayoutParams itemParams;

    public StickerGridAdapter(List<StickerInfo> stickerInfos, Context context, OnItemEditListener listener) {
        this.items = stickerInfos;
        this.context = context;
        this.listener = listener;
        // Height is half the large width and width is 1.3 times that; for example, a large width
        // of 400 gives 260 by 200. Integer division runs before the multiply, so a large width of
        // 401 also gives 260 by 200.
        this.itemParams = new LinearLayout.LayoutParams((int) (ScreenSize.getLargeWidth() / 2 * 1.3), ScreenSize.getLargeWidth() / 2);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        RequestCreator builder;

        StickerInfo item = items.get(position);
        if (item.getKind() == 0) {
            //load icon asset
            builder = Picasso.with(context).load("file:///android_asset/" + items.get(position).title);
            builder.tag(context);
            builder.error(R.color.place_holder_even);
            builder.into(holder.image);

        } else if(item.getKind() == 2){
            //load icon from sdcard
            File prepareFile = new File(item.getCaption());
            // A missing file shows the placeholder instead.
            if(prepareFile.exists()){
                // The file has just been checked to exist, so Picasso reads it through a file Uri.
                builder = Picasso.with(context).load(Uri.fromFile(prepareFile));
                builder.tag(context);
                builder.error(R.color.place_holder_even);
                builder.into(holder.image);
            } else {
                // Cancelling keeps an earlier load on this recycled cell from replacing the
                // placeholder afterwards.
                Picasso.with(context).cancelRequest(holder.image);
                holder.image.setImageResource(R.color.place_holder_even);
            }
        } else {
            // Kinds other than 0 and 2 return here without loading or clearing the image.
            return;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker,
                parent, false);
        itemView.setLayoutParams(itemParams);
        return new GridViewHolder(itemView);
    }

    class GridViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout container;

        public GridViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            container = (LinearLayout) itemView.findViewById(R.id.layout_item);

            itemView.setOnClickListener(new GridItemClickListener(this, StickerGridAdapter.this));
        }
    }

    public static OnItemEditListener getListener(StickerGridAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns a raw List, so callers cast each element back to StickerInfo.
     */
    public static List getItems(StickerGridAdapter adapter) {
        return adapter.items;
    }
}
