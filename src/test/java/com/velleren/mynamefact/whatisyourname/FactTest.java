/*
 * Checks the name-and-gender entry screen. Both fields are validated on one press, a valid entry
 * shows a Loading spinner and opens ActFactFinal with the trimmed name and the gender, and reset
 * clears everything. submit starts a fresh screen each time, fills it in, presses the button, and
 * returns whatever was started after one second.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FactTest extends AppTestBase {

    private ActFact screen;

    // Each entry from a fresh screen with no interstitial loaded, so the card is the one screen opened.
    private Intent submit(String name, int gender) {
        AdMobAds.interstitial = null;
        screen = start(ActFact.class, null);
        ((EditText) screen.findViewById(R.id.etName)).setText(name);
        // 0 means no gender button is clicked.
        if (gender != 0) {
            screen.findViewById(gender).performClick();
        }
        screen.findViewById(R.id.btnFact).performClick();
        idle(1000);
        return nextStarted();
    }

    private CharSequence nameError() {
        return ((EditText) screen.findViewById(R.id.etName)).getError();
    }

    @Test
    public void nameAndGenderAreCheckedTogether() {
        // An empty name with no gender reports both problems at once: an error on the name field
        // and a toast for the gender.
        assertNull(submit("", 0));
        assertEquals("Enter Your Name!", nameError().toString());
        assertEquals("Please, Select Gender", ShadowToast.getTextOfLatestToast());

        // Cleared so that the zero count below belongs only to the next submit.
        ShadowToast.reset();
        // Spaces alone count as no name. With a gender chosen, no toast appears.
        assertNull(submit("   ", R.id.rbMale));
        assertEquals("Enter Your Name!", nameError().toString());
        assertEquals(0, ShadowToast.shownToastCount());

        assertNull(submit("Anna", 0));
        // A valid name leaves no error on the field, even though the entry is refused for lack of
        // a gender.
        assertNull(nameError());
        assertEquals("Please, Select Gender", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validEntrySpinsThenOpensCardWithTrimmedNameAndGender() {
        Intent card = submit("  Anna Lee ", R.id.rbFemale);
        assertEquals(ActFactFinal.class.getName(), card.getComponent().getClassName());
        assertEquals("Anna Lee", card.getStringExtra("name"));
        assertEquals("Female", card.getStringExtra("gender"));

        assertEquals("Male", submit("Tom", R.id.rbMale).getStringExtra("gender"));
        // After the card opened, the spinner is still the latest dialog but is already closed.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(texts(spinner.getWindow().getDecorView()).contains("Loading"));
        assertFalse(spinner.isShowing());
    }

    @Test
    public void resetClearsNameAndBothGenders() {
        screen = start(ActFact.class, null);
        EditText name = screen.findViewById(R.id.etName);
        RadioButton male = screen.findViewById(R.id.rbMale);
        RadioButton female = screen.findViewById(R.id.rbFemale);
        name.setText("Tom");
        male.performClick();
        assertTrue(male.isChecked());

        screen.findViewById(R.id.btnReset).performClick();
        assertEquals("", name.getText().toString());
        assertFalse(male.isChecked());
        // Both buttons are unchecked after reset, and clicking male again checks it, so the group
        // still responds.
        assertFalse(female.isChecked());
        male.performClick();
        assertTrue(male.isChecked());
    }
}
