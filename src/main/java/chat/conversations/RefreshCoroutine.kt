/*
 * Clears any error and sets the refresh indicator from showLoader, then reloads from the start
 * using PageInfo.EMPTY.
 */
package chat.conversations

import chat.conversations.model.PageInfo

suspend fun ChatConversationsViewModel.refresh(showLoader: Boolean) {
    setState { copy(error = null, isRefreshing = showLoader) }
    collectConversations(PageInfo.EMPTY)
}
