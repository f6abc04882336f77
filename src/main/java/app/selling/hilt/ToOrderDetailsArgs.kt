/*
 * Navigation directions for order details: a fixed action ID plus a Bundle that holds the URL
 * under the key "url".
 */
package app.selling.hilt

import android.os.Bundle
import androidx.navigation.NavDirections

class ToOrderDetailsArgs(
  val url: String
) : NavDirections {
  override val actionId: Int
    get() = 2131362903

  override val arguments: Bundle
    get() {
      // A new Bundle is built on each read, so changing one returned bundle does not affect later
      // reads.
      var result = Bundle()
      result.putString("url", this.url)
      return result
    }

  /**
   * Equality depends only on url, the same field hashCode uses, so equal instances always hash
   * alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ToOrderDetailsArgs) {
      return false
    }
    if (this.url != other.url) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = this.url.hashCode()

  override fun toString(): String = "ToOrderDetailsFragment(url=${this.url})"
}
