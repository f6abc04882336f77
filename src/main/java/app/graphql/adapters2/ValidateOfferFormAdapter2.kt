/*
 * Converts the top-level data of the validate query, which holds a single required
 * validateOfferForm object. That object is read and written by the adapter imported as
 * ValidateOfferFormAdapter3, wrapped in obj() so the wrapper enters and leaves the nested JSON
 * object.
 */
package app.graphql.adapters2

import app.graphql.adapters2.OfferInputAdapter as ValidateOfferFormAdapter3

import app.graphql2.ValidateDraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ValidateOfferFormAdapter2 : Adapter<ValidateDraraRixQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateDraraRixQuery.Data {
        var __validateOfferForm: ValidateDraraRixQuery.ValidateOfferForm? = null
        // The loop continues only on index 0. If validateOfferForm is absent, the !! below throws
        // instead of returning empty data.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __validateOfferForm = ValidateOfferFormAdapter3.obj().fromJson(reader, customScalarAdapters)
        }
        return ValidateDraraRixQuery.Data(
            validateOfferForm = __validateOfferForm!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDraraRixQuery.Data) {
        writer.name("validateOfferForm")
        ValidateOfferFormAdapter3.obj().toJson(writer, customScalarAdapters, value.validateOfferForm)
    }

    val RESPONSE_NAMES = listOf(
        "validateOfferForm"
    )
}
