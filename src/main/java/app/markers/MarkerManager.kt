/*
 * Syncs map markers with an item list. Each update removes the markers of items no longer present,
 * then creates markers for new items using the binder whose item type equals the item's exact
 * class. Entries pair each item with its marker.
 */
package app.markers

import mapcomponent.MapComponent
import mapcomponent.Tagged

class MarkerManager(val map: MapComponent, val binders: List<MarkerBinderFactory<out Button2>>) {

    data class Markers<T>(val item: T, val marker: Tagged)

    val entries = HashSet<Markers<Button2>>()

    suspend fun updateMarkers(items: ArrayList<Button2>) {
        // Markers whose items are no longer present
        val markersToBeRemoved = entries.filter { x -> x.item !in items }
        markersToBeRemoved.forEach { it.marker.remove() }

        // Items that have no marker yet
        val markersToBeCreated = items.filter { !entries.map(Markers<Button2>::item).contains(it) }


        /**
         * Items without a binder for their exact class get no entry, so they are tried again on
         * the next update.
         */
        val markersAdded = createMarkers(markersToBeCreated)
        entries.removeAll(markersToBeRemoved)
        entries.addAll(markersAdded)
    }

    suspend fun createMarkers(items: List<Button2>) =
        items.mapNotNull { item ->
            binders.firstOrNull { it.itemType == item::class.java }?.let { binder ->
                binder as MarkerBinderFactory<Button2>
                binder.factory.createMarker(binder.itemType.cast(item), map)
            }?.let { Markers(item, it) }
        }
}
