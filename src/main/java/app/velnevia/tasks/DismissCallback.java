/*
 * When the interstitial ad is dismissed, calls the activity's saveImage with false so the save
 * continues after the ad.
 */
package app.velnevia.tasks;

import app.photo.io.InterstitialManager;

import com.evrabex.photo.main.velnevia.activity.VelneViaActivity;

public class DismissCallback implements InterstitialManager.AdDismissCallback {
    public final VelneViaActivity activity;

    public DismissCallback(VelneViaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.saveImage(false);
    }
}
