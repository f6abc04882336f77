/*
 * Collects scroll events from the selling list and reacts to the vertical scroll direction: a
 * positive dy calls fab.f with fab.N, and a dy below -1 calls it with fab.O.
 */
package app.selling.hilt

import androidx.recyclerview.widget.RecyclerView
import app.list.ViewScrollEvent
import app.list.scrollEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment

suspend fun CoroutineScope.recyclerScrollCoroutine(fragment: SellingFragment) {
    val recyclerView: RecyclerView = fragment.binding.recyclerView
    scrollEvents(recyclerView).collect(object : FlowCollector<ViewScrollEvent<RecyclerView>> {
        override suspend fun emit(event: ViewScrollEvent<RecyclerView>) {
            if (event.dy > 0) {
                val binding = fragment.binding
                val fab = binding.fab
                fab.f(fab.N)
            } else if (event.dy < -1) {
                val binding = fragment.binding
                val fab = binding.fab
                fab.f(fab.O)
            }
        }
    })
}
