/*
 * Unwraps each Result and forwards only non-null success values downstream, dropping failures and
 * nulls.
 */
package homepage4

import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class NotNullMappingCollector<T: Any>(private val downstream: FlowCollector<T>) : FlowCollector<Result<*, T?>> {
    override suspend fun emit(value: Result<*, T?>) {
        value.valueOrNull()?.let { downstream.emit(it) }
    }
}
