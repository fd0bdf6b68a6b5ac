package app.coroutine.uri

import android.net.Uri
import android.view.InputEvent

/**
 * Passes the possibly null input event to the cleaner unchanged.
 */
suspend fun OpenUriEventCoroutine(
    owner: CleanerHolder,
    uri: Uri,
    event: InputEvent?,
) {
    val cleaner = owner.cleaner
    cleaner.openUriWithEvent(uri, event)
}
