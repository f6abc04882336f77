/*
 * Reads and writes the required error string of an OnOfferFormSummaryError8.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError8
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   error
 */
object ErrorResultAdapter2 : Adapter<OnOfferFormSummaryError8> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError8 {
        var error: String? = null
        // Stops as soon as selectName returns anything other than 0. A repeated error name keeps
        // the last value read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            error = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The error field is mandatory: if it never appeared, !! throws a NullPointerException
        // instead of producing a result.
        return OnOfferFormSummaryError8(error = error!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError8) {
        writer.name("error")
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }

    val RESPONSE_NAMES = listOf("error")
}
