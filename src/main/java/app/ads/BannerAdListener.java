/*
 * Relays banner listener events to a BannerCallback: d() calls onBannerLoaded and a(int) calls
 * onBannerFailed, dropping the error code, and with a null callback both do nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {

    private final BannerCallback callback;

    public BannerAdListener(BannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void d() {
        if (callback != null) {
            callback.onBannerLoaded();
        }
    }

    @Override
    public void a(int errorCode) {
        if (callback != null) {
            callback.onBannerFailed();
        }
    }
}
