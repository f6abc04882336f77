/*
 * When message item templates are already present, refetches messages without page info and
 * collects them through MessagesStateCollector.
 */
package chat.conversation.messages

import chat.conversation.usecase.GetChatMessagesParams

class OnResumeFetchAction(private val viewModel: ChatConversationMessagesViewModel) {

    suspend operator fun invoke(state: ChatConversationMessagesViewState) {
        if (state.messageItemTemplates.isNotEmpty()) {
            // requireNotNull throws IllegalArgumentException if conversationId is null at this
            // point.
            viewModel.collectState(
                viewModel.chatRepository.asFlow(
                    GetChatMessagesParams(requireNotNull(viewModel.conversationId), null)
                ), MessagesStateCollector(viewModel)

            )
        }
    }
}
