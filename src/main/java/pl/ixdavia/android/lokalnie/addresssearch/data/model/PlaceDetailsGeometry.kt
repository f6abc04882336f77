/*
 * Pairs a place's point location with the viewport box around it.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep

@Keep
data class PlaceDetailsGeometry(
    val location: PlaceDetailsCoordinates,
    val viewport: PlaceDetailsGeometryViewport
)
