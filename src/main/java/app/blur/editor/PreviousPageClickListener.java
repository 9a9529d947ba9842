/*
 * Moves the preview pager back one page on click, and does nothing on the first page.
 */
package app.blur.editor;

import android.view.View;

public class PreviousPageClickListener implements View.OnClickListener {
    private final PreviewThumbnailFragment editor;

    public PreviousPageClickListener(PreviewThumbnailFragment previewThumbnailFragment){
        this.editor = previewThumbnailFragment;
    }

    @Override
    public void onClick(View v) {
        // At item 0 the check fails, so the index never goes below zero.
        if (editor.pager.getCurrentItem() > 0){
            editor.pager.setCurrentItem(editor.pager.getCurrentItem() - 1);
        }
    }
}
