package app.coroutine.action

/**
 * Hands the topics request to the holder's finder and returns its result.
 */
suspend fun getTopics(owner: ViewFinderHolder, request: ActionRequest): Any? {
    return owner.finder.perform(request)
}
