package app.graphql.adapters2

import app.graphql2.OfferPriceMetadataQuery.OfferPriceMetadataData
import app.graphql2.OfferPriceMetadataQuery.OfferPriceMetadataFormsOfSaleData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Top-level data of OfferPriceMetadataQuery. The JSON key formsOfSaleData maps to the property of
 * the same name.
 */
object FormsOfSaleDataAdapter : Adapter<OfferPriceMetadataData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferPriceMetadataData {
        var formsOfSale: OfferPriceMetadataFormsOfSaleData? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The value is a nested object, so obj() reads its braces around
                // FormsOfSaleAdapter.
                0 -> formsOfSale = FormsOfSaleAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without formsOfSaleData throws NullPointerException here.
        return OfferPriceMetadataData(formsOfSaleData = formsOfSale!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferPriceMetadataData) {
        writer.name("formsOfSaleData")
        FormsOfSaleAdapter.obj().toJson(writer, customScalarAdapters, value.formsOfSaleData)
    }

    val RESPONSE_NAMES = listOf("formsOfSaleData")
}
