package app.coroutine.uri

import android.net.Uri
import android.view.InputEvent

/**
 * Passes the possibly null input event to the client unchanged.
 */
suspend fun OpenUriEventCoroutine(
    owner: MeasurementClientHolder,
    uri: Uri,
    event: InputEvent?,
) {
    val client = owner.client
    client.registerSource(uri, event)
}
