/*
 * Checks two parts of search: how MainActivity builds a regex from four static word-boundary
 * flags, and how a match in each highlight mode is recorded. The helper pattern sets the flags and
 * returns the built regex's source, so every one of the 16 combinations can be compared with its
 * expected string. The helper highlight clears the static result lists, runs one match against a
 * fixed three-part verse, and renders the ForegroundColorSpans as brackets. It also checks the
 * highlight colour for the mode. All of this works on static state, so each helper resets what it
 * uses before it runs.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;

/** The search pattern's word-boundary flags and the highlight modes of a match. */
public class SearchRulesTest extends MainScreenTest {
    /**
     * The flags are static, so they outlive this call; callers reset them once they have what they
     * need.
     */
    private static String pattern(boolean left, boolean right, boolean start, boolean end) {
        MainActivity.wordBoundaryLeft = left;
        MainActivity.wordBoundaryRight = right;
        MainActivity.wordBoundaryStart = start;
        MainActivity.wordBoundaryEnd = end;
        return MainActivity.Companion.buildSearchPattern("q").pattern();
    }

    @Test
    public void everyFlagCombinationGetsItsOwnPattern() {
        // Flags in the order left, right, start, end; each of the 16 sets has its own pattern.
        String[] expected = {
            "(q)", "(q$)", "(^q)", "(^q$)",
            "(q\\b)", "(q\\b$)", "(^q\\b)", "(^q\\b$)",
            "(\\bq)", "(\\bq$)", "(^\\bq)", "(^\\bq$)",
            "(\\bq\\b)", "(\\bq\\b$)", "(^\\bq\\b)", "(^\\bq\\b$)"};
        // Bit 8 is the left flag, 4 the right, 2 the start and 1 the end; for example bits = 9
        // sets left and end, which gives "(\\bq$)".
        for (int bits = 0; bits < 16; bits++) {
            assertEquals("flags " + bits, expected[bits],
                    pattern((bits & 8) != 0, (bits & 4) != 0, (bits & 2) != 0, (bits & 1) != 0));
        }
        // Clears all four flags so the plain pattern below is built without boundaries.
        pattern(false, false, false, false);
        Pattern plain = MainActivity.Companion.buildSearchPattern("GITA.");
        assertTrue(plain.matcher("the gitas").find());
        // "GITA." matches "gitas" only because the match ignores case and "." matches any
        // character; the flag check confirms the case rule directly.
        assertTrue((plain.flags() & Pattern.CASE_INSENSITIVE) != 0);
    }

    /**
     * The verse has three parts in this order: Devanagari, romanisation with diacritics, and
     * translation.
     */
    private final List<String> verse = Arrays.asList("पद ।\nपाठ ।।", "pada |\npāṭha 1.1", "Meaning of verse 1.1.");

    /** Runs one match in the given mode; returns the result's text with its highlights in brackets. */
    private String highlight(int mode, String query) {
        MainActivity.highlightMode = mode;
        // addMatchingSyvidor appends to these static lists, so they are emptied first and get(0)
        // below is this call's result.
        MainActivity.filteredSpannables.clear();
        MainActivity.filteredSyvidorNumbers.clear();
        MainActivity.filteredMatchCounts.clear();
        // The two ones make the result label "1.1", as the expected strings show.
        activity.addMatchingSyvidor(query, 1, 1, verse, MainActivity.Companion.buildSearchPattern(query));
        // No entry is added when nothing matches, which the tests express as null.
        if (MainActivity.filteredSpannables.isEmpty()) return null;
        Spanned text = MainActivity.filteredSpannables.get(0);
        StringBuilder out = new StringBuilder(text);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Inserting from the last span backwards keeps the earlier span offsets valid, and within
        // a span the end goes in before the start for the same reason.
        for (int i = spans.length - 1; i >= 0; i--) {
            out.insert(text.getSpanEnd(spans[i]), "]").insert(text.getSpanStart(spans[i]), "[");
        }
        if (spans.length > 0) {
            // Modes 0 to 3 each have their own colour; any mode above 4 is clamped to index 4 and
            // uses red.
            int[] colors = {R.color.saffron, R.color.neon_purple_var1, R.color.neon_blue_var4, R.color.pink, R.color.red};
            assertEquals(activity.getColor(colors[Math.min(mode, 4)]), spans[0].getForegroundColor());
        }
        // Gives text with brackets, then " #" and the match count, then the verse label.
        return out + " #" + MainActivity.filteredMatchCounts.get(0) + " " + MainActivity.filteredSyvidorNumbers.get(0);
    }

    @Test
    public void eachModeMatchesItsPartAndShowsTheWholeVerse() {
        // The three parts joined with blank lines between them, as a match in any mode shows them.
        String whole = "पद ।\nपाठ ।।\n\npada |\npāṭha 1.1\n\nMeaning of verse 1.1.";
        // Mode 0: the whole verse, diacritics of the romanisation ignored.
        assertEquals(whole.replace("pāṭha", "[pāṭha]") + " #1 1.1", highlight(0, "patha"));
        // "1.1" occurs in the romanisation and in the translation, so both are bracketed and the
        // count is 2.
        assertEquals(whole.replace("1.1", "[1.1]") + " #2 1.1", highlight(0, "1.1"));
        // Mode 1: Devanagari only.
        assertEquals(whole.replace("पाठ", "[पाठ]") + " #1 1.1", highlight(1, "पाठ"));
        // "pada" appears only in the romanisation, so a Devanagari-only search finds nothing.
        assertEquals(null, highlight(1, "pada"));
        // Mode 2: romanisation without diacritics.
        assertEquals(whole.replace("pāṭha", "[pāṭha]") + " #1 1.1", highlight(2, "patha"));
        assertEquals(null, highlight(2, "Meaning"));
        // Mode 3: translation only.
        assertEquals(whole.replace("Meaning", "[Meaning]") + " #1 1.1", highlight(3, "meaning"));
        assertEquals(null, highlight(3, "pada"));
        // Other modes: the whole text as written, so diacritics count.
        assertEquals(null, highlight(4, "patha"));
        // Searching as written matches "pāṭha" with its diacritics; the result also carries an
        // extra trailing line after the verse.
        assertEquals(whole.replace("pāṭha", "[pāṭha]") + "\n\nDefault Spannable Used... Error!!! #1 1.1", highlight(4, "pāṭha"));
        // An empty query matches everywhere but shows no count.
        assertTrue(highlight(3, "").endsWith(" #0 1.1"));
    }
}
