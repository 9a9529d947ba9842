/*
 * Binds album and photo entries to grid cells and loads each cell's thumbnail on a background
 * task. getView reuses cells through a ViewHolder, sets text and selection badges by whether the
 * entry has a path, then calls loadImage. loadImage puts an AsyncDrawable holding the placeholder
 * and a weak link to its task into the ImageView, so the view records which load is current; a
 * recycled cell cancels a stale task, and a finished task sets its bitmap only if the view still
 * points to it.
 */
package app.gallery.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.task.BaseAsyncTask;
import photoinphoto.pipcamera.blurphoto.R;

public class PhotoGridAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public List<AlbumItem> items = null;
    public GridView gridView;
    public Context context;
    public Bitmap placeholderBitmap;
    public String countFormat = null;

    public PhotoGridAdapter(Context context, List<AlbumItem> objects, GridView gridView) {
        this.items = objects;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.gridView = gridView;
        // Decoded once and shared by every AsyncDrawable shown while thumbnails load.
        placeholderBitmap =
                BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo);
        this.context = context;
        // Used as a format with one integer placeholder for the photo count.
        this.countFormat = context.getString(R.string.gallery_photos);
    }

    class BitmapWorkerTask extends
            BaseAsyncTask<Long, Void, Bitmap> {
        public final WeakReference<ImageView> imageViewRef;
        public AlbumItem photoItem;
        /**
         * 0 means not started yet; cancelPotentialWork treats such a task as stale.
         */
        public long photoId = 0;

        public BitmapWorkerTask(ImageView imageView, AlbumItem photoItem) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewRef = new WeakReference<ImageView>(imageView);
            this.photoItem = photoItem;
        }

        // Load the thumbnail of the photo item.
        @Override
        public Bitmap doInBackground(Long... params) {
            photoId = params[0];
            // photoId is stored before the slow load so cancelPotentialWork can compare it while
            // the task runs.
            return photoItem.getThumbnail();
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A cancelled task discards its result so it never overwrites a newer image.
            if (isCancelled()) {
                bitmap = null;
            }

            if (imageViewRef != null && bitmap != null) {
                if (!bitmap.isRecycled()) {
                    final ImageView imageView = imageViewRef.get();
                    final BitmapWorkerTask bitmapWorkerTask =
                            findBitmapWorkerTask(imageView);
                    // The view may have been recycled for another position; only the task its
                    // AsyncDrawable still names may set the bitmap.
                    if (this == bitmapWorkerTask && imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    static class AsyncDrawable extends BitmapDrawable {
        /**
         * The drawable holds its task weakly, so the drawable alone does not keep the task alive.
         */
        public final WeakReference<BitmapWorkerTask> taskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap,
                             BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            taskReference =
                    new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getWorkerTask() {
            return taskReference.get();
        }
    }

    // Returns true if the previous task was cancelled or no task was bound to this image view.
    // Returns false if a task for the same photo id is already running; it is not stopped then.
    public static boolean cancelPotentialWork(long photoId, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = findBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final long bitmapData = bitmapWorkerTask.photoId;
            // If bitmapData is not yet set or it differs from the new data
            if (bitmapData == 0 || bitmapData != photoId) {
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was cancelled
        return true;
    }

    /**
     * Returns null for a null view or one whose drawable is not an AsyncDrawable, such as a cell
     * already showing its loaded bitmap.
     */
    public static BitmapWorkerTask findBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getWorkerTask();
            }
        }
        return null;
    }

    public void loadImage(long imageID, ImageView imageView, AlbumItem photoItem) {
        // When the same id is already loading into this view, nothing new starts and the running
        // task completes the load.
        if (cancelPotentialWork(imageID, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(imageView, photoItem);
            final AsyncDrawable asyncDrawable =
                    new AsyncDrawable(context.getResources(),
                            placeholderBitmap, task);
            // The drawable is set before execute so that in onPostExecute the task finds itself as
            // the view's current task.
            imageView.setImageDrawable(asyncDrawable);
            task.execute(imageID);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids; getView also passes the position to loadImage as the image id,
        // so cancellation compares positions.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView = convertView;
        // A null convertView means a fresh cell, whose child views are looked up once and cached
        // in a ViewHolder tag for reuse.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.grid_item, null);
            holder = new ViewHolder();
            holder.photoPath = (TextView) rowView.findViewById(R.id.textView_path);
            holder.photoCount = (TextView) rowView.findViewById(R.id.textViewCount);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.imageView);
            holder.textContainer = rowView.findViewById(R.id.grid_item_text_container);
            holder.selectedCount = (TextView) rowView.findViewById(R.id.textViewSelectedItemCount);
            holder.chooseButton = rowView.findViewById(R.id.choose);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        String albumPath = items.get(position).getPath();
        // An entry with a non-empty path is shown as an album with name and count; an empty or
        // null path is a single photo with a selection badge.
        boolean displayAlbum = (albumPath != null) && albumPath.length() != 0;
        if (!displayAlbum) {
            if (holder.textContainer.getVisibility() == View.VISIBLE) {
                holder.textContainer.setVisibility(View.GONE);
            }

            // The selection count and choose button are shown and hidden together, and visibility
            // changes only when it differs from the wanted state.
            if (items.get(position).getSelectedCount() > 0) {
                holder.selectedCount.setText("" + items.get(position).getSelectedCount());
                if (holder.selectedCount.getVisibility() == View.INVISIBLE) {
                    holder.selectedCount.setVisibility(View.VISIBLE);
                    holder.chooseButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.selectedCount.getVisibility() == View.VISIBLE) {
                    holder.selectedCount.setVisibility(View.INVISIBLE);
                    holder.chooseButton.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (holder.textContainer.getVisibility() == View.GONE) {
                holder.textContainer.setVisibility(View.VISIBLE);
            }
            holder.photoPath.setText(items.get(position).getPath());
            // Falls back to a bare number when no format was loaded, so 12 photos then read as 12.
            if(countFormat == null){
                countFormat = "%d";
            }
            holder.photoCount.setText(
                    String.format(countFormat,
                            items.get(position).getPhotoCount()));

            // Album cells never show the selection badge, so a recycled photo cell must clear it
            // here.
            if (holder.selectedCount.getVisibility() == View.VISIBLE) {
                holder.selectedCount.setVisibility(View.INVISIBLE);
                holder.chooseButton.setVisibility(View.INVISIBLE);
            }
        }

        loadImage(position, holder.thumbnail, items.get(position));
        return rowView;
    }

    static class ViewHolder {
        public TextView photoPath;
        public TextView photoCount;
        public ImageView thumbnail;
        public View textContainer;
        public TextView selectedCount;
        public View chooseButton;
    }
}
