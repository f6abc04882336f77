/*
 * Translates the object holding "formsOfSale" to and from FormsOfSaleData, with OfferPriceAdapter2
 * handling each entry of the list.
 */
package app.graphql.adapters2

import app.graphql2.OfferPriceMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

object FormsOfSaleAdapter : Adapter<OfferPriceMetadataQuery.FormsOfSaleData> {
    val FIELD_NAMES = listOf("formsOfSale")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferPriceMetadataQuery.FormsOfSaleData {
        var formsOfSale: List<OfferPriceMetadataQuery.FormsOfSale?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The list itself is required, but any entry may be JSON null; such an entry
                // becomes a null element rather than an error.
                0 -> formsOfSale = OfferPriceAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if "formsOfSale" never appeared; an empty array is fine.
        return OfferPriceMetadataQuery.FormsOfSaleData(formsOfSale!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferPriceMetadataQuery.FormsOfSaleData) {
        writer.name("formsOfSale")
        // This uses the same chain as fromJson, so null entries are written back as JSON null.
        OfferPriceAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.formsOfSale)
    }
}
