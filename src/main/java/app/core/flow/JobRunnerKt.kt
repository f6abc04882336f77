/*
 * Launches a coroutine that shares one run of a task among concurrent callers through the single
 * slot `jobRunner.sink`. A caller that finds a task already in the slot only awaits it. Otherwise
 * the caller races to register its own lazily started task with compare-and-set. The winner runs
 * and awaits its task, the losers join the winner's task, and a completion hook empties the slot
 * again.
 */
package app.core.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

internal inline fun <R> joinPreviousOrRun(
    scope: CoroutineScope,
    jobRunner: JobRunner,
    crossinline task: suspend () -> R,
) {
    scope.launch {
        val sink = jobRunner.sink
        val previousTask = sink.get()

        // If a task is already registered, wait for it and do not start another.
        if (previousTask != null) {
            previousTask.await()
            return@launch
        }

        coroutineScope {
            // The task is started lazily, so a caller that loses the race can cancel it before any
            // of its work runs.
            val newTask = async(start = CoroutineStart.LAZY) { task() }

            // Free the slot when this task completes, but only if it still holds this task
            newTask.invokeOnCompletion {
                // Retries while the slot still holds this task, so a slot already taken by a newer
                // task is never cleared.
                do {
                    val success = sink.compareAndSet(newTask, null)
                } while (!success && sink.get() === newTask)
            }

            while (true) {
                if (sink.compareAndSet(null, newTask)) {
                    newTask.await()
                    break
                } else {
                    val winnerTask = sink.get()
                    // A null here means the slot was freed between the two reads, so the loop
                    // tries to register again.
                    if (winnerTask != null) {
                        // Another caller registered its task first, so join that one instead
                        newTask.cancel()
                        winnerTask.await()
                        break
                    }
                }
                // Gives other coroutines a turn before the next compare-and-set attempt.
                yield()
            }
        }
    }
}
