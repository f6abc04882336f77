/*
 * Unwraps Result emissions for a plain collector: only values that getOrNull returns as non-null
 * are forwarded, and all others are dropped.
 */
package carousels

import app.core.result.Result
import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<Result<AppError, T>> {
    override suspend fun emit(value: Result<AppError, T>) = value.getOrNull()?.let { upstream.emit(it) } ?: Unit
}
