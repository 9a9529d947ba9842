package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Play services rewarded video (see com.google.android.gms.ads.AdListener).
 * ea() = isLoaded, a(String, AdRequest) = loadAd, a(RewardedVideoAdListener) = setListener.
 * A load reports "no ad" through b(int) on the main thread; so nothing is loaded and show has
 * nothing to play.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;

    public void a(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean ea() {
        return false;
    }

    /**
     * Always reports no fill, unlike the SDK, which requests an ad.
     */
    public void a(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.b(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        // Nothing was loaded, so nothing plays.
    }
}
