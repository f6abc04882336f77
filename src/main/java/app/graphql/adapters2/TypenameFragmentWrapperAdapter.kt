/*
 * Reads and writes an ArchivalOffersQuery PageInfo made of its __typename and a PageInfo fragment,
 * which PageInfoAdapter reads from the same JSON object. The order is fixed: read __typename,
 * rewind, then delegate. toJson writes __typename and then the fragment's names without opening a
 * new object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.PageInfoAdapter
import app.graphql2.ArchivalOffersQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   __typename
 *   ...PageInfoAdapter()
 */
object TypenameFragmentWrapperAdapter : Adapter<PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var __typename: String? = null
        // Reads __typename while selectName keeps returning 0; the remaining names belong to the
        // fragment.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Going back to the object's start lets PageInfoAdapter see every name, including any
        // passed over while looking for __typename.
        reader.rewind() // !for nested adapters

        // fragment PageInfo
        val pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw a NullPointerException after PageInfoAdapter has
        // already run.
        return PageInfo(
            __typename = __typename!!,
            pageInfo = pageInfo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // fragment PageInfo
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
