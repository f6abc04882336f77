/*
 * Decodes the condition summary of an offer form, which arrives as a named value, an error or a
 * placeholder. fromJson reads __typename and checks it against each of the three types in turn. On
 * a match it rewinds the reader, so that type's adapter reads the same object from its start. The
 * tested names differ, so at most one part is filled. toJson writes __typename, then delegates to
 * the adapter of each non-null part in the same order.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.evaluate
import app.graphql2.OfferSummaryQuery.ConditionSummary
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError4
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OfferFormSummaryNamedValueAdapter : Adapter<ConditionSummary> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConditionSummary {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // check raises IllegalStateException with "__typename was not found" when the field is
        // absent, and lets typename be used as non-null afterwards.
        check(typename != null) { "__typename was not found" }

        var onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue? = null
        // With the typename "OfferFormSummaryPlaceholder", this test and the next fail and only
        // the third passes, so the result holds just onOfferFormSummaryPlaceholder.
        if (evaluate(possibleTypes("OfferFormSummaryNamedValue"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // Rewinding returns to the start of the object that the __typename loop has already
            // read into, so readNameValue sees all of its fields.
            reader.rewind()
            onOfferFormSummaryNamedValue = NameValuePairAdapter4.readNameValue(reader, customScalarAdapters)
        }

        var onOfferFormSummaryError: OnOfferFormSummaryError4? = null
        if (evaluate(possibleTypes("OfferFormSummaryError"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryError = ErrorFieldAdapter2.fromJson(reader, customScalarAdapters)
        }

        var onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder4? = null
        if (evaluate(possibleTypes("OfferFormSummaryPlaceholder"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryPlaceholder = PlaceholderAdapter8.fromJson(reader, customScalarAdapters)
        }

        // A typename outside the three types gives a summary with only __typename set.
        return ConditionSummary(
            __typename = typename,
            onOfferFormSummaryNamedValue = onOfferFormSummaryNamedValue,
            onOfferFormSummaryError = onOfferFormSummaryError,
            onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConditionSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onOfferFormSummaryNamedValue?.let { NameValuePairAdapter4.writeNameValue(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryError?.let { ErrorFieldAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryPlaceholder?.let { PlaceholderAdapter8.toJson(writer, customScalarAdapters, it) }
    }
}
