/*
 * Converts one entry of the error list from the product condition and parameters validation query
 * between JSON and its Kotlin class. Both fields use nullable adapters, so a JSON null or a
 * missing key does not fail: the matching property is left null. toJson writes both names even
 * when their values are null.
 */
package app.graphql.adapters2

import app.graphql2.ValidateProductConditionAndParametersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorResultAdapter7 : Adapter<ValidateProductConditionAndParametersQuery.ErrorList> {
    val responseNames =
        listOf("id", "errorMessage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ValidateProductConditionAndParametersQuery.ErrorList {
        var id: Any? = null
        var errorMessage: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // id is read as an untyped value, so a string, a number or an object from the
                // server is accepted alike.
                0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ValidateProductConditionAndParametersQuery.ErrorList(
            id = id,
            errorMessage = errorMessage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValidateProductConditionAndParametersQuery.ErrorList
    ) {
        writer.name("id")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
