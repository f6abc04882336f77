/*
 * Handles QuantitySummary, an object whose concrete type is given by __typename and whose fields
 * come from up to three type-conditioned fragments. fromJson first scans for __typename, then, for
 * each fragment whose type matches, rewinds and lets that fragment's adapter read the same object
 * again. toJson writes __typename and then the fields of every fragment present into one object.
 * Rewinding relies on the buffered reader that OfferFormSummariesAdapter supplies through
 * obj(true).
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OfferFormSummaryAdapter7 : Adapter<OfferSummaryQuery.QuantitySummary> {
    /**
     * Only __typename is sought on the first pass; fragment fields are left to the rewound passes.
     */
    val fieldNames = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.QuantitySummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields go flat into the same object as __typename, with no nested object per
        // fragment, and a null fragment writes nothing.
        value.onOfferFormSummaryNamedValue?.let { NameValueAdapter2.write(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryError?.let { ErrorResultAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryPlaceholder?.let { PlaceholderAdapter11.toJson(writer, customScalarAdapters, it) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.QuantitySummary {
        var typename: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a typename no fragment can be chosen, so reading stops with
        // IllegalStateException.
        val typename__ = typename ?: throw IllegalStateException("__typename was not found")

        // Each fragment is read again from the start when the typename matches its type condition
        var onOfferFormSummaryNamedValue: OfferSummaryQuery.OnOfferFormSummaryNamedValue3? = null
        // Each check matches one exact type name. A typename of "OfferFormSummaryError" skips this
        // block and the placeholder block and fills only onOfferFormSummaryError, and an unlisted
        // typename leaves all three fragments null.
        if (possibleTypes("OfferFormSummaryNamedValue").evaluate(customScalarAdapters.adapterContext.variables(), typename__, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryNamedValue = NameValueAdapter2.read(reader, customScalarAdapters)
        }

        var onOfferFormSummaryError: OfferSummaryQuery.OnOfferFormSummaryError8? = null
        if (possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), typename__, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryError = ErrorResultAdapter2.fromJson(reader, customScalarAdapters)
        }

        var onOfferFormSummaryPlaceholder: OfferSummaryQuery.OnOfferFormSummaryPlaceholder8? = null
        if (possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), typename__, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryPlaceholder = PlaceholderAdapter11.fromJson(reader, customScalarAdapters)
        }

        return OfferSummaryQuery.QuantitySummary(
            __typename = typename__,
            onOfferFormSummaryNamedValue = onOfferFormSummaryNamedValue,
            onOfferFormSummaryError = onOfferFormSummaryError,
            onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder
        )
    }
}
