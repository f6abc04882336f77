/*
 * Two values that tell whether a message was sent or received.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.messages

enum class MessageType {
    SENT,
    RECEIVED;
}
