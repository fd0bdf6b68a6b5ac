/*
 * Handles search-box input for MainActivity. Each text change closes the drawer and dismisses the
 * search snackbar if it is showing. It then debounces the search: the DelayedSearch posted earlier
 * is removed from the handler, and a new one is posted 300 ms later, with debouncer holding the
 * pending one. Submitting hides the keyboard, stores the space-trimmed query in
 * MainActivity.lastQuery and starts the full search on a background coroutine.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView

import androidx.core.view.GravityCompat

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity

import app.collections.RunnableHolder
import app.search.DelayedSearch
import com.google.android.material.snackbar.SnackbarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchQueryListener(private val activity: MainActivity, private val debouncer: RunnableHolder, private val handler: Handler) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) activity.drawer.closeDrawers()
        activity.searchSnackbar?.let {
            val registry = SnackbarManager.instance()
            // The snackbar registry is checked while holding its own lock.
            val isCurrent = synchronized(registry.lock) {
                registry.isCurrent(it.callback)
            }
            if (isCurrent) {
                activity.searchSnackbar?.dismiss(3)
            }
        }

        // Without removing the old runnable, every keystroke would run its own search.
        debouncer.runnable?.let { handler.removeCallbacks(it) }

        val searchTask = DelayedSearch(newText, activity)
        debouncer.runnable = searchTask
        handler.postDelayed(searchTask, 300)
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken, 0)

        var trimmedQuery: String = query
        var left = 0 // Index of the first non-space character
        var right = trimmedQuery.length - 1 // Index of the last non-space character
        // Loop to trim spaces from both ends
        var startFound = false
        while (left <= right) {
            // Only ' ' is trimmed. For "  gita ", left stops at 2 and right at 5, giving "gita";
            // an all-space or empty query ends as an empty string.
            if (trimmedQuery[if(!startFound) left else right] != ' ') {
                if (startFound) break
                startFound = true
            }
            else if (!startFound) left++
            else right-- // Move the right pointer backward if it's a space
        }
        // Keep the trimmed substring (from left to right)
        trimmedQuery = trimmedQuery.substring(left, right + 1)
        MainActivity.lastQuery = trimmedQuery
        // The search runs off the main thread, and this method returns without waiting for it.
        CoroutineScope(Dispatchers.Default).launch {
            activity.startSuperSearch()
        }
        return false
    }
}
