/*
 * Top-level place details reply, whose single result holds the geometry.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep

@Keep
data class PlaceDetailsResponse(val result: PlaceDetailsResult)
