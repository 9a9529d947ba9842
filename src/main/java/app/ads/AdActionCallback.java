/*
 * Lets toggleRewardedAd report whether it showed the rewarded ad or started a load.
 */
package app.ads;

public interface AdActionCallback {

    void onShowing();

    void onLoading();

}
