/*
 * Keeps shared static lists of bitmap holders: addSource fills sources, buildThumbnails shrinks
 * each source and appends it to thumbnails, and clear starts both lists over.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.model2.BitmapHolder;
import photoinphoto.pipcamera.blurphoto.R;

public final class ThumbnailStore {
    public static List<BitmapHolder> sources = new ArrayList<>(10);
    public static List<BitmapHolder> thumbnails = new ArrayList<>(10);

    // Scales each source to the thumbnail width keeping its aspect ratio, then applies its transform.
    public static List<BitmapHolder> buildThumbnails(Context c) {
        for (BitmapHolder bitmapHolder : sources) {
            float width = c.getResources().getDimension(R.dimen.thumbnail_size);
            // Example: a 400x300 bitmap with a 100 thumbnail width gives height 300*100/400 = 75.
            float height = (bitmapHolder.bitmap.getHeight() * width) / ((float) bitmapHolder.bitmap.getWidth());
            // Replaces the holder's own bitmap, so each sources entry and its thumbnails entry are
            // the same object.
            bitmapHolder.bitmap = Bitmap.createScaledBitmap(bitmapHolder.bitmap, (int) width, (int) height, false);
            bitmapHolder.bitmap = bitmapHolder.imageLoader.a(bitmapHolder.bitmap);
            // Calling again without clear appends duplicates.
            thumbnails.add(bitmapHolder);
        }
        return thumbnails;
    }

    public static void clear() {
        // Fresh lists leave any list already returned by buildThumbnails untouched.
        sources = new ArrayList<>();
        thumbnails = new ArrayList<>();
    }

    public static void addSource(BitmapHolder ih) {
        sources.add(ih);
    }
}
