package com.google.android.gms.ads;

/**
 * Stand-in for the Google Play services banner size (see AdListener). e is the size that the
 * share screen asks for, g the one of the other banners. No ad is drawn here, so a size needs no
 * dimensions.
 */
public final class AdSize {

    public static final AdSize e = new AdSize();

    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
