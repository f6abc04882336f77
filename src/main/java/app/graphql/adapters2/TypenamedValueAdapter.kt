/*
 * Reads and writes NonOwnerCategory of OfferFormSimilarOfferDataQuery by pairing its __typename
 * with a category value from CategoryAdapter, both taken from one JSON object. fromJson must scan,
 * rewind and rescan in that order, since CategoryAdapter starts reading at the object's first key.
 */
package app.graphql.adapters2

import app.graphql.adapters3.CategoryAdapter
import app.graphql2.OfferFormSimilarOfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedValueAdapter : Adapter<OfferFormSimilarOfferDataQuery.NonOwnerCategory> {
   val RESPONSE_NAMES = listOf(
      "__typename",
   )

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormSimilarOfferDataQuery.NonOwnerCategory {
      var typename: String? = null
      while(true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename =
               StringAdapter.fromJson(
                  reader,
                  customScalarAdapters
               ) as String?
            else -> break
         }
      }

      // Needs a reader that supports rewind, such as the one ObjectAdapter provides when built
      // with buffered = true.
      reader.rewind()
      val categoryItem = CategoryAdapter.fromJson(reader, customScalarAdapters)

      // __typename is required, so an object without it throws at the !! after CategoryAdapter has
      // already read the object.
      return OfferFormSimilarOfferDataQuery.NonOwnerCategory(
         typename!!,
         categoryItem
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   OfferFormSimilarOfferDataQuery.NonOwnerCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CategoryAdapter.toJson(writer, customScalarAdapters, value.categoryItem)
   }
}
