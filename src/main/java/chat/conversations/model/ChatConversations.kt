/*
 * One page of list items, with an optional total count and paging information.
 */
package chat.conversations.model

data class ChatConversations(
        val items: List<ChatConversationListItem>,
        val totalItemsCount: Int?,
        val pageInfo: PageInfo,
)
