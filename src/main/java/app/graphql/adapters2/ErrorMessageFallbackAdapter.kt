/*
 * Maps ZenreRixSubmitMutation.PublicationPackage to and from a JSON object that holds one optional
 * errorMessage string. fromJson loops until selectName reports no more known keys, and toJson
 * writes that single key.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorMessageFallbackAdapter : Adapter<ZenreRixSubmitMutation.PublicationPackage> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ZenreRixSubmitMutation.PublicationPackage {
        var errorMessage: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // NullableStringAdapter accepts a JSON null, and a missing key leaves the variable
                // at null as well, so no input object is rejected for lacking this field.
                0 -> errorMessage = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        return ZenreRixSubmitMutation.PublicationPackage(
            errorMessage = errorMessage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ZenreRixSubmitMutation.PublicationPackage
    ) {
        writer.name("errorMessage")
        // A null errorMessage is written as an explicit JSON null rather than omitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val responseNames = listOf("errorMessage")
}
