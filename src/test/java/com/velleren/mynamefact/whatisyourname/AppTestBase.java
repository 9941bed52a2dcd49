/*
 * Helpers work against the Robolectric application and its main looper, where delayed work runs
 * only when a test advances the clock. Started activities are queued rather than run: nextStarted
 * pops one at a time, and startNext drops intents until it finds the wanted type. Tests step
 * through the app's timed dialogs and delays with idle, and waitFor bridges to work done on other
 * threads.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the screen tests share: the app's one-time ad state reset, the clock, and a screen's texts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    Application app;

    @Before
    public void resetAppState() {
        app = RuntimeEnvironment.getApplication();
        AdConfig.adsEnabled = true;
        AdConfig.facebookAdsEnabled = true;
        AdMobAds.interstitial = null;
        FacebookAds.interstitial = null;
    }

    /** Every network the device reports turns disconnected. */
    void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each reported network is replaced by disconnected info of the same type, so code that
        // checks any network finds none connected.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(network.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, network.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs whatever became due. idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    Intent nextStarted() {
        // Removes and returns one started intent, newest first as the tests rely on, or null once
        // none remain.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts, as the app started it, the newest started activity of the type; an interstitial may be newer. */
    <T extends Activity> T startNext(Class<T> type) {
        // Intents of other types popped on the way are discarded, so an interstitial started after
        // the screen does not hide it.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return start(type, intent);
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Runs the main looper until a worker thread's result shows, for at most ten seconds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // 200 rounds of 50 ms sleep make the ten-second limit. Each round idles the looper so
        // results posted back by a worker get run.
        for (int i = 0; i < 200; i++) {
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
            idle(0);
        }
        throw new AssertionError("timed out");
    }

    /** Every visible text under the view, one a line. */
    static String texts(View view) {
        // A hidden view adds nothing and its children are not visited, so text under a hidden
        // parent is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
