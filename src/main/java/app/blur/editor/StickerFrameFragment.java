/*
 * Sticker picker built from a ViewPager of sticker pages and a horizontal strip with one preview
 * image per page, kept in step in both directions. setupViews reads the bundled asset folder names
 * and builds both adapters. loadStickers then fills them from downloaded folders on storage,
 * followed by bundled asset folders, and returns the page to open. Strip taps arrive through
 * onIndexSelected and move the pager, while page swipes reach the strip through
 * StickerPageChangeListener.
 */
package app.blur.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callback.IntCallback;
import app.config.ScreenSize;
import app.drarotra.ToastHelper;
import app.eraser.StickerInfo;
import app.ui.stickers.StickerAdapter;
import app.ui.stickers.StickerListFragment;
import app.photo.util.BitmapRecycler;
import app.main.ColorPalette;
import frame.editor.adapters.FragmentPagesAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class StickerFrameFragment extends Fragment implements IntCallback {

    public ViewPager pager;
    public String[] assetFolders;
    public FragmentPagesAdapter pagerAdapter;

    public StickerAdapter frameAdapter;
    public RecyclerView stickerRecycler;
    public List<StickerInfo> stickerItems;

    // Accessor used by StickerPageChangeListener.
    public static StickerAdapter getFrameAdapter(StickerFrameFragment fragment) {
        return fragment.frameAdapter;
    }

    /**
     * Order matters: assetFolders must be read and the pager, frameAdapter and pagerAdapter
     * created before loadStickers runs, because it uses all of them.
     */
    public final void setupViews(View rootView) {
        try {
            // If listing fails, assetFolders stays null, a toast is shown, and loadStickers skips
            // the asset section.
            assetFolders = getActivity().getAssets().list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showToast(getContext(), getResources().getText(R.string.not_load_sticker).toString());
        }

        String selectedSticker = null;
        // The optional selectedSticker argument names the downloaded folder to open first; without
        // it page 0 is used.
        if (getArguments() != null) selectedSticker = getArguments().getString("selectedSticker", null);
        pager = (ViewPager) rootView.findViewById(R.id.vpg_fragment_sticker_frame);
        pager.getLayoutParams().height = ScreenSize.getLargeWidth();
        // stickerItems is still null on first creation; loadStickers builds the real list and
        // hands it to this adapter through setItems.
        frameAdapter = new StickerAdapter(stickerItems, getActivity(), this);
        pagerAdapter = new FragmentPagesAdapter(getChildFragmentManager());

        int selectedIndex = loadStickers(selectedSticker);
        pager.addOnPageChangeListener(new StickerPageChangeListener(this));

        LinearLayout llHeader = (LinearLayout) rootView.findViewById(R.id.ll_sticker_header);
        llHeader.getLayoutParams().height = ScreenSize.getSpacing();

        stickerRecycler = rootView.findViewById(R.id.rcv_data);
        LinearLayoutManager alignLayoutManager = new LinearLayoutManager(getContext());
        alignLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerRecycler.setLayoutManager(alignLayoutManager);
        stickerRecycler.setHasFixedSize(true);
        stickerRecycler.setAdapter(frameAdapter);
        // Applies the index found by loadStickers to the pager, the strip highlight and the strip
        // scroll together.
        scrollToItem(selectedIndex);
    }

    /**
     * Returns true for every folder while the resource group or its primary item list is not
     * loaded; otherwise a folder is accepted only when its name equals some primary item's sort
     * key.
     */
    public final boolean hasSticker(String folderPrefix) {
        if (ColorPalette.resourceGroup == null || ColorPalette.resourceGroup.getPrimaryItems() == null) return true;
        for (StickerInfo primaryItem : ColorPalette.resourceGroup.getPrimaryItems()) {
            if (primaryItem.getSortKey().equals(folderPrefix)) return true;
        }
        return false;
    }
    
    /**
     * Folder names may carry %20 for spaces; for example, folder "my%20pack" matches the selected
     * name "my pack". A null selection never matches.
     */
    public final boolean isSameSticker(String path1, String path2) {
        String path = path2.replaceAll("%20", " ");
        return path1 != null && path1.equals(path);
    }

    /**
     * Rebuilds the strip list and the pager pages from scratch and returns the page index to show,
     * which is 0 unless a downloaded folder matched selectedSticker.
     */
    public int loadStickers(String selectedSticker) {
        int selectedIndex = 0;
        stickerItems = new ArrayList<>();
        pagerAdapter.clearAll();
        // The pager stays detached while pages are cleared and re-added, and is reattached only
        // after all pages exist.
        pager.setAdapter(null);
        File s = BitmapRecycler.getDirectory(getActivity(), "/s/", "");
        File[] files = s.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory() && hasSticker(files[i].getName())) {
                // Only folders with more than one entry are considered; folders with one entry or
                // none are left untouched.
                if (files[i].listFiles().length > 1) {
                    // A complete folder becomes a page titled with its folder name. An incomplete
                    // one is deleted together with a sibling file at the same path plus ".dat".
                    if (BitmapRecycler.isComplete(files[i])) {
                        pagerAdapter.addFragmentWithTitle(StickerListFragment.newSdcardInstance(files[i].getAbsolutePath()), files[i].getName());
                        // getCount()-1 is the index of the page just added; for example, with two
                        // pages already present, a match gives index 2.
                        if (isSameSticker(selectedSticker, files[i].getName())) selectedIndex = pagerAdapter.getCount()-1;

                        String path = files[i].getAbsolutePath();
                        if (path != null && !path.equals("")) {
                            if (!files[i].isDirectory()) continue;
                            File[] listFiles = files[i].listFiles();
                            if ((listFiles != null) && (listFiles.length > 0)) {
                                // Only the first image file found becomes this folder's strip
                                // preview, hence the break.
                                for (int j = 0; j < listFiles.length; j++) {
                                    if (BitmapRecycler.isImageFile(listFiles[j].getName())) {
                                        stickerItems.add(new StickerInfo(listFiles[j].getAbsolutePath(), "", "", ""));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    else {
                        BitmapRecycler.deleteDirectory(files[i].getAbsolutePath());
                        File file = new File(files[i].getAbsolutePath() + ".dat");
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        }
        // Asset folders come after downloaded ones, so their pages and strip items follow in the
        // same order. Each one uses the first listed file of its folder as the preview path. If
        // listing a folder throws, neither an item nor a page is added for it.
        if (assetFolders != null && assetFolders.length > 0) {
            for (int i = 0; i < assetFolders.length; i++) {
                try {
                    String[] list = getActivity().getAssets().list("stickers/" + assetFolders[i]);
                    StickerInfo data = new StickerInfo(-1, "stickers/" + assetFolders[i] + "/" + list[0]);
                    stickerItems.add(data);
                    pagerAdapter.addFragment(StickerListFragment.newAssetsInstance(assetFolders[i]));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The strip gets its new list before the pager adapter is reattached.
        frameAdapter.setItems(stickerItems);
        pager.setAdapter(pagerAdapter);
        return selectedIndex;
    }
    
    /**
     * Looks up a page by title; downloaded folder pages carry their folder name as title. A
     * negative index leaves the current page unchanged.
     */
    public void selectSticker(String selectedSticker) {
    	if (pagerAdapter != null) {
    		int index = pagerAdapter.indexOfTitle(selectedSticker);
    		if (index >= 0)
    			scrollToItem(index);
        }
    }

    /**
     * Each part is skipped while it is still null, as it is before setupViews has run.
     */
    public void scrollToItem(int selectedIndex) {
        if (pager != null) pager.setCurrentItem(selectedIndex);
        if (frameAdapter != null) frameAdapter.setSelectedPosition(selectedIndex);
        if (stickerRecycler != null) stickerRecycler.scrollToPosition(selectedIndex);
    }

    /**
     * Strip tap callback: highlights the tapped preview and moves the pager to the same index.
     */
    @Override
    public void onIndexSelected(int index) {
        frameAdapter.setSelectedPosition(index);
        pager.setCurrentItem(index);
    }

    /**
     * Refreshes both adapters in place without re-reading storage or assets; loadStickers is what
     * picks up new folders.
     */
    public void refreshAdapters() {
        if (null != pagerAdapter) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (null != frameAdapter) {
            frameAdapter.notifyDataSetChanged();
        }
    }

    public void onRefresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sticker_frame, container, false);
        setupViews(rootView);
        return rootView;
    }
}
