package app.markers

import mapcomponent.MapComponent
import mapcomponent.Tagged

/**
 * Draws one kind of marker model on the map component; MarkerManager's binders hold one each.
 */
interface MarkerFactory<I : MarkerModel> {
    suspend fun createMarker(marker: I, map: MapComponent): Tagged?
}

// The names MarkerBinderFactory and MarkerManager give the marker models and their factories.
typealias Button2 = MarkerModel
typealias ConversationEffect<I> = MarkerFactory<I>
