package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Play services interstitial (see AdListener). a(String) = setAdUnitId,
 * a(AdListener) = setAdListener, a(AdRequest) = loadAd, a() = isLoaded, b() = show. A load
 * reports "no ad" to the listener set at that time, on the main thread; so nothing is ever
 * loaded and show has nothing to show.
 */
public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
        // Nothing of the context is needed to load no ad.
    }

    public void a(String adUnitId) {
        // No ad is asked for, so the unit needs keeping nowhere.
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * Always false, unlike the SDK, where a successful load makes it true.
     */
    public boolean a() {
        return false;
    }

    public void b() {
        // Nothing was loaded, so there is nothing to show and no listener call follows.
    }
}
