/*
 * Checks the name-meaning entry screen and the card it opens. A non-empty name is stored in the
 * lol preferences under myname and passed as the name extra. The card lists each character of the
 * name, lowercased, one per line in tvFirst, with a matching line in tvSecond holding an ending
 * drawn from that letter's list.
 */
package com.velleren.mynamefact.whatisyourname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MeanTest extends AppTestBase {

    private ActMean entry(String name) {
        ActMean screen = start(ActMean.class, null);
        ((EditText) screen.findViewById(R.id.etMean)).setText(name);
        screen.findViewById(R.id.btnFindMean).performClick();
        return screen;
    }

    @Test
    public void emptyNameIsRejected() {
        ActMean screen = entry("");
        assertEquals("Enter Your Name!", ((EditText) screen.findViewById(R.id.etMean)).getError().toString());
        // An empty name sets the field error and starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void nameIsStoredAndOpensMeaningCard() {
        entry("Zoe");
        assertEquals("Zoe", app.getSharedPreferences("lol", Context.MODE_PRIVATE).getString("myname", null));
        Intent card = nextStarted();
        assertEquals(ActMeanFinal.class.getName(), card.getComponent().getClassName());
        assertEquals("Zoe", card.getStringExtra("name"));
    }

    @Test
    public void cardPairsEachLetterWithOneOfItsEndings() {
        // Forty repeated a's make many draws from the same letter's endings.
        String many = "a".repeat(40);
        entry("Zab 1" + many);
        ActMeanFinal card = startNext(ActMeanFinal.class);

        // Zab 1 lowercases to z, a, b, space and 1, and each character, the space and digit
        // included, gets a line of its own.
        assertEquals("z\na\nb\n \n1\n" + many.replace("a", "a\n"),
                ((TextView) card.findViewById(R.id.tvFirst)).getText().toString());
        // A limit of -1 keeps trailing empty strings, so the count includes the empty entry after
        // the final newline.
        String[] meanings = ((TextView) card.findViewById(R.id.tvSecond)).getText().toString().split("\n", -1);
        // The space and the digit get empty meanings, so every later meaning stays beside its letter.
        assertEquals(5 + 40 + 1, meanings.length);
        assertEquals("", meanings[3]);
        assertEquals("", meanings[4]);
        assertEquals("", meanings[meanings.length - 1]);
        // Endings leave out the letter itself: z followed by ealous reads as zealous.
        List<String> z = Arrays.asList("ealous", "ippy", "ingy");
        List<String> a = Arrays.asList("rchitect", "gless", "mazing", "rtist", "thlete", "dventurous");
        List<String> b = Arrays.asList("eautiful", "rainy", "est", "eloved", "oundless", "alanced");
        assertTrue(meanings[0], z.contains(meanings[0]));
        assertTrue(meanings[2], b.contains(meanings[2]));
        for (int i = 5; i < meanings.length - 1; i++) {
            assertTrue(meanings[i], a.contains(meanings[i]));
        }
        assertTrue(meanings[1], a.contains(meanings[1]));
    }
}
