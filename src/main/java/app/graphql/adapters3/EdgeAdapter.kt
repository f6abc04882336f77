/*
 * Reads and writes one edge of the following list: an optional node and an optional cursor string.
 * Nodes are handed to ClassifiedAdapter inside a buffered object wrapper. Neither field is
 * required, so an edge with both fields absent still builds.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeAdapter : Adapter<FollowingItem.Edge> {
    val FIELD_NAMES = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingItem.Edge {
        var node: FollowingItem.Node? = null
        var cursor: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the node so ClassifiedAdapter can rewind over it. nullable
                // returns null for a JSON null node without calling the wrapper.
                0 -> node = ClassifiedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FollowingItem.Edge(
            node = node,
            cursor = cursor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowingItem.Edge) {
        writer.name("node")
        ClassifiedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
