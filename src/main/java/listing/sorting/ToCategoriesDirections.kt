/*
 * Describes a navigation action to the categories screen with an optional category, and builds a
 * new Bundle each time arguments is read. equals and hashCode use only category, so two instances
 * with equal categories compare as equal.
 */
package listing.sorting

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

class ToCategoriesDirections(
    val category: Category? = null
) : NavDirections {

    override val actionId: Int get() = 2131362879

    override val arguments: Bundle get() {
        val result = Bundle()
        // The Bundle method is chosen at runtime, and Parcelable is checked before Serializable.
        // If Category is neither, category_arg is left out, while a null category is still stored
        // under that key.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category_arg", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category_arg", this.category as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCategoriesDirections) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ToCategoriesFragment(categoryArg=$category)"
    }
}
