package chat.conversations

import app.core.result.Result
import chat.conversations.model.ChatConversationsResult
import kotlinx.coroutines.flow.FlowCollector

class ConversationsEitherMapper(
    private val collector: FlowCollector<Result<Any>>,
    private val viewModel: ChatConversationsViewModel
) : FlowCollector<Result<ChatConversationsResult>> {

    /**
     * Each result passes through mapConversationsEither first, so domain failures reach the
     * collector as Result.Failure.
     */
    override suspend fun emit(value: Result<ChatConversationsResult>) {
        collector.emit(viewModel.mapConversationsEither(value))
    }
}
