/*
 * Converts SellerOrdersQuery.PageInfo by reading __typename itself and passing the object's
 * page-info fields to PageInfoAdapter. The typename is stored in a property named typename rather
 * than __typename.
 */
package app.graphql.adapters2

import app.graphql.adapters3.PageInfoAdapter
import app.graphql2.SellerOrdersQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParentFragmentAdapter : Adapter<PageInfo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The rewind lets PageInfoAdapter read the same object from its beginning after the loop
        // has consumed __typename.
        reader.rewind()
        val pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws NullPointerException if no __typename was read.
        return PageInfo(
            typename = typename!!,
            pageInfo = pageInfo,
        )
    }

    /**
     * __typename is written before the page-info fields, in the same order fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PageInfoAdapter.responseNames
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
