/*
 * Decodes the category summary of an offer form, which arrives as one of three types: a category,
 * an error or a placeholder. fromJson reads __typename, then tests each type in turn. On a match
 * it rewinds and lets that type's adapter read the whole object. The three tested names differ, so
 * at most one part is set. toJson writes __typename, then the fields of the non-null part.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.evaluate
import app.graphql2.OfferSummaryQuery.CategorySummary
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryCategory
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError3
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OfferFormSummaryAdapter : Adapter<CategorySummary> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategorySummary {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing __typename stops decoding with IllegalStateException. Past this point typename
        // is used as a non-null String.
        check(typename != null) { "__typename was not found" }

        var onOfferFormSummaryCategory: OnOfferFormSummaryCategory? = null
        // For example, the typename "OfferFormSummaryError" fails this test and passes the next
        // one, yielding a summary whose only non-null part is onOfferFormSummaryError.
        if (evaluate(possibleTypes("OfferFormSummaryCategory"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // The rewind is needed because the __typename loop left the reader past that field,
            // and CategoryAdapter3 must start at the top of the object.
            reader.rewind()
            onOfferFormSummaryCategory = CategoryAdapter3.fromJson(reader, customScalarAdapters)
        }

        var onOfferFormSummaryError: OnOfferFormSummaryError3? = null
        if (evaluate(possibleTypes("OfferFormSummaryError"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryError = ErrorAdapter7.read(reader, customScalarAdapters)
        }

        var onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder3? = null
        if (evaluate(possibleTypes("OfferFormSummaryPlaceholder"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryPlaceholder = PlaceholderAdapter7.fromJson(reader, customScalarAdapters)
        }

        // An unknown typename still yields a summary, with all three parts null.
        return CategorySummary(
            __typename = typename,
            onOfferFormSummaryCategory = onOfferFormSummaryCategory,
            onOfferFormSummaryError = onOfferFormSummaryError,
            onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategorySummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onOfferFormSummaryCategory?.let { CategoryAdapter3.toJson(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryError?.let { ErrorAdapter7.write(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryPlaceholder?.let { PlaceholderAdapter7.toJson(writer, customScalarAdapters, it) }
    }
}
