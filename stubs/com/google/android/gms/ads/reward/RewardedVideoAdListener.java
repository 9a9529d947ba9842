package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Play services rewarded video listener (see
 * com.google.android.gms.ads.AdListener), with the obfuscated names that the app implements:
 * a(RewardItem) = rewarded, b(int) = failed to load, L() = closed; Y, G, M, D, E are the other
 * steps of a shown video, which never come here.
 */
public interface RewardedVideoAdListener {

    void a(RewardItem reward);

    void Y();

    void b(int errorCode);

    void G();

    void L();

    void M();

    void D();

    void E();
}
