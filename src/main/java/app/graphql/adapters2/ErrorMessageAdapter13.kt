/*
 * Converts the CategoryIdValidation of ValidateProductConditionAndParametersQuery between JSON and
 * its object, handling one optional errorMessage string.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ValidateProductConditionAndParametersQuery.CategoryIdValidation
import com.apollographql.apollo3.api.json.JsonReader

object ErrorMessageAdapter13 : Adapter<CategoryIdValidation> {
    val RESPONSE_NAMES = listOf("errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryIdValidation {
        var errorMessage: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null, so nothing here throws when
                // errorMessage is null or absent, and an object with no errorMessage key yields
                // CategoryIdValidation(null).
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CategoryIdValidation(errorMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryIdValidation) {
        // The key is always written, as JSON null when errorMessage is null.
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
