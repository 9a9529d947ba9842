package app.blur.editor;

import android.view.View;

/**
 * Moves the pager back one page and stops at page 0.
 */
public class PreviousPageClickListener implements View.OnClickListener {
    private final PreviewThumbnailFragment editor;

    public PreviousPageClickListener(PreviewThumbnailFragment previewThumbnailFragment){
        this.editor = previewThumbnailFragment;
    }

    @Override
    public void onClick(View v) {
        if (editor.getPager().getCurrentItem() > 0){
            editor.getPager().setCurrentItem(editor.getPager().getCurrentItem() - 1);
        }
    }
}
