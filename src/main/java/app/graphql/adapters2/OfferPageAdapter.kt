/*
 * Reads and writes one page of a seller's listing items: edges, page info, an optional sorting
 * method and a total count. fromJson fills a local whenever selectName reports that field's index,
 * and builds the connection once no listed name remains. toJson writes the fields in
 * RESPONSE_NAMES order through the same adapter chains.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SortingMethodAdapter
import app.graphql2.SellerListingItemsQuery.SellerListingItemsConnection
import app.graphql2.SellerListingItemsQuery.SellerListingItemsEdge
import app.graphql2.SellerListingItemsQuery.SellerPageInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

object OfferPageAdapter : Adapter<SellerListingItemsConnection> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo", "sortingMethod", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerListingItemsConnection {
        var edges: List<SellerListingItemsEdge?>? = null
        var pageInfo: SellerPageInfo? = null
        var sortingMethod: SortingMethod? = null
        var totalCount: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the chain from the inside out: each edge object may be null, and the list
                // itself may be null. For example, "edges":[null,{...}] gives a two-item list
                // whose first item is null.
                0 -> edges = EdgeAdapter3.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // The wrapper is buffered so TypenameUnionAdapter2 can reread the page info
                // object.
                1 -> pageInfo = TypenameUnionAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                2 -> sortingMethod = SortingMethodAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // edges and sortingMethod simply stay null when absent. A missing pageInfo or totalCount
        // makes its !! throw.
        return SellerListingItemsConnection(
                edges = edges,
                pageInfo = pageInfo!!,
                sortingMethod = sortingMethod,
                totalCount = totalCount!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellerListingItemsConnection) {
        writer.name("edges")
        EdgeAdapter3.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        TypenameUnionAdapter2.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("sortingMethod")
        SortingMethodAdapter.nullable().toJson(writer, customScalarAdapters, value.sortingMethod)
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

}
