/*
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: it calls no network and serves
 * placeholder ads. Only the members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    // Initialises the SDK for an app id: the stand-in has nothing to set up.
    public static void initialize(Context context, String appId) {
    }
}
