package app.lazy

import app.core.flow.withProgress
import brironor.ProgressCounter
import kotlinx.coroutines.flow.Flow

/**
 * Shares a flow's running time with a view model's progress counter: the counter counts it from
 * its start until it completes.
 */
fun <T> Flow<T>.share(counter: ProgressCounter): Flow<T> = withProgress(counter)

fun <T> Flow<T>.shareWithCounter(counter: ProgressCounter): Flow<T> = withProgress(counter)

object FlowSharing {
    fun <T> share(flow: Flow<T>, counter: ProgressCounter): Flow<T> = flow.share(counter)

    fun <T> withProgress(flow: Flow<T>, counter: ProgressCounter): Flow<T> = flow.share(counter)

    fun <T> observeWith(flow: Flow<T>, counter: ProgressCounter): Flow<T> = flow.share(counter)
}
