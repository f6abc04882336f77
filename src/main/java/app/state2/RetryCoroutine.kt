/*
 * Reruns the whole chat-binding pipeline, including progress tracking and collection.
 */
package app.state2

//CoroutineOperation
class RetryCoroutine(private val viewModel: ChatBinderViewModel) {
    suspend fun run() = viewModel.getFlagAndBindChat()
}
