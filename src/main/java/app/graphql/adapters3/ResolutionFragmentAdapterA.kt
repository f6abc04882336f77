/*
 * Converts ListingItemV2.Location1 to and from JSON as a __typename together with the
 * OfferLocation fragment held in the same object. toJson writes __typename and then lets
 * OfferLocationAdapter add its own fields without opening a new object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ResolutionFragmentAdapterA : Adapter<ListingItemV2.Location1> {
    val fieldNames = listOf(
    "__typename"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemV2.Location1) {    writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        OfferLocationAdapter.toJson(writer, customScalarAdapters, value.offerLocation)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemV2.Location1 {
    var typename: String? = null
    

    responseScope@ while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@responseScope
      }
    }

    // After the loop, the reader sits past __typename, so fromJson must rewind for
    // OfferLocationAdapter to start at the object's first field. A missing __typename throws at
    // the !! below.
    reader.rewind()
    val offerLocation = OfferLocationAdapter.fromJson(reader, customScalarAdapters)

    return ListingItemV2.Location1(
      typename = typename!!,
      offerLocation = offerLocation
    )
  }
      }
