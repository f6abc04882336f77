/*
 * Reads and writes a chat alert that carries only an optional message string.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter2 : Adapter<ChatConversationQuery.Alert> {
    val FIELD_NAMES = listOf("message")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationQuery.Alert {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableStringAdapter turns a JSON null into a null message.
                0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so an object with a missing or null "message" still builds an Alert
        // whose message is null.
        return ChatConversationQuery.Alert(message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationQuery.Alert) {
        writer.name("message")
        // A null message is written as JSON null, so the name is always present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
