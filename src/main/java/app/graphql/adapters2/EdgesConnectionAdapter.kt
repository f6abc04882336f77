/*
 * Converts the seller-orders connection: a required total count, a required page info object and
 * an optional list of edges. Writing emits the three fields in a fixed order. Reading accepts them
 * in any order, because each name is dispatched by its index in fieldNames.
 */
package app.graphql.adapters2

import app.graphql2.SellerOrdersQuery.SellerOrdersConnection
import app.graphql2.SellerOrdersQuery.SellerOrdersEdge
import app.graphql2.SellerOrdersQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object EdgesConnectionAdapter : Adapter<SellerOrdersConnection> {
    /**
     * The position of each name is the index that fromJson's when branches on, so reordering this
     * list changes which adapter reads which field.
     */
    val fieldNames = listOf("totalCount", "pageInfo", "edges")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellerOrdersConnection) {
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("pageInfo")
        ParentFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        val edges = value.edges
        // Read the chain from the inside out: each edge object may be null, the list holds those
        // edges, and the whole list may also be null.
        EdgeAdapter5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, edges)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerOrdersConnection {
        var totalCount: Int? = null
        var pageInfo: PageInfo? = null
        var edges: List<SellerOrdersEdge?>? = null
        fieldNameLoop@while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageInfo = ParentFragmentAdapter.obj(true)
                        .fromJson(reader, customScalarAdapters)

                2 -> edges = EdgeAdapter5.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break@fieldNameLoop
            }
        }
        // A missing totalCount or pageInfo throws NullPointerException; a missing edges key yields
        // a null list.
        return SellerOrdersConnection(
                totalCount = totalCount!!,
                pageInfo = pageInfo!!,
                edges = edges
        )
    }
}
