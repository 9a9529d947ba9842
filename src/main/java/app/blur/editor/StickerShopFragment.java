/*
 * Sticker shop screen with three horizontal lists drawn from the global resource group: free
 * items, premium items, and a downloaded section that stays hidden while it has no entries. Each
 * list comes from createStickerGrid, which attaches StickerIconProvider for badges and
 * StickerItemClickListener for taps. A tap either opens a preview thumbnail fragment or goes to
 * the host's OnItemEditListener, captured in onAttach. closeShop closes an open preview first and
 * removes the shop only on a later call. The static accessors let the separate listener classes
 * reach this fragment's fields.
 */
package app.blur.editor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.eraser.OnItemEditListener;
import app.eraser.StickerInfo;
import app.editor.overlay.FragmentHelper;
import app.editor.overlay.ResourceStrings;
import app.ads.PermissionRequester;
import app.drarotra.ToastHelper;
import app.main.ColorPalette;
import app.ui.decoration.GridSpacingDecoration;
import app.filterpreview.font.FontManager;
import frame.editor.adapters.StickerAdapter;

import java.util.ArrayList;
import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class StickerShopFragment extends Fragment {

    public final int requestCode = 123;
    public FragmentActivity activity;
    public ShopCloseListener closeListener;
    public RecyclerView downloadedList;
    public TextView downloadedTitle;
    public StickerAdapter downloadedAdapter;
    public StickerAdapter freeAdapter;
    public StickerAdapter premiumAdapter;
    /**
     * Selection state: -1 and null mean nothing is selected, and clearSelection restores these
     * values before each item tap is handled.
     */
    public int selectedPosition = -1;
    public int selectedCategory = -1;
    public String selectedKey;
    public int selectedId = -1;
    public String selectedName;
    /**
     * Set in onAttach only when the host context implements OnItemEditListener and null otherwise,
     * so callers must check it.
     */
    public OnItemEditListener hostListener;

    // Accessors used by the listener classes of this fragment.
    public static ShopCloseListener getCloseListener(StickerShopFragment fragment) {
        return fragment.closeListener;
    }

    /**
     * Forwards to previewSticker so the listener classes can open the preview without direct
     * access to the method.
     */
    public static void loadStickers(StickerShopFragment fragment, List stickers, int selectedPos, boolean isDownloadedSelected) {
        fragment.previewSticker(stickers, selectedPos, isDownloadedSelected);
    }

    public static StickerAdapter getFreeAdapter(StickerShopFragment fragment) {
        return fragment.freeAdapter;
    }

    public static StickerAdapter getPremiumAdapter(StickerShopFragment fragment) {
        return fragment.premiumAdapter;
    }

    public static StickerAdapter getDownloadedAdapter(StickerShopFragment fragment) {
        return fragment.downloadedAdapter;
    }

    public static FragmentActivity getHostActivity(StickerShopFragment fragment) {
        return fragment.activity;
    }

    public static void resetSelection(StickerShopFragment fragment) {
        fragment.clearSelection();
    }

    public static OnItemEditListener getHostListener(StickerShopFragment fragment) {
        return fragment.hostListener;
    }

    /**
     * Builds a horizontal single-row list, spaced by the padding dimension, whose shop adapter
     * carries this fragment's tap and badge listeners. Call it once per list view, since every
     * call adds another spacing decoration.
     */
    public final StickerAdapter createStickerGrid(RecyclerView recyclerView, Context context, List<StickerInfo> items) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        int dimensionPixel = (int) getResources().getDimension(R.dimen.sticker_gllery_grid_item_layout_padding);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(dimensionPixel, 1));
        StickerAdapter adapter = new StickerAdapter(items, context, R.layout.item_sticker_main);
        adapter.setFlagEnabled(true);
        adapter.setItemDecorationEnabled(true);
        adapter.setItemOptionListener(new StickerItemClickListener(this));
        adapter.setPreviewListener(new StickerIconProvider(this));
        recyclerView.setAdapter(adapter);
        return adapter;
    }


    public void setCloseListener(ShopCloseListener iStickerShopCloseListener) {
        this.closeListener = iStickerShopCloseListener;
    }

    /**
     * Shows the preview thumbnail fragment in its container over the given list, starting at
     * selectedPos.
     */
    public final void previewSticker(List<StickerInfo> stickers, int selectedPos, boolean isDownloadedSelected) {
        FragmentHelper.showPreviewThumbnailFragment(activity, R.id.fml_preview_thumb_fragment, stickers, selectedPos, isDownloadedSelected);
    }

    /**
     * Redraws one row of the free list after its state changes; the call is skipped before
     * onCreateView has built the adapter.
     */
    public void refreshFreeItem(int position) {
        if (this.freeAdapter != null) {
            this.freeAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Returns true when the shop itself was removed. If a visible preview thumbnail fragment
     * exists, only that preview is closed and false is returned, so a first close closes the
     * preview and a second one removes the shop.
     */
    public boolean closeShop() {
        ToastHelper.hideKeyboard(this.activity);
        PreviewThumbnailFragment torchListener = FragmentHelper.findPreviewThumbnailFragment(getActivity());
        if (torchListener == null || !torchListener.isVisible()) {
            this.activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return true;
        }
        torchListener.closeFragment();
        return false;
    }

    /**
     * Downloaded stickers are primary items of kind 2. The list is rebuilt on every call, and
     * ColorPalette.resourceGroup must be non-null here.
     */
    public final List<StickerInfo> getDownloadedStickers() {
        List<StickerInfo> downloadedStickerInfos = new ArrayList();
        for (StickerInfo stickerInfo : ColorPalette.resourceGroup.getPrimaryItems()) {
            if (stickerInfo.getKind() == 2) {
                downloadedStickerInfos.add(stickerInfo);
            }
        }
        return downloadedStickerInfos;
    }


    public void refreshPremiumItem(int position) {
        if (this.premiumAdapter != null) {
            this.premiumAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Free means isPremium is false, whatever the kind, so a non-premium downloaded item appears
     * both here and in the downloaded list.
     */
    public final List<StickerInfo> getFreeStickers() {
        List<StickerInfo> freeStickers = new ArrayList<>();
        for (StickerInfo info : ColorPalette.resourceGroup.getPrimaryItems()) {
            if (!info.isPremium()) {
                freeStickers.add(info);
            }
        }
        return freeStickers;
    }

    public final List<StickerInfo> getPremiumStickers() {
        List<StickerInfo> freeStickers = new ArrayList();
        for (StickerInfo info : ColorPalette.resourceGroup.getPrimaryItems()) {
            if (info.isPremium()) {
                freeStickers.add(info);
            }
        }
        return freeStickers;
    }

    public final void clearSelection() {
        this.selectedCategory = -1;
        this.selectedKey = null;
        this.selectedId = -1;
        this.selectedName = null;
        this.selectedPosition = -1;
    }

    /**
     * There are three outcomes. If the adapter and items both exist, the list is refreshed and
     * shown. If there are items but no adapter yet, the list is created and shown. Otherwise there
     * are no items, and both the title and the list are hidden.
     */
    public void refreshDownloadedSection() {
        if (this.downloadedAdapter != null) {
            if (getDownloadedStickers().size() > 0) {
                this.downloadedTitle.setVisibility(View.VISIBLE);
                this.downloadedList.setVisibility(View.VISIBLE);
                this.downloadedAdapter.setItemList(getDownloadedStickers());
                this.downloadedAdapter.notifyDataSetChanged();
                return;
            }
        } else if (getDownloadedStickers().size() > 0) {
            this.downloadedAdapter = createStickerGrid(this.downloadedList, this.activity, getDownloadedStickers());
            this.downloadedTitle.setVisibility(View.VISIBLE);
            this.downloadedList.setVisibility(View.VISIBLE);
            return;
        }
        this.downloadedTitle.setVisibility(View.GONE);
        this.downloadedList.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.hostListener = (OnItemEditListener) context;
        } catch (ClassCastException e) {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View shopView = inflater.inflate(R.layout.fragment_shop, container, false);

        activity = getActivity();
        // Keeps the soft keyboard hidden when the shop opens, even though the screen contains a
        // search field.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String adId = ResourceStrings.getDefaultString(activity);

        FrameLayout frameLayout = shopView.findViewById(R.id.fml_sticker_shop_sponsored);
        PermissionRequester.showBanner(this.activity, frameLayout, 2, adId);
        freeAdapter = createStickerGrid((RecyclerView) shopView.findViewById(R.id.rcv_shop_free_list), activity, getFreeStickers());
        premiumAdapter = createStickerGrid((RecyclerView) shopView.findViewById(R.id.rcv_shop_premium_list), activity, getPremiumStickers());

        TextView title = (TextView) shopView.findViewById(R.id.tv_title);
        title.setTypeface(FontManager.getInstance().titleTypeface);
        title.setText("STICKER SHOP");
        shopView.findViewById(R.id.btn_back).setOnClickListener(new ClearSearchClickListener(this));
        downloadedList = (RecyclerView) shopView.findViewById(R.id.rcv_shop_downloaded_list);
        downloadedTitle = (TextView) shopView.findViewById(R.id.txt_main_downloaded_title);
        // The downloaded section starts hidden when it is empty; refreshDownloadedSection can
        // create and show it later.
        if (getDownloadedStickers().size() > 0) {
            downloadedAdapter = createStickerGrid(downloadedList, activity, getDownloadedStickers());
        } else {
            downloadedTitle.setVisibility(View.GONE);
            downloadedList.setVisibility(View.GONE);
        }
        EditText searchText = (EditText) shopView.findViewById(R.id.edt_sticker_shop_search);
        // The search field starts without focus; typing and editor actions are handled by
        // SearchTextWatcher and SearchEditorActionListener.
        searchText.clearFocus();
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        return shopView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static interface ShopCloseListener {
        void onClose();
    }
}
