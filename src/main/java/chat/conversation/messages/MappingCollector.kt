package chat.conversation.messages

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Passes on only results that carry a value.
class MappingCollector<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<Result<AppError, T>> {
    override suspend fun emit(value: Result<AppError, T>) {
        // When getOrNull gives null, nothing is emitted and the value is dropped silently.
        value.getOrNull()?.let {
            upstream.emit(it)
        }
    }
}
