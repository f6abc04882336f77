/*
 * Reads and writes the data object of ValidateSyvoZaQuery, whose single required field
 * validateOfferForm is parsed by PromotionAdapter. Reading wraps PromotionAdapter in an unbuffered
 * ObjectAdapter, while writing opens and closes the object itself around PromotionAdapter.toJson,
 * so both directions treat validateOfferForm as a nested object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ValidateSyvoZaQuery.Data
import app.graphql2.ValidateSyvoZaQuery.ValidateOfferForm

object ValidateOfferFormAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var validateOfferForm: ValidateOfferForm? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> validateOfferForm = ObjectAdapter(PromotionAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // validateOfferForm!! throws NullPointerException if the field never appeared, so a
        // response without it cannot become Data.
        return Data(
                validateOfferForm = validateOfferForm!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("validateOfferForm")
        writer.beginObject()
        PromotionAdapter.toJson(writer, customScalarAdapters, value.validateOfferForm)
        writer.endObject()
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "validateOfferForm"
    )
}
