/*
 * Installed by PermissionRequester.showInterstitial on the shared interstitial; a() notifies the
 * CloseListener if there is one, then passes a new AdRequest to that same shared interstitial
 * through its a(AdRequest).
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class InterstitialAdListener extends AdListener {

    private final CloseListener callback;

    public InterstitialAdListener(CloseListener callback) {
        this.callback = callback;
    }

    @Override
    public void a() {

        if (callback != null) {
            callback.onClose();
        }

        PermissionRequester
                .getInterstitialAd()
                .a(new AdRequest.Builder().a());

    }
}
