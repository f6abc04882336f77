/*
 * Reads an offer object in two passes. The first pass picks out only __typename. The second
 * rewinds and reads the whole object again through OfferAdapter2, and Offer keeps both results.
 * Writing mirrors this: it emits __typename, then lets OfferAdapter2 add its fields to the same
 * open object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.OfferAdapter2
import app.graphql2.SellingDataQuery.Offer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentWrapperAdapter : Adapter<Offer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Offer {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Rewinding needs a reader that can return to the start of the current object,
                    // such as one buffered by obj(true). OfferAdapter2 then sees every field,
                    // __typename included.
                    reader.rewind()
                    val myOffer = OfferAdapter2.fromJson(reader, customScalarAdapters)
                    // If the object had no __typename, !! throws NullPointerException here.
                    return Offer(typename!!, myOffer)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Offer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferAdapter2.toJson(writer, customScalarAdapters, value.myOffer)
    }
}
