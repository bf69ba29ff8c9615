/*
 * Stand-in for the mobile ads SDK, which no registry here serves. Only what AdsManager calls:
 * a video loads at once, shows, rewards the viewer who watches it to the end, and closes.
 */
package com.google.android.gms.ads;

import android.util.Log;

public class RewardedVideoAd {

    /**
     * Whether the viewer watches videos to the end; a test's own call may set it.
     */
    private static boolean watchedToEnd = true;

    private final String adUnitId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void setWatchedToEnd(boolean watched) {
        watchedToEnd = watched;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "rewarded video " + adUnitId + " shown");
        if (watchedToEnd) {
            listener.onRewarded();
        }
        listener.onRewardedVideoAdClosed();
    }
}
