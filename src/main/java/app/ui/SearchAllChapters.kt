package app.ui

import app.collections.IntHolder
import app.menu.AppConstants
import app.menu.NavMenuState
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun MainActivity.searchAllChapters(
    queryString: String,
    startTime: Long
) {
    // Captured before loading starts, so the results use the selection made at that moment.
    val checkedChapter = NavMenuState.checkedNavItem + 1
    val chapterCount = AppConstants.chapterVerseCounts.size
    val progressHolder = IntHolder()
    // Indexes are replaced before the chapters refill them, so results from an earlier search are
    // dropped.
    MainActivity.filteredSyvidorNumbers = ArrayList()
    MainActivity.filteredSpannables = ArrayList()
    MainActivity.filteredMatchCounts = ArrayList()

    for (chapterIndex in 0 until chapterCount) {
        // Awaiting each chapter before starting the next searches them one at a time, in order.
        CoroutineScope(Dispatchers.Default).async {
            SearchChapterCoroutine(this@searchAllChapters, queryString, chapterIndex + 1, null).invokeSuspend(Unit)
        }.await()
        withContext(Dispatchers.Main) {
            // Progress is reported on the main thread after every chapter.
            ProgressUpdater(progressHolder, chapterIndex, chapterCount, this@searchAllChapters, null).invokeSuspend(Unit)
        }
    }

    withContext(Dispatchers.Main) {
        SearchResultsUpdater(this@searchAllChapters, startTime, checkedChapter, null).invokeSuspend(Unit)
    }
}
