/*
 * Tracks rewarded-ad events for a RewardedAdManager. a(RewardItem) sets the manager's rewarded
 * flag; L() reloads, then passes that flag to the ConfirmCallback and clears it; b(int) retries
 * loading a bounded number of times. The other overrides do nothing.
 */
package app.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardAdListener implements RewardedVideoAdListener {

    private final ConfirmCallback callback;

    private final RewardedAdManager manager;

    public RewardAdListener(RewardedAdManager manager, ConfirmCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void a(RewardItem reward) {
        manager.setRewarded(true);
    }

    @Override
    public void Y() {

    }

    @Override
    public void b(int errorCode) {
        // The count is read before it grows, so calls at counts 0 to 19 reload, twenty in all, and
        // later calls only increment.
        if (manager.getRewardCount() < 20) {
            manager.loadAd();
        }
        manager.incrementRewardCount();
    }

    @Override
    public void G() {

    }

    @Override
    public void L() {
        manager.loadAd();
        if (manager.isRewarded()) {
            manager.setRewarded(false);
            if (callback != null) {
                callback.onCompleted(true);
            }
        } else if (callback != null) {
            callback.onCompleted(false);
        }
    }

    @Override
    public void M() {

    }

    @Override
    public void D() {

    }

    @Override
    public void E() {

    }
}
