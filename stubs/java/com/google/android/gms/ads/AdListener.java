/*
 * Stand-in for the mobile ads SDK, which no registry here serves. Only what AdsManager calls:
 * an ad loads at once, an interstitial shows and closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
