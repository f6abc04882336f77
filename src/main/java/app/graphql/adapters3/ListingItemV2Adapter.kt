/*
 * Reads and writes ListingItemV2. It first finds __typename, then rewinds the reader and parses
 * the whole object again with each branch adapter whose type condition matches. LocationAdapter2
 * fills the ListingAdvert branch and ListingOfferAdapter fills the ListingItem branch; a branch
 * whose condition fails stays null. Writing emits __typename, then lets each non-null branch
 * adapter write its own fields into the same JSON object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ListingItemV2Adapter : Adapter<ListingItemV2> {

    val typenameKeys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemV2 =
        readListingItemV2(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemV2) =
        writeListingItemV2(writer, customScalarAdapters, value)

    fun readListingItemV2(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemV2 {

        var typename: String? = null

        // Only __typename is sought here, and the loop stops at the first other result; the branch
        // adapters see every field only because the reader is rewound before each one.
        loop@ while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Neither branch can be chosen without a type, so a missing __typename fails at once with
        // IllegalStateException.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        val adapterContext = customScalarAdapters.adapterContext

        var onListingAdvertModel: ListingItemV2.OnListingAdvert? = null
        // evaluate checks whether __typename is among the given possible types. For example,
        // "ListingAdvert" selects this branch, while "ListingItem" skips it and leaves
        // onListingAdvertModel null.
        if (evaluate(possibleTypes("ListingAdvert"), adapterContext.variables(), __typename, adapterContext, null)) {
            // The __typename scan has already advanced the reader, so rewind returns it to the
            // start of the object before the full parse.
            reader.rewind()
            onListingAdvertModel = LocationAdapter2.fromJson(reader = reader, customScalarAdapters = customScalarAdapters)
        }
        var onListingItemModel: ListingItemV2.OnListingItem? = null
        // This check does not depend on the advert check, and it rewinds again because the
        // previous branch may have read the object to its end.
        if (evaluate(possibleTypes("ListingItem"), adapterContext.variables(), __typename, adapterContext, null)) {
            reader.rewind()
            onListingItemModel = ListingOfferAdapter.fromJson(reader = reader, customScalarAdapters = customScalarAdapters)
        }

        // The raw __typename is kept even when no branch matched, so an unrecognised type yields
        // an object with both branches null.
        return ListingItemV2(
                __typename,
                onListingAdvertModel,
                onListingItemModel
        )
    }

    /**
     * Opens and closes no JSON object itself, so the caller must have begun one; the branch
     * adapters then write their fields straight after __typename into that object.
     */
    fun writeListingItemV2(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemV2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.onListingAdvert?.let { LocationAdapter2.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = it) }
        value.onListingItem?.let { ListingOfferAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = it) }
    }
}
