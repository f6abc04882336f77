/*
 * Holds everything the conversation messages screen shows, as one immutable value that callers
 * replace through copy-returning methods rather than mutate. Remote message pages arrive through
 * applyMessagesUpdate, which either merges them into remoteMessages or clears them and records a
 * mapped error. Failures from elsewhere go through withError. toMessageItem turns each held domain
 * message into a UI item, reading messagesIdSelectedForReporting for the reporting mark and a
 * private extension in the companion for the verification alert state.
 */
package chat.conversation.messages

import crop.RawPhoto
import app.chat.model.ChatConversationState
import app.chat.model.ChatError
import app.chat.model.ChatMessage
import app.chat.model.ChatSubjectAlert
import app.chat.model.LocalMessage
import app.chat.model.PageInfo
import app.chat.model.VerificationAlert
import app.chat.model.messages
import app.chat.model.link
import app.chat.model.alertType
import app.core.error.AppError
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ChatMessageVerificationAlertType
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.messages.MessageType
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType
import chat.conversation.messages.ChatMessage as MessageItem

/** The name the messages view model's jobs give this state. */
typealias ConversationMessagesState = ChatConversationMessagesViewState

data class ChatConversationMessagesViewState(
    val remoteMessages: List<ChatMessage> = listOf(),
    val localMessages: List<LocalMessageViewState> = listOf(),
    val photoItems: List<RawPhoto> = listOf(),
    val isSeller: Boolean = false,
    val subjectId: String? = null,
    val subjectAlert: ChatSubjectAlert? = null,
    val type: ChatConversationRecipientType? = null,
    val conversationOpeningLimitReached: Boolean = false,
    val writeAllowed: Boolean = true,
    val securityAlertVisible: Boolean = false,
    val error: AppError? = null,
    val sendingMessageError: AppError? = null,
    val progress: Boolean = false,
    val pageInfo: PageInfo? = null,
    val messagesIdSelectedForReporting: List<String> = listOf(),
    val isConversationInReport: Boolean = false
) {

    /**
     * Only the blocked, forbidden and not-found chat errors keep their text; any other ChatError
     * becomes a placeholder with AppError.UnknownError, so its details are dropped.
     */
    internal fun mapErrorState(error: ChatError) =
        when (error) {
            is ChatError.ChatBlockedError -> ConversationError.ChatBlocked(error.text)
            is ChatError.ChatConversationForbiddenError -> ConversationError.ConversationForbiddenError(
                error.text
            )
            is ChatError.ChatConversationNotFoundError -> ConversationError.ConversationNotFoundError(
                error.text
            )
            else -> ConversationError.PlaceholderError(AppError.UnknownError)
        }

    /**
     * Only error changes, so already loaded messages and pageInfo survive the failure.
     */
    fun withError(appError: AppError) = copy(
        error = if (remoteMessages.isEmpty()) {
            // With nothing loaded there is no list to show, so the error takes the place of the
            // content.
            ConversationError.PlaceholderError(appError)
        } else {
            // With messages on screen, the error is shown below them while they stay visible.
            ConversationError.BottomError(appError)
        }
    )

    /**
     * An Error update clears both remoteMessages and pageInfo, so the next Messages update starts
     * from an empty list. A Messages update always clears any previous error.
     */
    fun applyMessagesUpdate(
        updateState: ChatConversationState
    ): ChatConversationMessagesViewState =
        when (updateState) {
            is ChatConversationState.Error -> copy(
                remoteMessages = listOf(),
                error = mapErrorState(updateState.error),
                pageInfo = null,
            )
            is ChatConversationState.Messages -> {
                val pageInfo = updateState.messages.pageInfo
                copy(
                    // Fetched items are appended unless the page info says there is no previous page
                    remoteMessages =
                    if (pageInfo == null || pageInfo.hasPreviousPage) {
                        // New items go after the held ones; for example 20 held messages plus a
                        // page of 20 with hasPreviousPage true gives 40, in that order.
                        remoteMessages + updateState.messages.items
                    } else {
                        // The same page with hasPreviousPage false replaces the list, leaving just
                        // those 20.
                        updateState.messages.items
                    },
                    error = null,
                    pageInfo = pageInfo
                )
            }
        }

    /**
     * Each message's direction is SENT when sentByCurrentUser is true and RECEIVED otherwise, and
     * its timestamp is taken in epoch milliseconds. The reporting mark is a list lookup of the
     * message id in messagesIdSelectedForReporting, so ids repeated in that list change nothing.
     */
    fun toMessageItem(message: ChatMessage): MessageItem = when (message) {
        is ChatMessage.TextMessage -> {
            // sendingError is always null for remote messages; sending errors are carried only by
            // LocalMessageViewState entries.
            MessageItem.ConversationMessage.TextMessage.Plain(
                id = message.messageId,
                type = if (message.sentByCurrentUser) MessageType.SENT else MessageType.RECEIVED,
                message = message.body,
                state = message.verificationAlert.toSubjectAlertState(),
                timestamp = message.sentAt.toEpochMilli(),
                isDelivered = message.isDelivered,
                isRead = message.isRead,
                isSelectedForReporting = messagesIdSelectedForReporting.contains(message.messageId),
                sendingError = null
            )
        }
        is ChatMessage.PhotoMessage -> {
            MessageItem.ConversationMessage.ImageMessage.Single(
                id = message.messageId,
                state = message.verificationAlert.toSubjectAlertState(),
                type = if (message.sentByCurrentUser) MessageType.SENT else MessageType.RECEIVED,
                timestamp = message.sentAt.toEpochMilli(),
                isRead = message.isRead,
                isDelivered = message.isDelivered,
                sendingError = null,
                isSelectedForReporting = messagesIdSelectedForReporting.contains(message.messageId),
                imageUrl = message.imageUrl,
                text = message.body,
                thumbUrl = message.thumbUrl
            )
        }
        is ChatMessage.SystemMessage -> {
            MessageItem.ConversationMessage.SystemMessage(
                id = message.messageId,
                type = if (message.sentByCurrentUser) MessageType.SENT else MessageType.RECEIVED,
                isDelivered = message.isDelivered,
                isRead = message.isRead,
                timestamp = message.sentAt.toEpochMilli(),
                disclaimer = message.disclaimer,
                offerItems = message.offerItems,
                details = message.details,
                state = message.verificationAlert.toSubjectAlertState(),
                title = message.title,
                buttons = message.button?.let {
                    // The single optional button becomes a list of one, and a missing button gives
                    // an empty list rather than null.
                    listOf(
                        MessageItem.ConversationMessage.SystemMessage.ChatSystemMessageButton(
                            it.text,
                            it.url,
                            it.type
                        )
                    )
                } ?: listOf(),
                description = message.body
            )
        }
        is ChatMessage.MarketingMessage -> {
            // Marketing items take no direction, read or delivered flags, alert state or reporting
            // mark.
            MessageItem.MarketingMessage(
                id = message.messageId,
                imageUrl = message.imageUrl,
                text = message.body,
                title = message.title,
                button = message.button
            )
        }
    }

    /**
     * messageItemTemplates carries only sizes and directions, no content: five Small entries and
     * two Big ones, in the order listed.
     */
    companion object {

        // Fixed sequence of small and big message sizes
        val messageItemTemplates = listOf(
            MessageItem.MessageSize.Small(MessageType.SENT),
            MessageItem.MessageSize.Small(MessageType.RECEIVED),
            MessageItem.MessageSize.Big(MessageType.RECEIVED),
            MessageItem.MessageSize.Big(MessageType.SENT),
            MessageItem.MessageSize.Small(MessageType.RECEIVED),
            MessageItem.MessageSize.Small(MessageType.SENT),
            MessageItem.MessageSize.Small(MessageType.SENT),
        )

        /**
         * Returns DefaultState both for a null alert and for an alert whose alertType is null.
         */
        private fun VerificationAlert?.toSubjectAlertState(): MessageState = when (this) {
            is VerificationAlert -> {
                // The link is optional, so its url and text are each null when the alert has no
                // link.
                val message = VerificationMessage(this.text, this.link?.url, this.link?.text)
                // The when has no else branch, so adding another alert type makes it fail to
                // compile until that type is handled here.
                when (this.alertType) {
                    ChatMessageVerificationAlertType.ALERT -> MessageState.AlertState(message)
                    ChatMessageVerificationAlertType.WARNING -> MessageState.WarningState(message)
                    null -> MessageState.DefaultState
                }
            }
            else -> MessageState.DefaultState
        }
    }

    /**
     * Pairs a message not yet confirmed by the server with the error from its last send attempt,
     * or null when there is none.
     */
    data class LocalMessageViewState(
        val localMessage: LocalMessage,
        val sendingError: AppError?
    )
}
