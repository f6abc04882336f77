/*
 * Fragment data for a marketing chat message with text, optional image and subtitle, read state
 * and send time. The nullable button and verificationAlert each wrap a nested fragment model
 * together with its __typename.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import java.time.OffsetDateTime

data class MarketingChatMessage(
    val id: Any,
    val title: String,
    val markdownBody: String,
    val subtitle: String?,
    val imageUrl: String?,
    val isRead: Boolean,
    val sentAt: OffsetDateTime,
    val sentByCurrentUser: Boolean,
    val button: Button?,
    val verificationAlert: VerificationAlert?
) : Fragment.Data {
    /**
     * Pairs the runtime __typename with the ChatMessageVerificationAlert fragment.
     */
    data class VerificationAlert(
        val __typename: String,
        val chatMessageVerificationAlert: ChatMessageVerificationAlert
    )

    data class Button(
        val __typename: String,
        val chatMessageButton: ChatMessageButton
    )

    // Adapters name this model Button2.
    typealias Button2 = Button
}
