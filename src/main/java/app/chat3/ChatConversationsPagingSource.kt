/*
 * Fetches one page of chat conversations by handing the cursor held in Params straight to the
 * repository and returning its result unchanged.
 */
package app.chat3

import chat.conversations.domain.ChatConversationsRepository
import app.core.flow.AbstractSerialCodec
import chat.conversations.model.ChatConversationsResult

class ChatConversationsPagingSource(
    private val chatConversationsRepository: ChatConversationsRepository,
) : AbstractSerialCodec<ChatConversationsPagingSource.Params, ChatConversationsResult>() {
    override suspend fun execute(params: Params) =
        chatConversationsRepository.getChatConversations(params.afterCursor)

    /**
     * A null afterCursor is passed to the repository as is.
     */
    data class Params(
        val afterCursor: String?,
    )
}
