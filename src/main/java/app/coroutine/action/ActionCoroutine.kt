package app.coroutine.action

/**
 * Hands the request to the holder's finder and returns its result.
 */
suspend fun ActionCoroutine(owner: ViewFinderHolder, action: ActionRequest): Any? {
    val finder = owner.finder
    return finder.perform(action)
}
