/*
 * Maps ValidateNameAndDescriptionQuery.NameValidation to and from a JSON object whose only field
 * is an optional errorMessage string. fromJson stops once selectName finds no further known key,
 * and toJson emits just that key.
 */
package app.graphql.adapters2

import app.graphql2.ValidateNameAndDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorMessageSecondAdapter : Adapter<ValidateNameAndDescriptionQuery.NameValidation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ValidateNameAndDescriptionQuery.NameValidation {
        var errorMessage: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A JSON null or a missing errorMessage both leave the field null, which the
                // constructor below accepts without a check.
                0 -> errorMessage = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        return ValidateNameAndDescriptionQuery.NameValidation(
            errorMessage = errorMessage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValidateNameAndDescriptionQuery.NameValidation
    ) {
        writer.name("errorMessage")
        // A null value still produces the key, followed by a JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    /**
     * Index 0 here is the only branch in fromJson.
     */
    val responseNames = listOf("errorMessage")
}
