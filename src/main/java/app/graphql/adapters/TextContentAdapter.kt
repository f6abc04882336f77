/*
 * Writes a ChatMessageInputTextContent as its one input field body. MessageContentAdapter nests it
 * under textContent. fromJson throws for this input type.
 */
package app.graphql.adapters

import app.schema.ChatMessageInputTextContent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextContentAdapter : Adapter<ChatMessageInputTextContent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageInputTextContent = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageInputTextContent) {
                writer.name("body")
        // StringAdapter is non-nullable, so body is always written as a JSON string.
        StringAdapter.toJson(writer, customScalarAdapters, value.body)
            }
}
