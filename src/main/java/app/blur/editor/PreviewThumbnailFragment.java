/*
 * Pages through a list of StickerInfo previews in a ViewPager, with arrow views that move between
 * pages and hide at either end. Tapping an item of kind 1 starts a download: premium items
 * download at once when AppPrefs.getDeviceIdFlag is set and otherwise open a BuyPremiumDialog,
 * while free items go through helper.toggleRewardedAd, whose PreviewDownloadCallback downloads on
 * loading. Items of other kinds go to the host's OnItemEditListener. setItems must be called
 * before onCreateView hands the list to the adapter.
 */
package app.blur.editor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.download.FileDownloader;
import app.editor.overlay.AppPrefs;
import app.editor.overlay.FragmentHelper;
import app.eraser.OnItemEditListener;
import app.eraser.StickerInfo;
import app.ads.PermissionRequester;
import frame.editor.adapters.ThumbnailPreviewAdapter;

import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class PreviewThumbnailFragment extends Fragment {

    public ViewPager pager;
    public FragmentActivity hostActivity;
    public OnItemEditListener listener;
    /**
     * Its reward callback is registered in onCreateView, and each free item's ad request carries
     * its own PreviewDownloadCallback.
     */
    public PermissionRequester helper = new PermissionRequester();
    public List<StickerInfo> items;
    public ThumbnailPreviewAdapter adapter;
    /**
     * Set with currentPosition by PreviewDownloadCallback.onShowing to the item whose ad is
     * showing.
     */
    public StickerInfo currentItem;
    public FileDownloader downloader;
    public boolean isFrame;
    public int currentPosition;

    public static PreviewThumbnailFragment newInstance(int position, boolean isFrame) {
        final Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("is_frame", isFrame);

        final PreviewThumbnailFragment fragment = new PreviewThumbnailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the left arrow on the first page and the right one on the last: with 3 pages, position
     * 2 hides only the right arrow, and with one page both are hidden.
     */
    public final void updateArrows(int position, View left, View right) {
        if (position == 0) {
            left.setVisibility(View.INVISIBLE);
        } else {
            left.setVisibility(View.VISIBLE);
        }
        if (position == adapter.getCount() - 1) {
            right.setVisibility(View.INVISIBLE);
        } else {
            right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The sort key serves as both the dialog message and the file id; the isStamp flag comes from
     * the isFrame field set in onCreateView, while the isFrame argument reaches only
     * PreviewDownloadListener.
     */
    public final void downloadItem(StickerInfo ds, int position, boolean isFrame) {
        FileDownloader.DownloadListener listener = new PreviewDownloadListener(this, ds, position, isFrame);
        if (this.isFrame) {
            downloader.download(hostActivity,
                    ds.getCaption(), ds.getSubline(),
                    ds.getSortKey(),
                    ds.getSortKey(), listener, true);
        } else {
            downloader.download(hostActivity,
                    ds.getCaption(), ds.getSubline(),
                    ds.getSortKey(),
                    ds.getSortKey(), listener, false);
        }
    }

    public void setItems(List<StickerInfo> items) {
        this.items = items;
    }

    /**
     * A visible BuyPremiumDialog is closed first, so one tap closes that dialog rather than this
     * fragment; commitAllowingStateLoss lets the removal go through even after state is saved.
     */
    public void closeFragment() {
        BuyPremiumDialog dialog = FragmentHelper.findBuyPremiumDialog(getActivity());
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        } else {
            hostActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // listener stays null when the host does not implement OnItemEditListener; the click
        // handler checks for that.
        try {
            listener = (OnItemEditListener) context;
        } catch (final ClassCastException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_preview_thumbnail, container, false);
        hostActivity = getActivity();
        final Bundle args = getArguments();
        // The page falls back to 0 without arguments, but the frame flag below reads getArguments
        // directly, so the fragment is meant to come from newInstance.
        int position = 0;
        if (args != null) {
            position = args.getInt("position");
        }
        downloader = new FileDownloader(getActivity());
        isFrame = getArguments().getBoolean("is_frame", false);

        // Premium state is read once here for the adapter; the click handler reads it again on
        // each tap.
        boolean isPremium = AppPrefs.getDeviceIdFlag(hostActivity);
        adapter = new ThumbnailPreviewAdapter(
                getActivity(), items, isFrame,
                this.getString(R.string.upgrade_premium),
                isPremium);
        adapter.setPreviewClickListener(new PreviewItemListener());

        helper.setRewardCallback(getActivity(), new RewardCallback(this));

        final View left = v.findViewById(R.id.imv_preview_arrow_left);
        left.setOnClickListener(new PreviousPageClickListener(this));
        final View right = v.findViewById(R.id.imv_preview_arrow_right);
        right.setOnClickListener(new NextPageClickListener(this));

        pager = v.findViewById(R.id.vpg_preview_img);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);

        // The start page gets its arrows set here because the page listener only sees later page
        // changes.
        updateArrows(position, left, right);

        pager.addOnPageChangeListener(new PagerPageListener(this, left, right));

        return v;
    }

    public final void notifyAdapterChanged() {
        if (adapter != null) {
            // Download is enabled in the adapter before the redraw so rebuilt pages show it.
            adapter.setCanDownload(true);
            adapter.notifyDataSetChanged();
        }
    }

    class PreviewItemListener implements ThumbnailPreviewAdapter.PreviewClickListener {

        final PreviewThumbnailFragment fragment = PreviewThumbnailFragment.this;

        @Override
        public void onPreviewClicked(View view) {
            closeFragment();
        }

        @Override
        public void onPreviewItemClicked(final View view, final StickerInfo item, final int position) {
            // Kind 1 items are downloadable; any other kind goes to the edit listener with its
            // position.
            if (item.getKind() == 1) {
                final boolean _isPremium = item.isPremium();
                if (_isPremium) {
                    if (AppPrefs.getDeviceIdFlag(hostActivity)) {
                        // Passes isFrame false, which only affects PreviewDownloadListener; the
                        // rewarded path passes true.
                        downloadItem(item, position, false);
                    } else {
                        FragmentHelper.showBuyPremiumDialog(hostActivity,
                                R.id.fml_preview_buy_premium_dialog,
                                false,
                                new PreviewNetworkCallback(this));
                    }
                } else {
                    helper.toggleRewardedAd(
                            hostActivity,
                            new PreviewDownloadCallback(this, item, position)
                    );
                }
            } else {
                if (listener != null) {
                    listener.onItemEdit(item, position);
                }
            }
        }

    }

}
