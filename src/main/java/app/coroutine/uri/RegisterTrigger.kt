package app.coroutine.uri

import android.net.Uri

/**
 * Registers the URI as a trigger through the holder's cleaner, without an input event.
 */
suspend fun registerTrigger(owner: CleanerHolder, uri: Uri) {
    owner.cleaner.openUri(uri)
}
