/*
 * Reads and writes ValidateDraraRixQuery.Email, an object holding one nullable errorMessage.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql2.ValidateDraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorResultAdapter3 : Adapter<ValidateDraraRixQuery.Email> {

    private val FIELD_NAMES = listOf("errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateDraraRixQuery.Email {
        var errorMessage: String? = null

        // Index 0 reads errorMessage, which may be a JSON null, and any other result from
        // selectName marks the end of the fields and returns the Email. A missing key and an
        // explicit null therefore give the same result.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ValidateDraraRixQuery.Email(
                        errorMessage = errorMessage
                )
            }
        }
    }

    /**
     * Emits the single pair into an object the caller has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDraraRixQuery.Email) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
