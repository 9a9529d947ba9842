/*
 * Holds one rewarded video ad from MobileAds.a, plus the rewarded flag and failure count that
 * RewardAdListener reads and updates. The constructor starts a load, so every manager getInstance
 * builds is loading already. loadAd requests only when ea(), which isLoaded also returns, is
 * false. show() clears the flag first, so a flag left from an earlier display does not carry over.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import app.editor.overlay.ResourceStrings;

public class RewardedAdManager {

    private static RewardedAdManager instance = null;

    private boolean rewarded;

    private RewardedVideoAd rewardedVideoAd;

    private Context context;

    /**
     * Counts b(int) calls; it caps reload retries at 20 and lives per manager, so a manager built
     * for another context starts again at 0.
     */
    private int rewardCount = 0;

    public RewardedAdManager(Context context) {
        this.context = context;
        this.rewardedVideoAd = MobileAds.a(this.context);
        loadAd();
    }

    /**
     * Creates the instance on the first call, and anew when a call passes another context, so
     * that no earlier Activity is kept.
     */
    public static RewardedAdManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new RewardedAdManager(context);
        }
        return instance;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void incrementRewardCount() {
        rewardCount++;
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    /**
     * Sets the listener on this manager's ad only; a later getInstance with another context builds
     * a manager whose ad has none.
     */
    public void setRewardCallback(ConfirmCallback callback) {
        rewardedVideoAd.a(new RewardAdListener(this, callback));
    }

    public boolean isLoaded() {
        return rewardedVideoAd.ea();
    }

    public void loadAd() {
        if (!rewardedVideoAd.ea()) {
            rewardedVideoAd.a(ResourceStrings.getSecondaryString(context),
                    new AdRequest.Builder().a());
        }
    }

    public void show() {
        rewarded = false;
        rewardedVideoAd.show();
    }

}
