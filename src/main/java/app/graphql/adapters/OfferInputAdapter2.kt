/*
 * Writes the input for a price suggestion request as GraphQL JSON fields. categoryId and title are
 * required and always written. condition, conditionV2, description and parameters are each written
 * only when their Optional is Present, and Present(null) writes an explicit null. Reading throws,
 * as in the other input adapters.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.schema.PriceSuggestionInput

object OfferInputAdapter2 : Adapter<PriceSuggestionInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PriceSuggestionInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PriceSuggestionInput,
    ) {
        writer.name("categoryId")
        // AnyAdapter writes categoryId according to its runtime type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        val condition = value.condition
        if (condition is Optional.Present) {
            writer.name("condition")
            // condition goes through OfferConditionAdapter, while conditionV2 below is a plain
            // nullable string. The two are independent, so either, both or neither may be written.
            OfferConditionAdapter.nullable().present().toJson(writer, customScalarAdapters, condition)
        }
        val conditionV2 = value.conditionV2
        if (conditionV2 is Optional.Present) {
            writer.name("conditionV2")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, conditionV2)
        }
        val description = value.description
        if (description is Optional.Present) {
            writer.name("description")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, description)
        }
        val parameters = value.parameters
        if (parameters is Optional.Present) {
            writer.name("parameters")
            // Read the chain inside out: obj() wraps each ParameterInputAdapter element in braces,
            // because input adapters like these write only names and values. list() makes an
            // array, and nullable() allows null. For example, Present(listOf(p)) writes [{...}],
            // and Present(null) writes null.
            ParameterInputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, parameters)
        }
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
