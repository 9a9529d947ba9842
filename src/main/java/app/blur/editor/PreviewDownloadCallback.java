/*
 * Ad callback bound to one preview item and its position: onShowing records them on the fragment
 * as currentItem and currentPosition, and onLoading starts that item's download through
 * downloadItem with isFrame true.
 */
package app.blur.editor;

import app.eraser.StickerInfo;
import app.ads.AdActionCallback;

public class PreviewDownloadCallback implements AdActionCallback {
    public final PreviewThumbnailFragment.PreviewItemListener owner;
    public final StickerInfo item;
    public final int position;

    public PreviewDownloadCallback(PreviewThumbnailFragment.PreviewItemListener owner,
                                   StickerInfo item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onShowing() {
        owner.fragment.currentItem = item;
        owner.fragment.currentPosition = position;
    }

    @Override
    public void onLoading() {
        owner.fragment.downloadItem(item, position, true);
    }
}
