/*
 * Turns RecyclerView scroll callbacks into Flows. Each function adds a listener when collection
 * starts and removes it when the collector is cancelled. scrollEvents emits scroll deltas and
 * keeps only the newest event if the collector lags. scrollStates forwards each scroll-state
 * change through the default buffer.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

fun scrollEvents(view: RecyclerView): Flow<ViewScrollEvent<RecyclerView>> = callbackFlow<ViewScrollEvent<RecyclerView>> {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            trySend(ViewScrollEvent(view, dx, dy))
        }
    }
    view.addOnScrollListener(scrollListener)
    awaitClose {
        view.removeOnScrollListener(scrollListener)
    }
}.buffer(Channel.CONFLATED)

fun scrollStates(recyclerView: RecyclerView): Flow<Int> = callbackFlow {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // trySend never suspends inside the UI callback; if the buffer is full, that state is
            // dropped.
            trySend(newState)
        }
    }
    recyclerView.addOnScrollListener(scrollListener)
    awaitClose {
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
