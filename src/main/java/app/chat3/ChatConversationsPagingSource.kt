package app.chat3

import conversations.ChatConversationsRepository
import app.core.flow.AbstractSerialCodec

class ChatConversationsPagingSource(
    private val chatConversationsRepository: ChatConversationsRepository,
) : AbstractSerialCodec() {
    /**
     * A null cursor is passed on unchanged; the repository decides what it means.
     */
    override suspend fun load(params: Params) =
        chatConversationsRepository.fetchConversations(params.afterCursor)

    data class Params(
        val afterCursor: String?,
    )
}
