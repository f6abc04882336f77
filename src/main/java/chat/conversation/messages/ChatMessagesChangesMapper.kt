/*
 * Adapts a collector of Result values to a plain collector, forwarding only successful values and
 * silently dropping failures.
 */
package chat.conversation.messages

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

class ChatMessagesChangesMapper<T>(private val upstream: FlowCollector<T>) :
    FlowCollector<Result<AppError, T>> {
    override suspend fun emit(value: Result<AppError, T>) {
        value.getOrNull()?.let { upstream.emit(it) }
    }
}
