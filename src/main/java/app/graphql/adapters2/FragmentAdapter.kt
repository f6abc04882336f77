/*
 * Converts ActiveOffersQuery.PageInfo by reading __typename itself and passing the remaining
 * page-info fields of the same JSON object to PageInfoAdapter. Both reading and writing handle
 * __typename first.
 */
package app.graphql.adapters2

import app.graphql.adapters3.PageInfoAdapter
import app.graphql2.ActiveOffersQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentAdapter : Adapter<PageInfo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewinding puts the reader back at the start of the object, so PageInfoAdapter sees every
        // field and not only those after __typename.
        reader.rewind()
        val pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws NullPointerException when the object carried no __typename.
        return PageInfo(
            __typename = typename!!,
            pageInfo = pageInfo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageInfoAdapter.responseNames
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
