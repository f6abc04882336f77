/*
 * Emits Unit on a producer channel each time the list scrolls near its end.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class LoadMoreFlowLambda(private val recyclerView: RecyclerView) {

    suspend operator fun invoke(producer: ProducerScope<Unit>) {
        // The layout manager must be set before invocation, and it is captured here, so a later
        // replacement is not seen.
        val listener = OnLoadMoreScrollListener(
            { producer.trySend(Unit) }, recyclerView.layoutManager!!
        )
        recyclerView.addOnScrollListener(listener)
        producer.awaitClose { recyclerView.removeOnScrollListener(listener) }
    }

}
