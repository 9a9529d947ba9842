/*
 * Close callback that first sets the activity's selectedFrameType to -2 and then calls
 * captureImage with 509.
 */
package app.main;

import com.evrabex.photo.main.MainActivity;

import app.ads.CloseListener;

public class ResetCloseListener implements CloseListener {

    public final MainActivity activity;

    public ResetCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.selectedFrameType = -2;
        activity.captureImage(509);
    }

}
