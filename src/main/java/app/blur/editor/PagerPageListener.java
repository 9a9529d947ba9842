/*
 * Keeps the two arrow views in step with the preview pager. It passes each newly selected page
 * index to the fragment's updateArrows.
 */
package app.blur.editor;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PagerPageListener implements ViewPager.OnPageChangeListener {
    private final View firstView;
    private final View secondView;
    private final PreviewThumbnailFragment editor;

    /**
     * The arrow views are held here, so updateArrows receives the same two views on every call.
     */
    public PagerPageListener(PreviewThumbnailFragment previewThumbnailFragment, View firstArrow, View secondArrow){
        this.editor = previewThumbnailFragment;
        this.firstView = firstArrow;
        this.secondView = secondArrow;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The other two callbacks are left empty on purpose.
        editor.updateArrows(i, firstView, secondView);
    }
}
