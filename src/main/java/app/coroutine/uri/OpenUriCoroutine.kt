package app.coroutine.uri

import android.net.Uri

/**
 * Opens the URI through the holder's cleaner, without an input event.
 */
suspend fun OpenUriCoroutine(owner: CleanerHolder, uri: Uri) {
    val cleaner = owner.cleaner
    cleaner.openUri(uri)
}
