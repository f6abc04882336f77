/*
 * Writes the report-messages mutation variables as JSON name/value pairs into an object the caller
 * has opened. messagesIds is written as a list of untyped, possibly null ids, reason as a required
 * string, and message only when provided.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import app.graphql2.ReportMessagesMutation

object ReportMessagesAdapter3 {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportMessagesMutation) {
        writer.name("messagesIds")
        NullableAnyAdapter.list().toJson(writer, customScalarAdapters, value.messagesIds)
        writer.name("reason")
        StringAdapter.toJson(writer, customScalarAdapters, value.reason)
        val message = value.message
        // An Optional.Absent message leaves the key out entirely, while Present with a null value
        // still writes "message": null.
        if (message is Optional.Present) {
            writer.name("message")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, message)
        }
    }
}
