package app.photochooser;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callback.IntCallback;
import app.config.ScreenSize;
import app.model2.ImageItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Grid of photo thumbnails with square cells sized from the screen width; selection state is read
 * from each ImageItem.
 */
public class ChoosePhotoAdapter extends RecyclerView.Adapter<ChoosePhotoAdapter.PhotoViewHolder> {

    public LinearLayout.LayoutParams itemLayoutParams;

    public ArrayList<ImageItem> photos;

    public boolean selectionEnabled = false;

    public ArrayList<String> selectedPaths;

    public int limit;

    public Context context;

    public IntCallback callback;

    public ChoosePhotoAdapter(ArrayList<ImageItem> photos, Context context, int limit, IntCallback callback) {
        this.photos = photos;
        this.limit = limit;
        this.context = context;
        this.callback = callback;

        // Cells are square with a side of a third of the screen width, e.g. 1080 px wide gives
        // 360 x 360.
        int itemSize = ScreenSize.screenWidth / 3;
        itemLayoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);

        selectedPaths = new ArrayList<>();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layoutImage        = inflater.inflate(R.layout.item_choose_photo, parent,
            false);
        // Overrides the inflated layout's params so every cell uses the shared square size.
        layoutImage.setLayoutParams(itemLayoutParams);
        return new PhotoViewHolder(layoutImage);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Indicator visibility is set on every bind because recycled holders keep the previous
        // item's state.
        if (photos.get(position).isSelected())
            holder.chooseIndicator.setVisibility(View.VISIBLE);
        else
            holder.chooseIndicator.setVisibility(View.GONE);

        // Stays null when a file-backed item's file no longer exists, or a resource item has no id
        // (a frame of the status data); then no image load is started for this cell.
        RequestCreator request = null;
        if(photos.get(position).isResourceType()) {
            if (photos.get(position).getResId() != 0) {
                request = Picasso.with(context).load(photos.get(position).getResId());
            }
        } else {
            // Path items are loaded from their file; a missing file leaves the view as it was.
            File file = new File(photos.get(position).getPath());
            if(file.exists()) {
                request = Picasso.with(context).load(file);
            }
        }
        if(request != null) {
            request.placeholder(R.color.place_holder_even);
            request.tag(context);
            request.error(R.color.place_holder_even);
            request.fit();
            request.centerCrop();
            request.into(holder.image);
        }
        // A new listener per bind captures this position; it goes stale if items are inserted or
        // removed without a rebind.
        holder.layoutItem.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        public View layoutItem;
        public ImageView image;
        public View chooseIndicator;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layout_item);
            image      = itemView.findViewById(R.id.img);
            chooseIndicator = itemView.findViewById(R.id.choose);
        }
    }
}
