/*
 * Base for modifier nodes that remember their latest placed coordinates and the requester an
 * ancestor provides through the modifier local. Placement updates the coordinates; modifier-local
 * updates refresh the parent requester.
 */
package ui.bringintoview

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnPlacedModifier
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

abstract class BringIntoViewParentNode(
    val bringIntoViewRequester: BringIntoViewRequester
) : ModifierLocalConsumer, OnPlacedModifier {

    /**
     * Stays null until modifier locals are read, or when no ancestor provides a requester.
     */
    var parentRequester: BringIntoViewRequester? = null
    var layoutCoordinates: LayoutCoordinates? = null

    /**
     * Hands out coordinates only while they are attached, so callers skip nodes that were placed
     * but are now detached.
     */
    fun getAttachedCoordinates(): LayoutCoordinates? {
        val coordinates = layoutCoordinates
        return if (coordinates?.isAttached == true) coordinates else null
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        layoutCoordinates = coordinates
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        with(scope) {
            parentRequester = ui.bringintoview.BringIntoViewLocals.bringIntoViewRequesterLocal.current
        }
    }

}
