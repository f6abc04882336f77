package homepage

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import app.list.ViewScrollEvent
import pl.ixdavia.android.lokalnie.homepage.presentation.stickyheader.StaggeredStickyLayoutManager

class MappedFlowCollector<T : ViewScrollEvent<*>>(
    val upstream: FlowCollector<Int>,
    val spanCounter: ConfigHolder,
) : FlowCollector<ViewScrollEvent<*>> {
    override suspend fun emit(value: ViewScrollEvent<*>) {
        // This cast is outside runCatching, so a non-RecyclerView view throws instead of emitting
        // -1.
        val recyclerView = value.view as RecyclerView
        upstream.emit(
            // Any failure while reading the positions maps to -1.
            runCatching {
                val spanCount = spanCounter.limit
                // One slot per span; maxOrNull() takes the largest entry, e.g. [8, 7] gives 8.
                // Zero spans gives -1.
                val positions = IntArray(spanCount)
                val layoutManager = recyclerView.layoutManager as StaggeredStickyLayoutManager
                layoutManager.findLastVisibleItemPositions(positions)
                positions.maxOrNull() ?: -1
            }.getOrElse { -1 },
        )
    }
}
