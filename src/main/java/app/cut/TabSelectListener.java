/*
 * Sets a tab's icon from tabIconIds when it is unselected and from tabTitleIds when it is
 * selected, both indexed by tab position, and switches the crop mode on selection; reselecting a
 * tab does nothing.
 */
package app.cut;

import android.support.design.widget.TabLayout;

import com.evrabex.photo.main.cut.CutActivity;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {

  public final CutActivity activity;

  public TabSelectListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    tab.setIcon(activity.tabIconIds[tab.getPosition()]);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    tab.setIcon(activity.tabTitleIds[tab.getPosition()]);
    // The tab index is also the mode passed to setCropMode.
    activity.setCropMode(tab.getPosition());
  }
}
