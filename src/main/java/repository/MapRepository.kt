package repository

import mapcomponent.VisibleRegion

/**
 * The part of the map on screen (MapComponent.getRepository).
 */
interface MapRepository {
    val visibleRegion: VisibleRegion
}
