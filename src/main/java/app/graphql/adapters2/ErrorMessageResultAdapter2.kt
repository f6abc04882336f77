/*
 * Maps ValidateNameAndDescriptionQuery.DescriptionValidation to and from a JSON object whose one
 * field, errorMessage, may be null. fromJson reads keys until selectName runs out of known names,
 * and toJson writes the single key back.
 */
package app.graphql.adapters2

import app.graphql2.ValidateNameAndDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorMessageResultAdapter2 : Adapter<ValidateNameAndDescriptionQuery.DescriptionValidation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ValidateNameAndDescriptionQuery.DescriptionValidation {
        var errorMessage: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // Both an explicit JSON null and an absent key end with errorMessage null, so the
                // object is built without any !! check.
                0 -> errorMessage = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        return ValidateNameAndDescriptionQuery.DescriptionValidation(
            errorMessage = errorMessage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValidateNameAndDescriptionQuery.DescriptionValidation
    ) {
        writer.name("errorMessage")
        // The key is written even when the value is null, producing "errorMessage": null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    /**
     * Any key other than this one is skipped by the reader.
     */
    val responseNames = listOf("errorMessage")
}
