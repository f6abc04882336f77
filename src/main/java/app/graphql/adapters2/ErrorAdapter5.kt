/*
 * Converts the OnOfferFormSummaryError12 variant of OfferSummaryQuery to and from JSON. Its only
 * field is a required error string, read and written through StringAdapter.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter5 : Adapter<OfferSummaryQuery.OnOfferFormSummaryError12> {

    val RESPONSE_NAMES = listOf("error")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferSummaryQuery.OnOfferFormSummaryError12 {
        // Starts null so that a missing error field can be detected after the loop.
        var error: String? = null
        // Reading continues while selectName returns 0 and stops on any other result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    error = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // error!! throws NullPointerException when the object had no error field, so the server
        // must always send it.
        return OfferSummaryQuery.OnOfferFormSummaryError12(
            error = error!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferSummaryQuery.OnOfferFormSummaryError12
    ) {
        // No beginObject or endObject is emitted here, so the caller must already have opened the
        // object.
        writer.name("error")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.error
        )
    }
}
