/*
 * Reads CoinsPromo in two passes over one JSON object. It reads __typename first, then, after a
 * rewind, reads the whole object through OfferFormCoinsPromoAdapter and stores that result beside
 * the typename. toJson writes __typename and then the fragment's fields into the same object, so
 * the caller must open and close it.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ZenreRixSubmitMutation.CoinsPromo
import app.graphql.adapters3.OfferFormCoinsPromoAdapter
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object PayloadAdapter : Adapter<CoinsPromo> {
    val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoinsPromo {
        var typename: String? = null
        // Any selectName result other than 0 ends this first pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from the start
        reader.rewind()

        val offerFormCoinsPromo = OfferFormCoinsPromoAdapter.fromJson(reader, customScalarAdapters)
        // If __typename was absent, !! throws NullPointerException here.
        return CoinsPromo(typename!!, offerFormCoinsPromo)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoinsPromo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferFormCoinsPromoAdapter.toJson(writer, customScalarAdapters, value.offerFormCoinsPromo)
    }
}
