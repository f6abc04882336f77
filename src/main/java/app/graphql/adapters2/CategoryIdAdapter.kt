/*
 * Converts the validation result object, which holds a single "categoryId" entry, between JSON and
 * ValidateStepCategoryQuery.ValidateOfferForm, and hands the nested value to ErrorMessageAdapter16
 * in both directions.
 */
package app.graphql.adapters2

import app.graphql2.ValidateStepCategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CategoryIdAdapter : Adapter<ValidateStepCategoryQuery.ValidateOfferForm> {
    val FIELD_NAMES = listOf("categoryId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateStepCategoryQuery.ValidateOfferForm {
        var categoryId: ValidateStepCategoryQuery.CategoryIdValidation? = null
        // The loop runs until selectName returns an index outside FIELD_NAMES, which ends the
        // object; a repeated "categoryId" simply overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> categoryId = ErrorMessageAdapter16.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The constructor takes a non-null value, so this throws NullPointerException when the
        // object had no "categoryId" field.
        return ValidateStepCategoryQuery.ValidateOfferForm(categoryId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateStepCategoryQuery.ValidateOfferForm) {
        writer.name("categoryId")
        ErrorMessageAdapter16.obj().toJson(writer, customScalarAdapters, value.categoryId)
    }
}
