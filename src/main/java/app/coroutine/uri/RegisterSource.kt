package app.coroutine.uri

import android.net.Uri
import android.view.InputEvent

/**
 * Registers the URI as a source; passes the possibly null input event to the cleaner unchanged.
 */
suspend fun registerSource(
    owner: CleanerHolder,
    uri: Uri,
    event: InputEvent?,
) {
    owner.cleaner.openUriWithEvent(uri, event)
}
