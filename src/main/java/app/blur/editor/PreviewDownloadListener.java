/*
 * Handles a sticker download started from the preview pager. On success it tells the fragment's
 * listener, marks the item as kind 2, relabels that page's download button and, if asked, shows an
 * interstitial. Failure and finish do nothing.
 */
package app.blur.editor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.download.FileDownloader;
import app.eraser.StickerInfo;
import app.ads.CloseListener;
import app.ads.PermissionRequester;

import java.util.List;

import photoinphoto.pipcamera.blurphoto.R;

public class PreviewDownloadListener implements FileDownloader.DownloadListener {
    public final PreviewThumbnailFragment owner;

    public final StickerInfo item;

    public final int position;

    public final boolean notifyEditor;

    public PreviewDownloadListener(PreviewThumbnailFragment owner,
            StickerInfo item, int position, boolean notifyEditor) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.notifyEditor = notifyEditor;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSucceeded(List<String> files) {
        if (owner.listener != null) {
            owner.listener.onDownloaded(
                    item, position);
        }
        item.setKind(2);
        // Pages are found by tag, so position 3 looks up the view tagged "preview3". A page or
        // button not currently in the pager is left unlabelled.
        View view = owner.pager.findViewWithTag(
                "preview" + position);
        if (view != null) {
            TextView txtButton = (TextView) view
                    .findViewById(R.id.txt_preview_download);
            if (txtButton != null) {
                txtButton.setText("USE");
            }
        }
        // When set, the interstitial is shown with no close listener, so nothing runs after it
        // closes.
        if (notifyEditor) {
            PermissionRequester
                    .showInterstitial((Context) owner.hostActivity,
                            (CloseListener) null);
        }
    }

    @Override
    public void onFinished() {
    }

}
