package brironor

import J.a0_2
import Jb.Flow
import Jb.MutableStateFlow
import Jb.map
import java.util.concurrent.atomic.AtomicInteger

class ProgressCounter {
    private val counter = AtomicInteger()
    private val progress = MutableStateFlow(counter.get())

    /**
     * Each increment must be paired with exactly one decrement, or the flow stays true.
     */
    fun increment() {
        progress.value = counter.incrementAndGet()
    }

    // true while at least one operation is running
    fun progressFlow(): Flow<Boolean> {
        return a0_2.o(
            progress
                .map {
                    // A negative count also reads as idle.
                    it > 0
                }
        )
    }

    fun decrement() {
        progress.value = counter.decrementAndGet()
    }
}
