package app.photo.core.main.setup;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start-up call that the app makes once, from AppController.onCreate.
 * Ads are not rebuilt (see com.google.android.gms.ads.AdListener): the stand-in ads serve nothing,
 * so there is no SDK to start and this does nothing.
 */
public final class AppSetup {

    private AppSetup() {
    }

    public static void init(Context context) {
    }
}
