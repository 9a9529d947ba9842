package app.blur.editor;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager listener that only updates the arrow views when the selected page changes.
 */
public class PagerPageListener implements ViewPager.e_2 {
    private final View firstView;
    private final View secondView;
    private final PreviewThumbnailFragment editor;

    public PagerPageListener(PreviewThumbnailFragment previewThumbnailFragment, View firstArrow, View secondArrow){
        this.editor = previewThumbnailFragment;
        this.firstView = firstArrow;
        this.secondView = secondArrow;
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(int i, float v, int i1) {

    }

    @Override
    public void b(int i) {
        // b is the page-selected callback; the other two callbacks are left empty on purpose.
        editor.updateArrows(i, firstView, secondView);
    }
}
