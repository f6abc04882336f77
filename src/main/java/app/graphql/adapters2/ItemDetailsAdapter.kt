/*
 * Converts FormLabelsQuery.Promotion to and from a JSON object with eight fields. fromJson
 * collects each value into a nullable local as selectName reports its index in responseNames. It
 * stops at the end of the object and then applies !! only to the required fields. toJson writes
 * all eight keys in the same order, so optional fields come out as explicit JSON nulls.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ItemDetailsAdapter : Adapter<FormLabelsQuery.Promotion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.Promotion {
        // id goes through AnyAdapter, so it keeps whatever JSON value the response holds instead
        // of being forced to a string or number.
        var id: Any? = null
        var title: String? = null
        var iconUrl: String? = null
        var summaryTitle: String? = null
        var timeDescription: String? = null
        var priceCents: Int? = null
        var previousPriceCents: Int? = null
        var description: String? = null
        while (true) {
            // Branch numbers follow the positions in responseNames, for example 5 is priceCents
            // and 6 is previousPriceCents, so adding or reordering a name needs a matching branch
            // change.
            when (reader.selectName(responseNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> summaryTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> timeDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                // Prices are Int cents from NullableIntAdapter; for example, "priceCents": 1999
                // with no previousPriceCents key yields priceCents 1999 and previousPriceCents
                // null.
                5 -> priceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> previousPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, title, summaryTitle and timeDescription are required, and a missing one throws
        // NullPointerException at its !!; iconUrl, priceCents, previousPriceCents and description
        // may stay null.
        return FormLabelsQuery.Promotion(
            id = id!!,
            title = title!!,
            iconUrl = iconUrl,
            summaryTitle = summaryTitle!!,
            timeDescription = timeDescription!!,
            priceCents = priceCents,
            previousPriceCents = previousPriceCents,
            description = description
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FormLabelsQuery.Promotion
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("summaryTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryTitle)
        writer.name("timeDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.timeDescription)
        writer.name("priceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("previousPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.previousPriceCents)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val responseNames =
        listOf(
            "id",
            "title",
            "iconUrl",
            "summaryTitle",
            "timeDescription",
            "priceCents",
            "previousPriceCents",
            "description"
        )
}
