package app.graphql.adapters2

import app.graphql.ApolloAdapters.Adapter
import app.graphql.ApolloAdapters.Adapters
import app.graphql.ApolloAdapters.CustomScalarAdapters
import app.graphql.ApolloAdapters.ObjectAdapter
import app.graphql.FieldWriters.NullableFieldWriter
import app.graphql2.SyvoZaQuery.DescriptionsMetadata
import app.graphql2.SyvoZaQuery.Promotion
import app.graphql2.SyvoZaQuery.PromotionsData
import app.json.Json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ListingMetaAdapter: Adapter<PromotionsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionsData {
        var hidden: Boolean? = null
        var promotions: List<Promotion>? = null
        var descriptionsMetadata: DescriptionsMetadata? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> hidden = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                // Each element goes through ListingItemAdapter2, the same adapter toJson uses.
                1 -> promotions = Adapters.list(ObjectAdapter(ListingItemAdapter2, false)).fromJson(reader, customScalarAdapters)
                2 -> descriptionsMetadata = Adapters.nullable(ObjectAdapter(TermsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // hidden and promotions are required and throw NullPointerException when missing.
        // descriptionsMetadata may be absent or null.
        return PromotionsData(hidden!!, promotions!!, descriptionsMetadata)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionsData) {
        writer.name("hidden")
        // Writes the value, then the name of the following field
        NullableFieldWriter.write<Boolean>(value.hidden, Adapters.booleanAdapter, writer, customScalarAdapters, "promotions")

        // NullableFieldWriter.write has already written the name promotions, so only the value
        // follows here.
        Adapters.list(ObjectAdapter(ListingItemAdapter2, false)).toJson(writer, customScalarAdapters, value.promotions)
        writer.name("descriptionsMetadata")
        Adapters.nullable(ObjectAdapter(TermsAdapter, false)).toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    }

    val fieldNames = listOf("hidden", "promotions", "descriptionsMetadata")
}
