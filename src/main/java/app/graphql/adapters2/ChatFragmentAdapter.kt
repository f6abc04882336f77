/*
 * Reads and writes an Item by taking only __typename from the current JSON object, then rewinding
 * and handing the same object to ListingItemV2Adapter for the listing fields. toJson mirrors this,
 * writing __typename before the listing fields.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ListingItemV2Adapter
import app.graphql2.HomepageCarouselsQuery.Item
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChatFragmentAdapter : Adapter<Item> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewinding is needed because the loop above has already moved past the fields that
        // readListingItemV2 must see.
        reader.rewind()
        val listingItemV2 = ListingItemV2Adapter.readListingItemV2(reader, customScalarAdapters)

        // If the object had no __typename, typename!! throws NullPointerException instead of
        // building an Item.
        return Item(
            __typename = typename!!,
            listingItemV2 = listingItemV2,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ListingItemV2Adapter.typenameKeys
        ListingItemV2Adapter.writeListingItemV2(writer, customScalarAdapters, value.listingItemV2)
    }
}
