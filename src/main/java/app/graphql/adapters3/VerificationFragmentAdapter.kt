/*
 * Reads and writes ListingItemV2.OfferType2 as a __typename plus the value that OfferUnionAdapter
 * builds from the same JSON object. Both adapters share one object instead of nesting.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object VerificationFragmentAdapter : Adapter<ListingItemV2.OfferType2> {
  val fieldNames = listOf(
    "__typename"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemV2.OfferType2) {
    writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The union's fields follow __typename in the same object, which the caller opened.
        OfferUnionAdapter.toJson(writer, customScalarAdapters, value.offerType)  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemV2.OfferType2 {
    var typename: String? = null
    

    responseScope@ while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@responseScope
      }
    }

    // Rewinding lets OfferUnionAdapter read the whole object from its first field, including
    // __typename, after the loop has consumed it. A missing __typename throws at the !! below.
    reader.rewind()
    val offerType = OfferUnionAdapter.fromJson(reader, customScalarAdapters)

    return ListingItemV2.OfferType2(
      typename = typename!!,
      offerType = offerType
    )
  }
}
