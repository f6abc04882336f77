/*
 * Records that a given message was read, and at which instant.
 */
package app.chat.model

import java.time.Instant

data class ChatConversationReadMessage(val messageId: String, val readAt: Instant)
