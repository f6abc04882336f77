/*
 * Converts the formsOfSale field between JSON and FormsOfSaleData. Each array element goes through
 * OfferFormAdapter3, which obj() wraps in a JSON object and list() wraps in an array. Both
 * directions handle only the field itself, so the caller opens and closes the enclosing object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.SyvoZaQuery.FormsOfSale
import app.graphql2.SyvoZaQuery.FormsOfSaleData

object FormsOfSaleAdapter2 : Adapter<FormsOfSaleData> {
    val fieldNames =
        listOf("formsOfSale")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormsOfSaleData {
        var formsOfSale: List<FormsOfSale>? = null
        while (true) {
            // Index 0 is formsOfSale and any other result ends the loop. If the key never appears,
            // the value stays null and the !! below throws.
            when (reader.selectName(fieldNames)) {
                0 -> formsOfSale = OfferFormAdapter3.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FormsOfSaleData(
            formsOfSale = formsOfSale!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormsOfSaleData) {
        writer.name("formsOfSale")
        OfferFormAdapter3.obj().list().toJson(writer, customScalarAdapters, value.formsOfSale)
    }
}
