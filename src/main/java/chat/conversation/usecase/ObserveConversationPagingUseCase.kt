package chat.conversation.usecase

import app.core.flow.AbstractSerialCodec
import app.core.flow.Flow
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.conversation.data.ConversationPagingFlow
import chat.data.ConversationFetchFunction
import app.graphql.ApolloQueryCall
import app.graphql2.ChatMessagesChangesSubscription

/**
 * Creates a paging flow for conversation messages.
 */
class ObserveConversationPagingUseCase(
    private val conversationRepository: ChatMessageRepositoryImpl
) : AbstractSerialCodec<ObserveConversationPagingUseCase.Params, ConversationPaging<ChatMessage>>() {

    data class Params(
        val conversationId: String
    )

    /**
     * Each call builds a new ConversationPagingFlow rather than sharing one between collectors.
     */
    override fun wrapAsFlow(parameters: Params): Flow<ConversationPaging<ChatMessage>> {
        /**
         * The top page follows a ChatMessagesChangesSubscription for this conversation, run on the
         * DAO's Apollo client; network status, session transport and fetch config also come from
         * that DAO.
         */
        return ConversationPagingFlow(
            topPageFlow = ConversationFetchFunction(
                queryExecutor = ApolloQueryCall(
                    apolloClient = conversationRepository.chatMessageDao.apolloClient,
                    operation = ChatMessagesChangesSubscription(parameters.conversationId)
                ),
                networkStatusTracker = conversationRepository.chatMessageDao.networkStatusTracker,
                transportSource = conversationRepository.chatMessageDao.sessionManager.asFlow(),
                fetchConfig = conversationRepository.chatMessageDao.config,
                0
            ),
            chatMessageRepository = conversationRepository
        )
    }
}
