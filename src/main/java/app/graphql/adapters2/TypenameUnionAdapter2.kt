/*
 * Produces SellerPageInfo from an object whose __typename is read here and whose other fields are
 * read by PageInfoAdapter from the same object. Reading relies on rewinding after the typename
 * pass. Writing puts __typename and PageInfoAdapter's fields side by side in one object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.PageInfoAdapter
import app.graphql2.SellerListingItemsQuery.SellerPageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameUnionAdapter2 : Adapter<SellerPageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerPageInfo {
        var typename: String? = null
        // The loop exits at the first result other than 0 from selectName, where 0 is __typename.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()

        // typename!! is evaluated before PageInfoAdapter runs, so a response without __typename
        // fails before the page info is parsed.
        return SellerPageInfo(
            typename!!,
            PageInfoAdapter.fromJson(reader, customScalarAdapters),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellerPageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The page info fields are written flat into the current object, with no field name of
        // their own.
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
