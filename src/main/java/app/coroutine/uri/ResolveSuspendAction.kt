package app.coroutine.uri

/**
 * Delegates to the holder's cleaner and returns whatever clean() yields.
 */
suspend fun ResolveSuspendAction(
    owner: CleanerHolder,
): Any? {
    val cleaner = owner.cleaner
    return cleaner.clean()
}
