/*
 * Holds one ordered item as an Apollo fragment result: a title, integer price and quantity, and a
 * main photo that MainPhotoAdapter fills from the thumb180 field.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class OrderItem(
  val title: String,
  val priceCents: Int,
  val quantity: Int,
  val mainPhoto: MainPhoto,
) : Fragment.Data {
  override fun toString(): String = "OrderItem(title=$title, priceCents=$priceCents, quantity=$quantity, mainPhoto=$mainPhoto)"

  data class MainPhoto(
    val thumbnailUrl: String,
  ) {
    override fun toString(): String = "MainPhoto(thumb180=$thumbnailUrl)"
  }
}
