package libparts

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import app.coroutine.action.ActionCoroutine
import app.coroutine.action.TopicsClientHolder
import app.coroutine.action.TopicsRequest
import app.coroutine.uri.MeasurementClientHolder
import app.coroutine.uri.OpenUriCoroutine
import app.coroutine.uri.OpenUriEventCoroutine
import app.coroutine.uri.ResolveSuspendAction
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
        val holder = MeasurementClientHolder()
        val uri = Uri.parse("https://t.example/trigger")
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0)
        OpenUriCoroutine(holder, uri)
        OpenUriEventCoroutine(holder, uri, null)
        OpenUriEventCoroutine(holder, uri, event)
        assertEquals(listOf(uri to null, uri to null, uri to event), holder.client.registered)
        assertEquals(0, ResolveSuspendAction(holder))

        val topics = TopicsClientHolder()
        val request = TopicsRequest("sdk")
        assertEquals(emptyList<Any>(), ActionCoroutine(topics, request))
        assertSame(request, topics.client.requests.single())
    }
}
