/*
 * Describes a conversation's subject; apart from id and isSeller, every field, including the cents
 * price, may be null.
 */
package app.chat.model

import java.math.BigDecimal

data class ChatConversationDetailsSubject(
        val id: String,
        val title: String?,
        val url: String?,
        val priceCents: BigDecimal?,
        val alert: Banner?,
        val isSeller: Boolean
)
