/*
 * Checks the app's ad handling under Robolectric: when the network counts as connected, banner
 * sizes on the two card screens, banners hidden while offline, and how each interstitial is shown
 * and then reloaded. Card screens are started with name and gender extras, and the main looper is
 * idled so that posted ad work runs. Interstitial launches are read back as the application's next
 * started activity. AppTestBase clears the static state in AdConfig, AdMobAds and FacebookAds
 * before each test, so every test starts with no interstitial.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class AdsTest extends AppTestBase {

    /**
     * Starts the given card with the extras it reads and idles the looper once, so posted ad work
     * has run before the banner container is returned.
     */
    private LinearLayout banner(Class<? extends android.app.Activity> card) {
        Intent intent = new Intent(app, card).putExtra("name", "Robin").putExtra("gender", "Male");
        LinearLayout banner = start(card, intent).findViewById(R.id.fb_banner);
        idle(0);
        return banner;
    }

    private int bannerHeightDp(Class<? extends android.app.Activity> card) {
        LinearLayout banner = banner(card);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The ad is taken as the container's last child. Its pixel height is divided by the screen
        // density and rounded, so 150 px at density 3 gives 50 dp.
        View ad = banner.getChildAt(banner.getChildCount() - 1);
        return Math.round(ad.getHeight() / app.getResources().getDisplayMetrics().density);
    }

    @Test
    public void connectedOnlyWhenSomeNetworkReportsConnected() {
        assertTrue(AdConfig.isNetworkConnected(app));
        offline();
        assertFalse(AdConfig.isNetworkConnected(app));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertFalse(AdConfig.isNetworkConnected(app));
    }

    @Test
    public void phoneBannerIs50HighAndLargeBanner90() {
        // On a phone, ActMeanFinal shows the 50 dp banner and ActFactFinal the 90 dp one.
        assertEquals(50, bannerHeightDp(ActMeanFinal.class));
        assertEquals(90, bannerHeightDp(ActFactFinal.class));
    }

    /**
     * The sw600dp qualifier runs this test in a tablet-wide configuration, where the meaning
     * card's banner also measures 90 dp.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletBannerIs90High() {
        assertEquals(90, bannerHeightDp(ActMeanFinal.class));
    }

    @Test
    public void offlineCardsHideTheirBanners() {
        offline();
        assertEquals(View.GONE, banner(ActMeanFinal.class).getVisibility());
        assertEquals(View.GONE, banner(ActFactFinal.class).getVisibility());
        // Idling 2500 ms lets any delayed ad work run, and nothing may start while offline.
        idle(2500);
        assertNull(nextStarted());
    }

    @Test
    public void facebookInterstitialShowsWhenLoadedAndLoadsAgainOnDismiss() {
        FacebookAds.showFacebookInterstitial(app);
        // The first call only starts loading, so nothing is loaded yet and the second call shows
        // nothing.
        assertFalse(FacebookAds.interstitial.isAdLoaded());
        FacebookAds.showFacebookInterstitial(app);
        assertNull(nextStarted());

        // Idling lets the load finish. Showing then uses up the loaded ad, so isAdLoaded turns
        // false.
        idle(0);
        FacebookAds.showFacebookInterstitial(app);
        Intent shown = nextStarted();
        assertEquals(AudienceNetworkActivity.class.getName(), shown.getComponent().getClassName());
        assertFalse(FacebookAds.interstitial.isAdLoaded());

        ActivityController<AudienceNetworkActivity> ad =
                Robolectric.buildActivity(AudienceNetworkActivity.class, shown).setup();
        ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        idle(0);
        assertTrue(FacebookAds.interstitial.isAdLoaded());
    }

    @Test
    public void adMobInterstitialShowsWhenLoadedAndLoadsTheNext() {
        ActStart screen = start(ActStart.class, null);
        // Keeps the instance set up by the start screen, to prove that showing it swaps in a
        // fresh, unloaded instance, so a second show right away starts nothing.
        InterstitialAd shownAd = AdMobAds.interstitial;
        AdMobAds.showInterstitial(screen);
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotSame(shownAd, AdMobAds.interstitial);
        assertFalse(AdMobAds.interstitial.isLoaded());
        AdMobAds.showInterstitial(screen);
        assertNull(nextStarted());
    }
}
