/*
 * Converts OfferFormSimilarOfferDataQuery.OwnerCategory, which pairs a required __typename with
 * the categoryItem fragment that adapters3 CategoryAdapter reads from the same JSON object.
 * Reading makes two passes over that object: the first finds __typename, and the second, after a
 * rewind, reads the fragment's fields.
 */
package app.graphql.adapters2

import app.graphql.adapters3.CategoryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferFormSimilarOfferDataQuery

object ItemTypeAdapter : Adapter<OfferFormSimilarOfferDataQuery.OwnerCategory> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferFormSimilarOfferDataQuery.OwnerCategory {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val _categoryItem = CategoryAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required. If it is missing, !! throws NullPointerException only after the
    // fragment has already been read.
    return OfferFormSimilarOfferDataQuery.OwnerCategory(
      __typename = _typename!!,
      categoryItem = _categoryItem
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferFormSimilarOfferDataQuery.OwnerCategory,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written before the fragment, because CategoryAdapter adds its own fields to the
    // same object after __typename.
    CategoryAdapter.toJson(writer, customScalarAdapters, value.categoryItem)
  }
}
