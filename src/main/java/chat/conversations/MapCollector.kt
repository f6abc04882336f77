/*
 * Replaces each emitted value with Unit, so the downstream collector only learns that an emission
 * happened.
 */
package chat.conversations

import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector<T>(private val upstream: FlowCollector<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(Unit)
    }
}
