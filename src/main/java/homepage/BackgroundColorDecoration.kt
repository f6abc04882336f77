/*
 * Switches the list's own background on every draw pass: it uses the given color while any
 * ListingError item is in the adapter's list and clears it otherwise.
 */
package homepage

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.list.TypedListAdapter
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class BackgroundColorDecoration(val color: Int) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Throws ClassCastException if the adapter is not a TypedListAdapter.
        val currentList = (parent.adapter as TypedListAdapter).currentList
        if (currentList.any { it is HomepageItem.ListingError }) {
            parent.setBackgroundColor(color)
        } else {
            parent.setBackground(null)
        }
    }
}
