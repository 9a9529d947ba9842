/*
 * Builds the pattern and frame pickers for an editor screen: setupPicker fills a group list
 * adapter and then a list of per-group item adapters, and selectPage swaps the matching item
 * adapter into the shared RecyclerView. Page 0 of the group list stands for no pattern, and page p
 * maps to adapters index p - 1, so both build methods check that the group list holds exactly one
 * more entry than adapters. Decoded bitmaps are held in cachedBitmap and recycled on the next
 * decode. Picked images arrive through handleResult and the ImagePicker listener.
 */
package photo.frame.pattern;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

import app.editor.overlay.feedback.ImagePicker;
import app.editor.overlay.feedback.ImageUtils;
import app.photo.model.FrameOption;
import app.eraser.StickerInfo;
import app.photo.util.BitmapRecycler;
import app.main.ColorPalette;
import photoinphoto.pipcamera.blurphoto.R;

public class FramePatternController {
    public PatternCallback callback;
    public LinearLayout listLayout, placeholderLayout;
    /**
     * Owned by this controller: decodeScaledBitmap recycles it before each new decode.
     */
    public Bitmap cachedBitmap;
    /**
     * One item adapter per group page after page 0, so index i serves page i + 1.
     */
    public ArrayList<BaseRecyclerAdapter> adapters = new ArrayList<>();
    public ImagePicker imagePicker;
    /**
     * Static, so one list is shared by all instances, and each constructor replaces it with a
     * fresh empty list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public ImagePicker.DecodeFileResultCallback pickerListener = new FramePickerListener(this);
    public PatternAdapter groupAdapter;
    public Activity activity;
    public RecyclerView recyclerView;

    /**
     * Stores references only; adapters stays empty until setupPicker runs.
     */
    public FramePatternController(FragmentActivity activity, PatternCallback callback,
                                  LinearLayout recyclerViewPlace, LinearLayout listLayout, RecyclerView recyclerView,
                                  int itemWidth, int itemHeight) {
        this.callback = callback;
        this.listLayout = listLayout;
        this.placeholderLayout = recyclerViewPlace;
        this.recyclerView = recyclerView;
        imagePaths = new ArrayList<>();
        this.activity = activity;
    }

    // Static entry for decoding through the given controller.
    public static Bitmap decodeBitmap(FramePatternController controller, String pathFile, int size) {
        return controller.decodeScaledBitmap(pathFile, size);
    }

    public static boolean canShowFrames(FragmentActivity context) {
        return false;
    }

