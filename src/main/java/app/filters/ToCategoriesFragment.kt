/*
 * Navigation directions to the categories destination. They carry an optional Category, written
 * into the argument Bundle under "category_arg"; equality and hash depend only on that category.
 */
package app.filters

import pl.ixdavia.android.lokalnie.R
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

class ToCategoriesFragment(
  val categoryArg: Category? = null
) : NavDirections {
  
    public override val actionId: Int get() = R.id.to_categories_fragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The put method is chosen by whether Category implements Parcelable, checked first, or
    // Serializable; if neither, the Bundle comes back empty. A null categoryArg is stored as a
    // null value.
    if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
      result.putParcelable("category_arg", this.categoryArg as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
      result.putSerializable("category_arg", this.categoryArg as Serializable?)
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToCategoriesFragment) return false
    if (this.categoryArg != other.categoryArg) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null category hashes to 0.
    var result = categoryArg?.hashCode() ?: 0
    return result
  }

  public override fun toString(): String {
    return "ToCategoriesFragment(categoryArg=" + categoryArg + ")"
  }
}
