/*
 * Moves the preview pager forward one page on click, and does nothing on the last page.
 */
package app.blur.editor;

import android.view.View;

public class NextPageClickListener implements View.OnClickListener {
    private final PreviewThumbnailFragment editor;

    public NextPageClickListener(PreviewThumbnailFragment previewThumbnailFragment){
        this.editor = previewThumbnailFragment;
    }

    @Override
    public void onClick(View v) {
        // Example: with 5 pages and current item 4, the check fails and the pager stays put.
        if (editor.pager.getCurrentItem() < editor.adapter.getCount() -1 ){
            editor.pager.setCurrentItem(editor.pager.getCurrentItem() + 1);
        }

    }
}
