/*
 * Raises or clears a card's elevation depending on how far a RecyclerView is scrolled. Scroll
 * events are combined with the adapter's dataChanges() flow, so the check reruns on scrolls and on
 * content changes, once both flows have emitted. Each emission becomes the first completely
 * visible position. The function suspends until its coroutine is cancelled.
 */
package app.list

import pl.ixdavia.android.lokalnie.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ShowElevationOnScrollBehavior {
    suspend fun showElevationOnScroll(
        view: RecyclerView,
        adapter: TypedListAdapter,
        cardView: MaterialCardView,
        threshold: Int,
    ) {
        val scrollEvents = scrollEvents(view)
        val dataChanges = adapter.dataChanges()
        scrollEvents.combine(dataChanges) { scrollEvent, _ ->
            val scrollView = scrollEvent.view
            // A layout manager that is null or not a LinearLayoutManager makes the cast throw;
            // runCatching turns that into NO_POSITION (-1).
            runCatching {
                val layoutManager = (scrollView.layoutManager as LinearLayoutManager)
                layoutManager.findFirstCompletelyVisibleItemPosition()
            }
                .getOrNull() ?: RecyclerView.NO_POSITION
        }.collect { recyclerViewFirstVisiblePosition ->
            if (recyclerViewFirstVisiblePosition > threshold) {
                // Example: with threshold 0, position 2 gets elevation, while position 0 or -1
                // gets 0.
                cardView.cardElevation = cardView.resources.getDimension(R.dimen.appbar_elevation)
            } else {
                cardView.cardElevation = 0f
            }
        }
    }
}
