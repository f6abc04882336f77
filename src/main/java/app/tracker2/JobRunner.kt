/*
 * Lets a new task replace the one in progress: each call cancels and waits for the Deferred held
 * in the shared atomic slot, claims the slot for its own Deferred and returns that task's result.
 */
package app.tracker2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class JobRunner<T> {
    private val runningJob = AtomicReference<Deferred<T>?>(null)

    suspend fun cancelPreviousThenRun(task: suspend () -> T): T {
        runningJob.get()?.let { previous ->
            previous.cancelAndJoin()
        }

        return coroutineScope {
            // A lazy start keeps the task from running before it owns the slot, and the await
            // below starts it.
            val newTask = async(start = CoroutineStart.LAZY) {
                task()
            }

            // Clear the slot once this task finishes, unless another task already took it
            newTask.invokeOnCompletion {
                while (!runningJob.compareAndSet(newTask, null) && runningJob.get() === newTask) {
                }
            }

            while (true) {
                // Retries until the slot is empty, cancelling whatever task holds it meanwhile.
                if (runningJob.compareAndSet(null, newTask)) {
                    break
                }

                runningJob.get()?.let { owner ->
                    owner.cancelAndJoin()
                }
                yield()
            }

            newTask.await()
        }
    }
}

/**
 * Fire-and-forget: the result is dropped.
 */
fun <T> CoroutineScope.cancelPreviousThenRun(runner: JobRunner<T>, task: suspend () -> T) {
    launch {
        runner.cancelPreviousThenRun(task)
    }
}
