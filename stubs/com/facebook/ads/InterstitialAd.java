/*
 * Stand-in for the Facebook Audience Network SDK's interstitial (see Ad): loaded once its load has
 * reported on the main thread; shown as the placeholder screen AudienceNetworkActivity, once per
 * load, telling its listener when it is displayed and dismissed.
 */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    // The ad on screen, told by AudienceNetworkActivity when it closes.
    static InterstitialAd showing;

    private final Context context;
    private InterstitialAdListener adListener;
    private boolean loaded;

    /**
     * placementId is ignored; the real SDK loads its ads for it.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every load succeeds here; the real SDK can call onError instead.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = this;
        Intent intent = new Intent(context, AudienceNetworkActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
        }
    }

    void dismissed() {
        if (adListener != null) {
            adListener.onInterstitialDismissed(this);
        }
    }
}
