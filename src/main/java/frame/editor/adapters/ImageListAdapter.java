/*
 * Adapter for a grid of image file paths. Each bound row loads its file through Picasso into a
 * square cell, and a tap goes through ThumbnailClickListener to the IntCallback as the row's
 * adapter position. The cell size is computed once in the constructor from ScreenSize.screenWidth,
 * so that value must be set before the adapter is built.
 */
package frame.editor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callback.IntCallback;
import app.config.ScreenSize;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Shows local image files as square thumbnails one third of the screen wide, three to a row.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
   /**
    * Overwritten on every bind, so it holds the path of the most recently bound row, not of a
    * selected one.
    */
   public String currentPath;
   public ArrayList<String> paths;
   /**
    * A single LayoutParams object is given to every cell created.
    */
   public LinearLayout.LayoutParams itemLayoutParams;
   public Context context;
   public IntCallback listener;

   public ImageListAdapter(final ArrayList<String> paths,
                           final Context context,
                           final IntCallback listener) {
      this.paths = paths;
      this.context = context;
      this.listener = listener;
      // Example: a 1080 pixel wide screen gives 360 by 360 items.
      final int size = ScreenSize.screenWidth / 3;
      this.itemLayoutParams = new LinearLayout.LayoutParams(size, size);
   }

   /**
    * Static accessor used by ThumbnailClickListener to reach the callback.
    */
   public static IntCallback getListener(final ImageListAdapter adapter) {
      return adapter.listener;
   }

   @Override
   public void onBindViewHolder(final ImageViewHolder holder, final int position) {
      this.currentPath = this.paths.get(position);
      holder.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
      final File f = new File(this.currentPath);
      // A missing file starts no load, so the view keeps whatever image it already had.
      if (f.exists()) {
         final RequestCreator builder = Picasso.with(this.context).load(f);
         builder.placeholder(R.color.place_holder_even);
         // Tagging with the adapter lets Picasso requests from this list be paused, resumed or
         // cancelled together.
         builder.tag(this);
         // The same colour serves as the placeholder while loading and as the image when loading
         // fails.
         builder.error(R.color.place_holder_even);
         builder.into(holder.getImageView());
      }
   }

   @Override
   public int getItemCount() {
      return this.paths.size();
   }

   @Override
   public ImageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
      // The computed cell size overrides the inflated layout's own width and height.
      view.setLayoutParams(this.itemLayoutParams);
      return new ImageViewHolder(view);
   }

   class ImageViewHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;

      public ImageViewHolder(final View itemView) {
         super(itemView);
         this.imageView = (ImageView) itemView.findViewById(R.id.img);
         itemView.setOnClickListener(new ThumbnailClickListener(this, ImageListAdapter.this));
      }

      public ImageView getImageView() {
         return this.imageView;
      }
   }
}
