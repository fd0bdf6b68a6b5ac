/*
 * Calls the suspend wrappers in app.coroutine under runBlocking on Robolectric, which supplies Uri
 * and MotionEvent. It checks that each call reaches the client held by its holder with the same
 * arguments and returns that client's answer. The holders' clients record what they receive, and
 * the assertions read those records afterwards.
 */
package libparts

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import app.coroutine.action.getTopics
import app.coroutine.uri.registerTrigger
import app.coroutine.uri.registerSource
import app.coroutine.uri.getMeasurementApiStatus
import app.coroutine.action.TopicsClientHolder
import app.coroutine.action.TopicsRequest
import app.coroutine.uri.MeasurementClientHolder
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
        // This is a one-pointer ACTION_UP event with equal down and event times, used as the input
        // event for the second registerSource.
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0)
        registerTrigger(holder, uri)
        registerSource(holder, uri, null)
        registerSource(holder, uri, event)
        // The trigger and the event-less source both record a null event, and the list order
        // matches the call order.
        assertEquals(listOf(uri to null, uri to null, uri to event), holder.client.registered)
        assertEquals(0, getMeasurementApiStatus(holder))

        val topics = TopicsClientHolder()
        val request = TopicsRequest("sdk")
        assertEquals(emptyList<Any>(), getTopics(topics, request))
        // single() also fails if more than one request arrived, so exactly one request, the same
        // object, was forwarded.
        assertSame(request, topics.client.requests.single())
    }
}
