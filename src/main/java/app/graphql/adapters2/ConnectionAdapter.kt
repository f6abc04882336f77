/*
 * Reads and writes one page of active offers: a total count, a list of edges and the paging info.
 * Each field goes to its own adapter, and toJson writes the three names in the same order as
 * FIELD_NAMES.
 */
package app.graphql.adapters2

import app.graphql2.ActiveOffersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionAdapter : Adapter<ActiveOffersQuery.ActiveOfferItems> {
    val FIELD_NAMES = listOf("totalCount", "edges", "pageInfo")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveOffersQuery.ActiveOfferItems {
        var totalCount: Int? = null
        var edges: List<ActiveOffersQuery.Edge?>? = null
        var pageInfo: ActiveOffersQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // In this chain, the first nullable() lets each element be JSON null, list() reads
                // the array, and the last nullable() lets the whole array be null. The result can
                // therefore be null, or a list with null entries.
                1 -> edges = EdgeAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) selects the buffered object adapter for the page info.
                2 -> pageInfo = FragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // totalCount and pageInfo are required, so the !! throws if either was absent; a missing
        // edges field just stays null.
        return ActiveOffersQuery.ActiveOfferItems(totalCount!!, edges, pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveOffersQuery.ActiveOfferItems) {
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edges")
        // This uses the same adapter chain as fromJson, so a null list and null entries are
        // written back as JSON null.
        EdgeAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        FragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
