package app.blur.editor;

import android.support.design.widget.TabLayout;

/**
 * Swaps tab icons by tab index and switches between brush and eraser mode.
 */
public class TabSelectionHandler implements TabLayout.c_2 {
    private final BrushFragment fragment;

    public TabSelectionHandler(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // The tab index selects an entry in alphaValues, so the array needs one entry per tab.
        tab.b(fragment.alphaValues[tab.c()]);

    }

    @Override
    public void c(TabLayout.f_2 tab) {
        tab.b(fragment.sizeValues[tab.c()]);
        switch (tab.c()) {
            case 0:
                fragment.resetToBrushMode();
                break;
            case 1:
                // Tabs past 1 change only the icon.
                fragment.showEraserMode();
        }
    }
}
