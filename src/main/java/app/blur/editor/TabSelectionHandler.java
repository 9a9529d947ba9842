/*
 * Swaps tab icons on selection changes and switches the brush fragment between brush mode (tab 0)
 * and eraser mode (tab 1).
 */
package app.blur.editor;

import android.support.design.widget.TabLayout;

public class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    private final BrushFragment fragment;

    public TabSelectionHandler(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // A deselected tab takes its icon from alphaValues at its position, and a selected one
        // from sizeValues. Both arrays must cover every tab position.
        tab.setIcon(fragment.alphaValues[tab.getPosition()]);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.setIcon(fragment.sizeValues[tab.getPosition()]);
        // Positions other than 0 and 1 only change the icon.
        switch (tab.getPosition()) {
            case 0:
                fragment.resetToBrushMode();
                break;
            case 1:
                fragment.showEraserMode();
        }
    }
}