    /**
     * Any bitmap returned by an earlier call is recycled first, so callers must stop drawing it
     * once they decode again. The loader gets half the requested size, for example 1080 becomes
     * 540, and a failed load returns null.
     */
    public final Bitmap decodeScaledBitmap(String pathFile, int size) {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
        }
        Bitmap bitmap = ImageUtils.loadOrientedBitmap(pathFile, size / 2);
        if (bitmap == null) {
            return null;
        }
        cachedBitmap = bitmap;
        return cachedBitmap;
    }

    /**
     * Creates the picker only while an activity is held, and wires it to pickerListener so decoded
     * files come back to this controller.
     */
    public void initPicker() {
        if (activity != null) {
            imagePicker = new ImagePicker(activity);
            imagePicker.setListener(pickerListener);
        }
    }

    /**
     * onReset fires first for every page. Page 0 reports itemIndex -1 with a null bitmap; any
     * other page p shows adapters[p - 1], for example page 3 shows adapters[2], so p must not
     * exceed adapters.size().
     */
    public void selectPage(int position) {
        if (callback != null) {
            callback.onReset();
            if (position == 0) {
                callback.onBitmapReady(-1, null);
            } else if (position != 0) {
                if (adapters != null && !adapters.isEmpty()) {
                    position -= 1;
                    // A newly attached adapter only needs reset; the one already attached also
                    // needs notifyDataSetChanged so its visible rows are rebound.
                    if (adapters.get(position) != recyclerView.getAdapter()) {
                        recyclerView.setAdapter(adapters.get(position));
                        adapters.get(position).reset();
                    } else {
                        adapters.get(position).reset();
                        adapters.get(position).notifyDataSetChanged();
                    }
                    // The item list is revealed and the placeholder hidden only when a non-zero
                    // page had an adapter to show.
                    if (listLayout != null) {
                        listLayout.setVisibility(View.VISIBLE);
                    }
                    if (placeholderLayout != null) {
                        placeholderLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Ignores cancelled or failed results; the picker is created here if initPicker was not called
     * earlier.
     */
    public void handleResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (imagePicker == null) {
                initPicker();
            }
            imagePicker.handleResult(data, 0);
        }
    }

    /**
     * The group list is built from the default icons in both modes, with the frame or collage item
     * layout. Frame mode fills adapters from frame sources only, while collage mode first attaches
     * a none option to the RecyclerView and then fills adapters from directories and the built-in
     * pattern groups.
     */
    public void setupPicker(FragmentActivity activity, int itemWidth,
                            int itemHeight, boolean isShowFrame) {
        ArrayList<FrameOption> list = PatternLibrary.getDefaultPatterns(activity);
        int itemLayoutId = isShowFrame ? R.layout.item_frame_pattern : R.layout.item_collage_pattern;
        groupAdapter = new PatternAdapter(activity, list, new EditorSelectionBridge(this), itemWidth, itemHeight, false, false, itemLayoutId);
        groupAdapter.reset();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (isShowFrame) {
            buildFrameAdapters(activity, itemWidth, itemHeight);
        } else {
            recyclerView.setAdapter(new NoneOptionAdapter(new EditorPositionBridge(this), itemWidth, itemHeight));
            buildCollageAdapters(activity, itemWidth, itemHeight);
        }
    }

    /**
     * Adds one adapter per group item flagged isFrame whose directory yields images, plus one for
     * ColorPalette's secondary items when present. If the total then disagrees with the group
     * list, for example 4 adapters against 8 group items where 5 are needed, the group list is
     * emptied so no page points past the adapters.
     */
    public final void buildFrameAdapters(Activity activity, int itemWidth, int itemHeight) {
        adapters.clear();
        for (int i = 0, size = groupAdapter.items.size(); i < size; i++) {
            if (groupAdapter.items.get(i).isFrame) {
                ArrayList<FrameOption> currentList = PatternLibrary.loadFramesFromDir(groupAdapter.items.get(i).resource, groupAdapter.items.get(i).getDisplayName());
                if (currentList != null && !currentList.isEmpty()) {
                    adapters.add(new PatternAdapter(activity, currentList, new EditorDefaultBitmapListener(this, activity),
                            itemWidth, itemHeight, true, true, R.layout.item_frame_pattern));
                } else {
                    // Reached when the directory has no images; no adapter is added for this
                    // group.
                    BitmapRecycler.extractTo(new File(groupAdapter.items.get(i).getResource()), groupAdapter.items.get(i).resource);
                }
            }
        }
        if (ColorPalette.resourceGroup != null && ColorPalette.resourceGroup.secondaryItems != null) {
            ArrayList<FrameOption> list = new ArrayList<>();
            for (StickerInfo sticker : ColorPalette.resourceGroup.secondaryItems) {
                list.add(new FrameOption(sticker.weight, "_default_frame", false));
            }
            adapters.add(new PatternAdapter(activity, list, new EditorUncheckedBitmapListener(this, activity),
                    itemWidth, itemHeight, true, true, R.layout.item_frame_pattern));
        }
        if (groupAdapter.items.size() != (adapters.size() + 1)) {
            groupAdapter.setItems(PatternLibrary.emptyFrames(activity));
        }
    }

    /**
     * adapters[0] is always a none option, followed by directory adapters for isFrame items and
     * then one adapter per PatternLibrary.patternGroups row. With no isFrame items this gives 1 +
     * 6 = 7 adapters, matching the 8 default icons; any other total replaces the group list with
     * the default patterns.
     */
    public final void buildCollageAdapters(Activity activity, int itemWidth, int itemHeight) {
        BaseRecyclerAdapter adapter;
        int count = PatternLibrary.patternGroups.length;
        adapters.clear();
        adapters.add(new NoneOptionAdapter(new EditorPositionCallback(this), itemWidth, itemHeight));
        for (int i = 0, size = groupAdapter.items.size(); i < size; i++) {
            if (groupAdapter.items.get(i).isFrame) {
                ArrayList<FrameOption> currentList = PatternLibrary.loadFramesFromDir(groupAdapter.items.get(i).resource,
                        groupAdapter.items.get(i).getDisplayName());
                if (currentList != null && !currentList.isEmpty()) {
                    adapter = new PatternAdapter(activity, currentList,
                            new EditorPreviewBitmapListener(this, activity), itemWidth, itemHeight,
                            true, true, R.layout.item_collage_pattern);
                    adapters.add(adapter);
                }
            }
        }
        for (int i = 0; i < count; i++) {
            ArrayList<FrameOption> list = new ArrayList<>();
            for (int id : PatternLibrary.patternGroups[i]) {
                list.add(new FrameOption(id));
            }
            adapter = new PatternAdapter(activity, list, new EditorThumbBitmapListener(this, activity),
                    itemWidth, itemHeight, true, true, R.layout.item_collage_pattern);
            adapters.add(adapter);
        }
        if (groupAdapter.items.size() != (adapters.size() + 1)) {
            groupAdapter.setItems(PatternLibrary.getDefaultPatterns(activity));
        }
    }

    /**
     * Receives results from this controller; onBitmapReady(-1, null) marks the page 0 choice.
     */
    public interface PatternCallback {
        void onBitmapReady(int itemIndex, Bitmap bitmap);
        void onReset();
        void onPageSelected(int position);
        void onBitmapLoaded(Bitmap bitmap);
    }
}
