/*
 * Finishes the given activity when the toolbar navigation icon is clicked, as wired up by
 * BaseActivity.setupNavigation.
 */
package app.base;

import android.view.View;

public class NavigationClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public NavigationClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
