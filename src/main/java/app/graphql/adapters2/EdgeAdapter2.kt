/*
 * Converts one edge of the ListingItemsQuery connection, a node plus its cursor string, between
 * JSON and ListingItemsQuery.Edge. Both fields may be null or absent, so building the Edge has no
 * presence check.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.ListingItemsQuery

object EdgeAdapter2 : Adapter<ListingItemsQuery.Edge> {
  val RESPONSE_NAMES: List<String> = listOf(
    "node",
    "cursor"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListingItemsQuery.Edge {
    var _node: ListingItemsQuery.Node? = null
    var _cursor: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole node object in memory before handing it to
        // TypenameNodeAdapter2, so that adapter may read it more than once.
        0 -> _node = TypenameNodeAdapter2.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> _cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ListingItemsQuery.Edge(
      node = _node,
      cursor = _cursor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListingItemsQuery.Edge,
  ) {
    // Only the named entries are written here. Whoever calls toJson opens and closes the edge
    // object around them.
    writer.name("node")
    TypenameNodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    writer.name("cursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }
}
