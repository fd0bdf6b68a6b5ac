/*
 * Runs SearchTimer's work on the Default dispatcher and suspends until its Double result arrives,
 * then posts UiUpdateRunnable to the UI thread.
 */
package app.ui

import app.tasks.UiUpdateRunnable
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun MainActivity.startSuperSearch() {
    val loadResult: Double = CoroutineScope(Dispatchers.Default).async {
        SearchTimer(this@startSuperSearch, null).invokeSuspend(Unit) as Double
    }.await()

    runOnUiThread(UiUpdateRunnable())
}
