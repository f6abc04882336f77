package carousels

import app.core.result.Result
import app.core.flow.FlowCollector

class MapNotNullCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<Result<T>> {
    /**
     * Failed or null results are dropped; only non-null values reach upstream.
     */
    override suspend fun emit(value: Result<T>) = value.getOrNull()?.let { upstream.emit(it) } ?: Unit
}
