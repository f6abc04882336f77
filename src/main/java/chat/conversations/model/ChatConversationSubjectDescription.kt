/*
 * Holds description text plus an optional prefix, which may be null.
 */
package chat.conversations.model

data class ChatConversationSubjectDescription(
        val text: String,
        val prefix: String?,
)
