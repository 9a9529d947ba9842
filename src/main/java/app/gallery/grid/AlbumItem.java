package app.gallery.grid;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.editor.overlay.ThumbnailLoader;

/**
 * A cell of the gallery grid: an album, named by path, with the MediaStore ids and orientations of
 * its photos, or a single photo, with an empty path, and the number of times it is picked.
 */
public class AlbumItem {
    public final Context context;
    public final String path;
    /**
     * ids and orientations are parallel: index i of each belongs to the same photo, and add keeps
     * them in step.
     */
    public final List<Long> ids = new ArrayList<>();
    public final List<Integer> orientations = new ArrayList<>();
    /**
     * This can go above 1, since one photo may be picked more than once.
     */
    public int selectedCount;

    public AlbumItem(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public void add(long id, int orientation) {
        ids.add(id);
        orientations.add(orientation);
    }

    public String getPath() {
        return path;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getPhotoCount() {
        return ids.size();
    }

    /**
     * The MediaStore thumbnail of the first photo, turned upright; null when there is none.
     */
    public Bitmap getThumbnail() {
        if (ids.isEmpty()) {
            return null;
        }
        // The first photo added stands for the album.
        return ThumbnailLoader.loadThumbnail(context, ids.get(0), orientations.get(0));
    }
}
