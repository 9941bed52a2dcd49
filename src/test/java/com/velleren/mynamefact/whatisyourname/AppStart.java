/*
 * Drives one launch of the app from start to finish and prints the outcome rather than asserting
 * on it. main runs the single test through JUnitCore and turns its success into the exit code.
 * start resolves the launcher intent, opens each screen through open, answers the permission
 * prompt if one was raised, and follows the next started activity once.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on Robolectric, its host: launches the manifest's launcher activity as the
 * phone's launcher does, grants storage at the prompt, lets the splash timer run and prints the
 * screen then showing. Run by the README's start command; its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        // One second of looper time lets the splash's delayed step run, which either raises the
        // permission prompt or starts the next screen.
        AppTestBase.idle(1000);

        // getLastRequestedPermission is null when no prompt was raised, so the grant path is
        // skipped when storage is already held.
        String[] asked = shadowOf(screen).getLastRequestedPermission() == null ? null
                : shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            System.out.println("Asked for: " + String.join(", ", asked) + " (granted)");
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The permission is granted on the shadow application before the callback runs, so it
            // is already in place when the callback acts on the answer.
            screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = open(next);
            // Lets the next screen's timed work run before its texts are printed.
            AppTestBase.idle(2500);
        }

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.print(AppTestBase.texts(screen.getWindow().getDecorView()));
    }

    private static Activity open(Intent intent) throws Exception {
        // The class is looked up by name from the intent's component, so the intent must name an
        // explicit component. asSubclass throws if the class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return AppTestBase.start(type, intent);
    }
}
