/*
 * Runs source collection and a notifier watcher side by side in one scope. The watcher's abort
 * exception cancels the source and leaves collectUntil.
 */
package app.coroutines.combine

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TakeUntilCollector<T, U>(
    private val source: Flow<T>,
    private val notifier: Flow<U>,
    private val collector: FlowCollector<T>
) {

    suspend fun collectUntil() {
        coroutineScope {
            // Start the trigger watcher IMMEDIATELY when collection begins
            val job = launch(
                start = CoroutineStart.UNDISPATCHED,
                block = {
                    TriggerAbortWatcher(
                        notifier = notifier,
                        collector = collector
                    ).watch()
                }
            )
            source.collect(GuardedCollector(collector))
            // Stops the watcher once the source completes, since coroutineScope would otherwise
            // keep waiting on the notifier.
            job.cancel()
        }
    }
}
