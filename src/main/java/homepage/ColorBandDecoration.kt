/*
 * Paints one colored band behind the homepage list, from the header row down to the categories
 * carousel. On each draw pass, the first item of each kind in the adapter's list is mapped to a
 * position, and the RecyclerView is asked for the view bound there. Rows that are off screen have
 * no view holder and count as absent. Drawing happens in onDraw, so the band sits beneath the item
 * views.
 */
package homepage

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem
import app.list.TypedListAdapter
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class ColorBandDecoration(color: Int) : RecyclerView.ItemDecoration() {
    /**
     * Built once in init from the constructor color and reused on every frame.
     */
    val paint: Paint

    init {
        val paint = Paint()
        paint.color = color
        this.paint = paint
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as TypedListAdapter
        val currentList = adapter.currentList
        val iterator = currentList.iterator()
        var headerItem: ListItem? = null

        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element is HomepageItem.HeaderItem) {
                headerItem = element
                break
            }
        }

        var headerView: View? = null
        if (headerItem != null) {
            val index = adapter.indexOfItem(headerItem)
            if (index != -1) {
                // A header scrolled out of view gives null here, which moves the band's top edge
                // to 0.
                headerView = parent.findViewHolderForAdapterPosition(index)?.itemView
            }
        }

        // Without a header the band starts at the top of the list.
        val top: View = headerView ?: parent

        val carouselAdapter = parent.adapter as TypedListAdapter
        val carouselList = carouselAdapter.currentList
        val carouselIterator = carouselList.iterator()
        var carouselItem: ListItem? = null

        while (carouselIterator.hasNext()) {
            val element = carouselIterator.next()
            if (element is HomepageItem.CategoriesCarouselItem) {
                carouselItem = element
                break
            }
        }

        var carouselView: View? = null
        if (carouselItem != null) {
            val index = carouselAdapter.indexOfItem(carouselItem)
            if (index != -1) {
                carouselView = parent.findViewHolderForAdapterPosition(index)?.itemView
            }
        }

        // Without a visible carousel there is no bottom edge, so nothing is drawn.
        if (carouselView == null) {
            return
        }
        // Example: a header top of 120, a carousel bottom of 480 and a list width of 1080 give the
        // rectangle from 0,120 to 1080,480.
        c.drawRect(
            0f,
            if (top === parent) 0f else top.top.toFloat(),
            parent.width.toFloat(),
            carouselView.bottom.toFloat(),
            paint
        )
    }
}
