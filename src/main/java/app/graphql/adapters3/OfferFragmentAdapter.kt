/*
 * Decodes MyOffer.OfferBadge from one JSON object in two passes. This adapter keeps __typename,
 * then rewinds and lets OfferBadgeAdapter build offerBadge from the same fields. Encoding mirrors
 * that order, writing __typename first and then OfferBadgeAdapter's output with no braces of its
 * own.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferFragmentAdapter : Adapter<MyOffer.OfferBadge> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyOffer.OfferBadge {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind needs a reader that can replay the object, such as one given a buffered
        // object by its caller.
        reader.rewind()
        val offerBadge = OfferBadgeAdapter.fromJson(reader, customScalarAdapters)
        // __typename!! throws NullPointerException if the object had no such key.
        return MyOffer.OfferBadge(
                __typename = __typename!!,
                offerBadge= offerBadge
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyOffer.OfferBadge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferBadgeAdapter.toJson(writer, customScalarAdapters, value.offerBadge)
    }
}
