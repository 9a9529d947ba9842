/*
 * Shows a list of BitmapHolder items as named, center-cropped thumbnails in a RecyclerView and
 * hands each tap to a ThumbnailClickListener. The selected position is static, so every instance
 * of the adapter shares one selection, which the click listener reads and updates.
 */
package photo.frame.pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.callback.ItemSelectCallback;
import app.model2.BitmapHolder;
import photoinphoto.pipcamera.blurphoto.R;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 means nothing is chosen yet, so the first tap on any item is reported.
     */
    public static int selectedPosition = -1;

    public Context context;
    public ItemSelectCallback listener;
    public List<BitmapHolder> items;

    /**
     * items must not be null, since its size is read right away for the log.
     */
    public ThumbnailAdapter(List<BitmapHolder> items, Context context, ItemSelectCallback listener) {
        Log.v("THUMBNAILS_ADAPTER", "Thumbnails Adapter has " + items.size() + " items");
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static int setSelectedPosition(int position) {
        selectedPosition = position;
        return selectedPosition;
    }

    public static ItemSelectCallback getListener(ThumbnailAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BitmapHolder item = items.get(position);
        Log.v("THUMBNAILS_ADAPTER", "On Bind View Called");
        // The cast holds because onCreateViewHolder creates only ThumbnailViewHolder.
        final ThumbnailViewHolder vh = (ThumbnailViewHolder) holder;

        // A new mutable ARGB_8888 copy is made on every bind, leaving item.bitmap itself
        // unchanged.
        Bitmap resized = item.bitmap.copy(Bitmap.Config.ARGB_8888, true);

        vh.thumbnail.setImageBitmap(resized);
        vh.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        vh.nameLabel.setText(item.imageLoader.getName());
        // The position is fixed at bind time; it is what the click listener compares with the
        // shared selection.
        vh.thumbnail.setOnClickListener(new ThumbnailClickListener(this, position, item));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.v("THUMBNAILS_ADAPTER", "On Create View Holder Called");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item,
                parent, false);
        return new ThumbnailViewHolder(v);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameLabel;

        public ThumbnailViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnaill);
            nameLabel = view.findViewById(R.id.filter_name);
        }
    }
}
