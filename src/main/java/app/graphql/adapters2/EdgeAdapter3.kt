/*
 * Maps one edge of the seller listing connection: a nullable node and a nullable cursor. The node
 * goes through ConversationNodeAdapter, and the cursor is a plain nullable string.
 */
package app.graphql.adapters2

import app.graphql2.SellerListingItemsQuery.SellerListingItemsEdge
import app.graphql2.SellerListingItemsQuery.SellerListingItemsNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal val EdgeAdapter3 = object : Adapter<SellerListingItemsEdge> {
    val responseNames = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerListingItemsEdge {
        var node: SellerListingItemsNode? = null
        var cursor: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    // obj(true) buffers the node object so that ConversationNodeAdapter can rewind
                    // over it. nullable() turns a JSON null into a null node instead of trying to
                    // read an object.
                    node = ConversationNodeAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                }
                1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is required. An edge with both fields absent gives node = null and cursor
        // = null and does not fail.
        return SellerListingItemsEdge(
            node = node,
            cursor = cursor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellerListingItemsEdge) {
        // Both names are always written, and null values go out as JSON null, so the output always
        // has both keys.
        writer.name("node")
        ConversationNodeAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.node)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
