/*
 * Reads and writes the connection object behind FollowingItem: a list of edges, a page info object
 * and a total count. Edges go through EdgeAdapter and page info through StoreAdapter, each wrapped
 * so the nested JSON object is opened and closed for it. pageInfo and totalCount are required;
 * edges may be absent or null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionAdapter : Adapter<FollowingItem> {
    val FIELD_NAMES = listOf("edges", "pageInfo", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingItem {
        var edges: List<FollowingItem.Edge?>? = null
        var pageInfo: FollowingItem.PageInfo? = null
        var totalCount: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Read the chain from the inside out. obj opens each edge object, the inner
                // nullable allows null array entries, list reads the array, and the outer nullable
                // lets edges itself be null. For example, [null, {...}] gives a two-element list
                // whose first entry is null.
                0 -> edges = EdgeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = StoreAdapter.obj(true).fromJson(reader, customScalarAdapters)

                2 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FollowingItem(
            edges = edges,
            pageInfo = pageInfo!!,
            totalCount = totalCount!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowingItem) {
        writer.name("edges")
        EdgeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        StoreAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
}
