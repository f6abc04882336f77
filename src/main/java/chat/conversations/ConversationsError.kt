/*
 * Errors for the conversation list, all of them server errors; mapConversationsEither produces
 * EmptyError, PlaceholderError and NoConnectionError.
 */
package chat.conversations

import app.core.error.AppError

sealed class ConversationsError : AppError.UnknownError.ServerError() {

    object EmptyError : ConversationsError()

    data class PlaceholderError(
        val basicError: AppError
    ) : ConversationsError()

    data class BottomError(
        val basicError: AppError
    ) : ConversationsError()

    object NoConnectionError : ConversationsError()
}
