/*
 * Immutable conversation-list entry grouping recipient, message, subject, optional caption and
 * read flag; pinned is a plain Java field.
 */
package chat.conversations.model

data class ChatConversationListItem(
        val id: String,
        val recipient: ChatConversationRecipient,
        val message: ChatConversationMessage,
        val subject: ChatConversationSubject,
        val caption: String?,
        val read: Boolean,
        @JvmField val pinned: Boolean,
)
