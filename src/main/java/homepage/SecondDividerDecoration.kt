/*
 * Draws the given drawable across the list's width behind the first loading item, and draws
 * nothing when no loading row is present or on screen.
 */
package homepage

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem
import app.list.TypedListAdapter
import app.listing.items.ListItem as ListingItem

class SecondDividerDecoration(val drawable: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as TypedListAdapter
        val currentList = adapter.currentList
        val iterator = currentList.iterator()
        var item: ListItem? = null

        while (iterator.hasNext()) {
            val element = iterator.next()
            // The search stops at the first loading item; indexOfItem then finds its position,
            // where -1 means it was not found.
            if (element is ListingItem.LoadingItem) {
                item = element
                break
            }
        }

        var view: View? = null
        if (item != null) {
            val index = adapter.indexOfItem(item)
            if (index != -1) {
                view = parent.findViewHolderForAdapterPosition(index)?.itemView
            }
        }

        if (view == null) {
            return
        }
        // Example: a loading row from 900 to 1020 gets bounds from parent.left,900 to
        // parent.right,1020.
        drawable.setBounds(parent.left, view.top, parent.right, view.bottom)
        drawable.draw(c)
    }
}
