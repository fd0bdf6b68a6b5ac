// Stand-in for the ads SDK's topics client holder (the system AdServices topics service is not rebuilt): the client keeps the requests and answers with no topics.
package app.coroutine.action

class TopicsRequest(val sdkName: String)

class TopicsClientHolder(val client: TopicsClient = TopicsClient())

class TopicsClient {
    val requests = mutableListOf<TopicsRequest>()

    suspend fun getTopics(request: TopicsRequest): Any? {
        requests += request
        return emptyList<Any>()
    }
}
