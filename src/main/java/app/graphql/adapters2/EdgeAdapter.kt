/*
 * Reads and writes one edge of ArchivalOffersQuery: a nullable node and a nullable cursor string.
 * The node goes through TypenameNodeAdapter inside a buffered ObjectAdapter, because that adapter
 * rewinds the node object so it can read it a second time.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql2.ArchivalOffersQuery.Edge
import app.graphql2.ArchivalOffersQuery.Node

object EdgeAdapter : Adapter<Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        var cursor: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The true flag asks ObjectAdapter to buffer the node object; keep it while
                // TypenameNodeAdapter calls reader.rewind() on what it is given.
                0 -> node = ObjectAdapter(TypenameNodeAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields stay null when absent, so an empty object gives Edge(node = null, cursor =
        // null) with no exception.
        return Edge(
                node = node,
                cursor = cursor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        (ObjectAdapter(TypenameNodeAdapter, true).nullable()).toJson(writer, customScalarAdapters, value.node)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "node", "cursor"
    )
}
