/*
 * Adapts a collector of mapped results so it can accept raw results. Each raw value is converted
 * by the ViewModel's mapConversationsEither and forwarded at once, one output per input.
 */
package chat.conversations

import app.core.error.AppError
import app.core.result.Result
import chat.conversations.model.ChatConversations
import chat.conversations.model.ChatConversationsResult
import kotlinx.coroutines.flow.FlowCollector

class ConversationsEitherMapper(
    private val collector: FlowCollector<Result<AppError, ChatConversations>>,
    private val viewModel: ChatConversationsViewModel
) : FlowCollector<Result<AppError, ChatConversationsResult>> {

    override suspend fun emit(value: Result<AppError, ChatConversationsResult>) {
        collector.emit(viewModel.mapConversationsEither(value))
    }
}
