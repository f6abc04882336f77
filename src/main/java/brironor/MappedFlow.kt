/*
 * Flow that emits one property of each source value, in order, and starts a fresh collection of
 * the source on each collect.
 */
package brironor

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow<From, To>(
    private val source: Flow<From>,
    private val transform: KProperty1<From, To>
) : Flow<To> {
    override suspend fun collect(collector: FlowCollector<To>) = source.collect { value ->
        collector.emit(transform.get(value))
    }
}
