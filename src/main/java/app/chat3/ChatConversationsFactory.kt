/*
 * Exposes the repository's conversations flow; the Unit parameter is ignored and only that
 * repository property is returned.
 */
package app.chat3

import chat.conversations.domain.ChatConversationsRepository
import app.core.flow.AbstractSerialCodec

class ChatConversationsFactory(
    private val chatConversationsRepository: ChatConversationsRepository,
) {
    fun wrapAsFlow(parameters: Unit) = chatConversationsRepository.conversationsFlow
}
