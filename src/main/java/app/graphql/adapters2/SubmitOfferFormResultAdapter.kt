/*
 * Decodes the submitOfferForm result union, choosing among four outcome fragments by __typename.
 * fromJson reads only __typename in a first pass and requires it. Then, for each type that
 * matches, it rewinds the reader and lets the matching fragment adapter read the whole object
 * again. The result carries the typename and at most one filled fragment, with the rest null.
 * toJson writes the typename and then flattens the fields of every non-null fragment into the same
 * object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.ZenreRixSubmitMutation.OnSubmitOfferFormEditSuccess
import app.graphql2.ZenreRixSubmitMutation.OnSubmitOfferFormFailure
import app.graphql2.ZenreRixSubmitMutation.OnSubmitOfferFormSuccess
import app.graphql2.ZenreRixSubmitMutation.OnSubmitOfferFormUnavailable
import app.graphql2.ZenreRixSubmitMutation.SubmitOfferForm

object SubmitOfferFormResultAdapter : Adapter<SubmitOfferForm> {
    /**
     * Only __typename is looked for here; the fragment fields are picked up by the fragment
     * adapters after rewinding.
     */
    val FIELD_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOfferForm {
        var onSubmitOfferFormSuccess: OnSubmitOfferFormSuccess? = null
        var onSubmitOfferFormEditSuccess: OnSubmitOfferFormEditSuccess? = null
        var onSubmitOfferFormUnavailable: OnSubmitOfferFormUnavailable? = null
        var onSubmitOfferFormFailure: OnSubmitOfferFormFailure? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // When __typename is absent, check throws IllegalStateException with this message, because
        // the choice of fragment depends on it.
        check(typename != null) { "__typename was not found" }
        // Each test names one distinct type, so for a given typename at most one of the four
        // branches runs; for example, SubmitOfferFormFailure skips the first three and fills only
        // onSubmitOfferFormFailure.
        if (possibleTypes("SubmitOfferFormSuccess").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // Each branch rewinds first because the first pass has already consumed the object to
            // its end, so the reader must support rewinding.
            reader.rewind()
            onSubmitOfferFormSuccess = ListingItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SubmitOfferFormEditSuccess").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onSubmitOfferFormEditSuccess = ItemActionAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SubmitOfferFormUnavailable").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onSubmitOfferFormUnavailable = MessageAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SubmitOfferFormFailure").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onSubmitOfferFormFailure = ListingInputAdapter.fromJson(reader, customScalarAdapters)
        }
        // An unlisted typename yields a SubmitOfferForm with all four fragments null rather than
        // an error.
        return SubmitOfferForm(__typename = typename, onSubmitOfferFormSuccess = onSubmitOfferFormSuccess, onSubmitOfferFormEditSuccess = onSubmitOfferFormEditSuccess, onSubmitOfferFormUnavailable = onSubmitOfferFormUnavailable, onSubmitOfferFormFailure = onSubmitOfferFormFailure)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubmitOfferForm
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Null fragments are skipped, so only the matching fragment's fields follow __typename.
        value.onSubmitOfferFormSuccess?.let { ListingItemAdapter.toJson(writer, customScalarAdapters, it) }
        value.onSubmitOfferFormEditSuccess?.let { ItemActionAdapter.toJson(writer, customScalarAdapters, it) }
        value.onSubmitOfferFormUnavailable?.let { MessageAdapter.toJson(writer, customScalarAdapters, it) }
        value.onSubmitOfferFormFailure?.let { ListingInputAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
