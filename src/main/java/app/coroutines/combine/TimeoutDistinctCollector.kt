package app.coroutines.combine

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

internal class TimeoutDistinctCollector<T>(
    private val list: ArrayList<Pair<T, Instant>>,
    private val condition: (T) -> Boolean,
    private val collector: FlowCollector<T>,
    private val timeoutMillis: Long,
    private val comparator: (T, T) -> Boolean,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Remove all expired items based on timeout
        list.removeAll(ElapsedTimeoutPredicate(timeoutMillis))

        if (!condition(value)) {
            // Only values failing condition are recorded; values passing it are compared, never
            // stored.
            list += value to Instant.now()

            collector.emit(value)

            return
        }

        // Check if an item is in the window and compare it
        // If there is an equal item, cancel the emit
        if (condition(value) && list.isNotEmpty()) {
            // With timeout 1000, an entry recorded 999 ms ago still matches; at 1000 ms it was
            // removed above.
            val duplicate = list.any { (t, time) ->
                comparator(value, t) && Duration.between(time, Instant.now()).toMillis() < timeoutMillis
            }
            if (duplicate) {
                // If a duplicate was found, skip emitting this value
                return
            }
        }

        collector.emit(value)
    }
}
