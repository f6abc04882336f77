package ui.bringintoview

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

class BringIntoViewRequesterImpl : RectBringIntoViewRequester {

    /**
     * Filled and emptied by BringIntoViewRequesterModifier while nodes are composed.
     */
    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    override suspend fun bringIntoView(rect: Rect?) {
        requesters.forEach {
            // The requester provided through the modifier local takes precedence over the default one
            val requester = it.parentRequester ?: it.bringIntoViewRequester
            // Detached nodes are skipped; others run in registration order, each awaited.
            val coordinates = it.getAttachedCoordinates() ?: return@forEach
            requester.bringIntoView(coordinates, RequesterRectProvider(rect, it))
        }
    }

}
