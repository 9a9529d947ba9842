/*
 * Close callback that goes on to the activity's editLastFrame once the CloseListener source
 * reports that it has closed.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.ads.CloseListener;

public class MenuCloseListener implements CloseListener {

    public final MainActivity activity;

    public MenuCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.editLastFrame();
    }

}
