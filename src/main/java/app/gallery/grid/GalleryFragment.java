/*
 * Loads every MediaStore image into one AlbumItem per album and one single-photo AlbumItem per id,
 * and shows either the album list or one album's photos in a GridView through the shared shown
 * list. A tap on an album opens it, and a tap on a photo appends its item to selected and raises
 * its selectedCount, so one photo can appear in selected more than once. refreshSelection rebuilds
 * the counter and the strip of picked thumbnails from selected after each change. Done passes the
 * picked ids and orientations, in pick order, to the listener and then clears the selection.
 * Setters called before onCreateView only store their value, since refreshSelection returns while
 * the views are unset.
 */
package app.gallery.grid;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * The photo picker of the collage: the device's albums, read from MediaStore, then the photos of
 * one album. Photos are picked in order (one may be picked twice) up to the selection limit, and
 * the picked ones open the collage screen. Gallery mode makes a scrapbook (9 photos at most), cut
 * mode a collage of shapes, and edit mode opens the first photo tapped on its own.
 */
public class GalleryFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * The most photos a collage takes, one layout set for each count up to it.
     */
    public static int defaultSelection = 15;
    /**
     * The most photos a scrapbook arranges.
     */
    public static final int SCRAPBOOK_LIMIT = 9;

    /**
     * Implemented by the host; each method here is called only when listener is set.
     */
    public interface GalleryFragmentListener {
        /**
         * The gallery is closed.
         */
        void hideFragment();

        /**
         * Opens the collage screen on the photos ids (MediaStore), turned by orientations.
         */
        void openCollage(long[] ids, int[] orientations, boolean isScrap, boolean isShape);
    }

    public GalleryFragmentListener listener;
    /**
     * galleryMode caps the limit at SCRAPBOOK_LIMIT and goes on as isScrap, cutMode goes on as
     * isShape, and editMode skips the selection and hides its bar.
     */
    public boolean galleryMode, editMode, cutMode;
    /**
     * Copied from the static default when the fragment is built, so a later change to
     * defaultSelection reaches only fragments made afterwards.
     */
    public int maxSelection = defaultSelection;

    public final List<AlbumItem> albums = new ArrayList<>();
    /**
     * Keyed by MediaStore id; these single-photo items are the ones shown in an album and added to
     * selected, so their selectedCount is the same object in both places.
     */
    public final Map<Long, AlbumItem> photos = new HashMap<>();
    /**
     * What the grid shows: the albums, or the photos of openAlbum.
     */
    public final List<AlbumItem> shown = new ArrayList<>();
    /**
     * Null while the album list is shown; onItemClick and handleBack branch on it.
     */
    public AlbumItem openAlbum;
    public final List<AlbumItem> selected = new ArrayList<>();

    public GridView grid;
    public PhotoGridAdapter adapter;
    public TextView title;
    public TextView countText;
    public LinearLayout selectedList;
    public View selectionBar;
    public View doneButton;

    public void setListener(GalleryFragmentListener listener) {
        this.listener = listener;
    }

    public void setGalleryMode(boolean galleryMode) {
        this.galleryMode = galleryMode;
        refreshSelection();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        refreshSelection();
    }

    public void setCutMode(boolean cutMode) {
        this.cutMode = cutMode;
    }

    /**
     * Sets the most photos that can be picked.
     */
    public void setSelection(int maxSelection) {
        this.maxSelection = maxSelection;
        refreshSelection();
    }

    public int getLimit() {
        // Example: maxSelection 15 gives 9 in gallery mode and 15 outside it.
        return galleryMode ? Math.min(maxSelection, SCRAPBOOK_LIMIT) : maxSelection;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        grid = (GridView) root.findViewById(R.id.gallery_grid);
        title = (TextView) root.findViewById(R.id.gallery_title);
        countText = (TextView) root.findViewById(R.id.gallery_selected_count);
        selectedList = (LinearLayout) root.findViewById(R.id.gallery_selected_list);
        selectionBar = root.findViewById(R.id.gallery_selection_bar);
        doneButton = root.findViewById(R.id.gallery_done);
        root.findViewById(R.id.gallery_back).setOnClickListener(this);
        doneButton.setOnClickListener(this);
        // shown is handed over once and from then on only changed in place, never replaced, each
        // time followed by notifyDataSetChanged.
        adapter = new PhotoGridAdapter(getActivity(), shown, grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        // Albums must be loaded before showAlbums copies them into shown, and refreshSelection
        // comes last because it needs the views found above.
        loadAlbums();
        showAlbums();
        refreshSelection();
        return root;
    }

    /**
     * Shown again, the gallery starts from the albums with the photos the device has now.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // grid is null until onCreateView has run, so a change before that has nothing to reset.
        if (!hidden && grid != null) {
            // Cleared before reloading because loadAlbums builds new photo items; selected would
            // otherwise hold items that are no longer in the grid.
            clearSelection();
            loadAlbums();
            showAlbums();
        }
    }

    /**
     * Reads every photo of the device, newest first, into its album.
     */
    public void loadAlbums() {
        albums.clear();
        photos.clear();
        // Keeps albums in the order their first photo is read, which with the newest-first query
        // puts the album of the newest photo first.
        Map<String, AlbumItem> byName = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both collections empty, as they were cleared above.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the columns array: 0 is the id, 1 the bucket name, 2 the
                // orientation.
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                // Photos without a bucket name share one album named by the gallery_other_album
                // string.
                if (name == null || name.length() == 0) {
                    name = getString(R.string.gallery_other_album);
                }
                int orientation = cursor.getInt(2);
                AlbumItem album = byName.get(name);
                if (album == null) {
                    album = new AlbumItem(getActivity(), name);
                    byName.put(name, album);
                }
                album.add(id, orientation);
                // The empty path marks this item as a single photo rather than an album.
                AlbumItem photo = new AlbumItem(getActivity(), "");
                photo.add(id, orientation);
                photos.put(id, photo);
            }
        } finally {
            cursor.close();
        }
        albums.addAll(byName.values());
    }

    public void showAlbums() {
        openAlbum = null;
        shown.clear();
        shown.addAll(albums);
        title.setText(R.string.gallery_albums);
        adapter.notifyDataSetChanged();
    }

    public void showAlbum(AlbumItem album) {
        openAlbum = album;
        shown.clear();
        for (long id : album.ids) {
            // Uses the items from photos, so a photo shown here carries the same selectedCount as
            // its entries in selected.
            shown.add(photos.get(id));
        }
        title.setText(album.getPath());
        adapter.notifyDataSetChanged();
        // Scrolls back to the top, as one grid serves every album.
        grid.setSelection(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (openAlbum == null) {
            showAlbum(shown.get(position));
        } else {
            pick(shown.get(position));
        }
    }

    public void pick(AlbumItem photo) {
        // Edit mode opens the tapped photo at once as a one-element array and leaves selected and
        // the counts unchanged.
        if (editMode) {
            if (listener != null) {
                listener.openCollage(new long[]{photo.ids.get(0)}, new int[]{photo.orientations.get(0)}, galleryMode, cutMode);
            }
            return;
        }
        // At the limit the pick is refused with a toast; in gallery mode that is the tenth pick.
        if (selected.size() >= getLimit()) {
            Toast.makeText(getActivity(), getString(R.string.gallery_limit, getLimit()), Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(photo);
        // Raised once per pick, so a photo picked twice has a count of 2.
        photo.selectedCount++;
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    /**
     * index is the photo's position in selected, as fixed on its strip thumbnail.
     */
    public void unpick(int index) {
        AlbumItem photo = selected.remove(index);
        photo.selectedCount--;
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    public void clearSelection() {
        // Counts are set to zero rather than lowered, since a photo picked twice appears twice in
        // this list.
        for (AlbumItem photo : selected) {
            photo.selectedCount = 0;
        }
        selected.clear();
        // adapter is null before onCreateView, when onHiddenChanged cannot reach here but other
        // callers might.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshSelection();
    }

    /**
     * Shows the picked photos in the strip, each taken back by a tap; edit mode has no strip.
     */
    public void refreshSelection() {
        if (selectedList == null) {
            return;
        }
        selectionBar.setVisibility(editMode ? View.GONE : View.VISIBLE);
        countText.setText(getString(R.string.gallery_selected, selected.size(), getLimit()));
        doneButton.setEnabled(!selected.isEmpty());
        // The strip is rebuilt from scratch each time, so after an unpick the later thumbnails get
        // their shifted indexes.
        selectedList.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.gallery_selected_size);
        for (int i = 0; i < selected.size(); i++) {
            ImageView thumbnail = new ImageView(getActivity());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setPadding(2, 2, 2, 2);
            thumbnail.setOnClickListener(new UnpickClickListener(i));
            selectedList.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
            // Each thumbnail is loaded from the first id of its item, which for a single-photo
            // item is its only id.
            adapter.loadImage(selected.get(i).ids.get(0), thumbnail, selected.get(i));
        }
    }

    public void openCollage() {
        long[] ids = new long[selected.size()];
        int[] orientations = new int[selected.size()];
        for (int i = 0; i < ids.length; i++) {
            // The first id and orientation of each item are used, the only ones a single-photo
            // item holds.
            ids[i] = selected.get(i).ids.get(0);
            orientations[i] = selected.get(i).orientations.get(0);
        }
        if (listener != null) {
            listener.openCollage(ids, orientations, galleryMode, cutMode);
        }
        // Cleared after the listener runs; the arrays passed on were built here, so clearing does
        // not change them.
        clearSelection();
    }

    /**
     * Back leaves an album for the album list, then closes the gallery.
     */
    public void handleBack() {
        if (openAlbum != null) {
            showAlbums();
        } else if (listener != null) {
            listener.hideFragment();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gallery_back) {
            handleBack();
        } else if (v.getId() == R.id.gallery_done && !selected.isEmpty()) {
            openCollage();
        }
    }

    /**
     * An inner class so it can call unpick on this fragment; its index is fixed when the strip is
     * built.
     */
    public class UnpickClickListener implements View.OnClickListener {
        public final int index;

        public UnpickClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            unpick(index);
        }
    }
}
