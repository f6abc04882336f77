/*
 * Builds FollowingItem.Location2 from the object's __typename plus whatever OfferLocationAdapter
 * reads from the same object. fromJson reads the typename, rewinds, and has OfferLocationAdapter
 * read the object from its start. toJson writes __typename, then OfferLocationAdapter's fields,
 * into the same object. The rewind needs a buffered reader, which ClassifiedAdapter provides by
 * calling this adapter through obj(true).
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferItemAdapter : Adapter<FollowingItem.Location2> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingItem.Location2 {
        // Read the typename first so that we know which subtype
        // it is and we can delegate to correct adapter.
        var typename: kotlin.String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Rewind and delegate to OfferLocationAdapter.
        reader.rewind()
        val offerLocation = OfferLocationAdapter.fromJson(reader, customScalarAdapters)
        // Without a __typename field, typename stays null and the !! throws NullPointerException.
        return FollowingItem.Location2(
            __typename = typename!!,
            offerLocation = offerLocation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowingItem.Location2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferLocationAdapter.toJson(writer, customScalarAdapters, value.offerLocation)
    }
}
