/*
 * Converts the sell form's forms-of-sale block to FormLabelsQuery.FormsOfSaleData and back. A
 * required hidden flag sits beside a required array whose entries are objects, each read and
 * written by OfferDetailsAdapter3.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The sell form's forms of sale: the hidden flag and each form, read by OfferDetailsAdapter3.
 */
object FormLabelsFormsOfSaleAdapter : Adapter<FormLabelsQuery.FormsOfSaleData> {
    val RESPONSE_NAMES = listOf("hidden", "formsOfSale")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.FormsOfSaleData {
        var hidden: Boolean? = null
        var formsOfSale: List<FormLabelsQuery.FormsOfSale>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // list() walks the JSON array, and obj() opens each element's object before
                // OfferDetailsAdapter3 reads it. An empty array gives an empty list, which passes
                // the check below.
                1 -> formsOfSale = OfferDetailsAdapter3.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are asserted with !!, so a block missing hidden or formsOfSale throws.
        return FormLabelsQuery.FormsOfSaleData(hidden = hidden!!, formsOfSale = formsOfSale!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormLabelsQuery.FormsOfSaleData) {
        writer.name("hidden")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
        writer.name("formsOfSale")
        // The same list and obj wrapping is used for writing, so each form becomes its own object
        // inside the array.
        OfferDetailsAdapter3.obj().list().toJson(writer, customScalarAdapters, value.formsOfSale)
    }
}
