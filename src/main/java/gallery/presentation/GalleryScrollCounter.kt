/*
 * Turns RecyclerView scroll events, adapter data changes and the externally set gallery size into
 * a one-based "position of size" value. combine emits only after each of the three flows has
 * emitted once, then recomputes on every later emission from any of them. counterState must be fed
 * the gallery size, for example from the caller, or no value is ever produced.
 */
package gallery.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import source.Source as ScrollSource
import app.list.TypedListAdapter
import app.list.dataChanges
import app.list.scrollEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

internal class GalleryScrollCounter(private val source: ScrollSource) {

    /**
     * replay = 1 keeps the last gallery size, so a collector that starts later still gets it and
     * combine can start.
     */
    val counterState = MutableSharedFlow<Int>(
        extraBufferCapacity = 1,
        replay = 1
    )

    /**
     * The adapter data-change value is ignored and acts only as a trigger, so a refresh of the
     * list recomputes the visible position.
     */
    fun counterFlow(recyclerView: RecyclerView, adapter: TypedListAdapter):
        Flow<CounterValues?> = combine(
        scrollEvents(recyclerView),
        adapter.dataChanges(),
        counterState
    ) { scrollEvent, _, gallerySize ->
        withContext(source.dispatcher) {
            // If the layout manager is missing or not a LinearLayoutManager, the cast throws, and
            // runCatching turns that into NO_POSITION instead of a crash.
            val position = runCatching {
                (scrollEvent.view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }.getOrNull() ?: RecyclerView.NO_POSITION

            // The counter shown to the user is one-based
            if (position != RecyclerView.NO_POSITION) {
                // For example, first visible index 0 in a 5-photo gallery gives CounterValues(1,
                // 5).
                CounterValues(
                    currentVisiblePosition = position + 1,
                    gallerySize = gallerySize
                )
            } else {
                // Emits null when no item is visible, for example while the list is still empty.
                null
            }
        }
    }

    data class CounterValues(
        val currentVisiblePosition: Int,
        val gallerySize: Int
    )
}
