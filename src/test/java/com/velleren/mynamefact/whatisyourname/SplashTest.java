/*
 * Checks the launcher screen ActSplash. With storage already granted it opens ActStart after one
 * second and finishes. Otherwise it asks for storage after one second and acts on the answer.
 * launch asserts that the manifest launches ActSplash before starting it.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTestBase {

    private ActSplash launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActSplash.class.getName(), launch.getComponent().getClassName());
        return start(ActSplash.class, launch);
    }

    @Test
    public void grantedStorageOpensStartAfterOneSecond() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActSplash splash = launch();
        // 900 ms falls short of the one-second delay, so nothing has started yet; the next 100 ms
        // reaches it.
        idle(900);
        assertNull(nextStarted());
        idle(100);
        startNext(ActStart.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void askedPermissionOpensStartWhenGrantedAndClosesWhenDenied() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActSplash splash = launch();
        idle(1000);
        // Robolectric records the permission prompt as a started activity with this action, so the
        // test pops it here.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertArrayEquals(storage, shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        // A cancelled request answers with empty arrays: the splash stays and opens nothing.
        splash.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(splash.isFinishing());
        assertNull(nextStarted());

        // A denial shows a toast explaining why storage is needed and closes the splash without
        // opening anything.
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please, Accept the Permission to Save Image", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());

        // A fresh launch asks again. Its prompt intent is popped so that startNext sees only
        // ActStart after the grant.
        ActSplash again = launch();
        idle(1000);
        assertFalse(again.isFinishing());
        nextStarted();
        again.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        startNext(ActStart.class);
    }
}
