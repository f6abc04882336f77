/*
 * Converts the data of the offer price metadata query, whose one field, formsOfSaleData, is a
 * nested object handed to FormsOfSaleAdapter through obj().
 */
package app.graphql.adapters2

import app.graphql2.OfferPriceMetadataQuery.Data
import app.graphql2.OfferPriceMetadataQuery.FormsOfSaleData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object FormsOfSaleDataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var formsOfSale: FormsOfSaleData? = null
        // The label makes the else branch leave the while loop itself; selectName yields 0 only
        // for formsOfSaleData.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> formsOfSale = FormsOfSaleAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without formsOfSaleData throws here instead of producing Data.
        return Data(formsOfSaleData = formsOfSale!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("formsOfSaleData")
        FormsOfSaleAdapter.obj().toJson(writer, customScalarAdapters, value.formsOfSaleData)
    }

    val RESPONSE_NAMES = listOf("formsOfSaleData")
}
