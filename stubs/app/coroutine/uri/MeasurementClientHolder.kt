// Stand-in for the ads SDK's measurement client holder (the system AdServices measurement service is not rebuilt): the client keeps the URIs it is given.
package app.coroutine.uri

import android.net.Uri
import android.view.InputEvent

class MeasurementClientHolder(val client: MeasurementClient = MeasurementClient())

class MeasurementClient {
    /** Every registered URI with its input event (null for a trigger). */
    val registered = mutableListOf<Pair<Uri, InputEvent?>>()

    suspend fun registerTrigger(uri: Uri) {
        registered += uri to null
    }

    suspend fun registerSource(uri: Uri, event: InputEvent?) {
        registered += uri to event
    }

    /** The measurement API state: 0, disabled, as there is no measurement service here. */
    suspend fun getMeasurementApiStatus(): Any? = 0
}
