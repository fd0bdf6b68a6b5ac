// Stand-in for the ads SDK's topics client holder (the system AdServices topics service is not rebuilt): the client keeps the requests and answers with no topics.
package app.coroutine.action

class ActionRequest(val sdkName: String)

class ViewFinderHolder(val finder: TopicsClient = TopicsClient())

class TopicsClient {
    val requests = mutableListOf<ActionRequest>()

    suspend fun perform(request: ActionRequest): Any? {
        requests += request
        return emptyList<Any>()
    }
}
