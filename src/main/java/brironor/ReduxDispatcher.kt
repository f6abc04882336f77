/*
 * Flow collector that hands each emitted value, together with the state that withState supplies,
 * to the action.
 */
package brironor

import kotlinx.coroutines.flow.FlowCollector

class ReduxDispatcher<in T>(
    private val store: ReduxViewModel<*, *>,
    private val action: (T, Any?) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        store.withState { state ->
            action(value, state)
        }
    }
}
