package com.google.android.gms.ads;

/**
 * Stand-in for the Google Play services ad request (see AdListener): a request carries nothing,
 * since no ad is loaded here. Builder.a() = build.
 */
public final class AdRequest {

    /** The code that a load reports through the listeners: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
