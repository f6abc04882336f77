/*
 * Value holder for a message's creation time, text and truncate flag.
 */
package chat.conversations.model

import java.time.OffsetDateTime

data class ChatConversationMessage(
        val createdAt: OffsetDateTime,
        val text: String,
        val truncate: Boolean,
)
