/*
 * Pages through sticker packs, one page per StickerInfo. Each page shows a three-column grid of
 * thumbnails, the pack's sort key as its title, a download or use label, and two click targets.
 * The constructor sizes thumbnails once from ColorPalette.width or the display metrics.
 * instantiateItem builds a new StickerAdapter per page with those sizes. Clicks reach
 * previewClickListener through PreviewCloseListener and PreviewItemClickListener.
 */
package frame.editor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.download.ConfigPaths;
import app.eraser.StickerInfo;
import app.ui.decoration.GridSpacingDecoration;
import app.photo.util.BitmapRecycler;
import app.main.ColorPalette;
import photoinphoto.pipcamera.blurphoto.R;

public class ThumbnailPreviewAdapter extends PagerAdapter {
    public final Context context;
    public List<StickerInfo> stickerInfos;
    public PreviewClickListener previewClickListener;
    /**
     * When true, thumbnails are 4:3 portrait instead of square, and thumb paths are built with
     * this flag.
     */
    public boolean external;
    /**
     * Shown as the action label only for premium kind-1 packs while canDownload is false.
     */
    public String downloadText;
    public boolean canDownload;
    public float itemWidth;
    public float itemHeight;

    public interface PreviewClickListener {
        void onPreviewClicked(View view);

        void onPreviewItemClicked(View view, StickerInfo stickerInfo, int i);
    }

    // POSITION_NONE: pages are recreated on every data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    /**
     * Static accessor the click listener classes use to read the current listener at click time.
     */
    public static PreviewClickListener getPreviewClickListener(ThumbnailPreviewAdapter previewAdapter) {
        return previewAdapter.previewClickListener;
    }

    public ThumbnailPreviewAdapter(Context context, List<StickerInfo> list, boolean isExternal, String downloadText, boolean canDownload) {
        this.context = context;
        this.stickerInfos = list;
        this.external = isExternal;
        this.downloadText = downloadText;
        this.canDownload = canDownload;
        // If ColorPalette.width is 0, the width is the smaller of two values: screen width minus
        // four paddings, and the preview_thumbnail_width dimension minus two paddings. Otherwise
        // it is that width minus two paddings. Four dividers are then removed. Example: width
        // 1080, padding 12 and divider 6 give 1080 - 24 - 24 = 1032, so itemWidth is 344.
        int screenWidth = ColorPalette.width;
        // width left for a row of three thumbnails after padding and dividers
        float availableWidth = (screenWidth == 0 ? Math.min(context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimension(R.dimen.preview_thumbnail_padding_recycler_view) * 4.0f, context.getResources().getDimension(R.dimen.preview_thumbnail_width) - context.getResources().getDimension(R.dimen.preview_thumbnail_padding_recycler_view) * 2.0f) : screenWidth - context.getResources().getDimension(R.dimen.preview_thumbnail_padding_recycler_view) * 2.0f) - context.getResources().getDimension(R.dimen.preview_thumbnail_divider_item) * 4.0f;
        this.itemWidth = availableWidth / 3.0f;
        // External items are a third taller than wide, so a 344 width gives a height of about
        // 458.7.
        if (isExternal) {
            this.itemHeight = (this.itemWidth * 4.0f) / 3.0f;
        } else {
            this.itemHeight = this.itemWidth;
        }
    }

    /**
     * Builds one StickerInfo per thumbnail index from 0 to number - 1, each carrying the thumb
     * path for that index; a number of 0 gives an empty list.
     */
    public final List<StickerInfo> createThumbInfos(int number, String sortKey, boolean external) {
        List<StickerInfo> stickerItemList = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            stickerItemList.add(new StickerInfo(ConfigPaths.getThumbPath(this.context, sortKey, external, i), "", sortKey, "", 0));
        }
        return stickerItemList;
    }

    public void setPreviewClickListener(PreviewClickListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    public void setCanDownload(boolean z) {
        this.canDownload = z;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object view) {
        // Pages are inflated from a layout whose root must be a RelativeLayout, since both this
        // cast and isViewFromObject rely on it.
        viewGroup.removeView((RelativeLayout) view);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return this.stickerInfos == null ? 0 : this.stickerInfos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.layout_thumb_preview, container, false);
        layout.setTag("preview" + position);
        // For an out-of-range position the inflated layout is returned without being added to the
        // container.
        if (this.stickerInfos != null && position < this.stickerInfos.size()) {
            StickerInfo stickerInfo = this.stickerInfos.get(position);
            StickerAdapter stickerAdapter = new StickerAdapter(createThumbInfos(stickerInfo.getCount(), stickerInfo.getSortKey(), this.external), this.context, R.layout.item_thumb_preview);
            // The grid uses fixed item sizes computed in the constructor, with the adapter's own
            // decoration and backgrounds turned off.
            stickerAdapter.setItemDecorationEnabled(false);
            stickerAdapter.setShowBackground(false);
            stickerAdapter.setBackgroundEnabled(false);
            stickerAdapter.setItemWidth(this.itemWidth);
            stickerAdapter.setItemHeight(this.itemHeight);
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rcv_preview_sticker_thumb);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, (int) BitmapRecycler.dpToPx(10, this.context), true));
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
            recyclerView.setAdapter(stickerAdapter);
            // The background is tinted only for descriptions starting with "#". Color.parseColor
            // throws IllegalArgumentException if the rest is not a valid color.
            if (!(stickerInfo.getDescription() == null || stickerInfo.getDescription().equals("") || stickerInfo.getDescription().equals("0") || !stickerInfo.getDescription().startsWith("#"))) {
                recyclerView.setBackgroundColor(Color.parseColor(stickerInfo.getDescription()));
            }
            if (ColorPalette.width == 0) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, recyclerView));
            }
            ((TextView) layout.findViewById(R.id.txt_preview_sticker_title)).setText(stickerInfo.getSortKey());
            TextView txtDownload = (TextView) layout.findViewById(R.id.txt_preview_download);
            // For kind 1: premium without download permission shows downloadText, premium with it
            // shows the download string, and non-premium shows the watch-video string. Any other
            // kind shows "USE".
            txtDownload.setText(stickerInfo.getKind() == 1 ? stickerInfo.isPremium() ? !this.canDownload ? this.downloadText : this.context.getString(R.string.download) : this.context.getString(R.string.download_watch_video) : "USE");
            layout.findViewById(R.id.rtl_preview_sticker_close).setOnClickListener(new PreviewCloseListener(this));
            layout.findViewById(R.id.ll_full_screen_navigation_bar).setOnClickListener(new PreviewItemClickListener(this, stickerInfo, position));
            container.addView(layout);
        }
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }
}
