/*
 * Static helpers place banner ads and drive one shared interstitial, and instance methods forward
 * rewarded-ad work to RewardedAdManager. When AppPrefs.getDeviceIdFlag is true, showBanner and
 * showInterstitial skip the ad and report loaded or closed at once. loadInterstitial must run
 * before showInterstitial, which otherwise finds no ad and calls onClose straight away. Every
 * showInterstitial path that does not call interstitialAd.b() calls onClose itself; the b() path
 * leaves it to InterstitialAdListener.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.drarotra.NetworkUtil;
import app.editor.overlay.AppPrefs;

public class PermissionRequester {

    /**
     * Shared by every caller and replaced on each loadInterstitial call; null until the first.
     */
    private static InterstitialAd interstitialAd;

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static void showBanner(Context context, ViewGroup layout, int size, String id) {
        showBanner(context, layout, size, id, null);
    }

    public  static void showBanner(Context context, ViewGroup layout, int size, String id, BannerCallback callback) {
        // The layout is made INVISIBLE, so it still takes its space, and the callback hears
        // onBannerLoaded though no AdView was created.
        if (AppPrefs.getDeviceIdFlag(context)) {
            layout.setVisibility(View.INVISIBLE);
            if (callback != null) {
                callback.onBannerLoaded();
            }
            return;
        }

        AdView adView = new AdView(context);
        adView.setAdUnitId(id);

        // size 2 selects AdSize.e; any other value, such as 0 or 1, selects AdSize.g.
        adView.setAdSize(size == 2 ? AdSize.e : AdSize.g);
        // Each call adds a new AdView, so two calls on one layout leave two views in it.
        layout.addView(adView);

        if (callback != null) {
            adView.setAdListener(new BannerAdListener(callback));
        }
        adView.a(new AdRequest.Builder().a());
    }

    public static void showInterstitial(Context context, CloseListener callback) {
        if (AppPrefs.getDeviceIdFlag(context)) {
            if (callback != null) {
                callback.onClose();
            }
        } else if (NetworkUtil.isConnected()) {
            if (interstitialAd != null) {

                // The listener goes in before the a() check, so it replaces the callback from any
                // earlier call.
                interstitialAd.a(new InterstitialAdListener(callback));

                if (interstitialAd.a()) {
                    interstitialAd.b();
                } else {
                    if (callback != null) {
                        callback.onClose();
                    }
                    interstitialAd.a(new AdRequest.Builder().a());
                }

            } else if (callback != null) {
                callback.onClose();
            }
        } else if (callback != null) {
            callback.onClose();
        }
    }

    public static void loadInterstitial(Context context, String id) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.a(id);
        interstitialAd.a(new AdRequest.Builder().a());
    }

    public void setRewardCallback(Context context, ConfirmCallback callback) {
        RewardedAdManager.getInstance(context).setRewardCallback(callback);
    }

    public void toggleRewardedAd(Context context, AdActionCallback callback) {
        if (RewardedAdManager.getInstance(context).getRewardedVideoAd() != null
                && RewardedAdManager.getInstance(context).isLoaded()) {

            RewardedAdManager.getInstance(context).show();

            if (callback != null) {
                callback.onShowing();
            }
        } else {
            RewardedAdManager.getInstance(context).loadAd();

            if (callback != null) {
                callback.onLoading();
            }
        }
    }
}
