package chat.conversation.usecase

import app.chat.model.ChatConversationReadMessage
import app.core.error.AppError
import app.core.result.Result as Either
import chat.conversation.data.ChatMessageRepositoryImpl
import kotlinx.coroutines.flow.Flow

/**
 * Observes the other participant's read receipts in a conversation.
 */
class ObserveConversationPagingUseCase(
    private val conversationRepository: ChatMessageRepositoryImpl
) {

    data class Params(
        val conversationId: String
    )

    /**
     * The read receipts follow a ChatConversationParticipantReadMessageSubscription for this
     * conversation, run on the repository's Apollo client.
     */
    fun wrapAsFlow(parameters: Params): Flow<Either<AppError, ChatConversationReadMessage>> {
        return conversationRepository.getChatConversationReadMessageChanges(parameters.conversationId)
    }
}
