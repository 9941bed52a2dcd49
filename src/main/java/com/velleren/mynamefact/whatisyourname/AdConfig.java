/*
 * Holds app-wide ad settings as mutable static fields, whose ID values are read by the AdMob and
 * Facebook helpers, plus a connectivity check.
 */
package com.velleren.mynamefact.whatisyourname;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@SuppressLint("WrongConstant")
public class AdConfig {

    public static boolean adsEnabled = true;
    public static boolean facebookAdsEnabled = true;

    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

    public static String adMobBannerId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String adMobAppId = "YOUR_ADMOB_APP_ID";

    /**
     * Returns true as soon as any reported network is in the CONNECTED state, and false when the
     * connectivity service, the network list or every entry is unavailable or not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) return false;
        NetworkInfo[] networks = cm.getAllNetworkInfo();
        if (networks == null) return false;

        for (NetworkInfo ni : networks) {
            if (ni.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
}
