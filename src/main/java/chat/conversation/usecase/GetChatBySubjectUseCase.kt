package chat.conversation.usecase

import app.api.RemoteDataSource
import app.chat.model.BuyingIntentPrice
import app.core.flow.AbstractSerialCodec

/**
 * Retrieves a chat conversation for a specific subject.
 * Returns the conversation and its associated entity.
 */
class GetChatBySubjectUseCase(
    private val chatMessagesRepository: RemoteDataSource
) : AbstractSerialCodec<GetChatBySubjectUseCase.Params, BuyingIntentPrice>() {

    /**
     * Parameters for fetching chat by subject.
     */
    data class Params(val subjectId: String)

    /**
     * Executes the use case with the given parameters.
     * Returns the chat conversation for the subject, if any.
     */
    override suspend fun doWork(params: Params): BuyingIntentPrice {
        /**
         * The subject ID is passed as itemId, and the nullable pair is returned unchanged, so a
         * null result reaches the caller as is.
         */
        return chatMessagesRepository.fetchItem(itemId = params.subjectId)
    }
}
