/*
 * Checks ActStart. Online, it shows a Please Wait dialog for 2500 ms, then an AdMob banner and a
 * loaded interstitial; offline, it shows a connection alert and loads no ads. The fact and meaning
 * buttons show a Loading spinner for one second, then start their screen with the interstitial
 * over it. The policy button shows a bundled HTML page in a dialog, and back asks before exiting.
 * Dialogs are read back through ShadowDialog's latest dialog and their visible texts.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    private ActStart startScreen() {
        return start(ActStart.class, null);
    }

    /**
     * Reads whichever dialog was shown last, so callers use it right after the dialog they mean
     * appears.
     */
    private static String dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void onlineWaitsThenShowsBannerAndLoadsInterstitial() {
        ActStart screen = startScreen();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertTrue(dialogTexts().contains("Please Wait..."));
        idle(2500);
        // 2500 ms is exactly the wait, and after it the dialog is gone.
        assertFalse(wait.isShowing());

        LinearLayout banner = screen.findViewById(R.id.am_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // A banner child with nonzero height shows the ad view was added and laid out.
        assertTrue(banner.getChildAt(0).getHeight() > 0);
        assertTrue(AdMobAds.interstitial.isLoaded());

        // A screen closed within the wait closes its dialog, before its window goes.
        ActivityController<ActStart> closed = Robolectric.buildActivity(ActStart.class).setup();
        wait = ShadowDialog.getLatestDialog();
        closed.pause().stop().destroy();
        assertFalse(wait.isShowing());
        // Lets the closed screen's delayed step run after it has been destroyed, within this test.
        idle(2500);
    }

    @Test
    public void offlineShowsConnectionAlertThatTryAgainCloses() {
        offline();
        ActStart screen = startScreen();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(dialogTexts().contains("Please, Check Your Internet Connection"));
        // Try again is the neutral button. Pressing it closes the alert without adding a banner or
        // creating an interstitial.
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertFalse(alert.isShowing());
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.am_banner)).getChildCount());
        assertTrue(AdMobAds.interstitial == null);
    }

    @Test
    public void factAndMeaningButtonsSpinThenOpenTheirScreenAndTheInterstitial() {
        ActStart screen = startScreen();
        idle(2500);
        int[] buttons = {R.id.btnFact, R.id.btnMeaning};
        Class<?>[] screens = {ActFact.class, ActMean.class};
        for (int i = 0; i < 2; i++) {
            screen.findViewById(buttons[i]).performClick();
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner.isShowing());
            assertTrue(dialogTexts().contains("Loading"));
            // Nothing starts during the first 900 ms. The last 100 ms completes the second, closes
            // the spinner and starts both activities.
            idle(900);
            assertTrue(nextStarted() == null);
            idle(100);
            assertFalse(spinner.isShowing());
            // Newest first: the interstitial opens over the screen just started.
            assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void policyShowsBundledPageUntilClosed() throws Exception {
        ActStart screen = startScreen();
        idle(2500);
        screen.findViewById(R.id.btnPolicy).performClick();
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // The title carries a trailing newline.
        assertEquals("Privacy - Policy\n",
                ((TextView) policy.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        WebView page = findWebView(policy.getWindow().getDecorView());
        // The page loads from the app's assets folder, and the asset is read below to confirm it
        // holds the policy text.
        assertEquals("file:///android_asset/policy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream html = screen.getAssets().open("policy.html")) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }

        Button close = policy.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        idle(0);
        assertFalse(policy.isShowing());
    }

    @Test
    public void backAsksBeforeExit() {
        ActStart screen = startScreen();
        idle(2500);
        // Back opens a confirmation dialog with Cancel and Exit buttons rather than finishing.
        screen.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        // Only Exit finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
