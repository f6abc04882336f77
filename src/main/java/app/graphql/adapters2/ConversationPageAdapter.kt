/*
 * Writes the variables of ChatMessagesQuery as name/value pairs into a JSON object the writer
 * already has open. It writes conversationId as a value of any JSON type, last as a required Int,
 * and before only when it was supplied. toJson only forwards to write.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationPageAdapter {

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery) {
        writer.name("conversationId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.conversationId)

        writer.name("last")
        IntAdapter.toJson(writer, customScalarAdapters, value.last)

        (value.before as? Optional.Present<String?>)?.let {
            // An Absent before leaves the key out entirely, while Present(null) still writes the
            // key with a JSON null value.
            writer.name("before")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, it)
        }
    }

    // Callers use the Adapter names for these.
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery) = write(writer, customScalarAdapters, value)
}
