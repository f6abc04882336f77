/*
 * Decodes and encodes the category-step validation query data, whose single required field,
 * validateOfferForm, is delegated to CategoryIdAdapter. fromJson loops until selectName finds no
 * further listed name and then builds the Data. toJson writes the field back through the same
 * wrapper.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import app.graphql2.ValidateStepCategoryQuery
import app.graphql2.ValidateStepCategoryQuery.ValidateOfferForm
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValidateOfferFormAdapter5 : Adapter<ValidateStepCategoryQuery.Data> {
    val RESPONSE_NAMES = listOf("validateOfferForm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateStepCategoryQuery.Data {
        var validateOfferForm: ValidateOfferForm? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapper is unbuffered, so CategoryIdAdapter reads the validation object in a
                // single forward pass with no rewinding.
                0 -> validateOfferForm = CategoryIdAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If validateOfferForm never appeared, the local stays null and the !! throws.
        return ValidateStepCategoryQuery.Data(
            validateOfferForm = validateOfferForm!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateStepCategoryQuery.Data) {
        writer.name("validateOfferForm")
        CategoryIdAdapter.obj(false).toJson(writer, customScalarAdapters, value.validateOfferForm)
    }
}
