/*
 * Navigation action to the sorting screen that packs the sorting method and a distance-sorting
 * flag into a fresh Bundle each time arguments is read. The flag defaults to false.
 */
package app.seller.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

data class ToSortingFragment(
    val sortingMethod: SortingMethod,
    val sortingByDistanceEnabled: Boolean = false
) : NavDirections {

    override val actionId: Int get() = 2131362916

    override val arguments: Bundle get() {
        return Bundle().apply {
            // The method is stored as Parcelable when its type implements it, otherwise as
            // Serializable; because Parcelable is checked first, it wins when both apply.
            if (Parcelable::class.java.isAssignableFrom(SortingMethod::class.java)) {
                putParcelable("sorting_method", sortingMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SortingMethod::class.java)) {
                putSerializable("sorting_method", sortingMethod as Serializable)
            } else {
                throw UnsupportedOperationException(SortingMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("sorting_by_distance_enabled", sortingByDistanceEnabled)
        }
    }
}
