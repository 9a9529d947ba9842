/*
 * Receives a banner outcome from showBanner or BannerAdListener: loaded or failed.
 */
package app.ads;

public interface BannerCallback {

    void onBannerLoaded();

    void onBannerFailed();
}
