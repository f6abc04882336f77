package chat.conversation.messages

import app.chat.model.ChatConversationReadMessage
import app.compose.scroll.SetCityAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

object ReadMessageChangesCollector {
    /**
     * Callers must supply a CoroutineScope as the context receiver.
     */
    context(CoroutineScope)
    suspend fun collect(
        viewModel: ChatConversationMessagesViewModel
    ) {
        viewModel.attachmentUploader.wrapAsFlow(
            requireNotNull(viewModel.conversationId)
        ).collect(
            MappingCollector(
                ReadMessageCollector(
                    viewModel = viewModel
                )
            )
        )
    }

    class ReadMessageCollector(
        private val viewModel: ChatConversationMessagesViewModel,
    ) : FlowCollector<ChatConversationReadMessage> {
        override suspend fun emit(value: ChatConversationReadMessage) {
            viewModel.setState(
                SetCityAction(
                    value = value,
                    storeType = 2,
                )
            )
        }
    }
}
