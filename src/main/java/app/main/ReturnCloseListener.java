/*
 * Close callback that hands the activity to StoragePermissions.checkExportStorage and does nothing
 * else.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.ads.CloseListener;

public class ReturnCloseListener implements CloseListener {

    public final MainActivity activity;

    public ReturnCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        StoragePermissions.checkExportStorage(activity);
    }

}
