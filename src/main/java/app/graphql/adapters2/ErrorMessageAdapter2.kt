/*
 * Reads and writes the optional errorMessage string of a ZenreRixSubmitMutation Email.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation.Email
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   errorMessage
 */
object ErrorMessageAdapter2 : Adapter<Email> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Email {
        var errorMessage: String? = null
        // Loops while the next selected name is errorMessage; when selectName returns anything
        // else, the value last read is kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        // An absent or JSON-null errorMessage leaves the field null and raises no exception,
        // unlike the adapters that use !!.
        return Email(errorMessage = errorMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Email) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val RESPONSE_NAMES = listOf(
        "errorMessage",
    )
}
