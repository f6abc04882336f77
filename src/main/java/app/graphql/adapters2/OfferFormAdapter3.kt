/*
 * Converts one form-of-sale entry between JSON and FormsOfSale. Its type is an OfferType carried
 * as its raw string, and promotionsData is a nested object handled by ListingMetaAdapter through
 * obj(). FormsOfSaleAdapter2 uses this adapter for each element of its formsOfSale array.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.SyvoZaQuery.FormsOfSale
import app.graphql2.SyvoZaQuery.PromotionsData
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object OfferFormAdapter3 : Adapter<FormsOfSale> {
    val fieldNames =
        listOf("type", "promotionsData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormsOfSale {
        var type: OfferType? = null
        var promotionsData: PromotionsData? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> type = OfferType.fromRawValue(reader.nextString()!!)
                1 -> promotionsData = ListingMetaAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so an entry lacking type or promotionsData fails at the
        // matching !! with a NullPointerException.
        return FormsOfSale(
            type = type!!,
            promotionsData = promotionsData!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormsOfSale) {
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("promotionsData")
        // obj() opens and closes the nested JSON object around ListingMetaAdapter's own fields.
        ListingMetaAdapter.obj().toJson(writer, customScalarAdapters, value.promotionsData)
    }
}
