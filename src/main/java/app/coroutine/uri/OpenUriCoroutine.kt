package app.coroutine.uri

import android.net.Uri

/**
 * Opens the URI through the holder's client, without an input event.
 */
suspend fun OpenUriCoroutine(owner: MeasurementClientHolder, uri: Uri) {
    val client = owner.client
    client.registerTrigger(uri)
}
