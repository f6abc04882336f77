/*
 * Maps the delivery options result of the validation query, which is an error list plus an
 * optional error message, between JSON and ValidateDraraRixQuery.DeliveryOptions. fromJson accepts
 * the two keys in any order, and toJson writes them back as errorList and then errorMessage.
 */
package app.graphql.adapters2

import app.graphql2.ValidateDraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

object ErrorListAdapter : Adapter<ValidateDraraRixQuery.DeliveryOptions> {
    val RESPONSE_NAMES = listOf("errorList", "errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateDraraRixQuery.DeliveryOptions {
        var _errorList: List<ValidateDraraRixQuery.ErrorList?>? = null
        var _errorMessage: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only the elements are nullable: each entry is an object or null, but the list
                // itself is not wrapped in nullable, so a JSON null for the whole list fails while
                // reading.
                0 -> _errorList = ErrorResultAdapter4.obj().nullable().list().fromJson(reader, customScalarAdapters)
                1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing errorList key makes the !! throw; an absent errorMessage is left null.
        return ValidateDraraRixQuery.DeliveryOptions(
            errorList = _errorList!!,
            errorMessage = _errorMessage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDraraRixQuery.DeliveryOptions) {
        writer.name("errorList")
        ErrorResultAdapter4.obj().nullable().list().toJson(writer, customScalarAdapters, value.errorList)
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
