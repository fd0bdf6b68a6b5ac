package app.coroutine.action

/**
 * Hands the request to the holder's client and returns its result.
 */
suspend fun ActionCoroutine(owner: TopicsClientHolder, action: TopicsRequest): Any? {
    val client = owner.client
    return client.getTopics(action)
}
