/*
 * Holds the URLs for one image; toString prints all four fields under the label Photo.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class PhotoDetails(
  val id: Any,
  val imageUrl: String,
  val originalUrl: String,
  val thumb150: String
) : Fragment.Data {
  override fun toString(): String =
    "Photo(id=$id, imageUrl=$imageUrl, originalUrl=$originalUrl, thumb150=$thumb150)"
}
