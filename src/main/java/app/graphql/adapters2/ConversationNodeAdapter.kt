/*
 * Converts one seller listing node. A first pass reads __typename, then the reader rewinds and
 * ListingItemV2Adapter reads the same object again for the listing fields. The two results are put
 * together into SellerListingItemsNode.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ListingItemV2Adapter
import app.graphql2.SellerListingItemsQuery.SellerListingItemsNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal val ConversationNodeAdapter = object : Adapter<SellerListingItemsNode> {
    val responseNames = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerListingItemsNode {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The first pass used up the object, so rewind is needed before the second read.
        // EdgeAdapter3 wraps this adapter with obj(true), which buffers the node object so the
        // rewind can happen.
        reader.rewind()
        val listingItemV2 = ListingItemV2Adapter.readListingItemV2(reader, customScalarAdapters)

        // A missing __typename makes `!!` throw NullPointerException.
        return SellerListingItemsNode(
            __typename = __typename!!,
            listingItemV2 = listingItemV2
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellerListingItemsNode) {
        // The listing fields are written after __typename into the same object, with no field name
        // of their own.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ListingItemV2Adapter.typenameKeys
        ListingItemV2Adapter.writeListingItemV2(writer, customScalarAdapters, value.listingItemV2)
    }
}
