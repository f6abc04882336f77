package playback

import mapcomponent.CameraUpdate
import mapcomponent.LatLng2
import mapcomponent.MapComponent

/**
 * The animated flag only picks the zoom; both paths build the same kind of update.
 */
fun seekToPosition(
    mapComponent: MapComponent,
    position: LatLng2,
    animated: Boolean,
    zoomLevel: Float
) {
    // When not animated, the camera keeps its current zoom
    val zoom = if (!animated) mapComponent.currentCameraPosition().zoom else zoomLevel
    val cameraUpdate = CameraUpdate.NewLatLngZoom(position, zoom)
    mapComponent.attachInjector(cameraUpdate)
}

/**
 * Unlike seekToPosition, this always applies zoomLevel and never reads the current camera
 * position.
 */
fun seekToPositionFast(
    mapComponent: MapComponent,
    position: LatLng2,
    zoomLevel: Float
) {
    val cameraUpdate = CameraUpdate.NewLatLngZoom(position, zoomLevel)
    mapComponent.attachInjector(cameraUpdate)
}
