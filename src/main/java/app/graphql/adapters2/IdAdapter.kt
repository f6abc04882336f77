/*
 * Reads and writes the cart object returned by the hide-incomplete-cart mutation, which holds only
 * a required id of any JSON type.
 */
package app.graphql.adapters2

import app.graphql2.HideIncompleteCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdAdapter : Adapter<HideIncompleteCartMutation.HideIncompleteCart> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideIncompleteCartMutation.HideIncompleteCart {
    var _id: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter keeps the id in whatever form the JSON gives, such as a string or a number.
        // Callers receive an Any and must check its type themselves.
        0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id fails at the !! instead of producing a cart without one.
    return HideIncompleteCartMutation.HideIncompleteCart(
        id = _id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideIncompleteCartMutation.HideIncompleteCart) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
