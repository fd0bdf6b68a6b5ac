package app.coroutine.uri

/**
 * Delegates to the holder's client and returns the measurement API state its getMeasurementApiStatus() yields.
 */
suspend fun getMeasurementApiStatus(
    owner: MeasurementClientHolder,
): Any? {
    return owner.client.getMeasurementApiStatus()
}
