/*
 * Keeps only a place's geometry, reached from a reply as result.geometry.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep

@Keep
data class PlaceDetailsResult(val geometry: PlaceDetailsGeometry)
