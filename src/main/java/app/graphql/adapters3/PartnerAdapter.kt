/*
 * Builds a FollowingItem.OfferTypeRef from one JSON object. It first scans the object for
 * __typename, then rewinds so OfferUnionAdapter can parse the same object into offerType. Writing
 * emits __typename followed by OfferUnionAdapter's fields.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PartnerAdapter: Adapter<FollowingItem.OfferTypeRef> {
    val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingItem.OfferTypeRef {
        var typename: String? = null
        // Stops at the first name that is not __typename. If none is found, typename stays null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // rewind returns to the start of the object, so the reader must be buffered, for example
        // by obj(true). A missing __typename fails at !! below.
        reader.rewind()
        val offerType = OfferUnionAdapter.fromJson(reader, customScalarAdapters)
        return FollowingItem.OfferTypeRef(
            __typename = typename!!,
            offerType = offerType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FollowingItem.OfferTypeRef,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferUnionAdapter.toJson(writer, customScalarAdapters, value.offerType)
    }
}
