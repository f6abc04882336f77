/*
 * Maps the error variant of the report messages mutation, which holds one required message string,
 * to and from JSON.
 */
package app.graphql.adapters2

import app.graphql2.ReportMessagesMutation.OnReportMessagesError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReportMessageAdapter : Adapter<OnReportMessagesError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnReportMessagesError {
        // Required: if no message key is found, message!! below throws a NullPointerException.
        var message: String? = null

        // Each matching key overwrites message, so a repeated key keeps the last value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            message = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        return OnReportMessagesError(
                message = message!!
        )
    }

    /**
     * Writes only the message field into the object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnReportMessagesError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val FIELD_NAMES = listOf(
            "message"
    )
}
