/*
 * Chooses the status badge for each sticker row as the adapter binds it. Kind 1 entries show the
 * premium badge when isPremium is true and the video badge otherwise; every other kind shows the
 * downloaded badge.
 */
package app.blur.editor;

import frame.editor.adapters.StickerAdapter;

import app.eraser.StickerInfo;

import photoinphoto.pipcamera.blurphoto.R;

public class StickerIconProvider implements StickerAdapter.OnItemPreviewListener {

    public final StickerShopFragment handler;

    public StickerIconProvider(StickerShopFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onItemPreview(StickerInfo info, StickerAdapter.StickerViewHolder holder) {
        if (info.getKind() == 1) {
            holder.setStatusImage(info.isPremium() ? R.drawable.ic_sticker_premium : R.drawable.ic_sticker_video);
        } else {
            holder.setStatusImage(R.drawable.ic_sticker_downloaded);
        }
    }
}
