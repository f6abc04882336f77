/*
 * Converts one SyvoZaQuery.Promotion to and from the eleven fields named in fieldNames. fromJson
 * stores each field in a local as selectName reports its index. It then builds the Promotion
 * positionally and forces the five required fields with !!. toJson writes the same eleven fields
 * in fieldNames order, each through the adapter used to read it. Neither method opens or closes
 * the object; ListingMetaAdapter wraps this adapter in an ObjectAdapter for that.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SyvoZaQuery
import com.apollographql.apollo3.api.json.JsonReader

object ListingItemAdapter2: Adapter<SyvoZaQuery.Promotion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyvoZaQuery.Promotion {
        var id: Any? = null
        var title: String? = null
        var titleV2: String? = null
        var iconUrl: String? = null
        var summaryTitle: String? = null
        var highlight: String? = null
        var descriptionV2: List<SyvoZaQuery.DescriptionV2?>? = null
        var priceCents: Int? = null
        var previousPriceCents: Int? = null
        var activeToDescription: String? = null
        var description: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // AnyAdapter accepts any JSON value for id, for example a string or a number, and
                // returns it untyped.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> titleV2 = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> summaryTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> highlight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The elements are nullable, and each non-null one is buffered before
                // TypenameFragmentAdapter6 reads it; the list itself has no nullable() layer. For
                // example, [null, {…}] yields a two-element list whose first entry is null.
                6 -> descriptionV2 = ObjectAdapter(TypenameFragmentAdapter6, true).nullable().list().fromJson(reader, customScalarAdapters)
                7 -> priceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> previousPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> activeToDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are positional, so their order must follow the Promotion constructor. A
        // missing id, title, titleV2, summaryTitle or descriptionV2 throws NullPointerException
        // here, while the six nullable fields stay null.
        return SyvoZaQuery.Promotion(
            id!!,
            title!!,
            titleV2!!,
            iconUrl,
            summaryTitle!!,
            highlight,
            descriptionV2!!,
            priceCents,
            previousPriceCents,
            activeToDescription,
            description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyvoZaQuery.Promotion) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("titleV2")
        StringAdapter.toJson(writer, customScalarAdapters, value.titleV2)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("summaryTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryTitle)
        writer.name("highlight")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.highlight)
        writer.name("descriptionV2")
        ObjectAdapter(TypenameFragmentAdapter6, true).nullable().list().toJson(writer, customScalarAdapters, value.descriptionV2)
        writer.name("priceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("previousPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.previousPriceCents)
        writer.name("activeToDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.activeToDescription)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    /**
     * Each name's position is the index its `when` branch matches, so inserting or reordering
     * names shifts every later branch. For example, a name added just before "priceCents" would
     * make branch 7 read the new field with NullableIntAdapter.
     */
    val fieldNames = listOf(
        "id",
        "title",
        "titleV2",
        "iconUrl",
        "summaryTitle",
        "highlight",
        "descriptionV2",
        "priceCents",
        "previousPriceCents",
        "activeToDescription",
        "description"
    )
}
