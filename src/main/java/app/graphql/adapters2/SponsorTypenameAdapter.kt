/*
 * Builds ListingItemsQuery.PageInfo from one JSON object. The loop reads __typename, then the
 * reader rewinds and PageInfoAdapter reads its fields from the same object into pageInfo. On
 * output, __typename and PageInfoAdapter's keys go into one object, the same shared shape.
 */
package app.graphql.adapters2

import app.graphql2.ListingItemsQuery
import app.graphql.adapters3.PageInfoAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SponsorTypenameAdapter : Adapter<ListingItemsQuery.PageInfo> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ListingItemsQuery.PageInfo {
        var typename: String? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // This must come after rewind(); otherwise it would start where the loop stopped instead
        // of at the object's first key.
        val pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws NullPointerException when the object had no __typename.
        return ListingItemsQuery.PageInfo(
            __typename = typename!!,
            pageInfo = pageInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingItemsQuery.PageInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val responseNames = listOf("__typename")
}
