package chat.conversation.messages

import app.chat.model.ChatConversationDetails
import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts the loaded conversation's details (observeMessages) into the messages state: who the
 * recipient is, the subject and its alert, and whether writing is allowed; a failed load is
 * recorded through withError.
 */
class MessagesCollector(private val viewModel: ChatConversationMessagesViewModel) :
    FlowCollector<Result<AppError, ChatConversationDetails>> {
    override suspend fun emit(value: Result<AppError, ChatConversationDetails>) {
        viewModel.setState {
            when (value) {
                is Result.Right -> value.value.let {
                    copy(
                        isSeller = it.subject.isSeller,
                        subjectId = it.subject.id,
                        subjectAlert = it.subject.alert,
                        type = it.recipient.type,
                        conversationOpeningLimitReached = it.conversationOpeningLimitReached,
                        writeAllowed = it.writeAllowed,
                        securityAlertVisible = it.securityAlertVisible,
                    )
                }
                is Result.Failure -> withError(value.error)
            }
        }
    }
}
