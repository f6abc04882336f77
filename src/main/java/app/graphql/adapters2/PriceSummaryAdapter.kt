/*
 * Converts PriceSummaryQuery.OfferFormPriceSummary between JSON and its Kotlin form. It holds
 * three optional scalars (a description, summaryPriceCents and a title) and a required list of
 * summary items. Each summary item is parsed by SummaryItemAdapter as a buffered nested object.
 * The reader accepts keys in any order, and the writer emits them in FIELD_NAMES order with nulls
 * written out.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.PriceSummaryQuery.OfferFormPriceSummary
import app.graphql2.PriceSummaryQuery.SummaryItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceSummaryAdapter : Adapter<OfferFormPriceSummary> {

    private val FIELD_NAMES = listOf(
        "androidSummaryDescription",
        "summaryPriceCents",
        "summaryTitle",
        "summaryItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormPriceSummary {
        var androidSummaryDescription: String? = null
        var summaryPriceCents: Int? = null
        var summaryTitle: String? = null
        var summaryItems: List<SummaryItem>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> androidSummaryDescription =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter passes summaryPriceCents through as an Int without scaling it. A
                // missing key and an explicit null both give null.
                1 -> summaryPriceCents =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> summaryTitle =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // An empty array gives an empty list, but a missing summaryItems key makes the !!
                // below throw. Each element is read as a whole object through obj(true).
                3 -> summaryItems =
                    SummaryItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> return OfferFormPriceSummary(
                    androidSummaryDescription = androidSummaryDescription,
                    summaryPriceCents = summaryPriceCents,
                    summaryTitle = summaryTitle,
                    summaryItems = summaryItems!!
                )
            }
        }
    }

    /**
     * Each nullable field is still written by name, so a null description appears as
     * "androidSummaryDescription": null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormPriceSummary) {
        writer.name("androidSummaryDescription")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.androidSummaryDescription
        )

        writer.name("summaryPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.summaryPriceCents)

        writer.name("summaryTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summaryTitle)

        writer.name("summaryItems")
        SummaryItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.summaryItems)
    }
}
