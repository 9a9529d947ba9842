/*
 * InterstitialManager.showAd gives this listener to its ad. When a() is called, it notifies the
 * dismiss callback if one was given and then sends a new ad request through the manager. a(int)
 * does nothing.
 */
package app.photo.io;

import com.google.android.gms.ads.AdListener;

public class InterstitialListener extends AdListener {
    public final InterstitialManager.AdDismissCallback callback;
    public final InterstitialManager manager;

    public InterstitialListener(InterstitialManager manager, InterstitialManager.AdDismissCallback callback){
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void a() {
        if(callback != null)
            callback.onAdDismissed();
        InterstitialManager.loadInterstitialAd(manager,  InterstitialManager.getInterstitial(manager));
    }

    @Override
    public void a(int errorCode) {
    }
}
