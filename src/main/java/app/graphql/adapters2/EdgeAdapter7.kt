/*
 * Reads and writes one HomepageListingQuery edge: an optional node object handled by
 * OfferInfoAdapter and an optional cursor string. Neither field is required, so an object with
 * neither key becomes Edge(node = null, cursor = null) instead of failing.
 */
package app.graphql.adapters2

import app.graphql2.HomepageListingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object EdgeAdapter7 : Adapter<HomepageListingQuery.Edge> {
  public val responseNames: List<String> = listOf("node", "cursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomepageListingQuery.Edge {
    var node: HomepageListingQuery.Node?  = null
    var cursor: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // obj(true) asks for the buffered object form, which lets a reader be rewound within the
        // node; nullable() turns a JSON null node into Kotlin null.
        0 -> node= OfferInfoAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> cursor= NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return  HomepageListingQuery.Edge(
      node = node,
      cursor = cursor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomepageListingQuery.Edge
  ) {
    // Both keys are always written, in responseNames order, while fromJson accepts them in any
    // order because selectName matches by name.
    writer.name("node")
    OfferInfoAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
    writer.name("cursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }
}
