/*
 * Maps ZenreRixSubmitMutation's Description to and from a JSON object whose only field is an
 * optional errorMessage string.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ZenreRixSubmitMutation.Description

object ErrorMessageAdapter : Adapter<Description> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
        var errorMessage: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field and a JSON null both leave errorMessage null, so building the result
        // never fails for lack of this field.
        return Description(
            errorMessage = errorMessage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description) {
        // The name is always written, so a null value comes out as "errorMessage": null rather
        // than being left out.
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "errorMessage"
    )
}
