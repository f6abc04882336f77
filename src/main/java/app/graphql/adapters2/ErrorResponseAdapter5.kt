/*
 * Mirrors ErrorAdapter5 for the OnOfferFormSummaryError13 variant of OfferSummaryQuery: one
 * required error string, read and written by StringAdapter.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorResponseAdapter5 : Adapter<OfferSummaryQuery.OnOfferFormSummaryError13> {

    val RESPONSE_NAMES = listOf("error")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferSummaryQuery.OnOfferFormSummaryError13 {
        // Stays null unless the error name is selected.
        var error: String? = null
        // The loop exits as soon as selectName gives anything other than 0.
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
        // error!! turns a missing error field into a NullPointerException instead of a partly
        // built object.
        return OfferSummaryQuery.OnOfferFormSummaryError13(
            error = error!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferSummaryQuery.OnOfferFormSummaryError13
    ) {
        // Only the name and value are written; the enclosing object belongs to the caller.
        writer.name("error")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.error
        )
    }
}
