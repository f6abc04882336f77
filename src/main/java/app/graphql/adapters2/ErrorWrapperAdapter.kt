/*
 * Reads and writes the required error string of an OnOfferFormSummaryError9, in the same way
 * ErrorResultAdapter2 does for OnOfferFormSummaryError8.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError9
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   error
 */
object ErrorWrapperAdapter : Adapter<OnOfferFormSummaryError9> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryError9 {
        var error: String? = null
        // Each pass reads one error value. selectName returning anything but 0 ends the fields
        // this adapter reads.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            error = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A response without error leaves the local null, and !! then throws a
        // NullPointerException rather than building a partial result.
        return OnOfferFormSummaryError9(error = error!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError9) {
        writer.name("error")
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }

    val RESPONSE_NAMES = listOf(
        "error",
    )
}
