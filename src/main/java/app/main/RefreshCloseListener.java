/*
 * Close callback that calls openCutOptions on the activity with all three boolean flags set to
 * false.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.ads.CloseListener;

public class RefreshCloseListener implements CloseListener {

    public final MainActivity activity;

    public RefreshCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.openCutOptions(false, false, false);
    }

}
