/*
 * Counts operations in progress with an atomic integer and mirrors each new count into a state
 * flow, which progressFlow and its aliases turn into a Boolean that is true while the count is
 * positive.
 */
package brironor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.concurrent.atomic.AtomicInteger

class ProgressCounter {
    private val counter = AtomicInteger()
    private val progress = MutableStateFlow(counter.get())

    fun increment() {
        progress.value = counter.incrementAndGet()
    }

    // true while at least one operation is running
    fun progressFlow(): Flow<Boolean> {
        return progress
            .map {
                // Example: counts 0, 1, 2, 1, 0 map to false, true, true, true, false, and
                // distinctUntilChanged emits only false, true, false.
                it > 0
            }
            .distinctUntilChanged()
    }

    fun asFlow(): Flow<Boolean> = progressFlow()

    /** Other names callers give progressFlow(). */
    val flow: Flow<Boolean> get() = progressFlow()

    fun flow(): Flow<Boolean> = progressFlow()

    fun inProgress(): Flow<Boolean> = progressFlow()

    fun observeProgress(): Flow<Boolean> = progressFlow()

    fun decrement() {
        progress.value = counter.decrementAndGet()
    }
}
