/*
 * Wraps the Google Mobile Ads SDK around two shared static ad objects. The banner loaders insert a
 * new AdView into the caller's LinearLayout and switch that layout's visibility from the ad
 * callbacks. Both banner methods write the same bannerAd field, so a later call replaces the
 * reference while the earlier view stays in its layout. The interstitial is created lazily by
 * showInterstitial and recreated after each show.
 */
package com.velleren.mynamefact.whatisyourname;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdMobAds {
    public static InterstitialAd interstitial;
    static AdView bannerAd;

    /**
     * Creates a fresh InterstitialAd with the configured unit ID and starts loading it, replacing
     * whatever instance the shared field held before.
     */
    public static void initInterstitial(Context context){
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(AdConfig.adMobInterstitialId);
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInterstitial);
    }

    /**
     * Uses SMART_BANNER sizing; the layout becomes visible once an ad loads and is hidden on a
     * load failure or when the ad is closed.
     */
    public static void loadSmartBanner(final LinearLayout layout, Context context){
        MobileAds.initialize(context, AdConfig.adMobAppId);
        bannerAd = new AdView(context);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId(AdConfig.adMobBannerId);
        layout.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                layout.setVisibility(View.GONE);
            }

        });
    }

    // Shows a ready interstitial and immediately starts loading the next one.
    public static void showInterstitial(Context context){
        if (interstitial == null){
            initInterstitial(context);
        }
        // Loading is asynchronous, so right after lazy creation isLoaded is normally false and
        // nothing is shown; a later call shows the ad once it has loaded.
        if (interstitial.isLoaded()){
            interstitial.show();
            initInterstitial(context);
        }
    }

    /**
     * Same flow as loadSmartBanner, including the visibility rules, but with the fixed BANNER
     * size.
     */
    public static void loadBanner(final LinearLayout layout, Context context){
        MobileAds.initialize(context, AdConfig.adMobAppId);
        bannerAd = new AdView(context);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(AdConfig.adMobBannerId);
        layout.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                layout.setVisibility(View.GONE);
            }

        });
    }
}
