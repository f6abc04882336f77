@file:JvmName("FlowCompletion")

package app.core.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects the flow to its end, dropping the values: waits until the work it stands for is done. */
suspend fun Flow<*>.awaitCompletion() {
    collect()
}
