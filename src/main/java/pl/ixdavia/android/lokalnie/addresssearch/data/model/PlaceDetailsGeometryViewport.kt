/*
 * Bounds a place's viewport by its northeast and southwest corner coordinates.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep

@Keep
data class PlaceDetailsGeometryViewport(
    val northeast: PlaceDetailsCoordinates,
    val southwest: PlaceDetailsCoordinates
)
