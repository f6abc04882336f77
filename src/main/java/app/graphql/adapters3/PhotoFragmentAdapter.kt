/*
 * Reads and writes ListingItemV2.Location2: its __typename plus the AdvertLocation fragment, read
 * from the same object. fromJson picks out __typename, rewinds, and hands the whole object to
 * AdvertLocationAdapter. toJson writes __typename and then the fragment's fields next to it.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object PhotoFragmentAdapter : Adapter<ListingItemV2.Location2> {
  val fieldNames = listOf(
    "__typename"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemV2.Location2) {    writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      AdvertLocationAdapter.toJson(writer, customScalarAdapters, value.advertLocation)

  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemV2.Location2 {
    var typename: String? = null
    

    responseScope@ while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@responseScope
      }
    }

    // The rewind is required because the loop has already consumed the object, and the fragment
    // must read it from the start. A missing __typename throws at the !! below.
    reader.rewind()
    val advertLocation = AdvertLocationAdapter.fromJson(reader, customScalarAdapters)

    return ListingItemV2.Location2(
      typename = typename!!,
      advertLocation = advertLocation
    )
  }
}
