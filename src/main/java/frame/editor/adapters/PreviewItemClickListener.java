/*
 * Carries one preview page's StickerInfo and position. On a click it passes them to the adapter's
 * PreviewClickListener, read at click time, so a listener set after the page was built still
 * receives the click.
 */
package frame.editor.adapters;

import android.view.View;

import app.eraser.StickerInfo;

public class PreviewItemClickListener implements View.OnClickListener {
    public final int position;
    public final StickerInfo stickerInfo;
    public final ThumbnailPreviewAdapter adapter;

    public PreviewItemClickListener(ThumbnailPreviewAdapter previewAdapter, StickerInfo stickerInfo, int i) {
        this.adapter = previewAdapter;
        this.stickerInfo = stickerInfo;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (ThumbnailPreviewAdapter.getPreviewClickListener(this.adapter) != null) {
            ThumbnailPreviewAdapter.getPreviewClickListener(this.adapter).onPreviewItemClicked(view, this.stickerInfo, this.position);
        }
    }
}
