/*
 * Converts PromotionsData, a required flag, a required list of promotions and an optional metadata
 * object, to and from JSON inside an object the caller has opened. Each promotion goes through
 * ListingItemAdapter2 wrapped in an unbuffered ObjectAdapter, which supplies the braces
 * ListingItemAdapter2 does not write. The metadata goes through TermsAdapter wrapped the same way.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SyvoZaQuery.DescriptionsMetadata
import app.graphql2.SyvoZaQuery.Promotion
import app.graphql2.SyvoZaQuery.PromotionsData
import com.apollographql.apollo3.api.json.JsonReader

object ListingMetaAdapter: Adapter<PromotionsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionsData {
        var hidden: Boolean? = null
        var promotions: List<Promotion>? = null
        var descriptionsMetadata: DescriptionsMetadata? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> promotions = ObjectAdapter(ListingItemAdapter2, false).list().fromJson(reader, customScalarAdapters)
                // With nullable(), a JSON null yields null, and an absent field leaves the local
                // null as well, so descriptionsMetadata is the only field that may be missing.
                2 -> descriptionsMetadata = ObjectAdapter(TermsAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hidden or promotions field makes its !! throw NullPointerException.
        return PromotionsData(hidden!!, promotions!!, descriptionsMetadata)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionsData) {
        writer.name("hidden")
        // Writes the value, then the name of the following field
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden); writer.name("promotions")

        ObjectAdapter(ListingItemAdapter2, false).list().toJson(writer, customScalarAdapters, value.promotions)
        writer.name("descriptionsMetadata")
        ObjectAdapter(TermsAdapter, false).nullable().toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    }

    val fieldNames = listOf("hidden", "promotions", "descriptionsMetadata")
}
