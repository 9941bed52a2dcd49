/*
 * Stand-in for the Google Mobile Ads SDK's ad listener (see MobileAds).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    // The ad has loaded.
    public void onAdLoaded() {
    }

    // The ad failed to load, with an error code.
    public void onAdFailedToLoad(int errorCode) {
    }

    // The ad was closed.
    public void onAdClosed() {
    }
}
