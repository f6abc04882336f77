/*
 * Clears the error, then requests again with whatever page info the state already holds.
 */
package chat.conversations

suspend fun ChatConversationsViewModel.retry(state: ChatConversationsViewState) {
    setState { copy(error = null) }
    collectConversations(pageInfo = state.pageInfo)
}
