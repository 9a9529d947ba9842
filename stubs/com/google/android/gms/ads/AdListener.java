package com.google.android.gms.ads;

/**
 * Stand-in for the Google Play services ads listener (obfuscated member names as the app calls
 * them). The ads SDK is closed and serves no ads here, so ads are not rebuilt: the stand-in ads
 * load nothing and report the failure through a(int), so the app's no-ad paths run.
 * a() = closed, a(int) = failed to load, d() = loaded, e() = the fourth callback the app overrides.
 */
public abstract class AdListener {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }
}
