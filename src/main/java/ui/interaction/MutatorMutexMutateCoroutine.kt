/*
 * Registers a Mutator for the current Job through tryMutateOrCancel, then runs block while holding
 * the mutex and returns its result.
 */
package ui.interaction

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal suspend fun <R> CoroutineScope.mutateCoroutine(
    mutatePriority: MutatePriority,
    mutatorMutex: MutatorMutex,
    block: suspend () -> R
): R {
    val mutator = MutatorMutex.Mutator(mutatePriority, coroutineContext[Job]!!)
    mutatorMutex.tryMutateOrCancel(mutator)
    return mutatorMutex.mutex.withLock {
        // The finally clears the mutator even when block throws or is cancelled.
        try {
            block()
        } finally {
            // Clear the current mutator only if it is still this one.
            mutatorMutex.currentMutator.compareAndSet(mutator, null)
        }
    }
}
