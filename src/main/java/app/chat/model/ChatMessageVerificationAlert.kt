/*
 * Describes a verification alert on a message: its text, type and an optional link.
 */
package app.chat.model

import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ChatMessageVerificationAlertType

data class ChatMessageVerificationAlert(
    val text: String,
    val url: ChatMessageVerificationAlertLink?,
    val type: ChatMessageVerificationAlertType
)
