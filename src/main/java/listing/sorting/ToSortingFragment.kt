/*
 * Describes a navigation action to the destination with id R.id.to_sorting, carrying the chosen
 * sorting method and a distance-sorting flag. The arguments getter builds a new Bundle on each
 * read, and equality and hashing use both values.
 */
package listing.sorting

import pl.ixdavia.android.lokalnie.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

class ToSortingFragment(
    val sortingMethod: SortingMethod
) : NavDirections {

    /**
     * Not a constructor parameter, so every instance sends true under
     * "sorting_by_distance_enabled".
     */
    val sortingByDistanceEnabled: Boolean = true

    override val actionId: Int get() = R.id.to_sorting

    override val arguments: Bundle get() {
        val result = Bundle()
        // Picks the Bundle method from the runtime type of SortingMethod, trying Parcelable before
        // Serializable. An enum type takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(SortingMethod::class.java)) {
            result.putParcelable("sorting_method", this.sortingMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SortingMethod::class.java)) {
            result.putSerializable("sorting_method", this.sortingMethod as Serializable)
        } else {
            // Thrown only when arguments is read, not when the action is constructed.
            throw UnsupportedOperationException(SortingMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("sorting_by_distance_enabled", this.sortingByDistanceEnabled)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ToSortingFragment

        if (sortingMethod != other.sortingMethod) return false
        if (sortingByDistanceEnabled != other.sortingByDistanceEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sortingMethod.hashCode()
        // With the flag true, a sortingMethod hash of h gives 31 * h + 1.
        result = 31 * result + (if (sortingByDistanceEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ToSortingFragment(sortingMethod=$sortingMethod, sortingByDistanceEnabled=$sortingByDistanceEnabled)"
    }
}
