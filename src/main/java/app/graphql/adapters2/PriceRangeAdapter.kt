/*
 * Parses the object of price limits and labels into FormLabelsQuery.PriceMetadata and writes it
 * back. fromJson keeps one nullable local per key, fills each one as selectName matches its key in
 * any order, and builds the model only after the loop. toJson writes the seven keys in
 * responseNames order. Six fields are required, and only priceDescriptionLabel may be null.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PriceRangeAdapter : Adapter<FormLabelsQuery.PriceMetadata> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FormLabelsQuery.PriceMetadata {
        // Every local starts as null, so the constructor call below can tell a key that was never
        // read from one that was.
        var maxPriceCents: Int? = null
        var maxPriceExceededErrorMessage: String? = null
        var minPriceCents: Int? = null
        var minPriceInsufficientErrorMessage: String? = null
        var priceHintFieldLabel: String? = null
        var priceDescriptionLabel: String? = null
        var summaryScreenTitle: String? = null
        L@ while (true) {
            // selectName returns the key's position in responseNames, so these branches must match
            // that list. For {"minPriceCents": 100, "maxPriceCents": 50000}, minPriceCents maps to
            // 2 and maxPriceCents to 0, whatever their order in the JSON. Reordering responseNames
            // without renumbering these branches would store values in the wrong fields.
            when (reader.selectName(responseNames)) {
                0 -> maxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> maxPriceExceededErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> minPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> minPriceInsufficientErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> priceHintFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> priceDescriptionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> summaryScreenTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // Any required key that never appeared makes its !! throw NullPointerException. The cent
        // amounts are copied as read, and nothing here checks that minPriceCents is below
        // maxPriceCents.
        return FormLabelsQuery.PriceMetadata(
            maxPriceCents = maxPriceCents!!,
            maxPriceExceededErrorMessage = maxPriceExceededErrorMessage!!,
            minPriceCents = minPriceCents!!,
            minPriceInsufficientErrorMessage = minPriceInsufficientErrorMessage!!,
            priceHintFieldLabel = priceHintFieldLabel!!,
            priceDescriptionLabel = priceDescriptionLabel,
            summaryScreenTitle = summaryScreenTitle!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FormLabelsQuery.PriceMetadata,
    ) {
        writer.name("maxPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxPriceCents)
        writer.name("maxPriceExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.maxPriceExceededErrorMessage)
        writer.name("minPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.minPriceCents)
        writer.name("minPriceInsufficientErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.minPriceInsufficientErrorMessage)
        writer.name("priceHintFieldLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceHintFieldLabel)
        writer.name("priceDescriptionLabel")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceDescriptionLabel)
        writer.name("summaryScreenTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryScreenTitle)
    }

    /**
     * The order of this list fixes the indexes that fromJson branches on.
     */
    val responseNames = listOf("maxPriceCents", "maxPriceExceededErrorMessage", "minPriceCents", "minPriceInsufficientErrorMessage",
        "priceHintFieldLabel", "priceDescriptionLabel", "summaryScreenTitle")
}
