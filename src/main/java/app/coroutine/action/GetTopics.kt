package app.coroutine.action

/**
 * Hands the topics request to the holder's client and returns its result.
 */
suspend fun getTopics(owner: TopicsClientHolder, request: TopicsRequest): Any? {
    return owner.client.getTopics(request)
}
