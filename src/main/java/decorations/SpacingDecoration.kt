package decorations

import android.content.res.Resources
import app.listing.scroll.StaggeredItemSpacingDecoration

/**
 * The home list's two-column spacing: 16dp at the screen edges, 8dp between the columns.
 */
fun createSpacingDecoration(resources: Resources): StaggeredItemSpacingDecoration {
    val edge = (16 * resources.displayMetrics.density).toInt()
    val between = edge / 4
    return StaggeredItemSpacingDecoration(edge to between, between to edge)
}
