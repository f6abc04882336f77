/*
 * Wraps a category argument as the toListingFlow navigation action. Callers hand the object to the
 * navigation library, which reads actionId and the Bundle that arguments builds.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

data class ListingFlowDestination(
    val categoryArg: CategoryNavigationArg,
) : NavDirections {
    override val actionId = pl.ixdavia.android.lokalnie.R.id.toListingFlow
    override val arguments: Bundle
        get() = Bundle().apply {
            // The storage method follows the declared type CategoryNavigationArg, so once a check
            // passes, the cast below succeeds. Enums land in the Serializable branch because every
            // enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(CategoryNavigationArg::class.java)) {
                this.putParcelable("category_arg", this@ListingFlowDestination.categoryArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoryNavigationArg::class.java)) {
                this.putSerializable("category_arg", this@ListingFlowDestination.categoryArg as Serializable)
            } else {
                throw UnsupportedOperationException(CategoryNavigationArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): kotlin.String = "ToListingFlow(categoryArg=$categoryArg)"
}
