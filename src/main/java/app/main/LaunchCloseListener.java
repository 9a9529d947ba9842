/*
 * Close callback that hands the activity to StoragePermissions.checkWriteStorage and does nothing
 * else.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.ads.CloseListener;

public class LaunchCloseListener implements CloseListener {

    public final MainActivity activity;

    public LaunchCloseListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClose() {
        StoragePermissions.checkWriteStorage(activity);
    }
}
