/*
 * Pairs a recipient name with its ChatConversationRecipientType from the domain model.
 */
package chat.conversations.model

import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType

data class ChatConversationRecipient(
        val name: String,
        val type: ChatConversationRecipientType,
)
