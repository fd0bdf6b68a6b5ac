package app.coroutine.uri

/**
 * Delegates to the holder's client and returns whatever getMeasurementApiStatus() yields.
 */
suspend fun ResolveSuspendAction(
    owner: MeasurementClientHolder,
): Any? {
    val client = owner.client
    return client.getMeasurementApiStatus()
}
