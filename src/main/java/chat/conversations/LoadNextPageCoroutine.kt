/*
 * Fetches the next page only when the state has page info with hasNextPage set, and otherwise
 * returns without doing anything.
 */
package chat.conversations

import chat.conversations.model.PageInfo

suspend fun ChatConversationsViewModel.loadNextPage(state: ChatConversationsViewState) {
    val pageInfo: PageInfo = state.pageInfo ?: return
    if (!pageInfo.hasNextPage) return
    collectConversations(pageInfo)
}
