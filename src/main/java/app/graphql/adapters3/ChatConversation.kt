/*
 * Holds one chat conversation as fragment data, with the recipient, last message and subject
 * grouped into nested data classes.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import java.time.OffsetDateTime

data class ChatConversation(
    val id: Any,
    val pinned: Boolean,
    val recipient: Recipient,
    val message: Message,
    val subject: Subject,
    val caption: String?,
    val read: Boolean
): Fragment.Data {
    /**
     * __typename records the GraphQL type name that came with the recipient object.
     */
    data class Recipient(
        val __typename: String,
        val chatConversationRecipient: ChatConversationRecipient
    )
    data class Message(
        val createdAt: OffsetDateTime,
        val text: String,
        val truncate: Boolean,
    )
    data class Subject(
        val thumbnail: String?,
        val description: Description?,
        val priceCents: Int?,
    )
    data class Description(
        val text: String,
        val prefix: String?,
    )
}
