/*
 * Acts only on the owner's next layout: it unregisters itself, then scrolls the list back to the
 * top if the last visible position is 25 or more.
 */
package app.following.ui

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HomepageLayoutListener(private val `$owner`: FollowingListingFragment) : View.OnLayoutChangeListener {

    private final fun setupLayoutChangeListener(view: View) {
        view.removeOnLayoutChangeListener(this)

        // runCatching discards any failure, such as a layout manager that is not staggered or has
        // more than two spans, and the scroll position stays as it was.
        runCatching {
            // Jump back to the top once the list shows items from position 25 on
            val positions = IntArray(2)
            (`$owner`.binding.recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(positions)
            // For positions [24, 26], the max is 26, so the list scrolls to 0.
            val lastItem = positions.maxOrNull()

            if (lastItem != null && lastItem >= 25) {
                `$owner`.binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        setupLayoutChangeListener(view)
    }
}
