/*
 * Results a sorting screen hands back through navigation, made Parcelable so they fit in an
 * Android bundle. Each subtype carries a raw sorting string, and the distance variant fixes it to
 * DISTANCE_FROM_ASCENDING and adds the reference point.
 */
package pl.ixdavia.android.lokalnie.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

@Keep
sealed class SortingNavigationResult(open val sortingTypeRawValue: String) : Parcelable {

    @Keep
    @Parcelize
    data class SortingType(override val sortingTypeRawValue: String) : SortingNavigationResult(sortingTypeRawValue)

    @Keep
    @Parcelize
    data class SortingDistanceFromAscending(val location: Location) : SortingNavigationResult(SortingMethod.DISTANCE_FROM_ASCENDING.rawValue) {

        @Keep
        @Parcelize
        data class Location(
            val lat: Double,
            val lng: Double
        ) : Parcelable
    }
}
