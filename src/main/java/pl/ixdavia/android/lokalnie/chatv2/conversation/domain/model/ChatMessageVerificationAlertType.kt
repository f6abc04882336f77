/*
 * Enumerates the two verification alert kinds a chat message can have: ALERT or WARNING.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model

enum class ChatMessageVerificationAlertType {
    ALERT,
    WARNING;
}
