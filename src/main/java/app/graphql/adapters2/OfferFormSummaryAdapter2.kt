/*
 * Converts the parameters summary of the offer summary query, whose content is chosen by
 * __typename among parameters, error and placeholder fragments. Reading first finds __typename and
 * throws IllegalStateException if it is missing. Each fragment type is then tested in turn, and on
 * a match the reader is rewound and the whole object is read again by that fragment's adapter.
 * Writing emits __typename and appends the fields of each non-null fragment inline. The error
 * fragment goes through ErrorResponseAdapter's write and read rather than toJson and fromJson.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError5
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryParameters
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder5
import app.graphql2.OfferSummaryQuery.ParametersSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object OfferFormSummaryAdapter2 : Adapter<ParametersSummary> {

    private val typenameKeys = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParametersSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onOfferFormSummaryParameters?.let { ParametersAdapter.toJson(writer, customScalarAdapters, it) }
        // Fragments are written in the order parameters, error, placeholder; an absent fragment
        // adds nothing.
        value.onOfferFormSummaryError?.let { ErrorResponseAdapter.write(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryPlaceholder?.let { PlaceholderV2Adapter.toJson(writer, customScalarAdapters, it) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParametersSummary {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(__typename) { "__typename was not found" }
        // The object is read again from its start for each fragment whose type matches
        var onOfferFormSummaryParameters = null as OnOfferFormSummaryParameters?
        if (possibleTypes("OfferFormSummaryParameters")
                        .evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // A __typename of OfferFormSummaryParameters sets only this fragment; the error and
            // placeholder tests below then fail and leave their fragments null.
            reader.rewind()
            onOfferFormSummaryParameters = ParametersAdapter.fromJson(reader, customScalarAdapters)
        }

        // Each fragment variable is declared just before its own test; the cast only gives the
        // null its nullable fragment type.
        var onOfferFormSummaryError = null as OnOfferFormSummaryError5?
        if (possibleTypes("OfferFormSummaryError")
                        .evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryError = ErrorResponseAdapter.read(reader, customScalarAdapters)
        }

        var onOfferFormSummaryPlaceholder = null as OnOfferFormSummaryPlaceholder5?
        if (possibleTypes("OfferFormSummaryPlaceholder")
                        .evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryPlaceholder = PlaceholderV2Adapter.fromJson(reader, customScalarAdapters)
        }

        // A type name that matches none of the three yields a result holding only __typename.
        return ParametersSummary(
                __typename = __typename,
                onOfferFormSummaryParameters = onOfferFormSummaryParameters,
                onOfferFormSummaryError = onOfferFormSummaryError,
                onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder
        )
    }
}
