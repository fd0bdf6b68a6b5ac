package libparts

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import app.coroutine.action.getTopics
import app.coroutine.action.ActionRequest
import app.coroutine.action.ViewFinderHolder
import app.coroutine.uri.CleanerHolder
import app.coroutine.uri.registerTrigger
import app.coroutine.uri.registerSource
import app.coroutine.uri.getMeasurementApiStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** app.coroutine: the four suspend functions forward to their holders' clients. */
@RunWith(RobolectricTestRunner::class)
class CoroutineForwardTest {

    @Test
    fun forwards() = runBlocking {
        val holder = CleanerHolder()
        val uri = Uri.parse("https://t.example/trigger")
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0)
        registerTrigger(holder, uri)
        registerSource(holder, uri, null)
        registerSource(holder, uri, event)
        assertEquals(listOf(uri to null, uri to null, uri to event), holder.cleaner.registered)
        assertEquals(0, getMeasurementApiStatus(holder))

        val finder = ViewFinderHolder()
        val request = ActionRequest("sdk")
        assertEquals(emptyList<Any>(), getTopics(finder, request))
        assertSame(request, finder.finder.requests.single())
    }
}
