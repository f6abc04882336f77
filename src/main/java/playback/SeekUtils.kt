/*
 * Moves the map camera to a position by building a combined position-and-zoom camera update and
 * handing it to attachInjector.
 */
package playback

import mapcomponent.CameraUpdate
import mapcomponent.LatLng2
import mapcomponent.MapComponent

fun MapComponent.seekToPosition(
    position: LatLng2,
    animated: Boolean,
    zoomLevel: Float
) {
    // When not animated, the camera keeps its current zoom
    val zoom = if (!animated) module.zoom else zoomLevel
    val cameraUpdate = CameraUpdate.NewLatLngZoom(position, zoom)
    attachInjector(cameraUpdate)
}

/**
 * Unlike seekToPosition, always applies the given zoomLevel.
 */
fun MapComponent.seekToPositionFast(
    position: LatLng2,
    zoomLevel: Float
) {
    val cameraUpdate = CameraUpdate.NewLatLngZoom(position, zoomLevel)
    attachInjector(cameraUpdate)
}
