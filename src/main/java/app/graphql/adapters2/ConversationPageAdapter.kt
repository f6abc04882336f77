package app.graphql.adapters2

import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationPageAdapter {

    /**
     * Writes the query variables as a flat set of keys.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery) {
        writer.name("conversationId")
        Adapters.idAdapter.toJson(writer, customScalarAdapters, value.conversationId)

        writer.name("last")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.last)

        (value.before as? Optional.Present<String?>)?.let {
            writer.name("before")
            Adapters.optional(Adapters.nullableStringAdapter)
                .toJson(writer, customScalarAdapters, it)
        }
    }
}
