package app.blur.editor;

import android.view.View;

/**
 * Moves the pager forward one page and stops at the last page.
 */
public class NextPageClickListener implements View.OnClickListener {
    private final PreviewThumbnailFragment editor;

    public NextPageClickListener(PreviewThumbnailFragment previewThumbnailFragment){
        this.editor = previewThumbnailFragment;
    }

    @Override
    public void onClick(View v) {
        if (editor.getPager().getCurrentItem() < editor.getAdapter().getCount() -1 ){
            editor.getPager().setCurrentItem(editor.getPager().getCurrentItem() + 1);
        }

    }
}
