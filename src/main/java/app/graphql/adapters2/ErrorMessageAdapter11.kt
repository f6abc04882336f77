/*
 * Converts the JSON object that holds one optional errorMessage string to and from
 * ZenreRixSubmitMutation.PriceCents. fromJson fills a local variable from the reader and then
 * builds the value. toJson writes the same key back and leaves the enclosing braces to the caller.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorMessageAdapter11 : Adapter<ZenreRixSubmitMutation.PriceCents> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ZenreRixSubmitMutation.PriceCents {
        // Stays null when the key is absent or its value is JSON null; neither case makes the
        // parse fail.
        var errorMessage: String? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        return ZenreRixSubmitMutation.PriceCents(
            errorMessage = errorMessage,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ZenreRixSubmitMutation.PriceCents,
    ) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val responseNames = listOf("errorMessage")
}
