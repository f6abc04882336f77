/*
 * Holds a text chat message: untyped id, body, read and sender flags, send time, and an optional
 * alert pairing a type name with a ChatMessageVerificationAlert.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.Fragment
import java.time.OffsetDateTime

data class TextChatMessage(
    val id: Any,
    val body: String,
    val isRead: Boolean,
    val sentAt: OffsetDateTime,
    val sentByCurrentUser: Boolean,
    val verificationAlert: VerificationAlert?
): Fragment.Data {
    data class VerificationAlert(
        val __typename: String,
        val chatMessageVerificationAlert: ChatMessageVerificationAlert
    )
}
