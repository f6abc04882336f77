/*
 * Passes source values through until notifier yields its first value, then ends the collection
 * quietly.
 */
package app.coroutines.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TakeUntil<T, U>(
    private val source: Flow<T>,
    private val notifier: Flow<U>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // The watcher throws with this same collector as owner, so an abort raised for any other
        // collector keeps propagating.
        try {
            TakeUntilCollector(
                source = source,
                notifier = notifier,
                collector = collector
            ).collectUntil()
        } catch (e: FlowAbortException) {
            // Only swallow abort exceptions that belong to THIS collector
            if (e.owner !== collector) throw e
        }
    }
}
