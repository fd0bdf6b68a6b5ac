package app.ui

import app.collections.IntHolder
import app.menu.AppConstants
import app.menu.NavMenuState
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun MainActivity.LoadPagesCoroutine(
    queryString: String,
    startTime: Long
) {
    // Captured before loading starts, so the results use the selection made at that moment.
    val checkedLocale = NavMenuState.checkedNavItem + 1
    val totalPages = AppConstants.chapterVerseCounts.size
    val ref = IntHolder()
    // Indexes are replaced before the pages refill them, so results from an earlier search are
    // dropped.
    MainActivity.filteredSyvidorNumbers = ArrayList()
    MainActivity.filteredSpannables = ArrayList()
    MainActivity.filteredMatchCounts = ArrayList()

    for (pageIndex in 0 until totalPages) {
        // Awaiting each page before starting the next loads the pages one at a time, in order.
        CoroutineScope(Dispatchers.Default).async {
            ActivityLaunchCoroutine(this@LoadPagesCoroutine, queryString, pageIndex + 1, null).invokeSuspend(Unit)
        }.await()
        withContext(Dispatchers.Main) {
            // Progress is reported on the main thread after every page.
            ProgressUpdater(ref, pageIndex, totalPages, this@LoadPagesCoroutine, null).invokeSuspend(Unit)
        }
    }

    withContext(Dispatchers.Main) {
        SearchResultsUpdater(this@LoadPagesCoroutine, startTime, checkedLocale, null).invokeSuspend(Unit)
    }
}
