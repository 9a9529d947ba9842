package app.blur.editor;

import android.support.design.widget.TabLayout;

/**
 * Swaps tab icons and the control fragment when brush tabs change.
 */
public class TabBrushListener implements TabLayout.c_2 {
    public final BlurFragment blurFragment;

    public TabBrushListener(BlurFragment fragment) {
        this.blurFragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        tab.b(blurFragment.hardnessTabs[tab.c()]);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        tab.b(blurFragment.sizeTabs[tab.c()]);
        // Tab 0 shows the eraser controls with restore off; other tabs show the blur-cut controls.
        if (tab.c() == 0) {
            BlurFragment.getBlurView(blurFragment).setRestore(false);
            blurFragment.replaceFragment(BlurFragment.getBlurController(blurFragment));
        } else {
            blurFragment.replaceFragment(BlurFragment.getBlurProcessor(blurFragment));
            // ignore the next stroke and blur change callbacks
            blurFragment.skipStroke = true;
            blurFragment.skipBlur = true;
        }
        // Removes any brush preview left from the previous tab.
        BlurFragment.updateLayout(blurFragment);
    }
}
