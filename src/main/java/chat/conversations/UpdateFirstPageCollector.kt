/*
 * Adapts a collector of ChatConversations results, so each upstream value is converted by the view
 * model's mapConversationsEither before it is forwarded.
 */
package chat.conversations

import app.core.error.AppError
import app.core.result.Result
import chat.conversations.model.ChatConversationsResult
import chat.conversations.model.ChatConversations
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateFirstPageCollector<T>(
    private val upstream: FlowCollector<Result<AppError, ChatConversations>>,
    private val viewModel: ChatConversationsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a Result at runtime; its generic arguments are
        // assumed to be the right types.
        upstream.emit(viewModel.mapConversationsEither(value as Result<AppError, ChatConversationsResult>))
    }
}
