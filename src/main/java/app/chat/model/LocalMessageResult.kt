/*
 * A create-message result holding a local message; its id is read once at construction.
 */
package app.chat.model

internal data class LocalMessageResult(
    val localMessage: LocalMessage
) : CreateMessageResult() {
    val messageId: String = localMessage.message.messageId
}
