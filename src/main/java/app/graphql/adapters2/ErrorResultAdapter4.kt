/*
 * Converts one error entry of the ValidateDraraRixQuery response between JSON and
 * ValidateDraraRixQuery.ErrorList, reading and writing the id and errorMessage fields through
 * Apollo's nullable adapters.
 */
package app.graphql.adapters2

import app.graphql2.ValidateDraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorResultAdapter4 : Adapter<ValidateDraraRixQuery.ErrorList> {
    /**
     * Positions in this list are the indices selectName returns, so they must stay in step with
     * the when branches below: 0 is id, 1 is errorMessage.
     */
    val RESPONSE_NAMES = listOf("id", "errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateDraraRixQuery.ErrorList {
        var id: Any? = null
        var errorMessage: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Both fields are nullable, so a missing or null key simply leaves null here and no error
        // is raised.
        return ValidateDraraRixQuery.ErrorList(id, errorMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDraraRixQuery.ErrorList) {
        writer.name("id")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
