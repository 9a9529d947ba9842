/*
 * Switches BlurFragment between its two tab controllers and moves tab icons between the selected
 * and unselected sets. The first tab turns restore off and shows the brush controller. The second
 * tab shows the blur processor and sets the one-shot skip flags. Any tab selection removes the
 * brush preview image.
 */
package app.blur.editor;

import android.support.design.widget.TabLayout;

public class TabBrushListener implements TabLayout.OnTabSelectedListener {
    public final BlurFragment blurFragment;

    public TabBrushListener(BlurFragment fragment) {
        this.blurFragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setIcon(blurFragment.hardnessTabs[tab.getPosition()]);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.setIcon(blurFragment.sizeTabs[tab.getPosition()]);
        if (tab.getPosition() == 0) {
            BlurFragment.getBlurView(blurFragment).setRestore(false);
            blurFragment.replaceFragment(BlurFragment.getBlurController(blurFragment));
        } else {
            blurFragment.replaceFragment(BlurFragment.getBlurProcessor(blurFragment));
            // ignore the next stroke and blur change callbacks
            blurFragment.skipStroke = true;
            blurFragment.skipBlur = true;
        }
        BlurFragment.updateLayout(blurFragment);
    }
}
