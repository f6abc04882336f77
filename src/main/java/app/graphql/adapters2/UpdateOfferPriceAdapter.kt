/*
 * Converts the updateOfferPrice mutation result between JSON and UpdateOfferPriceMutation.Data.
 * Its single field is an UpdateOfferPriceResult carried as its raw string, mapped by fromRawValue
 * when reading and by rawValue when writing.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.UpdateOfferPriceMutation
import pl.ixdavia.android.lokalnie.data.networking.model.type.UpdateOfferPriceResult

object UpdateOfferPriceAdapter : Adapter<UpdateOfferPriceMutation.Data> {
    val fieldNames =
        listOf("updateOfferPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOfferPriceMutation.Data {
        var updateOfferPrice: UpdateOfferPriceResult? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // The !! turns a null string into an immediate failure. A response without the key
                // fails at the !! when Data is built.
                0 -> updateOfferPrice = UpdateOfferPriceResult.fromRawValue(reader.nextString()!!)
                else -> break
            }
        }
        return UpdateOfferPriceMutation.Data(
            updateOfferPrice = updateOfferPrice!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOfferPriceMutation.Data) {
        writer.name("updateOfferPrice")
        writer.value(value.updateOfferPrice.rawValue)
    }
}
