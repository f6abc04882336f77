package app.graphql.adapters2

import graphqlapi.Adapter
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import app.graphql2.ValidateProductConditionAndParametersQuery.CategoryIdValidation
import graphqljson.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ErrorMessageAdapter13 : Adapter<CategoryIdValidation> {
    val RESPONSE_NAMES = listOf("errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryIdValidation {
        var errorMessage: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> errorMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // errorMessage is optional. Missing and null both give a null message, so this never
        // throws on an absent field.
        return CategoryIdValidation(errorMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryIdValidation) {
        writer.name("errorMessage")
        // The key is always written, as JSON null when there is no message.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}
