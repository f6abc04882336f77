/*
 * Widens the visible map bounds into a larger area for loading pickup points. The spans are scaled
 * by the multiplier raised to the fractional part of the zoom, keeping the centre fixed. A margin
 * is then added on every side, and the corners are clamped to valid latitude and longitude.
 */
package pickuppoint.map

import app.core.flow.FlowUseCase
import kotlin.math.abs
import kotlin.math.pow
import mapcomponent.LatLng
import mapcomponent.LatLngBounds

internal class MapBoundsUseCase : FlowUseCase<MapBoundsUseCase.Params, LatLngBounds>() {

    override suspend fun execute(params: Params): LatLngBounds {
        val (mapBounds, currentZoom, zoomStepMultiplier) = params

        // toInt truncates, so 12.7 becomes 12 and zoomDiff is the fractional part, in [0, 1) for
        // non-negative zoom.
        val roundedZoom: Int = currentZoom.toInt()
        val boundsWidth: Double = mapBounds.northeast.longitude - mapBounds.southwest.longitude
        val boundsHeight: Double = mapBounds.northeast.latitude - mapBounds.southwest.latitude
        val zoomDiff = (currentZoom - roundedZoom).toDouble()
        // With multiplier 2.0 and zoom 12.5 the factor is 2^0.5, about 1.414, so a width of 10
        // becomes about 14.14; a whole zoom leaves the size unchanged.
        val newBoundsWidth = boundsWidth * zoomStepMultiplier.pow(zoomDiff)
        val newBoundsHeight = boundsHeight * zoomStepMultiplier.pow(zoomDiff)
        // Half of the growth goes to each side, so the centre stays put. Growth of 4.14 moves each
        // edge out by about 2.07.
        val newSouthWestLatitude = mapBounds.southwest.latitude - (newBoundsHeight - boundsHeight) / 2
        val newSouthWestLongitude = mapBounds.southwest.longitude - (newBoundsWidth - boundsWidth) / 2
        val newNorthEastLatitude = mapBounds.northeast.latitude + (newBoundsHeight - boundsHeight) / 2
        val newNorthEastLongitude = mapBounds.northeast.longitude + (newBoundsWidth - boundsWidth) / 2
        // Margin of 20% of the span on each side, clamped to valid coordinates below
        val widthBy10Percent = abs(newNorthEastLongitude - newSouthWestLongitude) * .2
        // For a width of 14.14, each side gains about 2.83, giving about 19.8 in total before
        // clamping.
        val heightBy10Percent = abs(newNorthEastLatitude - newSouthWestLatitude) * .2
        // Clamping near the poles or the ±180 meridian can cut one side short, so the result may
        // no longer be centred.
        val southWest = LatLng(
            (newSouthWestLatitude - heightBy10Percent).coerceIn(-90.0, 90.0),
            (newSouthWestLongitude - widthBy10Percent).coerceIn(-180.0, 180.0),
        )
        val northEast = LatLng(
            (newNorthEastLatitude + heightBy10Percent).coerceIn(-90.0, 90.0),
            (newNorthEastLongitude + widthBy10Percent).coerceIn(-180.0, 180.0),
        )

        return LatLngBounds(southWest, northEast)
    }

    /**
     * currentZoom is a map zoom level. zoomStepMultiplier is the base of the scaling, and 1.0
     * leaves only the margin.
     */
    data class Params(val mapBounds: LatLngBounds, val currentZoom: Float, val zoomStepMultiplier: Double = 2.0) {
        /** The view model's form: the visible bounds and the zoom, default step multiplier. */
        constructor(latLngBounds: LatLngBounds, zoom: Float) : this(latLngBounds, zoom, 2.0)
    }

    /** The view model's name for one run. */
    suspend fun computeBounds(params: Params): LatLngBounds = execute(params)
}
