package app.coroutine.uri

import android.net.Uri

/**
 * Registers the URI as a trigger through the holder's client, without an input event.
 */
suspend fun registerTrigger(owner: MeasurementClientHolder, uri: Uri) {
    owner.client.registerTrigger(uri)
}
