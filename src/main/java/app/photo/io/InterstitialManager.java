/*
 * Keeps one process-wide interstitial ad object and the logic for requesting and showing it. The
 * constructor sets the ad up with a string from ResourceStrings and an AdReloadListener, and
 * builds a receiver that sends a new request on a connected broadcast when a() reports false.
 * showAd passes in an InterstitialListener and calls b() when a() is true; otherwise it runs the
 * dismiss callback at once and requests again. The receiver works only between
 * registerConnectivity and unregisterConnectivity.
 */
package app.photo.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.drarotra.NetworkUtil;
import app.editor.overlay.ResourceStrings;

public class InterstitialManager {
    public interface AdDismissCallback{
        void onAdDismissed();
    }

    /**
     * Nested class
     */
    private class AdReloadListener extends AdListener{

        @Override
        public void e() {
        }

        @Override
        public void a() {
            // Each call to a() on this listener builds a new AdRequest and sends it to the
            // manager's ad.
            AdRequest adRequest = new AdRequest.Builder()
                    .a();
            getInterstitial(InterstitialManager.this).a(adRequest);
        }
    }

    /**
     * Nested class
     */
    class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A request is sent only when NetworkUtil reports a connection and a() on the ad
            // returns false.
            if (NetworkUtil.isConnected(context)) {
                if (getInterstitial(InterstitialManager.this).a() == false) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .a();
                    getInterstitial(InterstitialManager.this).a(adRequest);
                }
            }
        }
    }

    public static InterstitialManager instance;
    public InterstitialAd interstitial;

    public static InterstitialAd getInterstitial(InterstitialManager manager){
        return manager.interstitial;
    }

    public InterstitialManager(Context context)
    {
        interstitial = new InterstitialAd(context);
        interstitial.a(ResourceStrings.getAlternateString(context));
        AdReloadListener adReloadListener = new AdReloadListener();
        interstitial.a(adReloadListener);

        // The connectivityFilter field initializer runs before this constructor body, so the
        // filter already exists here. This line adds a second action to the one it was built with.
        connectivityFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        connectivityReceiver = new ConnectivityReceiver();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls ignore
     * their context and return the existing object.
     */
    public static synchronized InterstitialManager getInstance(Context context){
        if(instance == null){
            instance = new InterstitialManager(context);
        }
        return instance;
    }

    public static void loadInterstitialAd(InterstitialManager manager, InterstitialAd interstitial){
        manager.sendAdRequest(interstitial);
    }

    public final void sendAdRequest(InterstitialAd interstitialAd){
        // A null ad is skipped without any error.
        if(interstitialAd != null){
            AdRequest adRequest = new AdRequest.Builder()
                    .a();
            interstitialAd.a(adRequest);
        }
    }

    public void showAd(AdDismissCallback callback)
    {
        if(interstitial != null)
        {
            // Each call builds a new InterstitialListener carrying this call's callback and passes
            // it to the ad.
            InterstitialListener listener = new InterstitialListener(this, callback);
            interstitial.a(listener);

            if(interstitial!= null && interstitial.a())
            {
                // When a() reports true, b() is called and the callback is left to the listener.
                interstitial.b();
            }
            else
            {
                if(interstitial!= null && interstitial.a() == false)
                {
                    // Otherwise the callback runs right away and a new request goes out, so the
                    // caller's flow does not wait for an ad.
                    if(callback != null)
                        callback.onAdDismissed();
                    sendAdRequest(interstitial);
                }
                else
                {
                    if(callback == null)
                        return;
                    else
                        callback.onAdDismissed();
                }
            }
        }
        else
        {
            // With no ad object the callback still runs. A null callback is allowed in every
            // branch.
            if(callback == null)
                return;
            else
                callback.onAdDismissed();
        }
    }

    public IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    public BroadcastReceiver connectivityReceiver;

    public void unregisterConnectivity(Context context) {
        // Must follow a registerConnectivity call on the same context, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        context.unregisterReceiver(connectivityReceiver);
    }

    public void registerConnectivity(Context context) {
        // Registers the receiver for both actions in connectivityFilter. Pair it with
        // unregisterConnectivity on the same context.
        context.registerReceiver(connectivityReceiver, connectivityFilter);
    }
}
