package chat.conversation.usecase

import app.api.RemoteSource
import app.chat.model.ChatConversationState
import app.chat.model.PageInfo
import app.core.flow.AbstractSerialCodec

/**
 * Retrieves chat messages with pagination support.
 */
/** The name the messages view model gives [GetChatMessagesUseCase.Params]. */
typealias GetChatMessagesParams = GetChatMessagesUseCase.Params

class GetChatMessagesUseCase(
    private val chatMessagesRepository: RemoteSource
) : AbstractSerialCodec<GetChatMessagesUseCase.Params, ChatConversationState>() {

    /**
     * Parameters for fetching chat messages.
     */
    data class Params(
        val conversationId: String,
        val nextPageInfo: PageInfo?
    )

    /**
     * Executes the use case with the given parameters.
     * Returns paginated chat messages.
     */
    override suspend fun doWork(params: Params): ChatConversationState {
        /**
         * nextPageInfo is forwarded as is, null included, through findRecord's contacts parameter;
         * the returned page is not changed here.
         */
        return chatMessagesRepository.findRecord(
            conversationId = params.conversationId,
            contacts = params.nextPageInfo
        )
    }
}
