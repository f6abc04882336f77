/*
 * Wraps a collector so only ChatNavigation.NavigateUp values reach it, and every other emitted
 * value is silently dropped.
 */
package chat.conversations

import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ChatNavigation.NavigateUp) {
            upstream.emit(value)
        }
    }
}
