package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Play services reward of a watched video (see
 * com.google.android.gms.ads.AdListener). No video plays here, so no reward is ever given.
 */
public interface RewardItem {
}
