/*
 * Subject data where the thumbnail, description and BigDecimal price may each be absent.
 */
package chat.conversations.model

import java.math.BigDecimal

data class ChatConversationSubject(
        val thumbnail: String?,
        val description: ChatConversationSubjectDescription?,
        val priceCents: BigDecimal?,
)
