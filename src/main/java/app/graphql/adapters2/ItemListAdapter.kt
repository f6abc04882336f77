/*
 * Converts CartDeliveryAgreementQuery.Cart, an id plus its items, between JSON and Kotlin. Each
 * item is read and written by OfferAdapter2, and both fields are required.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.CartDeliveryAgreementQuery

object ItemListAdapter : Adapter<CartDeliveryAgreementQuery.Cart> {
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "items"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CartDeliveryAgreementQuery.Cart {
    var _id: Any? = null
    var _items: List<CartDeliveryAgreementQuery.Item>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter keeps the id as whatever plain JSON value was read, such as a string or a
        // number, rather than converting it to one fixed Kotlin type.
        0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _items = OfferAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id or items makes the !! checks throw NullPointerException. An empty JSON array
    // for items passes and gives an empty list.
    return CartDeliveryAgreementQuery.Cart(
      id = _id!!,
      items = _items!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CartDeliveryAgreementQuery.Cart,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("items")
    OfferAdapter2.obj().list().toJson(writer, customScalarAdapters, value.items)
  }
}
