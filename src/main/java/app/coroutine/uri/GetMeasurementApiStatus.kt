package app.coroutine.uri

/**
 * Delegates to the holder's cleaner and returns the measurement API state its clean() yields.
 */
suspend fun getMeasurementApiStatus(
    owner: CleanerHolder,
): Any? {
    return owner.cleaner.clean()
}
