/*
 * Lists the chat failure kinds as a sealed hierarchy, so a when over ChatError can cover every
 * case; each kind carries only an optional text.
 */
package app.chat.model

sealed class ChatError {
    data class ChatBlockedError(val text: String?) : ChatError()

    data class ChatConversationForbiddenError(val text: String?) : ChatError()

    data class ChatConversationNotFoundError(val text: String?) : ChatError()

    data class ChatConversationWritingDisabledError(val text: String?) : ChatError()

    data class ChatConversationConversationOpeningLimitReachedError(val text: String?) : ChatError()
}
