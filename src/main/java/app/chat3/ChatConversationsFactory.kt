package app.chat3

import conversations.ChatConversationsRepository
import app.core.flow.AbstractSerialCodec

class ChatConversationsFactory(
    private val chatConversationsRepository: ChatConversationsRepository,
) : AbstractSerialCodec() {
    /**
     * Takes no input; each call returns the repository's conversation observation.
     */
    override fun wrapAsFlow(parameters: Unit) = chatConversationsRepository.observeConversations()
}
