/*
 * Keeps the previous scroll state and the last reported count, so a count is computed only when a
 * drag starts settling or scrolling goes idle, and the callback fires only when the value differs.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * Counts the list items of the allowed types within the range given by the last visible item index
 * and reports the count whenever it changes after scrolling settles.
 */
internal class VisibleTypedItemsScrollListener(
    private val allowedTypedListItemTypes: List<KClass<out ListItem>>, private val onVisibleCountChanged: (count: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Starting at -1 means the first computed count, even 0, is always reported.
     */
    private var lastCount = -1

    private fun countVisibleTypedItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // The adapter must be a TypedListAdapter or the cast throws, and take() throws on a
        // negative count such as NO_POSITION; each item's class must equal an allowed class
        // exactly, so subclasses are not counted.
        val items = (recyclerView.adapter as TypedListAdapter).currentList.take(
            layoutManager.lastVisibleItemIndex()
        )
            .filter { allowedTypedListItemTypes.contains(it::class) }
        val count = items.size
        if (lastCount != count) {
            lastCount = count
            onVisibleCountChanged.invoke(count)

        }
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // Settling that did not follow a drag, such as a programmatic smooth scroll, is
                // not counted here.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    countVisibleTypedItems(recyclerView)
                }
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                countVisibleTypedItems(recyclerView)
            }
        }
        scrollState = newState
    }
}
