/*
 * Shows one StickerListFragment page per subfolder of the stickers asset folder, plus a strip
 * whose item i is the first file of folder i. readArguments fills stickerFolders and firstFiles,
 * and initViews builds both the pager and the strip from them in the same order. Tapping strip
 * item i calls onIndexSelected, which turns the pager to page i.
 */
package app.ui.stickers;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.base.BaseFragment;
import app.callback.IntCallback;
import app.config.ScreenSize;
import app.drarotra.ToastHelper;
import app.eraser.StickerInfo;

import frame.editor.adapters.FragmentPagesAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Fragment hiển thị danh sách các loại sticker
 */
public class StickerPagerFragment extends BaseFragment implements IntCallback {

    public RecyclerView recycler;

    public String[] stickerFolders;

    public String[] firstFiles;

    public StickerAdapter adapter;

    public ViewPager pager;

    public FragmentPagesAdapter pagerAdapter;

    public static StickerPagerFragment create() {
        return new StickerPagerFragment();
    }

    @Override
    public void onIndexSelected(int index) {
        // A strip position equals a page index because both lists were built from stickerFolders
        // in the same order.
        pager.setCurrentItem(index);
    }

    @Override
    public void initViews(View view) {

        // The child fragment manager is used, so pages are added to this fragment's own
        // manager.
        pagerAdapter = new FragmentPagesAdapter(getChildFragmentManager());

        pager = (ViewPager) view.findViewById(R.id.view_pagger);
        // Matches the StickerListFragment grid, whose height is also the large width.
        pager.getLayoutParams().height = ScreenSize.getLargeWidth();

        //init for each fragment
        for (int i = 0; i < stickerFolders.length; i++) {
            pagerAdapter.addFragment(StickerListFragment.newAssetsInstance(stickerFolders[i]));
        }
        pager.setAdapter(pagerAdapter);
        // Opens on the first folder's page.
        pager.setCurrentItem(0);

        recycler = (RecyclerView) view.findViewById(R.id.rcv_data);
        // Matches the height StickerAdapter gives each strip item, which is the spacing.
        recycler.getLayoutParams().height = ScreenSize.getSpacing();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(hostActivity);
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);

        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);

        List<StickerInfo> stickerInfos = new ArrayList<>();
        for (String name : firstFiles) {
            // Each name is the full asset path built in readArguments, one per folder.
            stickerInfos.add(new StickerInfo(-1, name));
        }
        adapter = new StickerAdapter(stickerInfos, hostActivity, this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void readArguments() {
        try {
            this.stickerFolders = getActivity().getAssets().list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showToast(hostActivity, "Không load được sticker");
        }
        if(stickerFolders!=null && stickerFolders.length>0){
            // One slot per folder keeps strip index aligned with page index. A folder whose
            // listing throws leaves its slot null.
            this.firstFiles = new String[stickerFolders.length];

            for (int i = 0; i < stickerFolders.length; i++) {
                try {
                    String[] files = getActivity().getAssets().list("stickers"+"/"+stickerFolders[i]);
                    // files[0] is the first name the listing returns; for example, folder cats
                    // listing a.png first gives stickers/cats/a.png.
                    this.firstFiles[i] = "stickers"+"/"+stickerFolders[i]+"/"+files[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sticker;
    }
}
