/*
 * Conversation errors that are all ServerError subtypes, so any of them fits where an AppError is
 * expected. Two wrap another AppError, and three carry a nullable message.
 */
package chat.conversation.messages

import app.core.error.AppError

sealed class ConversationError : AppError.UnknownError.ServerError() {

    data class PlaceholderError(
        val basicError: AppError,
    ) : ConversationError()

    data class BottomError(
        val basicError: AppError,
    ) : ConversationError()

    data class ChatBlocked(
        val message: String?,
    ) : ConversationError()

    data class ConversationForbiddenError(
        val message: String?,
    ) : ConversationError()

    data class ConversationNotFoundError(
        val message: String?,
    ) : ConversationError()
}
