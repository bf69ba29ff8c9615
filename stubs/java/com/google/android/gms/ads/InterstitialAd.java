/*
 * Stand-in for the mobile ads SDK, which no registry here serves. Only what AdsManager calls:
 * an ad loads at once, an interstitial shows and closes.
 */
package com.google.android.gms.ads;

import android.util.Log;

public class InterstitialAd {

    private final String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * An ad shows once: it has to be loaded again before the next show.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial " + adUnitId + " shown");
        adListener.onAdClosed();
    }
}
