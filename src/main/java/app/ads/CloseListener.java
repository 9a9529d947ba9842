/*
 * Called by showInterstitial when no interstitial is started, or from InterstitialAdListener.a()
 * otherwise.
 */
package app.ads;

public interface CloseListener {
    void onClose();
}
