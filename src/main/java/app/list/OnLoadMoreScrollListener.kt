/*
 * Asks for more data when a downward scroll leaves the last visible item within 5 items of the end
 * in linear layouts, or within 10 in staggered ones.
 */
package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class OnLoadMoreScrollListener(
    private val onLoadMore: () -> Unit, private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // only while scrolling towards the end of the list
        if (dy > 0) {
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItem = layoutManager.lastVisibleItemIndex()
            // Any other layout manager throws on the first downward scroll.
            val loadMoreOffset = when (layoutManager) {
                is LinearLayoutManager -> 5
                is StaggeredGridLayoutManager -> 10
                else -> throw IllegalAccessException("Unsupported layout manager")
            }
            // Example: with 40 items in a linear list it fires once position 35 or later is
            // visible, and again on every further downward scroll event.
            if (lastVisibleItem >= totalItemCount - loadMoreOffset) {
                onLoadMore.invoke()
            }
        }
    }

}
