/*
 * Drives the PIP editor's three bottom panels from the tab bar, with initialIndex holding the
 * previously selected tab and pivotIndex the new one. Each selection makes its panel visible and
 * calls slidePanelAt with the old index. The panel slides in from the right when moving to a
 * higher tab and from the left otherwise, and tab 0 always slides in from the left. Tabs 0 and 1
 * also hide the blur panel, while tab 2 leaves it as it is. initialIndex is updated last, so the
 * next selection compares against this one.
 */
package app.blur.editor;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

public class TabSwitchListener implements TabLayout.OnTabSelectedListener {
    public final PipFragment editor;

    public TabSwitchListener(PipFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        editor.pivotIndex = tab.getPosition();

        switch (editor.pivotIndex) {
            case 0:
                editor.moduleBottomLayout.setVisibility(View.VISIBLE);
                editor.slidePanelAt(editor.initialIndex);
                editor.slideInFromLeft(editor.moduleBottomLayout);

                editor.blurLayout.setVisibility(View.GONE);
                editor.blurVisible = false;
                break;
            case 1:
                editor.foregroundBottomLayout.setVisibility(View.VISIBLE);
                editor.slidePanelAt(editor.initialIndex);

                // slide in from the side of the previously selected tab
                if (editor.initialIndex < editor.pivotIndex)
                    editor.slideInFromRight(editor.foregroundBottomLayout);
                else
                    editor.slideInFromLeft(editor.foregroundBottomLayout);

                editor.blurLayout.setVisibility(View.GONE);
                editor.blurVisible = false;
                break;
            case 2:
                editor.backgroundBottomLayout.setVisibility(View.VISIBLE);

                editor.slidePanelAt(editor.initialIndex);
                // Reaching tab 2 from tab 0 or 1 leaves initialIndex below 2, so the panel slides
                // in from the right; reselecting tab 2 itself slides it in from the left.
                if (editor.initialIndex < editor.pivotIndex)
                    editor.slideInFromRight(editor.backgroundBottomLayout);
                else
                    editor.slideInFromLeft(editor.backgroundBottomLayout);
                break;
        }

        editor.initialIndex = editor.pivotIndex;
    }
}
