/*
 * Builds one page of stickers from either an asset subfolder under stickers or a directory on
 * storage, depending on which argument the factory set. The stickers are shown in a two-row
 * horizontal grid through StickerGridAdapter. onAttach takes the host as the OnItemEditListener
 * when it implements that interface, and initViews passes it to the adapter. With any other host,
 * clicks on the grid do nothing.
 */
package app.ui.stickers;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.base.BaseFragment;
import app.photo.util.BitmapRecycler;
import app.eraser.OnItemEditListener;
import app.eraser.StickerInfo;
import app.config.ScreenSize;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Fragment showing the stickers of one asset folder or sdcard folder
 */
public class StickerListFragment extends BaseFragment {

    public RecyclerView recycler;

    public StickerGridAdapter adapter;

    public OnItemEditListener listener;

    /**
     * Only the "assets" key is set, so the "sdcard" argument reads as null and initViews takes the
     * asset branch.
     */
    public static StickerListFragment newAssetsInstance(String subfolder) {
        Bundle bundle = new Bundle();
        bundle.putString("assets", subfolder);

        StickerListFragment instance = new StickerListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Expects a directory path. A null or empty value makes initViews use the asset branch
     * instead.
     */
    public static StickerListFragment newSdcardInstance(String stickerFolder) {
        Bundle bundle = new Bundle();
        bundle.putString("sdcard", stickerFolder);

        StickerListFragment instance = new StickerListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initViews(View view) {

        String position = getArguments().getString("assets");
        String stickerFolder = getArguments().getString("sdcard");

        List<StickerInfo> stickerInfos = new ArrayList<>();
        // A missing or empty sdcard argument selects the asset subfolder.
        if (stickerFolder == null || stickerFolder.equals("")) {
            try {
                String[] fileNames = getActivity().getAssets().list("stickers/" + position);
                for (String name : fileNames) {
                    //Gan ten sticker
                    StickerInfo info = new StickerInfo(-1, "stickers/" + position + "/" + name);
                    stickerInfos.add(info);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File dir = new File(stickerFolder);
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    // File sorting compares path names, so the cells appear in name order.
                    Arrays.sort(files);
                    for (int i = 0; i < files.length; i++) {
                        // Only names accepted by BitmapRecycler.isImageFile are added; any other
                        // file in the directory is skipped.
                        if (BitmapRecycler.isImageFile(files[i].getName())) {
                            // The absolute path goes in as the caption, since the grid adapter
                            // only loads kind-2 items from a file.
                            stickerInfos.add(new StickerInfo(files[i].getAbsolutePath(), "", "", ""));
                        }
                    }
                }
            }
        }

        adapter = new StickerGridAdapter(stickerInfos, hostActivity, listener);
        recycler = (RecyclerView) view.findViewById(R.id.rcv_data);
        // Two rows of cells, each half the large width tall, fill exactly this height.
        recycler.getLayoutParams().height = ScreenSize.getLargeWidth();
        RecyclerView.LayoutManager manager = new GridLayoutManager(hostActivity, 2);
        ((GridLayoutManager) manager).setOrientation(GridLayoutManager.HORIZONTAL);

        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void readArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_list_frame;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface throws ClassCastException, which is
            // swallowed here, so listener stays null.
            listener = (OnItemEditListener) context;
        } catch (ClassCastException e) {

        }
    }
}
