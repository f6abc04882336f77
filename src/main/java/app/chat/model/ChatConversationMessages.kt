/*
 * One page of chat messages plus paging information, which may be null.
 */
package app.chat.model

data class ChatConversationMessages(
        val items: List<ChatMessage>,
        val pageInfo: PageInfo?
)
