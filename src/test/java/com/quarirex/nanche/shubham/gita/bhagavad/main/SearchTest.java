/*
 * Drives the chapter search through the real SearchView and checks the list, the result count and
 * the highlights at each step. Typing schedules a search 300 ms after the last change, so each
 * setQuery is followed by idleFor(300) before results are checked. The steps share state: the
 * word-boundary toggle, the highlight spinner and the important-verses toggle all change static
 * MainActivity fields and re-filter the current query. Closing the search hides the filter bar,
 * shows the locale menu item again and puts back the chapter's original adapter.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import org.junit.Test;

import app.menu.AppConstants;

/** Typing searches the chapter after a 300 ms pause; toggles, spinner, count, not-found; close restores. */
public class SearchTest extends MainScreenTest {
    private String count() {
        return activity.getTvSearchResultCount().getText().toString();
    }

    @Test
    public void typingSearchesTheChapterAndClosingRestoresIt() {
        SearchView search = activity.getSearchView();
        // Opening the search shows the filter bar and hides the locale menu item while the search
        // is active.
        search.setIconified(false);
        assertEquals(View.VISIBLE, activity.searchFilterLayout.getVisibility());
        assertFalse(activity.getToolbar().getMenu().findItem(R.id.changeLocaleMenuItem).isVisible());

        long typedAt = SystemClock.uptimeMillis();
        search.setQuery("verse 1.1", false);
        // The search waits 300 ms after the last keystroke.
        assertEquals(typedAt + 300, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
        // Until the 300 ms pause has passed, the list still shows all 48 verses of chapter 1.
        assertEquals(48, activity.getRecyclerView().getAdapter().getItemCount());
        idleFor(300);
        // "." is a regex wildcard: 1.1 and 1.10 to 1.19 match.
        assertEquals(11, activity.getRecyclerView().getAdapter().getItemCount());
        assertEquals("11", count());
        layout();
        CharSequence translated = ((TextView) row(0).findViewById(R.id.tvTranslated)).getText();
        ForegroundColorSpan[] spans = ((Spanned) translated).getSpans(0, translated.length(), ForegroundColorSpan.class);
        // Only the translation "Meaning of verse 1.1." contains "verse 1.1" in this row, so
        // exactly one span covers it.
        assertEquals(1, spans.length);
        assertEquals("verse 1.1", translated.subSequence(((Spanned) translated).getSpanStart(spans[0]),
                ((Spanned) translated).getSpanEnd(spans[0])).toString());

        // With a word boundary after the query, "verse 1.10" and the other longer numbers stop
        // matching, since a digit follows "1.1"; only 1.1 is left.
        press(activity.tbWBRight);
        assertTrue(MainActivity.wordBoundaryRight);
        assertEquals("1", count());

        // Position 3 selects the translation-only mode; the count stays 1 because the match lies
        // in the translation.
        activity.spinner.setSelection(3);
        layout();
        assertEquals(3, MainActivity.highlightMode);
        assertEquals("1", count());

        search.setQuery("no such verse", false);
        idleFor(300);
        assertEquals(View.VISIBLE, activity.avSearchNotFound.getVisibility());
        assertEquals(View.GONE, activity.getRecyclerView().getVisibility());
        // With no match, the not-found animation replaces the list and the count shows the zero
        // string resource.
        assertEquals(activity.getString(R.string.number0), count());
        // A query that is no valid regular expression is searched as plain text.
        search.setQuery("verse (", false);
        idleFor(300);
        assertEquals(activity.getString(R.string.number0), count());

        search.setQuery("Meaning", false);
        idleFor(300);
        press(activity.tbImportantShlokas);
        assertTrue(MainActivity.importantOnly);
        // The toggle limits the results to featured verses; with "Meaning" as the query the count
        // equals the size of the featured list.
        assertEquals(AppConstants.featuredVerseIds.size(), activity.getRecyclerView().getAdapter().getItemCount());

        search.setIconified(true);
        // With text in the query, the first call only clears it, as SearchView does; the second
        // call collapses the view.
        search.setIconified(true);
        idleFor(300);
        assertEquals(View.GONE, activity.searchFilterLayout.getVisibility());
        assertTrue(activity.getToolbar().getMenu().findItem(R.id.changeLocaleMenuItem).isVisible());
        assertEquals(48, activity.getRecyclerView().getAdapter().getItemCount());
        // The same adapter instance as before the search, not a new one.
        assertEquals(activity.getRecyclerAdapter(), activity.getRecyclerView().getAdapter());
    }
}
