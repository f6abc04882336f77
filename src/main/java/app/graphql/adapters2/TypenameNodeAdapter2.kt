/*
 * Converts a listing node whose __typename and ListingItemV2 fragment fields share one JSON
 * object. fromJson scans for __typename, then rewinds and lets ListingItemV2Adapter read the whole
 * object again. toJson writes __typename followed by the fragment's fields.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ListingItemsQuery.Node
import app.graphql.adapters3.ListingItemV2
import app.graphql.adapters3.ListingItemV2Adapter

object TypenameNodeAdapter2 : Adapter<Node> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ListingItemV2Adapter.typenameKeys
    ListingItemV2Adapter.writeListingItemV2(writer, customScalarAdapters, value.listingItemV2)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var typeName: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The scan above has already passed through the object. rewind moves back to its start so the
    // fragment adapter can read every field.
    reader.rewind()
    val p0: ListingItemV2 = ListingItemV2Adapter.readListingItemV2(reader, customScalarAdapters)
    // typeName!! throws if the object had no __typename key.
    return Node(
      __typename = typeName!!,
      listingItemV2 = p0
    )
  }

  val RESPONSE_NAMES = listOf("__typename")
}
