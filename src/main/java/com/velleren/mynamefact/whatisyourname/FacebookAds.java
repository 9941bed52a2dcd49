/*
 * Wraps the Facebook Audience Network SDK with one shared static interstitial and one static
 * banner view. Each banner loader destroys any banner this class made before, then adds a new
 * AdView to the caller's layout and starts loading it. The interstitial reloads itself after it is
 * dismissed and is cleared to null on error. showFacebookInterstitial creates it on first use and
 * shows it only once an ad has loaded.
 */
package com.velleren.mynamefact.whatisyourname;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAds {
    public static InterstitialAd interstitial;
    private static AdView bannerAd;

    /**
     * Replaces the shared interstitial with a new instance for the configured placement and starts
     * loading it.
     */
    public static void loadFacebookInterstitial(Context context){
        interstitial = new InterstitialAd(context, AdConfig.facebookInterstitialId);
        interstitial.loadAd();
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads the same instance after dismissal, so the next show call can find a
                // loaded ad without creating a new one.
                interstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed instance never loads, so the next show call starts a new one.
                interstitial = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public static void loadFacebookBanner(final LinearLayout layout, Activity context){
        // Destroys the previous banner so the SDK releases it; the old view is not removed from
        // whatever layout it was added to.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        // The is_tablet resource picks the 90-height banner on tablets and the 50-height banner
        // elsewhere.
        boolean is_tablet = context.getResources().getBoolean(R.bool.is_tablet);

        bannerAd = new AdView(context, AdConfig.facebookBannerId, is_tablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
        layout.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        bannerAd.loadAd();
    }

    /**
     * A call with a null field only starts loading and shows nothing, and a call while the ad is
     * still loading does nothing; the ad appears on a later call once isAdLoaded is true.
     */
    public static void showFacebookInterstitial(final Context context){
        if (interstitial != null) {
            if (interstitial.isAdLoaded()) {
                interstitial.show();
            }
        } else{
            loadFacebookInterstitial(context);
        }
    }

    /**
     * Always uses the 90-height size whatever the device, and shares bannerAd with
     * loadFacebookBanner, so calling either method destroys a banner made by the other.
     */
    public static void loadFacebookLargeBanner(final LinearLayout layout, Activity context){
        if (bannerAd != null){
            bannerAd.destroy();
            bannerAd = null;
        }

        bannerAd = new AdView(context, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_90);
        layout.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        bannerAd.loadAd();
    }
}
