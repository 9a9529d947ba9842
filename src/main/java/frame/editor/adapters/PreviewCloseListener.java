/*
 * Forwards a click on a preview's close control to the owning ThumbnailPreviewAdapter's
 * PreviewClickListener. It reads the listener at click time and does nothing when none is set.
 */
package frame.editor.adapters;

import android.view.View;

public class PreviewCloseListener implements View.OnClickListener {
    public final ThumbnailPreviewAdapter adapter;

    public PreviewCloseListener(ThumbnailPreviewAdapter previewAdapter) {
        this.adapter = previewAdapter;
    }

    @Override
    public void onClick(View view) {
        if (ThumbnailPreviewAdapter.getPreviewClickListener(this.adapter) != null) {
            ThumbnailPreviewAdapter.getPreviewClickListener(this.adapter).onPreviewClicked(view);
        }
    }
}
