/*
 * Feeds the count of visible items of the allowed types into a producer channel while that channel
 * stays open.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LastVisibleIndexFlowLambda(
    private val allowedTypes: List<KClass<out ListItem>>, private val recyclerView: RecyclerView
) {
    internal suspend operator fun invoke(producer: ProducerScope<Int>) {
        // trySend never suspends, so a count the channel cannot take is dropped.
        val scrollListener = VisibleTypedItemsScrollListener(allowedTypes) { count ->
            producer.trySend(count)
        }
        recyclerView.addOnScrollListener(scrollListener)
        // Suspends until the collector stops, then detaches the listener.
        producer.awaitClose { recyclerView.removeOnScrollListener(scrollListener) }
    }

}
