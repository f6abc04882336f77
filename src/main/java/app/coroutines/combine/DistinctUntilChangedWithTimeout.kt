/*
 * Forwards source values, but drops a value that matches condition when comparator finds an equal
 * value recorded within timeoutMillis. Values failing condition always pass and are recorded.
 */
package app.coroutines.combine

import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DistinctUntilChangedWithTimeout<T>(
    private val source: Flow<T>,
    private val condition: (T) -> Boolean,
    private val timeoutMillis: Long,
    private val comparator: (T, T) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A fresh list per collect keeps each collection's window separate.
        val list = arrayListOf<Pair<T, Instant>>()

        source.collect(
            collector = TimeoutDistinctCollector(
                list = list,
                condition = condition,
                collector = collector,
                timeoutMillis = timeoutMillis,
                comparator = comparator
            )
        )
    }
}
