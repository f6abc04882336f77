/*
 * Reads a ListingParams object in two passes: first only __typename, then a rewind and a full read
 * of the same object by ListingParamsAdapter, whose result is stored beside the type name. toJson
 * mirrors this by writing __typename and letting ListingParamsAdapter add its fields to the same
 * object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.ObjectAdapter
import app.graphql.adapters3.ListingParamsAdapter
import app.graphql2.ListingItemsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ListingParamsRefAdapter : Adapter<ListingItemsQuery.ListingParams> {
  val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  ListingItemsQuery.ListingParams {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // rewind returns to the start of this object, which needs a replayable reader;
    // SearchListingAdapter wraps this adapter in ObjectAdapter with buffered = true for that
    // reason.
    reader.rewind()
    val listingParams = ListingParamsAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename fails at the !! only after the second pass has already run.
    return ListingItemsQuery.ListingParams(typename!!, listingParams)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: ListingItemsQuery.ListingParams) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ListingParamsAdapter.toJson(writer, customScalarAdapters, value.listingParams)
  }
}
