/*
 * Converts one conversation edge, a nullable cursor plus a nullable node, to and from JSON. Both
 * fields are optional, so reading never fails on a missing name: {} gives Edge(null, null).
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationsQuery.Edge
import app.graphql2.ChatConversationsQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeAdapter6 : Adapter<Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var cursor: String? = null
        var node: Node? = null

        // The loop breaks out and the result is built after it. No !! checks are needed because
        // both fields accept null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the node object so that its adapter may rewind and read it
                // more than once. nullable() turns a JSON null into a null node.
                1 -> node = ProfileSectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Edge(cursor, node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        ProfileSectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
