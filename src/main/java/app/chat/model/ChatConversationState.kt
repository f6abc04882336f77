/*
 * Holds a conversation's state as either its loaded messages or an error.
 */
package app.chat.model

sealed class ChatConversationState {
    data class Messages(val chatConversationMessages: ChatConversationMessages) : ChatConversationState()
    data class Error(val error: ChatError) : ChatConversationState()
}
