/*
 * Outcome of creating a message; both success and error carry the message id.
 */
package app.chat.model

sealed class CreateMessageResult {
    data class CreateMessageSuccess(val messageId: String) : CreateMessageResult()
    data class CreateMessageError(val chatError: ChatError, val messageId: String) :
        CreateMessageResult()
}
