/*
 * Describes navigation to the listing destination. It carries a search phrase and an optional
 * category, which are packed into a Bundle under fixed keys when navigation reads the arguments.
 * Equality and hashing cover both fields.
 */
package app.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

class ToListingFragmentArgs(
    val searchPhrase: String,
    val categoryArg: CategoryNavigationArg?
) : NavDirections {

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("search_phrase_arg", this@ToListingFragmentArgs.searchPhrase)
        // The branch depends on the declared class, not the value, so a null category is still
        // stored under category_arg.
        if (Parcelable::class.java.isAssignableFrom(CategoryNavigationArg::class.java)) {
            putParcelable("category_arg", this@ToListingFragmentArgs.categoryArg as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryNavigationArg::class.java)) {
            putSerializable("category_arg", this@ToListingFragmentArgs.categoryArg as Serializable?)
        } else {
            throw UnsupportedOperationException("${CategoryNavigationArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = pl.ixdavia.android.lokalnie.R.id.toListingFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as ToListingFragmentArgs

        if (searchPhrase != that.searchPhrase) {
            return false
        }
        // Null-aware comparison: two null categories are equal, and a null never equals a set
        // category.
        return if (categoryArg != null) categoryArg == that.categoryArg else that.categoryArg == null
    }

    override fun hashCode(): Int {
        var result = searchPhrase.hashCode()
        // Standard 31-multiplier combination, with a null category contributing 0, consistent with
        // equals.
        result = 31 * result + (categoryArg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ToListingFragment("
                + "searchPhraseArg="
                + searchPhrase
                + ", categoryArg="
                + categoryArg
                + ")")
    }
}
