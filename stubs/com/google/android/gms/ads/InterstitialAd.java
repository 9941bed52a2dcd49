/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (see MobileAds): loaded once its load has
 * reported on the main thread; shown as the placeholder screen AdActivity, once per load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every load succeeds here; the real SDK can fail to load.
                loaded = true;
            }
        });
    }

    // Whether an ad is loaded and not shown yet.
    public boolean isLoaded() {
        return loaded;
    }

    // Shows the loaded ad.
    public void show() {
        if (loaded) {
            loaded = false;
            context.startActivity(new Intent(context, AdActivity.class));
        }
    }
}
