/*
 * Checks the search that runs over all chapters when a query is submitted. submitAndWait types the
 * query, lets the chapter search run, then submits it and polls until the activity sets
 * searchSnackbar. Sleeping gives the background search time to work, and idle runs what it posts
 * to the main looper. The tests then check the completion progress, the snackbar's title and
 * description, and what its Show and Hide buttons do.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

import org.junit.Test;

/** Submitting searches every chapter in the background, then a snackbar offers Show and Hide. */
public class SuperSearchTest extends MainScreenTest {
    private Snackbar submitAndWait(String query) throws InterruptedException {
        // Cleared first so the loop below waits for a snackbar from this submit and not an earlier
        // one.
        activity.searchSnackbar = null;
        activity.getSearchView().setIconified(false);
        // Typed first (the chapter search runs after its pause), then submitted.
        activity.getSearchView().setQuery(query, false);
        idleFor(300);
        // Passing true submits the query, which starts the search over every chapter.
        activity.getSearchView().setQuery(query, true);
        // Polls for at most 1000 rounds of 10 ms, about 10 seconds, before the not-null check
        // fails.
        for (int i = 0; i < 1000 && activity.searchSnackbar == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull("no snackbar after the super search", activity.searchSnackbar);
        return activity.searchSnackbar;
    }

    @Test
    public void superSearchShowsCountThenShowListsResults() throws InterruptedException {
        // "verse 18.7" matches 18.7, 18.70 to 18.78 and the extra slot 18.78a, found off the main thread.
        Snackbar snackbar = submitAndWait("verse 18.7");
        assertEquals(100, activity.getLinearProgressIndicator().getProgress());
        String description = ((TextView) snackbar.view.findViewById(R.id.tvDescription)).getText().toString();
        // The description starts with the result count, 11 for this query.
        assertTrue(description, description.startsWith("11 -> "));
        assertTrue(description, description.endsWith("s"));
        assertEquals(activity.getString(R.string.super_search_complete),
                ((TextView) snackbar.view.findViewById(R.id.tvTitle)).getText().toString());

        snackbar.view.findViewById(R.id.btnShow).performClick();
        // Show loads the all-chapter results into the list and updates the result count to match.
        assertEquals(11, activity.getRecyclerView().getAdapter().getItemCount());
        assertEquals("11", activity.getTvSearchResultCount().getText().toString());
        // A dismissed snackbar's view has been detached from its parent.
        assertNull(snackbar.view.getParent());
    }

    @Test
    public void hideDismissesTheSnackbar() throws InterruptedException {
        Snackbar snackbar = submitAndWait("verse 18.7");
        assertTrue(snackbar.view.getParent() instanceof ViewGroup);
        snackbar.view.findViewById(R.id.btnHide).performClick();
        assertNull(snackbar.view.getParent());
    }
}
