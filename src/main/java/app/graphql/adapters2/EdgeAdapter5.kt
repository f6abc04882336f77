/*
 * Decodes and encodes one edge of a seller-orders connection: node goes through
 * ObjectWithTypenameAdapter as a buffered, nullable nested object, and cursor is a nullable
 * string.
 */
package app.graphql.adapters2

import app.graphql2.SellerOrdersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeAdapter5 : Adapter<SellerOrdersQuery.SellerOrdersEdge> {
    val FIELD_NAMES = listOf("node", "cursor")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerOrdersQuery.SellerOrdersEdge {
        var node: SellerOrdersQuery.SellerOrdersNode? = null
        var cursor: String? = null
        // Both fields are optional, so a missing node or cursor stays null and never throws.
        while (true) {
            // Keys may come in any order, and unlisted ones are passed over; any selectName result
            // other than 0 or 1 ends the object and builds the edge from what was read.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> node = ObjectWithTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return SellerOrdersQuery.SellerOrdersEdge(
                        node = node,
                        cursor = cursor
                    )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellerOrdersQuery.SellerOrdersEdge) {
        writer.name("node")
        ObjectWithTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
