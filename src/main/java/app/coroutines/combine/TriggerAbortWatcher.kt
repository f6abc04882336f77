/*
 * Suspends until notifier yields one value, then throws FlowAbortException tagged with the
 * collector to stop its collection.
 */
package app.coroutines.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class TriggerAbortWatcher(
    private val notifier: Flow<Any?>,
    private val collector: FlowCollector<*>
) {

    suspend fun watch() {
        notifier.first()

        throw FlowAbortException(collector)
    }
}
