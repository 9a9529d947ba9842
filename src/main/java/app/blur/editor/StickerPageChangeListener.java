/*
 * Keeps the horizontal sticker strip in step with the ViewPager: when a page is selected, the
 * strip adapter's highlighted position becomes that page index. Scroll and scroll-state events are
 * ignored.
 */
package app.blur.editor;

import android.support.v4.view.ViewPager;

public class StickerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final StickerFrameFragment fragment;

    public StickerPageChangeListener(StickerFrameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        StickerFrameFragment.getFrameAdapter(fragment).setSelectedPosition(position);
    }

}
