/*
 * Adapts a stream of sessions into a stream of cart values, loading data only while the session is
 * authorized.
 */
package cart2

import app.state3.Session
import cart.IncompleteCart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the incomplete cart for authorized sessions and null otherwise
class MappedCartFlow(
    private val upstream: Flow<Session>,
    private val useCase: IncompleteCartFlowUseCase,
) : Flow<IncompleteCart?> {

    override suspend fun collect(collector: FlowCollector<IncompleteCart?>) {
        // Each session value leads to one emission, so the flow ends only when the upstream
        // completes or collection is cancelled.
        upstream.collect { session ->
            val newValue = if (session.authorized) {
                useCase.cartRepository.loadSettings()
            } else {
                null
            }
            collector.emit(newValue)
        }
    }
}
