package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the Google Play services ads entry point (see AdListener). a(Context) =
 * getRewardedVideoAdInstance: a rewarded video that loads no ad.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * A new one on each call, unlike the SDK's single instance.
     */
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
