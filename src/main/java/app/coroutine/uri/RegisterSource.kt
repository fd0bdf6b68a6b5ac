package app.coroutine.uri

import android.net.Uri
import android.view.InputEvent

/**
 * Registers the URI as a source; passes the possibly null input event to the client unchanged.
 */
suspend fun registerSource(
    owner: MeasurementClientHolder,
    uri: Uri,
    event: InputEvent?,
) {
    owner.client.registerSource(uri, event)
}
