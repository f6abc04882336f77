/*
 * Reads and writes the top-level data object of the listing items query. Its single field,
 * listingItemsV2, is delegated to SearchListingAdapter inside an object wrapper that also accepts
 * null.
 */
package app.graphql.adapters2

import app.graphql2.ListingItemsQuery.Data
import app.graphql2.ListingItemsQuery.ListingItemsV2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListingItemsV2Adapter : Adapter<Data> {
  val responseNames = listOf("listingItemsV2")

  /**
   * If the key is absent or JSON null, the field stays null and no exception is thrown, so callers
   * of Data must handle a missing listingItemsV2.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var listingItemsV2: ListingItemsV2? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> listingItemsV2 = SearchListingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      listingItemsV2 = listingItemsV2
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("listingItemsV2")
    // The key is always written, even when the value is null.
    SearchListingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.listingItemsV2)
  }
}
