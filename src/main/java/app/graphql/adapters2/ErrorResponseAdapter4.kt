/*
 * Maps the parameters part of a product validation result: an optional errorMessage and a required
 * list of error entries. Each entry may be null and is read by ErrorResultAdapter7 without
 * buffering.
 */
package app.graphql.adapters2

import app.graphql2.ValidateProductConditionAndParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

val ErrorResponseAdapter4 = object : Adapter<ValidateProductConditionAndParametersQuery.Parameters> {
    val responseNames = listOf("errorMessage", "errorList")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValidateProductConditionAndParametersQuery.Parameters
    ) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
        writer.name("errorList")
        // The wrapper order matters. list() around nullable() means the list itself must be
        // present, while its entries may be null.
        ErrorResultAdapter7.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.errorList)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ValidateProductConditionAndParametersQuery.Parameters {
        var errorMessage: String? = null
        var errorList: List<ValidateProductConditionAndParametersQuery.ErrorList?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads each entry straight from the stream, without buffering. For
                // example, [{...}, null] gives a two-entry list whose second entry is null.
                1 -> errorList = ErrorResultAdapter7.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // errorMessage may stay null, but a missing errorList makes `!!` throw
        // NullPointerException.
        return ValidateProductConditionAndParametersQuery.Parameters(
            errorMessage = errorMessage,
            errorList = errorList!!
        )
    }
}
