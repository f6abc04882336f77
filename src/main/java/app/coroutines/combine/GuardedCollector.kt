/*
 * Wraps a collector and forwards each value to it unchanged.
 */
package app.coroutines.combine

import kotlinx.coroutines.flow.FlowCollector

internal class GuardedCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}
