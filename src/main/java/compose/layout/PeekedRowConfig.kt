package compose.layout

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

/**
 * The page width of a peeked row (app.dialog.LazyRow's state; the parameters step's product carousel): each item takes
 * [fraction] of the row, so the edge of the next one shows and tells the user the row scrolls.
 */
class PeekedRowConfig(private val fraction: Float = 0.8f) : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
        ((availableSpace - pageSpacing) * fraction).toInt()
}
