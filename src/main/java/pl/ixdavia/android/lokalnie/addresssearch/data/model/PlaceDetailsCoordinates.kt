/*
 * A latitude and longitude pair, used for a place's location and its viewport corners.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep

@Keep
data class PlaceDetailsCoordinates(val lat: Double, val lng: Double)
