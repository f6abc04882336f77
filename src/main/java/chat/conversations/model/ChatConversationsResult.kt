/*
 * Either a Success wrapping ChatConversations or a Failure carrying a readBlockade flag.
 */
package chat.conversations.model

sealed class ChatConversationsResult {
    data class Success(val chatConversations: ChatConversations) : ChatConversationsResult()
    data class Failure(val readBlockade: Boolean) : ChatConversationsResult()
}
