/*
 * Writes a CreateChatMessageInput as the always-present fields content, conversationId and id.
 * content is delegated to MessageContentAdapter, and the ids go through AnyAdapter. fromJson
 * throws for this input type.
 */
package app.graphql.adapters

import app.schema.CreateChatMessageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageInputAdapter : Adapter<CreateChatMessageInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatMessageInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatMessageInput) {
                writer.name("content")
            // MessageContentAdapter writes only name/value pairs, so the braces are opened and
            // closed here. Without them, its keys would land inside this outer object.
            writer.beginObject()
                MessageContentAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.endObject()
        writer.name("conversationId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.conversationId)
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
            }
}
