package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Play services banner view (see AdListener): an empty container that
 * loads no ad, so it takes no room. a(AdRequest) = loadAd, which reports "no ad" to the listener
 * on the main thread, as the SDK reports its results.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // No ad is asked for, so the unit needs keeping nowhere.
    }

    public void setAdSize(AdSize adSize) {
        // No ad is drawn, so the size needs keeping nowhere.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports no fill, unlike the SDK, which requests an ad.
     */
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
}
