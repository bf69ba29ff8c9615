/*
 * Stand-in for the mobile ads SDK, which no registry here serves. Only what AdsManager calls.
 */
package com.google.android.gms.ads;

public interface RewardedVideoAdListener {

    void onRewarded();

    void onRewardedVideoAdClosed();
}
