/*
 * Stand-in for the Google Mobile Ads SDK's banner sizes (see MobileAds), in dp; a width of -1
 * fills the layout.
 */
package com.google.android.gms.ads;

public class AdSize {

    // The standard banner.
    public static final AdSize BANNER = new AdSize(320, 50);
    // The smart banner, as wide as the screen.
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    /**
     * Always 50 dp here; real smart banners vary in height with the screen.
     */
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
