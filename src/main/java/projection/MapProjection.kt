package projection

import com.google.android.gms.maps.Projection
import input.toGeoPoint
import mapcomponent.LatLngBounds2
import mapcomponent.VisibleRegion
import repository.MapRepository

/**
 * The Maps SDK's projection as the map component reads it: the visible region in the app's coordinates.
 */
class MapProjection(val projection: Projection) : MapRepository {
    override val visibleRegion: VisibleRegion
        get() = projection.visibleRegion.let {
            VisibleRegion(
                it.nearLeft.toGeoPoint(), it.nearRight.toGeoPoint(), it.farLeft.toGeoPoint(), it.farRight.toGeoPoint(),
                LatLngBounds2(it.latLngBounds.southwest.toGeoPoint(), it.latLngBounds.northeast.toGeoPoint()),
            )
        }
}
