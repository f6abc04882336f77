/*
 * Handles the categoryId validation object of the step-category query, which carries one nullable
 * errorMessage string.
 */
package app.graphql.adapters2

import app.graphql2.ValidateStepCategoryQuery.CategoryIdValidation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ErrorMessageAdapter16 : Adapter<CategoryIdValidation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CategoryIdValidation {

            // This stays null both when the server sends null and when the field is missing.
            // CategoryIdValidation is therefore built even if no field is present, since no !! is
            // applied.
            var errorMessage: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> errorMessage = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CategoryIdValidation(errorMessage)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryIdValidation,
    ) {
        // Through the nullable adapter, a null message is written as an explicit JSON null rather
        // than being left out.
        writer.name("errorMessage")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val RESPONSE_NAMES = listOf("errorMessage")
}
