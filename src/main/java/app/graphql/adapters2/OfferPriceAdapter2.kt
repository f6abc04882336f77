/*
 * Converts the forms-of-sale entry of the offer price metadata query, which holds a nested price
 * metadata object and an offer type. The metadata is delegated to PriceRangeAdapter2 as an
 * unbuffered object. The type is read as its raw string and turned into an OfferType with
 * fromRawValue. toJson reverses both steps in the same field order.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import app.graphql2.OfferPriceMetadataQuery.FormsOfSale
import app.graphql2.OfferPriceMetadataQuery.PriceMetadata
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object OfferPriceAdapter2 : Adapter<FormsOfSale> {
    val RESPONSE_NAMES = listOf("priceMetadata", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormsOfSale {
        var priceMetadata: PriceMetadata? = null
        var type: OfferType? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> priceMetadata = PriceRangeAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                // nextString()!! throws on a JSON null type before fromRawValue is ever called.
                1 -> type = OfferType.fromRawValue(reader.nextString()!!)
                else -> break@loop
            }
        }
        // Both fields are required, so either one missing from the object makes its !! throw.
        return FormsOfSale(
                priceMetadata = priceMetadata!!,
                type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormsOfSale) {
        writer.name("priceMetadata")
        PriceRangeAdapter2.obj(false).toJson(writer, customScalarAdapters, value.priceMetadata)
        writer.name("type")
        writer.value(value.type.rawValue)
    }


}
