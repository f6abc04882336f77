/*
 * Reads and writes a polymorphic photos summary, choosing which variant fields to fill from the
 * object's __typename. fromJson first scans for __typename. It then tests that typename against
 * three type names in turn. On a match, it rewinds the reader and lets that variant's adapter
 * parse the whole object again. toJson writes __typename followed by whichever variants are
 * present. Because of the rewinds, the reader must be rewindable, such as a buffered object.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPhotos
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder
import app.graphql2.OfferSummaryQuery.PhotosSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object OfferFormSummaryAdapter3 : Adapter<PhotosSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotosSummary {
        var typename: String? = null
        // The three variant fields start null. Each possibleTypes check compares the typename
        // against one name, so at most one is filled, and an unknown typename leaves all three
        // null.
        var onOfferFormSummaryPhotos: OnOfferFormSummaryPhotos? = null
        var onOfferFormSummaryError: OnOfferFormSummaryError? = null
        var onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder? = null

        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // A missing typename fails here with an IllegalStateException carrying this message,
        // before any variant is tried.
        checkNotNull(typename) {
            "__typename was not found"
        }

        // Supplies the operation variables and context that each possibleTypes check receives.
        val adapterContext = customScalarAdapters.adapterContext

        // possibleTypes checks whether the typename is in the given set. For example,
        // OfferFormSummaryError fails this check, passes the second one and skips the third.
        if (possibleTypes("OfferFormSummaryPhotos").evaluate(
                        adapterContext.variables(),
                        typename,
                        adapterContext,
                        null
                )
        ) {
            // Rewinds because the typename scan consumed keys; PhotosAdapter must read the object
            // from its first key.
            reader.rewind()
            onOfferFormSummaryPhotos = PhotosAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("OfferFormSummaryError").evaluate(
                        adapterContext.variables(),
                        typename,
                        adapterContext,
                        null
                )
        ) {
            reader.rewind()
            // ErrorAdapter2 is reached through parse rather than fromJson, after the same rewind.
            onOfferFormSummaryError = ErrorAdapter2.parse(reader, customScalarAdapters)
        }

        if (possibleTypes("OfferFormSummaryPlaceholder").evaluate(
                        adapterContext.variables(),
                        typename,
                        adapterContext,
                        null
                )
        ) {
            reader.rewind()
            // Same pattern for the placeholder variant: rewind first, then let its adapter read
            // the full object.
            onOfferFormSummaryPlaceholder = PlaceholderAdapter13.fromJson(reader, customScalarAdapters)
        }

        return PhotosSummary(
                __typename = typename,
                onOfferFormSummaryPhotos = onOfferFormSummaryPhotos,
                onOfferFormSummaryError = onOfferFormSummaryError,
                onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder
        )
    }

    /**
     * Each variant present is written straight after __typename with no field name of its own, so
     * its fields share the outer object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotosSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        value.onOfferFormSummaryPhotos?.let { PhotosAdapter.toJson(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryError?.let { ErrorAdapter2.write(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryPlaceholder?.let { PlaceholderAdapter13.toJson(writer, customScalarAdapters, it) }
    }

    private val FIELD_NAMES = listOf(
            "__typename"
    )
}
