/*
 * Converts one edge of the ActiveOffersQuery connection, a node plus its cursor, to and from JSON.
 * Both fields are optional, so reading never fails because a field is missing.
 */
package app.graphql.adapters2

import app.graphql2.ActiveOffersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeAdapter4 : Adapter<ActiveOffersQuery.Edge> {
    val RESPONSE_NAMES = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveOffersQuery.Edge {
        var node: ActiveOffersQuery.Node? = null
        var cursor: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // node is parsed through a buffered object wrapper, so TypenameAdapter6 can rewind
                // it, and nullable() maps a JSON null to null.
                0 -> node = TypenameAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing node or cursor simply stays null, because neither value is forced.
        return ActiveOffersQuery.Edge(node = node, cursor = cursor,)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveOffersQuery.Edge,
    ) {
        writer.name("node")
        TypenameAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
