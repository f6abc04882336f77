/*
 * Maps a ConditionValidation object, which carries one optional errorMessage, between JSON and the
 * Kotlin type.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ValidateProductConditionAndParametersQuery.ConditionValidation

object ErrorMessageAdapter14 : Adapter<ConditionValidation> {
    val FIELD_NAMES = listOf("errorMessage")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConditionValidation {
        var errorMessage: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // errorMessage may be absent or JSON null, and both leave it null, so the result
                // is built without any !! check.
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return ConditionValidation(errorMessage = errorMessage)
                }
            }
        }
    }

    /**
     * Only the name/value pair is written; opening and closing the enclosing JSON object is up to
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConditionValidation) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
