/*
 * Builds each card the way a user reaches it, from ActFact or ActMean, then checks its contents
 * and its share, save and rate buttons. A media-scanner shadow records each file's length at scan
 * time, so a save can be checked as complete when scanned. FileProvider's static root cache is
 * emptied before each test. shareSaveAndRate holds the checks both cards share. File work runs off
 * the main thread, so waitFor polls until a chooser intent or a toast appears.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two cards: what they show, and share, save and rate on each. */
@Config(shadows = CardTest.ScanLengths.class)
public class CardTest extends AppTestBase {

    /** Notes how long each file is when the media scanner is asked to scan it. */
    @Implements(MediaScannerConnection.class)
    public static class ScanLengths {
        /**
         * Keyed by path and filled by scanFile. The map is static and keeps entries across tests,
         * but each test looks up only the path it just saved.
         */
        static final Map<String, Long> scanned = new HashMap<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // The length is read when the scan is requested, so a scan asked for before
                // writing ends records less than the final file length.
                scanned.put(path, new File(path).length());
            }
        }
    }

    // FileProvider keeps the roots it read first, and each test has a storage folder of its own.
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private, so reflection opens it. The map is static and would otherwise keep
        // the previous test's storage root.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private ActFactFinal factCard(String name, int gender) {
        ActFact entry = start(ActFact.class, null);
        ((EditText) entry.findViewById(R.id.etName)).setText(name);
        // gender is a radio button id such as R.id.rbMale.
        entry.findViewById(gender).performClick();
        entry.findViewById(R.id.btnFact).performClick();
        // One second covers the entry screen's loading delay before the card starts.
        idle(1000);
        // startNext skips any interstitial started after the card.
        return startNext(ActFactFinal.class);
    }

    private ActMeanFinal meanCard(String name) {
        ActMean entry = start(ActMean.class, null);
        ((EditText) entry.findViewById(R.id.etMean)).setText(name);
        entry.findViewById(R.id.btnFindMean).performClick();
        // The meaning card starts straight from the click, with no delay to idle through.
        return startNext(ActMeanFinal.class);
    }

    /**
     * Each line is read and then blanked, so after fillFactLines a read shows only what was
     * refilled. A line left unfilled reads as empty and fails the test.
     */
    private static String[] lines(Activity card) {
        int[] ids = {R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6};
        String[] lines = new String[6];
        for (int i = 0; i < 6; i++) {
            lines[i] = ((TextView) card.findViewById(ids[i])).getText().toString();
            ((TextView) card.findViewById(ids[i])).setText("");
        }
        return lines;
    }

    @Test
    public void factCardHasHeadingAndSixLinesFromTheGendersBlock() {
        String[] genders = {"Female", "Male"};
        // Index g pairs each gender with the other gender's pronouns: a female card must not say
        // he, him or his, and a male card must not say she.
        Pattern[] otherGender = {Pattern.compile("\\b(he|him|his)\\b", Pattern.CASE_INSENSITIVE),
                Pattern.compile("\\bshe\\b", Pattern.CASE_INSENSITIVE)};
        int[] buttons = {R.id.rbFemale, R.id.rbMale};
        for (int g = 0; g < 2; g++) {
            ActFactFinal card = factCard("Robin", buttons[g]);
            assertEquals("Robin \uD83D\uDE18", ((TextView) card.findViewById(R.id.nameFact)).getText().toString());
            boolean named = false;
            // The checks repeat over 200 refills, and at least one line across them must contain
            // the name.
            for (int draw = 0; draw < 200; draw++) {
                String[] lines = lines(card);
                for (String line : lines) {
                    assertFalse(genders[g] + " card: " + Arrays.toString(lines), line.isEmpty());
                    assertFalse(genders[g] + " card: " + line, otherGender[g].matcher(line).find());
                    named |= line.contains("Robin");
                }
                card.fillFactLines();
            }
            assertTrue(named);
        }
    }

    @Test
    public void factCardSharesSavesWithItsFirstAdAndRates() throws Exception {
        ActFactFinal card = factCard("Robin", R.id.rbMale);
        shareSaveAndRate(card);
        // After share, the latest dialog is the ad notice. It must read Ads Showing and close at
        // 2500 ms, when the Facebook interstitial starts.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertTrue(texts(hud.getWindow().getDecorView()).contains("Ads Showing"));
        idle(2500);
        assertFalse(hud.isShowing());
        assertEquals(AudienceNetworkActivity.class.getName(), nextStarted().getComponent().getClassName());

        int toasts = ShadowToast.shownToastCount();
        card.findViewById(R.id.save).performClick();
        // Save reuses the same notice instead of a new dialog, and no further interstitial starts,
        // so only the first action shows an ad.
        assertTrue(ShadowDialog.getLatestDialog() == hud);
        idle(2500);
        assertNull(nextStarted());
        // The save still finishes, as a new toast shows.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void meaningCardSharesSavesAndRates() throws Exception {
        ActMeanFinal card = meanCard("Robin");
        // Idling past the card's timed work and popping one started intent leaves the queue empty,
        // so the chooser read later is the share intent.
        idle(2500);
        nextStarted();
        shareSaveAndRate(card);
    }

    /** Share writes Card.png and offers it through the FileProvider; save adds a new scanned file; rate opens the store. */
    private void shareSaveAndRate(Activity card) throws Exception {
        // The folder under external storage that share and save write into. Each test has its own
        // storage directory.
        File folder = new File(Environment.getExternalStorageDirectory(), "My Name Fact");
        File shared = new File(folder, "Card.png");
        // Deleted first, so the PNG check proves this share wrote the file.
        shared.delete();
        card.findViewById(R.id.share).performClick();
        AtomicReference<Intent> chooser = new AtomicReference<>();
        waitFor(() -> {
            chooser.set(nextStarted());
            return chooser.get() != null;
        });
        assertEquals(Intent.ACTION_CHOOSER, chooser.get().getAction());
        assertEquals("Share Card...", chooser.get().getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.get().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The URI carries the app's provider authority and the cards root, so the provider's paths
        // must map to Card.png in that folder.
        assertEquals(Uri.parse("content://com.velleren.mynamefact.whatisyourname.provider/cards/Card.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertPng(shared);

        FilenameFilter saves = (dir, file) -> file.matches("Card_\\d+\\.png");
        // Saved files are named Card_ followed by digits. Files listed before the click are
        // removed from the later listing, so exactly one new file must remain.
        List<File> before = Arrays.asList(folder.listFiles(saves));
        int toasts = ShadowToast.shownToastCount();
        card.findViewById(R.id.save).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        List<File> saved = new ArrayList<>(Arrays.asList(folder.listFiles(saves)));
        saved.removeAll(before);
        assertEquals(1, saved.size());
        assertPng(saved.get(0));
        // The scan is asked for once the file is whole.
        assertEquals(Long.valueOf(saved.get(0).length()), ScanLengths.scanned.get(saved.get(0).getPath()));

        card.findViewById(R.id.rate).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.velleren.mynamefact.whatisyourname", store.getDataString());
        // With activity checks on and nothing able to handle the store intent, starting it fails
        // and the card shows a toast instead.
        shadowOf(app).checkActivities(true);
        card.findViewById(R.id.rate).performClick();
        assertEquals("Unable to find application", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);
    }

    private static void assertPng(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            // Only bytes 1 to 3 are compared against P, N and G; the first signature byte is not
            // checked.
            byte[] head = in.readNBytes(4);
            assertTrue(file + " is no PNG", head.length == 4 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G');
        }
        // The 100-byte minimum rules out an empty or header-only file.
        assertTrue(file.length() > 100);
    }
}
